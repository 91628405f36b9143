/*
 * A heading cell of the table; it adds nothing to ValueCellTextView, so it looks and behaves
 * exactly like a value cell.
 */
package com.renvofen.mmc;

import android.content.Context;

/**
 * A heading cell of the namaskaram table, framed like the value cells.
 */
final class HeadCellTextView extends ValueCellTextView {

	HeadCellTextView(TableFragment owner, Context context) {
		super(owner, context);
	}
}
