/*
 * On click, asks the owner WeekViewFragment to open a fixed web address through its openLink
 * method.
 */
package com.renvofen.mmc;

import android.view.View;

final class FashionLinkClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    FashionLinkClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.openLink("http://sponsor-shop.example/");
    }
}
