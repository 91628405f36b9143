package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    ScrollTouchListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE, 1 is ACTION_UP and 4 is ACTION_OUTSIDE; other actions leave the
        // flag unchanged.
        switch (motionEvent.getAction()) {
            case 2: {
                AppConfig.touchMoving = true;
                break;
            }
            case 1:
            case 4: {
                AppConfig.touchMoving = false;
                break;
            }
        }
        // Not consuming the event lets the view still handle it.
        return false;
    }

    private final DayView dayView;
}
