/*
 * Opens the full-screen slider activity on a tap, passing the tapped page's LinearLayout as the
 * shared element of a scene transition. It reads the context from the MonthImagePagerAdapter it
 * was built with and casts it to Activity, so that context must be an Activity.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.renvofen.mmc.FullScreenCelebritySliderActivity;

final class SliderClickListener implements View.OnClickListener
{
    final MonthImagePagerAdapter host;
    final LinearLayout layout;

    SliderClickListener(MonthImagePagerAdapter host, LinearLayout layout)
    {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(host.context, FullScreenCelebritySliderActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation((Activity) host.context, layout, "your_shared_transition_name");
        host.context.startActivity(intent,options.toBundle());
    }

}
