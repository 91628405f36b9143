/*
 * On each text change, copies the note's title field into the activity's title and clears the
 * field's error once the length is acceptable.
 */
package com.renvofen.mmc;

import android.text.Editable;

final class NoteTitleWatcher implements android.text.TextWatcher {
	
	final ActivitySimpleNote noteActivity;
	
	
	NoteTitleWatcher(ActivitySimpleNote noteActivity) {
		this.noteActivity = noteActivity;
	}


	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		noteActivity.title = noteActivity.titleField.getText().toString();
		// Only lengths 3 to 50 clear the error. A title of 2 or 51 characters leaves any error in
		// place.
		if (2 < noteActivity.title.length()
				&& noteActivity.title.length() < 51) {
			System.out.println("inside titile entry");
			noteActivity.titleField.setError(null);

		}
	}
	
}
