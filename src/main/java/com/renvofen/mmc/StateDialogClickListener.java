/*
 * Opens the state picker for a WeatherFragment. It keeps the one-second debounce shared with the
 * city picker via owner.lastClickTime, resets the city label to a prompt and shows a new
 * title-less dialog whose list is bound to stateAdapter. The owner keeps the dialog in stateDialog
 * so onStateSelected can dismiss it after a pick.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.renvofen.mmc.year.R;

final class StateDialogClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    StateDialogClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - this.owner.lastClickTime < 1000L) {
            return;
        }
        // The timestamp is stored only after the debounce check passes, so a blocked tap does not
        // extend the wait.
        this.owner.lastClickTime = SystemClock.elapsedRealtime();
        // The label is reset before any choice is made, so it shows the prompt even if the dialog
        // is closed without a pick.
        this.owner.cityText.setText("Select Place");
        this.owner.stateDialog = new Dialog(this.owner.getActivity());
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.owner.stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.owner.stateDialog.setContentView(R.layout.weather_state);
        this.owner.recyclerView = (RecyclerView)this.owner.stateDialog.findViewById(R.id.recyclerViewState);
        this.owner.stateDialog.findViewById(R.id.layout_weatherState);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.owner.getActivity().getApplicationContext());
        this.owner.recyclerView.setLayoutManager(mLayoutManager);
        this.owner.recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        this.owner.recyclerView.setAdapter(this.owner.stateAdapter);
        this.owner.stateDialog.show();
    }
}
