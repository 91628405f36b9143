/*
 * Callback interface; the scroll view passes itself as the only argument.
 */
package com.renvofen.mmc.listener;

import com.renvofen.mmc.scrollview.CustomScrollView;

/**
 * Told by CustomScrollView of every scroll change.
 */
public interface ScrollListener {
	void onScroll(CustomScrollView scrollView);
}
