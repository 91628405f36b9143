/*
 * Builds the full day page on top of the search day page. onCreate records where the page was
 * opened from. onStart wires the back, cancel and scroll handlers. onResume reads the purchase
 * flag, attaches the navigation, link and weather handlers, and starts a native ad load unless the
 * user has purchased. Each loadDayData call redraws the day through the superclass, then rebinds
 * this page's handlers on the new views and appends the notes section. Event rows, the delete
 * dialog and deleteEvent all index the same sorted events list, so a row's position must match the
 * list order.
 */
package com.renvofen.mmc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;
import com.renvofen.mmc.helpers.DimensionHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The day page for the "passdate" extra (yyyy-MM-dd): the search day page with the day's events
 * and notes, the weather icon and the native ad card. Its own listeners take the place of the
 * search page's twins on the same views. A "fromSource" extra of "fromsplash" makes back open
 * MainActivity.
 */
public class DayView extends SearchDateDayView {

    /**
     * The InMobi placement of the day page's ad card.
     */
    private static final long NATIVE_AD_PLACEMENT = 0L;

    /**
     * Null when the launching intent has no fromSource extra.
     */
    String fromSource;
    /**
     * Refreshed from the PREFERENCE shared preferences on every resume; false means the ad card is
     * wired and an ad is requested.
     */
    boolean inAppPurchased;
    /**
     * Replaced by a new dialog each time the help overlay opens.
     */
    Dialog helpDialog;

    /**
     * Stays null when inAppPurchased is true, because only the non-purchased branch of onResume
     * creates it.
     */
    InMobiNative nativeAd;
    /**
     * The ad card and its title, description and icon views are looked up again on every resume.
     */
    View addLayout;
    TextView addTxt;
    TextView addTxtDesc;
    ImageView addImage;
    Bitmap unusedBitmap;
    String unusedText;

    /**
     * Rows of events shown; DeleteEventDialogListener counts it down.
     */
    int eventCount;
    /**
     * The "no notes" placeholder, on screen only while the day has no events.
     */
    View eventLinearLayout;
    View eventView;
    ViewGroup dayDetails;

