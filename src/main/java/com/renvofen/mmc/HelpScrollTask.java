/*
 * Runnable that moves the owner's scrollView to x 0, y 0; the scrollView must already be assigned
 * when it runs.
 */
package com.renvofen.mmc;

/**
 * Scrolls the week view back to its top, where the help overlay's pager variant points.
 */
final class HelpScrollTask implements Runnable {
    final WeekViewFragment owner;

    HelpScrollTask(WeekViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scrollView.scrollTo(0, 0);
    }
}
