package com.renvofen.mmc;

import kankan.wheel.widget.OnWheelScrollListener;

/**
 * isScrolling is true between a() and b(); b() then passes the wheel's e() result to
 * selectWheelValue.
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
        JumpToDate.selectWheelValue(activity, activity.dateWheel.e());
    }
}
