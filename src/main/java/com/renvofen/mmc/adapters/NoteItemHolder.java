/*
 * Groups references to one note row's heading, date, icon and time views and its containing
 * layout; all start null.
 */
package com.renvofen.mmc.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder class for NoteItem
 *
 */
final class NoteItemHolder {
    protected TextView headView = null;
    protected TextView dateView = null;
    public ImageView iconView = null;
    public TextView timeView = null;
    public RelativeLayout container = null;
}
