/*
 * TextView that draws a hairline stroke rectangle over its text on every draw. The colour is read
 * from its TableFragment each time, so a colour change shows at the next redraw.
 */
package com.renvofen.mmc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A value cell of the namaskaram table, framed with the theme's table stroke colour.
 */
class ValueCellTextView extends TextView {
	final TableFragment owner;
	private final Paint paint = new Paint();

	ValueCellTextView(TableFragment owner, Context context) {
		super(context);
		this.owner = owner;
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(owner.strokeColor);
		// The right and bottom edges sit at the size minus one, so the outline stays inside the
		// view's bounds.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
