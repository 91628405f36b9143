/*
 * Lets the multi-line description box on the note screen coexist with its scrolling parent by
 * toggling the parent's interception around each gesture; touches on any other view pass through
 * untouched.
 */
package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

import com.renvofen.mmc.year.R;

final class SimpleNoteDescriptionTouchListener implements View.OnTouchListener {
	
	final ActivitySimpleNote note;
	
	SimpleNoteDescriptionTouchListener(ActivitySimpleNote  note)
	{
		this.note = note;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// lets the description field scroll inside its scrolling parent until the finger is lifted
		if (v.getId() == R.id.et_discription) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			// ACTION_MASK drops the pointer index bits, so the action compares cleanly with
			// ACTION_UP.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			
			case MotionEvent.ACTION_UP:
				v.getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		// Returns false so the text field still handles the touch itself, including its own
		// scrolling and cursor placement.
		return false;
	}	

}
