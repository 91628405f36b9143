/*
 * Pairs a display name with an int colour. Both are fixed by the constructor, and the getters only
 * return them.
 */
package com.renvofen.mmc.model;

/** A colour offered for a user-defined category: its name and ARGB value. */
public class ColorItem {

	private final String name;
	private final int color;

	public ColorItem(String name, int color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public int getColor() {
		return color;
	}
}
