/*
 * Switches between the event list and the celebrity layout as the month view scrolls, based on
 * where the pager's top edge sits on screen. While the event list shows, a swipe hint toast
 * appears at most once per resume and four times in all.
 */
package com.renvofen.mmc;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

	final MonthViewFragment fragment;

	ScrollVisibilityListener(MonthViewFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override public final void onScrollChanged()
	{
		try
		{
			Rect scrollBounds = new Rect();
			fragment.flipPager.getLocalVisibleRect(scrollBounds);
			// This call overwrites the rect from the line before, so top is the pager's y position
			// on screen in pixels.
			fragment.flipPager.getGlobalVisibleRect(scrollBounds);
			String curScrollYStr = String.valueOf(scrollBounds.top);
			// At 20 pixels or less the event list is shown; at 21 or more the celebrity layout is
			// shown.
			if (Integer.parseInt(curScrollYStr) <= 20)
			{
				fragment.layoutEventListMain.setVisibility(View.VISIBLE);
				fragment.celebrityLayout.setVisibility(View.GONE);
				// the swipe hint is shown at most four times
				if(MonthViewFragment.getIntPref("CELEBRITY_MONTH_TOAST", fragment.getActivity()) < 4 && fragment.hasResumed && !fragment.dialog.isShowing())
				{
					// The count is read and written under the same key, so after hints at counts 0
					// to 3 the check fails.
					MonthViewFragment.saveIntPref("CELEBRITY_MONTH_TOAST", MonthViewFragment.getIntPref("CELEBRITY_MONTH_TOAST", fragment.getActivity()) + 1, fragment.getActivity());
					fragment.toast = Toast.makeText(fragment.getActivity(), "Swipe left or right anywhere on the Screen to change month", Toast.LENGTH_LONG);
					fragment.toast.show();
					// Cleared so the hint shows once per resume, on top of the
					// four-time limit.
					fragment.hasResumed = false;
				}
			}
			else
			{
				fragment.layoutEventListMain.setVisibility(View.GONE);
				fragment.celebrityLayout.setVisibility(View.VISIBLE);
			}
		}
		catch(Exception e) { }
	}
}
