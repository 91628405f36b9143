/*
 * Handles touches on a TouchViewPagerImageView for panning and taps, sharing the view's mode,
 * last, start, matrix and scale fields with the pinch listener. Each event first goes to the
 * view's scale detector. A down then starts dragging mode, and a move while dragging translates
 * the matrix by a delta passed through getFixDragTrans. Lifting a finger ends the gesture. After
 * every event the matrix is applied to the view and the view is redrawn.
 */
package com.renvofen.mmc.View;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listener to attach to the TouchViewPagerImageView, to allow panning
 *
 */
final class ImageTouchListener implements View.OnTouchListener {

    /**
     * Handle to the view
     */
    private final TouchViewPagerImageView view;

    ImageTouchListener(TouchViewPagerImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeding the scale detector first lets a pinch set mode to zooming, and moves only
        // translate while mode is dragging.
        view.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                view.last.set(curr);
                view.start.set(view.last);
                // 1: dragging
                view.mode = 1;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (view.mode == 1) {
                    float dx = curr.x - view.last.x;
                    float dy = curr.y - view.last.y;
                    // Each axis's delta is passed to getFixDragTrans together with the view size
                    // and the scaled image size, and its result is what moves the matrix.
                    float fixTransX = TouchViewPagerImageView.getFixDragTrans(dx, view.viewWidth, view.saveScale
                            * view.origWidth);
                    float fixTransY = TouchViewPagerImageView.getFixDragTrans(dy, view.viewHeight, view.saveScale
                            * view.origHeight);
                    view.matrix.postTranslate(fixTransX, fixTransY);
                    view.fixTrans();
                    // Updating last makes each move's delta relative to the previous event, not to
                    // the touch start.
                    view.last.set(curr.x, curr.y);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // 0: no gesture
                view.mode = 0;

                int xDiff = (int) Math.abs(curr.x - view.start.x);
                int yDiff = (int) Math.abs(curr.y - view.start.y);
                // A lift less than 3 pixels from the down point on both axes counts as a tap; the
                // int cast truncates, so 2.9 pixels still clicks.
                if (xDiff < 3 && yDiff < 3)
                    view.performClick();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                view.mode = 0;
                break;
            }
        }

        view.setImageMatrix(view.matrix);

        // perform drawing
        view.invalidate();
        return true; // indicate event was handled
    }
}
