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
        // 2 is ACTION_MOVE, 1 is ACTION_UP and 4 is ACTION_OUTSIDE. Every branch returns false,
        // so the touch is never consumed and scrolling proceeds.
        switch (motionEvent.getAction()) {
            case 2: {
                AppConfig.touchMoving = true;
                return false;
            }
            case 1:
            case 4: {
                AppConfig.touchMoving = false;
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
