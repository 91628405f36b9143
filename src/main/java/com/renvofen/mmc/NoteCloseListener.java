/*
 * Dialog button handler that ends the owning ActivitySimpleNote with finish(), whichever button
 * index n it is attached to.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class NoteCloseListener implements DialogInterface.OnClickListener {
    final ActivitySimpleNote owner;
    
    NoteCloseListener(final ActivitySimpleNote owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.finish();
    }
}
