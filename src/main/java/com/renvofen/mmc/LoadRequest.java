/*
 * One EventLoadTask query: a category id, with -1 for all, and month text that is parsed as an
 * integer.
 */
package com.renvofen.mmc;

final class LoadRequest {

	public LoadRequest(OrganizerFragment organizerFragment, int id, String month) {
		this.fragment = organizerFragment;
		this.categoryId = id;
		this.month = month;
	}
	int categoryId;
	String month;
	final OrganizerFragment fragment;

}
