/*
 * Holds a DayView and a message so that showCancellableToast runs later on whichever thread
 * executes it; both are fixed at construction.
 */
package com.renvofen.mmc;

/**
 * Wraps the toast call so it can be posted, for example with runOnUiThread.
 */
final class PrevDayToastRunnable implements Runnable {
    PrevDayToastRunnable(DayView dayview, String s) {
        this.dayView = dayview;
        this.text = s;
    }

    @Override
    public final void run() {
        this.dayView.showCancellableToast(this.text);
    }

    private final DayView dayView;
    private final String text;
}
