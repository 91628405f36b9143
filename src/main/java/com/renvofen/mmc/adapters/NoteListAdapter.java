/*
 * Backs a list of CalendarItem rows, each showing a title, a date and a check box, and builds the
 * dialog used to add notes. The checked list holds one flag per row position. getView restores
 * each check box from it, and CheckBoxClickListener updates it and calls showNoteDialog. The
 * dialog fills calendar names from CalendarAccountLoader, stores its dates on the adapter, and
 * passes its views to SaveNoteListener, which adds DayNoteEntry objects to the notes list given to
 * the constructor. timeView and noteKeys are static, so every instance shares them and the newest
 * dialog or constructor overwrites them.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.model.CalendarItem;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Custom list adapter showing items with check boxes, used to add notes for
 * them. A sub class of android ArrayAdapter
 * 
 */
public final class NoteListAdapter extends ArrayAdapter {
    private final List items;
    final Activity activity;
    /**
     * Dates of the open dialog; showNoteDialog replaces this list and SaveNoteListener makes one
     * note per entry.
     */
    ArrayList dates = new ArrayList();
    /**
     * Entry most recently built by SaveNoteListener.
     */
    DayNoteEntry note;
    /**
     * Time field of the most recently opened dialog; SaveNoteListener reads it through this
     * static, so a later dialog replaces an earlier one's.
     */
    public static TextView timeView;
    /**
     * Screen density multiplier used to turn the dialog's dp size into pixels.
     */
    float density;
    /**
     * Maps title, underscore and month to the row date; the constructor re-creates it, so a new
     * adapter discards keys from earlier ones.
     */
    static HashMap noteKeys;
    /**
     * One Boolean per row position, all false after construction.
     */
    ArrayList checked;
    /**
     * Reference to the caller's list, so notes added or removed here are visible to the caller.
     */
    ArrayList notes;
    DayNotesManager noteBuilder;

    /**
     * Shows the popup for adding a note to the given dates.
     */
    static void showNoteDialog(NoteListAdapter adapter, Activity activity, String noteTitle,
            ArrayList specialDates, String reminderDate, CheckBox checkBox) {
        // Size is in dp scaled to pixels, e.g. density 2.0 gives 680 by 960.
        int width = (int) (340 * adapter.density);
        int height = (int) (480 * adapter.density);

        LinearLayout viewGroup = (LinearLayout) activity
                .findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(
                R.layout.activity_viseshadivasom_note, viewGroup);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupView);
        dialog.getWindow().setLayout(width, height);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogCancelListener(adapter,
                checkBox));
        dialog.show();
        // Stored on the adapter because SaveNoteListener reads adapter.dates to know which dates
        // to save.
        adapter.dates = specialDates;

        EditText title = (EditText) popupView.findViewById(R.id.titleEt);
        // With an empty reminder date the title is prefilled and locked; otherwise the field is
        // hidden, though SaveNoteListener still reads its text.
        if (reminderDate.equals("")) {
            title.setText(noteTitle);
            title.setEnabled(false);
        } else {
            title.setVisibility(View.GONE);
        }

        timeView = (TextView) popupView.findViewById(R.id.timeEt);
        // SaveNoteListener treats only the text Time as no time chosen, so this 00:00 default
        // counts as a set time.
        timeView.setText(new StringBuilder().append("00:00"));

        Button saveButton = (Button) popupView.findViewById(R.id.saveBtn);
        Button cancelButton = (Button) popupView.findViewById(R.id.cancelBtn);
        RadioGroup reminder = (RadioGroup) popupView
                .findViewById(R.id.reminder_radios);

        Spinner calNameSpn = (Spinner) popupView
                .findViewById(R.id.calNameSpn);

        // Every dialog opening replaces any earlier DayNotesManager.
        adapter.noteBuilder = new DayNotesManager();

        // Shared by every note saved from this dialog, since each entry gets this same map.
        HashMap eventMap = new HashMap();

        HashMap calendarMap = CalendarAccountLoader
                .getCalendars(activity);
        // Only names go to the spinner; SaveNoteListener maps the chosen name back to its id with
        // findKeyByValue.
        String[] calendarNames = (String[]) calendarMap.values().toArray(
                new String[calendarMap.size()]);

        System.out.println("calendar number : " + calendarNames.length);
        TextView header = (TextView) popupView
                .findViewById(R.id.dialogTitle);
        // A single date is shown through the list's toString, in square brackets; several dates
        // get a generic header.
        if (adapter.dates.size() > 1)
            header.setText("Add Notes to selected dates");
        else
            header.setText("Add Notes to " + adapter.dates);

        ArrayAdapter spinnerAdapter = new ArrayAdapter(activity,
                R.layout.cal_name_row, calendarNames);
        calNameSpn.setAdapter(spinnerAdapter);

        timeView.setOnClickListener(new DialogOpenListener(adapter,
                activity));

        saveButton.setOnClickListener(new SaveNoteListener(adapter, calNameSpn, title,
                reminder, calendarMap, eventMap, dialog, activity));

        cancelButton.setOnClickListener(new CancelButtonListener(adapter,
                checkBox, dialog));
    }

    public NoteListAdapter(Activity context, List agendaItems, float density,
            ArrayList note) {

        super(context, R.layout.sync_list_child, agendaItems);
        this.activity = context;
        this.items = agendaItems;
        this.density = density;
        noteKeys = new HashMap();
        this.notes = note;

        checked = new ArrayList();

        // getCount comes from the agenda items passed to super, so every row starts unchecked.
        for (int i = 0; i < this.getCount(); i++) {
            checked.add(i, false);
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        final String title, date;

        final CheckRowHolder holder;

        title = ((CalendarItem) items.get(position)).getTitle();

        date = ((CalendarItem) items.get(position)).getDate();

        View rowView = convertView;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call, so convertView is never reused and each row gets a
        // fresh holder and listener.
        rowView = inflater.inflate(R.layout.sync_list_child, null);

        holder = new CheckRowHolder();

        holder.titleText = ((TextView) rowView.findViewById(R.id.head));
        holder.subtitleText = ((TextView) rowView.findViewById(R.id.date));
        holder.checkBox = ((CheckBox) rowView.findViewById(R.id.check));

        holder.checkBox
                .setOnClickListener(new CheckBoxClickListener(this, title, date, 
                        position, holder));

        rowView.setTag(holder);
        holder.checkBox.setTag(items.get(position));
        CheckRowHolder tempHolder = (CheckRowHolder) rowView.getTag();
        tempHolder.titleText.setText(((CalendarItem) items.get(position)).getTitle());
        tempHolder.subtitleText.setText(((CalendarItem) items.get(position))
                .getDate());
        // Setting the box from checked keeps a row's tick when the row is rebuilt after scrolling.
        tempHolder.checkBox.setChecked((Boolean) checked.get(position));

        return rowView;
    }

    /**
     * Linear scan that returns the first key whose value equals valueToFind, or null if there is
     * none; with duplicate values, the map's iteration order decides which key wins, and
     * valueToFind must not be null.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Object findKeyByValue(Map map, Object valueToFind) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (valueToFind.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
