/*
 * Shows its fixed text as a centred toast on the given search view when run.
 */
package com.renvofen.mmc;

final class DelayedTextRunnable implements Runnable {
	
	final SearchDateDayView searchView;
	final String text;
	
	
	DelayedTextRunnable(SearchDateDayView searchView, String text) {
		this.searchView = searchView;
		this.text = text;
	}


	@Override
	public void run() {
		searchView.showCenterToast(text);
	}
	
}
