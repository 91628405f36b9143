/*
 * Finishes NaalSelector with the place of the tapped button.
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A picked button answers with its 1-based place (the tag) and the list's "src": "naal" unless the caller named one. */
final class NaalPickClickListener implements View.OnClickListener {
	final NaalSelector selector;

	NaalPickClickListener(NaalSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {
		// The "src" given when the selector was opened is echoed back, so the caller can tell
		// which list the pick came from; a launch that set none gets "naal".
		String src = selector.getIntent().getStringExtra("src");
		Intent data = new Intent();
		data.putExtra("src", src == null ? "naal" : src);
		data.putExtra("Resultdata", (String) v.getTag());
		selector.setResult(Activity.RESULT_OK, data);
		selector.finish();
	}
}
