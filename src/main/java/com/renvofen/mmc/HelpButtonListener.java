/*
 * Reopens the help overlay on demand through DinaphalamListFragment.showHelpOverlay, the same
 * dialog shown on the first visit.
 */
package com.renvofen.mmc;

import android.view.View;

final class HelpButtonListener  implements View.OnClickListener {
	
	final DinaphalamListFragment fragment;
    
    HelpButtonListener(DinaphalamListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override public final void onClick(View v) {
    	fragment.showHelpOverlay();
    }
}
