/*
 * An immutable pair fixed by the constructor. getRepo returns the request parameter exactly as
 * stored, with no encoding applied.
 */
package com.renvofen.mmc.model;

/**
 * A city of the weather picker: its name and the req_param the weather request sends as ?city=.
 */
public class WeatherCity {
	private final String title;
	private final String repo;

	public WeatherCity(String title, String repo) {
		this.title = title;
		this.repo = repo;
	}

	public String getTitle() {
		return title;
	}

	public String getRepo() {
		return repo;
	}
}
