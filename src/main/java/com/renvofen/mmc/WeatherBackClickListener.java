/*
 * Click handler for the weather fragment's back arrow; it keeps the fragment it was built for and
 * closes that fragment's activity on every tap.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * The back arrow finishes the whole host activity, not only this fragment.
 */
final class WeatherBackClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    WeatherBackClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.getActivity().finish();
    }
}
