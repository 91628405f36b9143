/*
 * A single mutable line of text that is null until setText is called.
 */
package com.renvofen.mmc.model;

/** A line of a month's njattuvela notes. */
public class NjattuvelaRecord {
	private String text;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
