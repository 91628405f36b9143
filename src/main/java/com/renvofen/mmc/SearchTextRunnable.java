package com.renvofen.mmc;

/**
 * Deferred call that shows the given text as a centred toast.
 */
final class SearchTextRunnable implements Runnable {
	
	final SearchDateDayView searchView;
	final String text;
	
	
	SearchTextRunnable(SearchDateDayView searchView, String text) {
		this.searchView = searchView;
		this.text = text;
	}


	@Override
	public void run() {
		searchView.showCenterToast(text);
	}
	
}
