/*
 * A category value whose id, name and colour are fixed by the constructor, so a changed category
 * needs a new instance.
 */
package com.renvofen.mmc.model;

/** An organizer category (mmcal.db Category): id, name and ARGB colour. */
public class EventCategory {

	private final int id, color;
	private final String name;

	public EventCategory(int id, String name, int color) {
		this.id = id;
		this.name = name;
		this.color = color;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getColor() {
		return color;
	}
}
