/*
 * Touch listener on the week view's scroll area that sets the shared static flag
 * AppConfig.touchMoving while a finger moves and clears it when the gesture ends, so other code
 * can tell whether a drag is in progress.
 */
package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks whether a finger is dragging, through AppConfig.touchMoving.
 */
final class WeekScrollTouchListener implements View.OnTouchListener {
    final WeekViewFragment owner;
    
    WeekScrollTouchListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Every branch returns false, so the touch is never consumed and scrolling proceeds.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                AppConfig.touchMoving = true;
                return false;
            }
            case MotionEvent.ACTION_UP:
            // Only up and outside clear the flag; every other action, including down and cancel,
            // leaves it as it was.
            case MotionEvent.ACTION_OUTSIDE: {
                AppConfig.touchMoving = false;
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
