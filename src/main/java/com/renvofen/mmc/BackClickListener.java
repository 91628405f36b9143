/*
 * Closes the photo credits screen on a tap by sending a back press to the activity that hosts the
 * fragment.
 */
package com.renvofen.mmc;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

	BackClickListener(PhotoCreditsFragment photoCreditsFragment) {
		this.fragment = photoCreditsFragment;
	}

	final PhotoCreditsFragment fragment;

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}

}
