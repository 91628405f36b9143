/*
 * Shows a read-only detail screen for one calendar event, plus an optional help overlay and a
 * footer for ads or a static banner. onCreate reads the event id, the optional instance id and the
 * serialized event from the launching Intent. onStart rebuilds the layout each time the screen
 * becomes visible, loads the stored event through EventStore, and fills the views in displayEvent.
 * onResume then decides whether the footer holds a live ad, a static image or nothing. Many fields
 * are only written by the shown code, such as priorityCode, statusCode, reminderMinutes and
 * voiceNotePath.
 */
package com.renvofen.mmc.organizer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.AdLoader;
import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.model.Attendee;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class EventDetailDisplayActivity extends FragmentActivity {

    Context context;
    ImageView voiceNoteButton;
    private int themeId;
    /**
     * Parsed from the "id_val" and "instanceID" extras in onCreate; instanceId stays 0 when that
     * extra is missing or empty.
     */
    long eventId = 0l, instanceId = 0l;
    String instanceIdText = "", eventIdText = "";
    EventUtils eventUtils = null;
    EventData eventData = null;

    TextView categoryText = null, repeatText = null, reminderText = null;
    TextView titleText = null, locationText = null, descriptionText = null;
    TextView dateText = null, dateToText = null, dateColumnText = null, dateTitleText = null, timeLabelText = null;
    TableRow participantsRow = null, reminderRow = null, dateToRow = null;
    TextView extraText = null, priorityText = null, notificationText = null;
    ColorResolver colorResolver = null;
    ArrayList categories = null;
    String labels[] = null;
    ArrayList categoryNames = null;
    Calendar startCalendar = null, endCalendar = null;
    DateFormat dateFormat = null;
    ArrayList pendingItems = new ArrayList<>();
    HashMap itemsCache = new HashMap<>();
    HashMap participantsById = new HashMap<>();
    HashMap lookupMap = new HashMap<>();
    String sourceTitle = null, sourceLocation = null, sourceDescription = null, sourceDate = null;
    String sourceRepeat = null, sourcePriority = null, sourceCategory = null, sourceNote = null;
    int pendingCount = 0;
    boolean dirty = false;
    /**
     * priorityCode keeps "N" unless displayEvent sees one of the priorities H, M or L.
     */
    String pendingTitle = null, pendingLocation = null, priorityCode = "N";
    int statusCode = 0, minReminder = -1, maxReminder = -1, pendingReminder = -1;
    int pendingCategory = -1, pendingStatus = -1, pendingNotify = -1, pendingAllDay = -1;
    int pendingPriority = -1, pendingRepeat = -1, pendingRule = -1, pendingTotal = -1;
    int pendingId = -1, pendingIndex = -1, pendingTime = -1;
    String pendingDate = null, pendingClock = null, formattedDate;
    public static boolean helpShown = false;
    ParticipantLoader participantLoader;
    LinearLayout participantsList, participantsParent;
    RelativeLayout categoryBox;

    AdView topAdView, bottomAdView;
    LinearLayout adFooterLayout;
    ImageButton helpButton;
    int reminderMinutes = -1, notificationFlag = -1;
    /**
     * Refreshed from shared preferences on every onResume and read by showHelpOverlay, so the
     * overlay layout follows the latest purchase state.
     */
    boolean inAppPurchased;

    String pendingStatusText = null;
    EventStore eventStore = null;
    LayoutInflater inflater = null;
    long lastTimestamp = 0l;
    boolean started = false;
    EventData cachedEvent = null;
    ImageView editButton;
    TextView statusText = null;
    CalendarEvent calendarEvent = null;
    int statusValue = 0;
    /**
     * True when the passed event has no duration; both branches in onStart load the same stored
     * event either way.
     */
    boolean singleEvent = false;
    View reminderDivider = null;
    String voiceNotePath = null, dayDate;

    // Shows the help overlay; the layout with ad space is used while ads are shown
    static void showHelpOverlay(EventDetailDisplayActivity activity) {
        // The translucent, title-less theme lets the detail screen show through behind the help
        // layout.
        Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Translucent_NoTitleBar);
        if (!activity.inAppPurchased && AppConfig.adsEnabled) {
            dialog.setContentView(R.layout.overlayhelp_eventdetailview_withadmob);
        } else {
            dialog.setContentView(R.layout.overlayhelp_eventdetailview);
        }
        // The listener is given both the activity and this dialog, so it can act on either when
        // the overlay is tapped.
        dialog.findViewById(R.id.help_overlay_one_layout)
                .setOnClickListener(new OverlayClickListener(activity, dialog));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        // onStart calls getDuration on this object without a null check, so every launching Intent
        // must carry the "EventCalender" extra.
        calendarEvent = (CalendarEvent) intent.getSerializableExtra("EventCalender");

        Log.e("Tag ", "Event Detail Activity");

        // getExtras() is dereferenced directly, so the Intent must have an extras bundle even when
        // "dayDate" is absent.
        if (intent.getExtras().containsKey("dayDate")) {
            dayDate = intent.getStringExtra("dayDate");
            Log.e("Tag ", "engdte " + dayDate);
        }


        eventIdText = intent.getStringExtra("id_val");

        // Any failure while reporting the screen view is swallowed, so analytics problems never
        // stop the screen from opening.
        try {
            ManoramaCalendar application = (ManoramaCalendar) getApplication();
            Tracker mTracker = application.getTracker(TrackerId.APP_TRACKER);
            mTracker.a("Event Details 2018 Free");
            mTracker.a(new HitBuilders.AppViewBuilder().a());
        } catch (Exception ex) {
        }

        // Long.valueOf throws NumberFormatException when "id_val" is not a decimal number; for
        // example "42" gives 42.
        eventId = Long.valueOf(eventIdText).longValue();
        instanceIdText = intent.getStringExtra("instanceID");
        if ((instanceIdText != null) && (!instanceIdText.isEmpty()))
            instanceId = Long.valueOf(instanceIdText).longValue();

        // Only the exact marker "from" is rewritten to "fromevent"; any other stored source value
        // is left unchanged.
        if (SettingsReader.getSource(getApplicationContext()).equals("from")) {
            SettingsReader.setSource(getApplicationContext(), "fromevent");
        }

        Log.i("MM CAL", "instanceID : " + instanceId);

        eventUtils = new EventUtils();
        // Kept for displayEvent, which inflates one row per participant.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so the theme, layout and listeners are rebuilt
        // each time. The theme is applied before setContentView so that the new views pick it up.
        super.onStart();
        started = false;
        GoogleAnalytics.a((Context) this).a(this);
        themeId = (new SettingsReader(this)).getThemeId();
        ThemeApplier.applyTheme(this, themeId);
        setContentView(R.layout.activity_event_display);
        voiceNoteButton = (ImageView) findViewById(R.id.play);
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));


        participantsList = (LinearLayout) findViewById(R.id.rel_added_participants);
        eventStore = new EventStore(this);

        // Both branches load the same event by id. Only singleEvent differs, and it is false when
        // the passed event has a duration (a repeating event).
        if ((calendarEvent.getDuration() != null) && (!calendarEvent.getDuration().isEmpty())) {
            Log.i("MM CAL", "On multiple event");
            Log.i("MM CAL", "eventCalender.getStartTimeMill() : " + calendarEvent.startTimeMillis);
            Log.i("MM CAL", "eventCalender.getEndTimeMill() : " + calendarEvent.getEndTimeMillis());
            singleEvent = false;
            eventData = eventStore.loadEvent(eventId);
        } else {
            Log.i("MM CAL", "On single event");
            singleEvent = true;
            eventData = eventStore.loadEvent(eventId);
        }

        // Each EventCategory name is collected in load order. displayEvent reloads the category
        // list itself rather than using this list.
        categories = new ArrayList();
        categoryNames = new ArrayList();
        colorResolver = new ColorResolver();
        categories = colorResolver.loadCategories(this);
        for (EventCategory category : (ArrayList<EventCategory>) categories)
            categoryNames.add(category.getName());

        participantLoader = new ParticipantLoader(this);
        participantLoader.load();

        dateText = (TextView) findViewById(R.id.et_date);
        dateToText = (TextView) findViewById(R.id.et_date_to);
        dateTitleText = (TextView) findViewById(R.id.et_date_title);
        dateColumnText = (TextView) findViewById(R.id.et_date_column1);
        dateToRow = (TableRow) findViewById(R.id.tr_to_date_row);
        categoryText = (TextView) findViewById(R.id.et_category);
        repeatText = (TextView) findViewById(R.id.et_repeat);
        reminderDivider = findViewById(R.id.v_reminder_divider);
        reminderText = (TextView) findViewById(R.id.et_remainder);
        titleText = (TextView) findViewById(R.id.et_eventTitle);
        locationText = (TextView) findViewById(R.id.et_location);
        descriptionText = (TextView) findViewById(R.id.et_discription);

        participantsRow = (TableRow) findViewById(R.id.tr_participants);
        reminderRow = (TableRow) findViewById(R.id.tr_reminder);
        categoryBox = (RelativeLayout) findViewById(R.id.rel_box);

        priorityText = (TextView) findViewById(R.id.et_priority);
        notificationText = (TextView) findViewById(R.id.et_notification);
        statusText = (TextView) findViewById(R.id.et_status);

        editButton = (ImageView) findViewById(R.id.iv_edit);
        editButton.setOnClickListener(new EditClickListener(this));
        // Produces two-digit day, abbreviated month name and two-digit year separated by slashes;
        // displayEvent compares these strings to decide whether start and end fall on the same
        // day.
        dateFormat = new SimpleDateFormat("dd/MMM/yy");
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // The date format and both calendars must exist before this call, because displayEvent
        // writes into them. When no event is loaded, the views keep their layout defaults.
        // displayEvent may call finish() when the title is null, but setup still continues below.
        if (eventData != null)
            displayEvent(eventData);

        helpButton = (ImageButton) findViewById(R.id.helpshow_but);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(new HelpClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is consumed once: the ad counter is reset and the flag cleared, so later
        // resumes skip this step.
        if (ManoramaCalendar.adResetPending) {
            AppConfig.instance.resetAdCounter();
            ManoramaCalendar.adResetPending = false;
        }

        adFooterLayout = (LinearLayout) findViewById(R.id.adview_footer_layout);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("PREFERENCE", getApplicationContext().MODE_PRIVATE);
        inAppPurchased = prefs.getBoolean("INAPPPURCHASE", false);

        // Three outcomes: if not purchased and ads are enabled, a banner request is loaded and the
        // footer is shown with no background. If not purchased and ads are disabled, the footer
        // shows a static tablet or phone image. If purchased, the footer is hidden.
        if (inAppPurchased == false) {
            if (AppConfig.adsEnabled == true) {
                bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
                new AdLoader().loadAdRequest(bottomAdView);
                adFooterLayout.setVisibility(View.VISIBLE);
                adFooterLayout.setBackgroundResource(0);
            } else {
                if (bottomAdView != null)
                    bottomAdView.d();

                if (AppConfig.isTablet(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                    } else {
                        adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
                    } else {
                        adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
                    }
                }
            }
        } else {
            adFooterLayout.setVisibility(View.GONE);
        }

        // This runs after the purchase check, so when AppConfig.adsLoaded is true the footer is made
        // visible again and the live bottom ad view is hidden.
        if (AppConfig.adsLoaded == true) {
            String bottomAd = AppConfig.getMonthBottomIcon();
            // A single space from getMonthBottomIcon means no icon; any other value is looked up
            // as a drawable resource name in this package.
            if (bottomAd.equals(" ") == false) {
                int resID = getResources().getIdentifier(bottomAd, "drawable", getPackageName());
                Drawable drawable = getResources().getDrawable(resID);
                // setBackground exists only from API 16, so older devices keep whatever background
                // the earlier branch set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adFooterLayout.setBackground(drawable);
                }
            }

            adFooterLayout.setVisibility(View.VISIBLE);
            bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
            bottomAdView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared interstitial reference whenever this screen leaves the foreground.
        AppConfig.instance.interstitialAd = null;
    }

    @Override
    public void onDestroy() {
        // The ad views are released before super.onDestroy while they are still attached.
        if (topAdView != null) {
            topAdView.d();
        }
        if (bottomAdView != null) {
            bottomAdView.d();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.event_create, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills every detail view from one stored event: voice note, title, location, description,
     * dates, reminder, repeat, priority, status, category, notification and participants. Views
     * with nothing to show are hidden. The date logic uses startCalendar, endCalendar and
     * dateFormat from onStart.
     */
    private void displayEvent(EventData eventCalender) {
        Log.e("Tag ", "voice note " + eventCalender.voiceNote);
        System.out.println("bbbbbbb ---- " + eventCalender.voiceNote + " --- " + eventCalender.description);
        // The play button is made visible only when the audio file exists, but the path is stored
        // whenever a note is set. If the file is missing, the button keeps its layout visibility.
        if (eventCalender.voiceNote != null) {
            if (AppConfig.hasAudioFile(context, eventCalender.voiceNote))
                voiceNoteButton.setVisibility(View.VISIBLE);
            voiceNotePath = eventCalender.voiceNote;
        } else {
            voiceNoteButton.setVisibility(View.GONE);
        }

        Log.e("Tag ", "Event detail voice note " + eventCalender.voiceNote);
        // The listener is attached even when the button is hidden, so a later visibility change
        // needs no rewiring.
        voiceNoteButton.setOnClickListener(new VoiceNoteClickListener(this));

        // Without a title there is nothing to show
        if (eventCalender.title == null) {
            finish();
            return;
        }
        // An empty title hides the view; otherwise a fixed source suffix in parentheses is removed
        // from the text shown.
        if (eventCalender.title.length() > 0)
            titleText.setText(eventCalender.title.replaceAll(" \\(From Example Press Calendar 2018\\)", ""));
        else
            titleText.setVisibility(View.GONE);

        // A location may hold extra data after "||", and only the part before it is shown. For
        // example, "Hall A||extra" shows "Hall A", while "||extra" has an empty first part and
        // hides the view.
        if ((eventCalender.location != null) && (eventCalender.location.length() > 0)) {
            String delim = "\\|\\|";
            String[] mapData = eventCalender.location.split(delim);
            if (mapData[0].length() > 0) {
                if (eventCalender.location.contains("||"))
                    locationText.setText(eventCalender.location.substring(0, eventCalender.location.indexOf("||")));
                else
                    locationText.setText(eventCalender.location);
            } else {
                locationText.setVisibility(View.GONE);
            }
        } else {
            locationText.setVisibility(View.GONE);
        }


        // A description made only of whitespace counts as empty and is hidden.
        if ((eventCalender.description != null) && (eventCalender.description.trim().length() > 0)) {
            descriptionText.setText(eventCalender.description);
        } else {
            descriptionText.setVisibility(View.GONE);
        }

        long startTimeInMs = eventCalender.startMillis;
        startCalendar.setTimeInMillis(startTimeInMs);
        int fromHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int fromMinute = startCalendar.get(Calendar.MINUTE);

        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");


        // Stored in the formattedDate field as year-month-day, separate from the dd/MMM/yy text
        // shown on screen.
        formattedDate = s.format(startCalendar.getTime());

        Log.e("Tag ", "1 new formateDate " + formattedDate);

        Log.i("MM CAL", "fromHour : " + fromHour);
        Log.i("MM CAL", "fromMinute : " + fromMinute);

        // reminderType indexes AppConfig.REMINDER_OPTIONS and must be within its bounds. Values above
        // 1 get " before" appended, 1 is shown trimmed, and anything lower hides both the reminder
        // row and its divider.
        int reminderType = EventUtils.parseReminder(eventCalender.reminder);
        if (reminderType > 1)
            reminderText.setText(AppConfig.REMINDER_OPTIONS[reminderType] + " before");
        else if (reminderType == 1)
            reminderText.setText(AppConfig.REMINDER_OPTIONS[reminderType].trim());
        else {
            reminderRow.setVisibility(View.GONE);
            reminderDivider.setVisibility(View.GONE);
        }

        // Derived from the parsed reminder index, not from the raw reminder string.
        reminderMinutes = EventUtils.reminderToMinutes(reminderType);

        String rRule = eventCalender.rule;
        // repeatType, from EventUtils.parseRepeat, picks the date layout below, while the label
        // comes from plain text matching on the rule. WEEKLY and MONTHLY match only with a
        // trailing semicolon. For example, "FREQ=WEEKLY;BYDAY=MO" gives "Weekly", but
        // "FREQ=WEEKLY" alone gives "One-time event".
        int repeatType = EventUtils.parseRepeat(rRule);
        Log.e("MM CAL", "rRule  : " + rRule);
        String repeatLabel = "One-time event";
        if (rRule != null) {
            rRule = rRule.trim();
            if (rRule.contains("FREQ=DAILY")) {
                repeatLabel = "Daily";
            } else if (rRule.contains("FREQ=WEEKLY;")) {
                repeatLabel = "Weekly";
            } else if (rRule.contains("FREQ=MONTHLY;")) {
                repeatLabel = "Monthly";
            } else {
                repeatLabel = "One-time event";
            }

        } else {
            repeatLabel = "One-time event";
        }
        repeatText.setText(repeatLabel);

        // For repeating events, the end time comes from the time range AttendeeUtils returns for
        // the event id under "ToTime". The start is still taken from startMillis, and "FromTime"
        // is read but not used here. Both the from and to rows show the start date.
        if (repeatType != 0) {
            HashMap hashMap = AttendeeUtils.getTimeRange(getApplicationContext(), eventCalender.id + "");
            long fromTime = (long) hashMap.get("FromTime");
            long toTime = (long) hashMap.get("ToTime");

            endCalendar.setTimeInMillis(toTime);
            int toHour = endCalendar.get(Calendar.HOUR_OF_DAY);
            int toMinute = endCalendar.get(Calendar.MINUTE);


            Log.i("MM CAL", "fromHour : " + fromHour);
            Log.i("MM CAL", "fromMinute : " + fromMinute);

            if (eventCalender.allDay == 1) {
                dateTitleText.setText("All Day");
                dateToRow.setVisibility(View.GONE);
                dateColumnText.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
            } else {
                // Times are compared as formatted strings. When start and end format alike, as
                // with a 09:30 start and a 09:30 end, one "date at time" line is shown and the
                // to-row is hidden.
                if (EventUtils.formatTime(fromHour, fromMinute).equals(EventUtils.formatTime(toHour, toMinute))) {
                    Log.e("Tag ", "formateDate " + formattedDate);
                    dateText.setText(dateFormat.format(startCalendar.getTime()) + " at " + EventUtils.formatTime(fromHour, fromMinute));
                    dateToRow.setVisibility(View.GONE);
                } else {
                    dateText.setText(dateFormat.format(startCalendar.getTime()) + "  " + EventUtils.formatTime(fromHour, fromMinute));
                    dateToText.setText(dateFormat.format(startCalendar.getTime()) + "  " + EventUtils.formatTime(toHour, toMinute));
                }
            }
        } else {
            if (eventCalender.allDay == 1) {
                dateTitleText.setText("All Day");
                dateToRow.setVisibility(View.GONE);
                dateColumnText.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
            } else {
                long endTimeInMs = eventCalender.endMillis;
                endCalendar.setTimeInMillis(endTimeInMs);
                int hour = endCalendar.get(Calendar.HOUR_OF_DAY);
                int minutes = endCalendar.get(Calendar.MINUTE);

                Log.i("MM CAL", "fromHour : " + fromHour);
                Log.i("MM CAL", "fromMinute : " + fromMinute);

                // Non-repeating case. If the start and end dates differ, each row shows its own
                // date and time. If they are on the same day with equal times, one "at" line is
                // shown. If they are on the same day with different times, both rows show the
                // start date with their own times.
                if (!dateFormat.format(startCalendar.getTime()).equals(dateFormat.format(endCalendar.getTime()))) {
                    dateText.setText(dateFormat.format(startCalendar.getTime()) + "  " + EventUtils.formatTime(fromHour, fromMinute));
                    dateToText.setText(dateFormat.format(endCalendar.getTime()) + "  " + EventUtils.formatTime(hour, minutes));
                } else if (EventUtils.formatTime(fromHour, fromMinute).equals(EventUtils.formatTime(hour, minutes))) {
                    dateText.setText(dateFormat.format(startCalendar.getTime()) + " at " + EventUtils.formatTime(fromHour, fromMinute));
                    dateToRow.setVisibility(View.GONE);
                } else {
                    dateText.setText(dateFormat.format(startCalendar.getTime()) + "  " + EventUtils.formatTime(fromHour, fromMinute));
                    dateToText.setText(dateFormat.format(startCalendar.getTime()) + "  " + EventUtils.formatTime(hour, minutes));
                }
            }

        }
        String eventPriority = eventCalender.priority;
        Log.i("MM CAL", "eventPriority : " + eventPriority);
        // Any other priority value leaves the priority view at its layout default and priorityCode
        // unchanged.
        if (eventPriority.equals("H")) {
            priorityText.setText("High");
            priorityCode = "H";
        } else if (eventPriority.equals("M")) {
            priorityText.setText("Medium");
            priorityCode = "M";
        } else if (eventPriority.equals("L")) {
            priorityText.setText("Low");
            priorityCode = "L";
        }

        statusValue = eventCalender.status;
        Log.i("MM CAL", "eventStatus : " + statusValue);
        // A status of -1 is treated like 0 and shown as Open. Values other than -1, 0 and 1 leave
        // the status view and statusCode untouched.
        if ((statusValue == 0) || (statusValue == -1)) {
            statusText.setText("Open");
            statusCode = 0;
        } else if (statusValue == 1) {
            statusText.setText("Closed");
            statusCode = 1;
        }

        // The first category whose id matches sets both the name and the box colour. With no
        // match, both keep their defaults.
        int categoryId = eventCalender.categoryId;
        categoryNames = new ArrayList();
        categories = colorResolver.loadCategories(this);

        for (EventCategory category : (ArrayList<EventCategory>) categories) {
            if (category.getId() == categoryId) {
                categoryText.setText(category.getName());
                categoryBox.setBackgroundColor(category.getColor());
                break;
            }
        }

        // Only the value 1 counts as On; every other value, including -1, shows Off.
        notificationFlag = eventCalender.notify;
        if (notificationFlag == 1)
            notificationText.setText("On");
        else
            notificationText.setText("Off");

        // Each participant is stored by id in participantsById, which persists across onStart
        // calls, so a repeated id replaces the map entry but still adds a row. The label prefers
        // name, then email, then phone; if all three are null, the row text is empty. Rows are
        // inflated with attachToRoot false and added to participantsList explicitly.
        if ((eventCalender.participants != null) && (!eventCalender.participants.isEmpty())) {
            for (Attendee participant : (ArrayList<Attendee>) eventCalender.participants) {
                long pId = participant.getId();
                participantsById.put(pId, participant);

                RelativeLayout addedLayout = (RelativeLayout) inflater.inflate(R.layout.activity_event_participant_contentpart, participantsParent, false);
                TextView nameText = (TextView) addedLayout.findViewById(R.id.txt_participant_display);
                String displayText = null;

                if (participant.getName() != null)
                    displayText = participant.getName();
                else if (participant.getEmail() != null)
                    displayText = participant.getEmail();
                else if (participant.getPhone() != null)
                    displayText = participant.getPhone();

                nameText.setText(displayText);
                participantsList.addView(addedLayout);
            }
            Log.i("MM CAL", "" + participantsById.size());
        } else participantsRow.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) this).e();
    }

}
