/*
 * Handles a tap on a calendar page by opening the full-screen slider activity. The tapped page's
 * LinearLayout is used as the shared element of a scene transition. The context is read from the
 * adapter at click time and cast to Activity, so that context must be an Activity.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.renvofen.mmc.FullScreenCelebritySliderActivity;

final class CalendarClickListener implements View.OnClickListener
{
    final CalendarPagerAdapter adapter;
    final LinearLayout layout;

    CalendarClickListener(CalendarPagerAdapter adapter, LinearLayout layout)
    {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, FullScreenCelebritySliderActivity.class);
        // The layout given to the constructor is passed with the transition name, so that view is
        // the shared element.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation((Activity) adapter.context, layout, "your_shared_transition_name");
        adapter.context.startActivity(intent,options.toBundle());
    }
}
