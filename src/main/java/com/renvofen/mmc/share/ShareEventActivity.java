/*
 * Builds a plain-text share from the intent's extras and hands it to the system chooser; the
 * activity sets no layout and finishes at once.
 */
package com.renvofen.mmc.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvofen.mmc.year.R;

/**
 * Shares an organizer event as text (title, date, description from "title", "date", "discription") through the
 * apps that take ACTION_SEND, then closes.
 */
public class ShareEventActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// The title and date are always joined by a newline; the title is also sent on its own as
		// the subject.
		String text = title + "\n" + intent.getStringExtra("date");
		String description = intent.getStringExtra("discription");
		// A null or blank description adds no extra line.
		if (description != null && !description.trim().isEmpty())
			text += "\n" + description;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(send, getString(R.string.share_event)));
		// Finishing right after startActivity leaves the chooser in front and removes this
		// activity from the back stack.
		finish();
	}
}
