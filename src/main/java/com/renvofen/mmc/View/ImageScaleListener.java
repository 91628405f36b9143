/*
 * Turns pinch gestures into zoom on a TouchViewPagerImageView by writing straight into that view's
 * fields. onScaleBegin switches the view's mode to zooming. onScale multiplies saveScale by the
 * detector's factor, clamps it to the minScale to maxScale range, post-scales the shared matrix,
 * and then calls fixTrans.
 */
package com.renvofen.mmc.View;

import android.view.ScaleGestureDetector;

/**
 * Listener to attach to the TouchViewPagerImageView, to allow zooming
 *
 */
final class ImageScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Handle to the view
     */
    private final TouchViewPagerImageView view;

    ImageScaleListener(TouchViewPagerImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // 2: zooming
        view.mode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float mScaleFactor = detector.getScaleFactor();
        float origScale = view.saveScale;
        view.saveScale *= mScaleFactor;
        if (view.saveScale > view.maxScale) {
            view.saveScale = view.maxScale;
            // Rescales the factor so the matrix applies only the step left before the cap; e.g.
            // saveScale 2.5, maxScale 3 and factor 1.5 give 3 / 2.5 = 1.2 instead of 1.5.
            mScaleFactor = view.maxScale / origScale;
        } else if (view.saveScale < view.minScale) {
            view.saveScale = view.minScale;
            mScaleFactor = view.minScale / origScale;
        }

        // While the scaled image is no larger than the view on either axis, zoom about the view's
        // centre rather than the finger focus.
        if (view.origWidth * view.saveScale <= view.viewWidth
                || view.origHeight * view.saveScale <= view.viewHeight)
            view.matrix.postScale(mScaleFactor, mScaleFactor, view.viewWidth / 2,
                    view.viewHeight / 2);
        else
            view.matrix.postScale(mScaleFactor, mScaleFactor,
                    detector.getFocusX(), detector.getFocusY());

        view.fixTrans();
        return true;
    }
}
