/*
 * Drives its image entirely through its own Matrix. onMeasure fits and centres the drawable, the
 * listeners created in init receive this view, and fixTrans pulls the matrix back within bounds.
 * canScrollHorizontally reads the same matrix.
 */
package com.renvofen.mmc.View;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A full-screen photo of the slider: fitted and centred, zoomed by a pinch (ImageScaleListener, up to 3 times) and
 * panned by a drag (ImageTouchListener) within its edges. While it can still pan sideways the ViewPager leaves the
 * drag to it.
 */
public class TouchViewPagerImageView extends ImageView {

	/** 0 no gesture, 1 drag, 2 zoom. */
	int mode = 0;
	/**
	 * The current zoom over the fitted size; onMeasure refits only while it is exactly 1.
	 */
	float saveScale = 1f;
	float minScale = 1f;
	float maxScale = 3f;
	/** The fitted image's size at scale 1. */
	float origWidth, origHeight;
	int viewWidth, viewHeight;
	/**
	 * onMeasure resets this matrix and fixTrans shifts it; init hands it to setImageMatrix.
	 */
	Matrix matrix = new Matrix();
	PointF last = new PointF();
	PointF start = new PointF();
	ScaleGestureDetector scaleDetector;
	/** Scratch for the matrix values, reused on every touch event. */
	private final float[] matrixValues = new float[9];

	public TouchViewPagerImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchViewPagerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setOnTouchListener(new ImageTouchListener(this));
	}

	/** Moves the image back inside the view: a side smaller than the view stays in it, a larger one covers it. */
	void fixTrans() {
		matrix.getValues(matrixValues);
		float fixX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		if (fixX != 0 || fixY != 0) {
			matrix.postTranslate(fixX, fixY);
		}
	}

	private static float getFixTrans(float trans, float viewSize, float contentSize) {
		// With a view of 1000 and content of 1500, the translation must lie from -500 to 0, so a
		// trans of 100 returns -100 and pulls the left edge back to the view's edge. With content
		// of 600, the range is 0 to 400, which keeps the image inside.
		float min = Math.min(0, viewSize - contentSize);
		float max = Math.max(0, viewSize - contentSize);
		if (trans < min) {
			return min - trans;
		}
		if (trans > max) {
			return max - trans;
		}
		return 0;
	}

	/** A drag moves the image only along a side that is larger than the view. */
	static float getFixDragTrans(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		// Refitting happens only at scale 1 with a drawable of known size, so measuring again
		// while zoomed keeps the zoom and the pan.
		if (saveScale != 1 || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// The smaller ratio fits the whole image: a 2000 by 1000 picture in a 1000 by 1500 view
		// gets scale 0.5, a size of 1000 by 500, and a vertical offset of 500.
		float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
				(float) viewHeight / drawable.getIntrinsicHeight());
		origWidth = scale * drawable.getIntrinsicWidth();
		origHeight = scale * drawable.getIntrinsicHeight();
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		matrix.getValues(matrixValues);
		float x = matrixValues[Matrix.MTRANS_X];
		if (origWidth * saveScale <= viewWidth) {
			return false;
		}
		// A negative direction asks whether hidden content lies to the left, which is true while x
		// is below 0. A positive direction asks whether the right edge still lies beyond the view.
		return direction < 0 ? x < 0 : x > viewWidth - origWidth * saveScale;
	}
}
