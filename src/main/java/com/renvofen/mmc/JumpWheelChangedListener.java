package com.renvofen.mmc;

import kankan.wheel.widget.b;

final class JumpWheelChangedListener implements b {
	
	final JumpToDate activity;

    JumpWheelChangedListener(JumpToDate activity)
    {
        this.activity = activity;
    }

    @Override public final void a(int pos)
    {
        // Every position reported to a() goes straight to onMonthChanged.
        JumpToDate.onMonthChanged(activity, pos);
    }
}
