/*
 * Keeps the shared AppConfig.touchMoving flag in step with touches on the attached view. The flag
 * is set to true on move and to false on up or outside.
 */
package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    ScrollTouchListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions leave the flag unchanged.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                AppConfig.touchMoving = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                AppConfig.touchMoving = false;
                break;
            }
        }
        // Returning false means the listener never consumes the touch, so the view still receives
        // every event.
        return false;
    }

    private final DayView dayView;
}
