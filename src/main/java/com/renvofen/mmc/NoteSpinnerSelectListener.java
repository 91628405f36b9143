/*
 * Keeps the create-note screen's selectedValue in step with the spinner, mapping each selected
 * position through EventUtils.optionForPosition; clearing the selection leaves the last value as
 * it was.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.organizer.EventUtils;

final class NoteSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final ActivitySimpleNote note;

    NoteSpinnerSelectListener(ActivitySimpleNote note) {
        this.note = note;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int pos, final long id) {
        note.selectedValue = EventUtils.optionForPosition(pos);
    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
    }
}
