/*
 * Reruns the result adapter's filter with the whole current text after every change. Only
 * afterTextChanged does anything; the other two callbacks are empty.
 */
package com.renvofen.mmc.organizer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * Filters the search results as the text changes.
 */
final class SearchTextWatcher implements TextWatcher {
	final EventSearchActivity activity;
	final EditText editText;

	SearchTextWatcher(EventSearchActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text is read from the field rather than from s, and is lowercased in the device's
		// default locale before filtering.
		activity.listAdapter.filter(editText.getText().toString().toLowerCase(Locale.getDefault()));
	}
}
