/*
 * An immutable pair fixed by the constructor. The parent id is kept as text and is never parsed
 * into a number.
 */
package com.renvofen.mmc.model;

/**
 * A state of the weather picker: its name and its parent_id in WEATHER_PARENT.
 */
public class WeatherItem {
	private final String title;
	private final String id;

	public WeatherItem(String title, String id) {
		this.title = title;
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}
}
