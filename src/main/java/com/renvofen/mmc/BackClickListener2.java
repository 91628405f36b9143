package com.renvofen.mmc;

import android.view.View;

/**
 * The back arrow finishes the whole host activity, not only this fragment.
 */
final class BackClickListener2 implements View.OnClickListener {
    final WeatherFragment owner;
    
    BackClickListener2(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.getActivity().finish();
    }
}