    /**
     * Static shortcut to DimensionHelper, used here for the placeholder's padding.
     */
    static int dpToPx(final int dp, final Context context) {
        return DimensionHelper.dpToPx(dp, context);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // getStringExtra gives null when the extra is absent.
        this.fromSource = this.getIntent().getStringExtra("fromSource");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Wires the back image, a tap on the outer layout, and a scroll watcher on scrollLayout's
        // view tree.
        this.findViewById(R.id.img_back).setOnClickListener(new BackOrHomeClickListener(this));
        this.findViewById(R.id.RelativeLayout1).setOnClickListener(new CancelClickListener(this));
        this.scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ScrollPositionListener(this));
    }

    @Override
    public void onResume() {
        // Read before the first load and the first-run help, which both use it.
        this.inAppPurchased = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("INAPPPURCHASE", false);
        super.onResume();
        // setOnClickListener keeps only the last listener set, so the click handlers below take
        // over from any handlers already on those views.
        this.pager.setOnTouchListener(new ScrollTouchListener(this));
        this.pager.addOnPageChangeListener(new DayViewPageChangeListener(this));
        this.adFooterLayout.setOnClickListener(new DayFooterLinkClickListener(this));
        this.rightBrandIcon.setOnClickListener(new DayBrandLinkClickListener(this));
        this.celebrityLayout.setOnClickListener(new DayCelebrityLinkClickListener(this));
        this.leftBrandIcon.setOnClickListener(new OpenPartnerSiteClickListener(this));
        this.poweredByLayout.setOnClickListener(new PartnerLinkClickListener(this));

        // Both arrow rows and both buttons get a one-day step on tap and a separate long-press
        // handler.
        final View leftRow = this.findViewById(R.id.lftrw);
        leftRow.setOnClickListener(new PreviousDayRowClickListener(this));
        leftRow.setOnLongClickListener(new JumpToDateLongClickListener(this));
        final View rightRow = this.findViewById(R.id.rhtrw);
        rightRow.setOnClickListener(new DayNextRowClickListener(this));
        rightRow.setOnLongClickListener(new JumpToDateLongPressListener(this));
        final View previousDay = this.findViewById(R.id.button4);
        previousDay.setOnClickListener(new PreviousDayButtonClickListener(this));
        previousDay.setOnLongClickListener(new JumpToDateHoldListener(this));
        final View nextDay = this.findViewById(R.id.button5);
        nextDay.setOnClickListener(new DayNextButtonClickListener(this));
        nextDay.setOnLongClickListener(new JumpToDateTouchListener(this));

        // The weather icon is made visible here, whatever the layout's default.
        final View weather = this.findViewById(R.id.img_weather);
        weather.setVisibility(View.VISIBLE);
        weather.setOnClickListener(new WeatherClickListener(this));

        // The card stays hidden until an ad loads.
        this.addLayout = this.findViewById(R.id.native_ad_layout);
        this.addTxt = (TextView) this.findViewById(R.id.native_ad_title);
        this.addTxtDesc = (TextView) this.findViewById(R.id.native_ad_desc);
        this.addImage = (ImageView) this.findViewById(R.id.native_ad_icon);
        // When inAppPurchased is true there is no ad listener and no ad request, and nativeAd
        // stays null.
        if (!this.inAppPurchased) {
            this.addLayout.setOnClickListener(new AdClickListener(this));
            // Load results go to NativeAdLoadListener, which receives this page.
            this.nativeAd = new InMobiNative(NATIVE_AD_PLACEMENT, new NativeAdLoadListener(this));
            this.nativeAd.load();
        }
    }

    /**
     * Draws the day as the search page does, puts this page's listeners on the fresh views and
     * adds the events section.
     */
    @Override
    void loadDayData(final String selecteddate) {
        // The superclass produces fresh views, so the handlers below must be attached after this
        // call or they would sit on views that are no longer shown.
        super.loadDayData(selecteddate);
        final ComposeDateClickListener dateToast = new ComposeDateClickListener(this);
        final ComposeDetailsClickListener detailsToast = new ComposeDetailsClickListener(this);
        this.findViewById(R.id.maldate).setOnClickListener(dateToast);
        this.findViewById(R.id.tableRow5).setOnClickListener(detailsToast);
        // nalukal has one child per row; each row's title and vinazhika views share the two
        // listeners used for the top fields.
        final ViewGroup nalukal = (ViewGroup) this.findViewById(R.id.nalukal);
        for (int i = 0; i < nalukal.getChildCount(); i++) {
            nalukal.getChildAt(i).findViewById(R.id.naal_thidhi_title).setOnClickListener(dateToast);
            nalukal.getChildAt(i).findViewById(R.id.na_vinazhika).setOnClickListener(detailsToast);
        }
        this.findViewById(R.id.helpshow_but).setOnClickListener(new DayHelpClickListener(this));
        this.findViewById(R.id.engdate).setOnClickListener(new JumpToDateClickListener(this));
        // These views are looked up again on every load because each load replaces them.
        this.eventView = this.findViewById(R.id.eventView);
        this.dayDetails = (ViewGroup) this.findViewById(R.id.day_details);
        // Appends to dayDetails, so dayDetails must be assigned first, as it is just above.
        this.addEventRows();
    }

    /**
     * The day's events sorted by id under a title bar whose "+" adds a note. Each row opens the
     * event, and has an edit and a delete icon; the delete icon's id is the row's position.
     */
    private void addEventRows() {
        // A null list becomes an empty one, so the title bar and the placeholder still appear.
        if (this.events == null)
            this.events = new ArrayList();
        // Sorting in place fixes the order that the delete icons' ids and deleteEvent rely on.
        Collections.sort(this.events, new EventComparator(this));
        // Starts at the full size. The placeholder below is added only when this is zero.
        this.eventCount = this.events.size();

        final LinearLayout title = new LinearLayout(this);
        title.setBackgroundDrawable(this.themeDrawable(R.attr.textTitleBarBGwithAdd));
        final TextView heading = new TextView(this);
        heading.setText(R.string.day_notes_title);
        heading.setTextAppearance(this.getApplicationContext(), R.style.txt_mal_normal_medium_head);
        heading.setTextColor(this.normalTextColor);
        heading.setPadding(5, 0, 0, 0);
        // Zero width with weight 1 lets the heading fill the bar and pushes the + button to the
        // right end.
        title.addView(heading, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        final Button add = new Button(this);
        add.setText("+");
        add.setBackgroundDrawable(this.themeDrawable(R.attr.addButton));
        add.setOnClickListener(new SimpleNoteDateClickListener(this));
        title.addView(add);
        this.dayDetails.addView(title);

        for (int i = 0; i < this.events.size(); i++) {
            final CalendarEvent event = (CalendarEvent) this.events.get(i);
            final LinearLayout row = new LinearLayout(this);
            row.setBackgroundColor(this.noteBoxColor);
            final TextView text = new TextView(this);
            text.setText(event.getTitle());
            text.setTextColor(this.noteTitleColor);
            text.setPadding(5, 5, 5, 5);
            text.setOnClickListener(new EventDetailClickListener(this, event));
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            final ImageView edit = new ImageView(this);
            edit.setImageResource(R.drawable.day_note_edit);
            edit.setOnClickListener(new EventEditClickListener(this, event));
            row.addView(edit);
            final ImageView delete = new ImageView(this);
            delete.setImageResource(R.drawable.day_note_delete);
            // The id is i, the row's index in the sorted list; with two events the icons get ids 0
            // and 1, which reach showDeleteDialog as positions.
            delete.setId(i);
            // The row goes along so the confirm listener can act on that row.
            delete.setOnClickListener(new DayEventDeleteClickListener(this, delete, row));
            row.addView(delete);
            this.dayDetails.addView(row);
        }

        // The placeholder is always built and kept in eventLinearLayout, but it is added only when
        // there are no events, so it is at hand if the count later drops to zero.
        final LinearLayout placeholder = new LinearLayout(this);
        placeholder.setBackgroundColor(this.noteBoxColor);
        final TextView text = new TextView(this);
        text.setText("You have not yet added any notes. Tap '+' button to add new events");
        text.setTextColor(this.noteTitleColor);
        text.setTextSize(14.0f);
        text.setGravity(Gravity.CENTER);
        // Padding is converted from dp: 5 on the sides and 18 at the top and bottom, unlike the
        // raw pixel padding of the event rows.
        text.setPadding(dpToPx(5, this), dpToPx(18, this), dpToPx(5, this), dpToPx(18, this));
        placeholder.addView(text);
        placeholder.setOnClickListener(new SimpleNoteYearClickListener(this));
        this.eventLinearLayout = placeholder;
        if (this.eventCount == 0)
            this.dayDetails.addView(placeholder);
    }

    /**
     * Resolves a theme attribute to a drawable; passing true to resolveAttribute follows
     * references down to the final resource id.
     */
    private Drawable themeDrawable(final int attr) {
        final TypedValue value = new TypedValue();
        this.getTheme().resolveAttribute(attr, value, true);
        return this.getResources().getDrawable(value.resourceId);
    }

    /**
     * Deletes the event at that position of the day's sorted events from the device calendar and
     * the organizer.
     */
    void deleteEvent(final int position) {
        // The event id is stored as a string and parsed to a long, so a non-numeric id throws
        // NumberFormatException; position must lie within the sorted events list.
        new EventStore(this).deleteEventById(Long.parseLong(((CalendarEvent) this.events.get(position)).getId()));
    }

    /**
     * Yes hands the position and the row to DeleteEventDialogListener; No only dismisses, so
     * nothing is deleted until Yes is chosen.
     */
    void showDeleteDialog(final int position, final View rowView) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.day_delete_note)
                .setPositiveButton(R.string.yes, new DeleteEventDialogListener(this, position, rowView))
                .setNegativeButton(R.string.no, new DismissDialogListener(this))
                .show();
    }

    /**
     * The help overlay over the page with its photo strip put away; a tap or back closes it.
     */
    void onScrolledToTop() {
        this.helpDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The layout with room for an ad is used only when both conditions hold: the user has not
        // purchased and AppConfig.adsEnabled is true.
        if (!this.inAppPurchased && AppConfig.adsEnabled)
            this.helpDialog.setContentView(R.layout.overlayhelp_dayview_withadmob);
        else
            this.helpDialog.setContentView(R.layout.overlayhelp_dayview);
        // While the overlay is shown, the photo pager and its dots are hidden and the powered-by
        // strip is shown.
        this.pager.setVisibility(View.GONE);
        this.pageIndicator.setVisibility(View.GONE);
        this.poweredByLayout.setVisibility(View.VISIBLE);
        this.celebrityLayout.setVisibility(View.GONE);
        this.helpDialog.findViewById(R.id.help_overlay_day_layout).setOnClickListener(new CloseDialogClickListener(this));
        this.helpDialog.setOnKeyListener(new BackKeyDismissListener(this));
        this.helpDialog.show();
    }

    @Override
    void showHelpOverlay() {
        this.onScrolledToTop();
    }

    @Override
    Runnable summaryToast(final int kind, final String text) {
        // Kind 0 gives the plain message runnable and 1 the next-day one; any other value, such as
        // 2 or -1, gives the previous-day one.
        if (kind == 0)
            return new DisplayMessageRunnable(this, text);
        return kind == 1 ? new NextDayToastRunnable(this, text) : new PrevDayToastRunnable(this, text);
    }

    /**
     * Package-level wrapper so the listener classes can reach the superclass's day step.
     */
    void goToNextDay() {
        this.nextDay();
    }

    void goToPreviousDay() {
        this.previousDay();
    }

    /**
     * Wrappers that send messages to the superclass's top and centre toasts.
     */
    void showToast(final String message) {
        this.showTopToast(message);
    }

    void showCancellableToast(final String message) {
        this.showCenterToast(message);
    }

    void openUrl(final String url) {
        // Calls the static two-argument openUrl with this page as the context.
        openUrl(this, url);
    }
}
