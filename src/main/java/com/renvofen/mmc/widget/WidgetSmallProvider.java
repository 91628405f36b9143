/*
 * Draws a small home-screen calendar widget by rendering each text field onto its own bitmap and
 * pushing those bitmaps into a RemoteViews layout. Both onReceive and onUpdate first load a
 * CalendarInfo into the static calendar field. Only when that load returns non-null do they call
 * createFieldBitmap once per image view, so the load must always come before any rendering.
 * createFieldBitmap picks the text, bitmap size and font size from the view id, draws centred
 * text, and hands the result back through the shared static widgetBitmap field. Each rendered
 * layout also gets a tap action that opens the Splash activity.
 */
package com.renvofen.mmc.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.renvofen.mmc.Splash;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.widget.data.CalendarInfo;
import com.renvofen.mmc.widget.data.CalendarLoader;
import com.renvofen.mmc.year.R;

import java.util.Calendar;

/**
 * App-widget provider for the widget_small layout; all of its state lives in two static fields
 * shared by every instance of the widget.
 */
public class WidgetSmallProvider extends AppWidgetProvider {
    /**
     * Holds the bitmap built by the latest createFieldBitmap call. Every case replaces it and the
     * method returns it, so one field serves all views and all widget instances. Each caller
     * passes it to setImageViewBitmap before the next call replaces it.
     */
    private static Bitmap widgetBitmap;
    /**
     * Calendar data for the current render, reassigned on every onReceive and onUpdate and read by
     * createFieldBitmap. When CalendarLoader.load returns null, both callers skip the whole update
     * and leave the widget as it was.
     */
    private static CalendarInfo calendar;

