/*
 * Touch handler that lets the description field scroll inside a scrolling parent: while a touch on
 * it lasts, the parent is told not to take over the gesture, and on lift it may intercept again.
 */
package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

import com.renvofen.mmc.year.R;

final class DescriptionTouchListener implements View.OnTouchListener {
    final ActivitySimpleNoteUpdate activity;

    DescriptionTouchListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int vid = v.getId();
        if (vid == R.id.et_discription) {
            // let the description field scroll instead of its parent while touched
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false leaves the event for the view itself to handle, so its own scrolling and
        // editing still work.
        return false;
    }
}
