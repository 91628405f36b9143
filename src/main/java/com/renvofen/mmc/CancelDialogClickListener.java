package com.renvofen.mmc;

import android.view.View;

/**
 * Cancels the current toast; it may be null if no toast was shown yet.
 */
final class CancelDialogClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	CancelDialogClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		if (searchView.toast != null) {
            searchView.toast.cancel();
        }
	}
	
}