    /**
     * Called by the framework when the first instance of this widget is placed; the only lasting
     * effect here is initialising the app settings through SettingsReader.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        RemoteViews controls = new RemoteViews(context.getPackageName(), R.layout.widget_small);
        SettingsReader appSettings = new SettingsReader(context);
        appSettings.init();

    }

    /**
     * Runs for every broadcast this provider receives, not only updates, and re-renders the date,
     * weekday, month, year and Malayalam-date fields each time the calendar loads.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base AppWidgetProvider routes standard widget broadcasts to onUpdate, onEnabled and
        // the other callbacks. For an update broadcast, onUpdate therefore runs first, and this
        // method then loads and renders a second time.
        super.onReceive(context, intent);
        // Reloaded on each broadcast so the fields reflect the loader's current data rather than
        // values left over from an earlier call.
        calendar = new CalendarLoader().load(context);
        if (calendar != null) {

            // Addressing the update by component rather than by widget id applies the same views
            // to every placed instance of this provider.
            ComponentName thisWidget = new ComponentName(context,
                    WidgetSmallProvider.class);

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.widget_small);

            // Each call overwrites the shared widgetBitmap, so every bitmap is passed on before
            // the next field is rendered. Unlike onUpdate, this path also fills imgMalDate.
            remoteViews.setImageViewBitmap(R.id.imgMalDate, createFieldBitmap(context,
                    R.id.imgMalDate));
            remoteViews.setImageViewBitmap(R.id.imgDate, createFieldBitmap(context,
                    R.id.imgDate));
            remoteViews.setImageViewBitmap(R.id.imgDay, createFieldBitmap(context,
                    R.id.imgDay));
            remoteViews.setImageViewBitmap(R.id.imgMonth, createFieldBitmap(context,
                    R.id.imgMonth));
            remoteViews.setImageViewBitmap(R.id.imgYear, createFieldBitmap(context,
                    R.id.imgYear));


            // Tapping the root layout opens Splash. FLAG_CANCEL_CURRENT cancels any existing
            // matching PendingIntent with request code 0 and creates a fresh one.
            remoteViews.setOnClickPendingIntent(R.id.ll_widget_small, PendingIntent.getActivity(context, 0, new Intent(context, Splash.class), PendingIntent.FLAG_CANCEL_CURRENT));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Pushes the built views to the widget host; the loop-free call covers all instances
            // through the component name.
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);
        }
    }

    /**
     * Renders one widget field as a bitmap chosen by view id and returns it via widgetBitmap. It
     * reads the static calendar, so callers must load it first. Each field uses white centred text
     * on a transparent ARGB_8888 bitmap whose width and height are given in dp.
     */
    private static Bitmap createFieldBitmap(Context context, int id) {
        int bmWidth, bmHeight;
        Resources resources = context.getResources();
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the screen density. At density 2.0,
        // this 8 dp gap becomes 16 px, and the 90 dp width below becomes 180 px.
        float lineheight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, resources.getDisplayMetrics());
        // A default width, replaced by every case in the switch that draws a field.
        bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                90, resources.getDisplayMetrics());
        float subTextHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, resources.getDisplayMetrics());
        // A non-null calendar selects the drawing path; the switch below only runs with data
        // present.
        if (calendar != null) {


            TextPaint textPaint = new TextPaint();
            // The font is read from the app's assets on every call, so rendering five fields loads
            // it five times.
            Typeface panchari = Typeface.createFromAsset(context.getAssets(), "fonts/PanchariUniN.ttf");
            textPaint.setAntiAlias(true);
            textPaint.setSubpixelText(true);
            textPaint.setTypeface(panchari);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            // With CENTER alignment, the x coordinate passed to drawText is the text's horizontal
            // middle. That is why every case draws at bmWidth / 2.
            textPaint.setTextAlign(Paint.Align.CENTER);

            // A second paint with the default typeface, used only for the Rahu and Gulikan time
            // strings at 16 dp.
            TextPaint timePaint = new TextPaint();
            timePaint.setAntiAlias(true);
            timePaint.setSubpixelText(true);
            timePaint.setStyle(Paint.Style.FILL);
            timePaint.setColor(Color.WHITE);
            timePaint.setTextAlign(Paint.Align.CENTER);

            float textSize;
            String text = "";

            // Current device date and time; it is used only to choose the weekday name.
            Calendar currentCal = Calendar.getInstance();

            // Each case sets its own text, bitmap size and text size, so changing one field's look
            // touches only its own case. The paints are local to this call, so changes made inside
            // one case do not carry over to later calls.
            switch (id) {
                case R.id.imgNaal:

                    text = calendar.nakshatra();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas naalCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    // Baseline sits lineheight above the bottom edge. At density 2.0, a 20 dp
                    // bitmap is 40 px high, so the baseline is at 40 − 16 = 24 px with 40 px text.
                    naalCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgNaal2:

                    text = calendar.nakshatra2();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas naal2Canvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    naal2Canvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgThidhi:
                    text = calendar.thidhi();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas thidhiCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    thidhiCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgThidhi2:
                    text = calendar.thidhi2();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas thidhi2Canvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    thidhi2Canvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgSpecial:
                    text = calendar.specialDays();

                    // Special days arrive as one comma-separated string. An empty string still
                    // splits into one element, so the array is never shorter than one.
                    String spArr[] = text.split(",");

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    // Height grows by 20 dp per entry; for example, "a,b" gives two entries and a
                    // 40 dp bitmap, which is 80 px at density 2.0.
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            (spArr.length * 20), resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas specialCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    int i = 0;
                    for (String sp : spArr) {
                        specialCanvas.drawText(sp, bmWidth / 2, i * 20, textPaint);
                        i++;
                    }
                    break;
                case R.id.imgRahu:
                    // A fixed label rather than calendar data; it gets a narrower 50 dp bitmap
                    // than the data fields.
                    text = "രാഹു ";

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            50, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas rahuCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    rahuCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgRahuTime:
                    // Time strings get a wider 150 dp, 22 dp bitmap and the smaller 16 dp
                    // default-typeface paint, so longer time ranges fit on one line.
                    text = calendar.rahuTime();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            150, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            22, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas rahuTimeCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16, resources.getDisplayMetrics());
                    timePaint.setTextSize(textSize);
                    rahuTimeCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, timePaint);
                    break;
                case R.id.imgGulikan:
                    // A fixed label like the Rahu one, in a 70 dp wide bitmap.
                    text = "ഗുളികൻ";

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            70, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas gulikanCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    gulikanCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgGuliTime:
                    text = calendar.guliTime();
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            150, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            22, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas guliTimeCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16, resources.getDisplayMetrics());
                    timePaint.setTextSize(textSize);
                    guliTimeCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, timePaint);
                    break;
                case R.id.imgDay:

                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
                    // subtracting one gives a 0-to-6 index with Sunday as 0.
                    text = calendar.weekdayName(currentCal.get(Calendar.DAY_OF_WEEK) - 1);
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            70, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            35, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas dayCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            25, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    dayCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                // The day number is drawn straight from calendar.dayOfMonth() without going
                // through text, at a 110 dp size in an 85 × 60 dp bitmap.
                case R.id.imgDate:
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            85, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            60, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);

                    Canvas dateCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            110, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    dateCanvas.drawText(calendar.dayOfMonth(), bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgMonth:

                    text = calendar.monthName();
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            90, resources.getDisplayMetrics());
                    // The extra 10 is added after the dp conversion, so it is raw pixels that do
                    // not scale. At density 3.0, that gives 60 + 10 = 70 px, with a baseline at 70
                    // − 24 = 46 px.
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics()) + 10;

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas monthCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    monthCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgMalayalam:
                    text = calendar.malayalamMonth();
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            70, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            50, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas malayalamCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            80, resources.getDisplayMetrics());
                    // Only this case recolours textPaint. The paint is created fresh on each call,
                    // so the colour does not reach other fields.
                    textPaint.setColor(Color.parseColor("#900000"));
                    textPaint.setTextSize(textSize);
                    malayalamCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgMalDate:
                    // The month and year are joined with one space and drawn on a single 150 dp
                    // line.
                    text = calendar.malayalamMonth() + " " + calendar.malayalamYear();

                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            150, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas malDateCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    malDateCanvas.drawText(text, bmWidth / 2, bmHeight - lineheight, textPaint);
                    break;
                case R.id.imgYear:

                    text = calendar.yearText();
                    bmWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            50, resources.getDisplayMetrics());
                    bmHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16, resources.getDisplayMetrics());

                    widgetBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
                    Canvas yearCanvas = new Canvas(widgetBitmap);
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            28, resources.getDisplayMetrics());
                    textPaint.setTextSize(textSize);
                    // Unlike the other cases, the baseline is the bottom edge itself, with no
                    // lineheight gap.
                    yearCanvas.drawText(text, bmWidth / 2, bmHeight, textPaint);
                    break;
            }
        } else {
            TextPaint noDataPaint = new TextPaint();
            noDataPaint.setTextAlign(Paint.Align.LEFT);
            noDataPaint.setColor(Color.WHITE);
            noDataPaint.setTextSize(15);
            float noLineheight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, resources.getDisplayMetrics());
            StaticLayout layout = new StaticLayout("Data will be available only after first launch !", noDataPaint, bmWidth - 15, Layout.Alignment.ALIGN_NORMAL, 0.8f, 0f, false);
        }

        // Returns whatever the selected case stored in the shared static field.
        return widgetBitmap;
    }

    /**
     * Framework update callback: loads the calendar once, then builds and pushes a fresh layout
     * for each placed widget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        ComponentName thisWidget = new ComponentName(context,
                WidgetSmallProvider.class);
        calendar = new CalendarLoader().load(context);
        if (calendar != null) {
            // The appWidgetIds argument is not used; every id registered for this provider is
            // fetched again and updated.
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            for (int widgetId : allWidgetIds) {
                RemoteViews remoteViews = new RemoteViews(
                        context.getPackageName(), R.layout.widget_small);

                // This path renders only four fields: date, weekday, month and year. imgMalDate is
                // filled only by onReceive.
                remoteViews.setImageViewBitmap(R.id.imgDate, createFieldBitmap(context,
                        R.id.imgDate));
                remoteViews.setImageViewBitmap(R.id.imgDay, createFieldBitmap(context,
                        R.id.imgDay));
                remoteViews.setImageViewBitmap(R.id.imgMonth, createFieldBitmap(context,
                        R.id.imgMonth));
                remoteViews.setImageViewBitmap(R.id.imgYear, createFieldBitmap(context,
                        R.id.imgYear));

                // Same tap action as in onReceive, so the widget opens Splash whichever path last
                // rendered it.
                remoteViews.setOnClickPendingIntent(R.id.ll_widget_small, PendingIntent.getActivity(context, 0, new Intent(context, Splash.class), PendingIntent.FLAG_CANCEL_CURRENT));
                // Updating by id here sends one RemoteViews per widget instance, whereas onReceive
                // updates all instances in one call.
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        }
    }


}
