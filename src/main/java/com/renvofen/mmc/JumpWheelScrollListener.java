package com.renvofen.mmc;

import kankan.wheel.widget.OnWheelScrollListener;

/**
 * isScrolling is true between a() and b(); b() then passes the wheel's e() result to
 * onMonthChanged.
 */
final class JumpWheelScrollListener implements OnWheelScrollListener {
	
	final JumpToDate activity;
    
    JumpWheelScrollListener(JumpToDate activity)
    {
        this.activity = activity;
    }
    
    @Override public final void a() 
    {
        activity.isScrolling = true;
    }
    
    @Override public final void b() 
    {
        activity.isScrolling = false;
        JumpToDate.onMonthChanged(activity, activity.dateWheel.e());
    }
}
