/*
 * Builds the platform date picker from the fragment's arguments and registers itself as its
 * listener, so subclasses only supply onDateSet.
 */
package com.renvofen.mmc.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A date picker dialog opened on the date in its arguments "Year", "Month" (zero-based) and "Day"; the subclass
 * takes the picked date in onDateSet.
 */
public abstract class DateFragmentBase extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments must be set before the dialog is shown: with none the getInt calls fail on
		// null, and a missing key reads as 0.
		Bundle date = getArguments();
		return new DatePickerDialog(getActivity(), this, date.getInt("Year"), date.getInt("Month"), date.getInt("Day"));
	}
}
