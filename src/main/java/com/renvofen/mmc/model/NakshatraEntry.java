/*
 * An immutable pair set in the constructor. The end time stays as the text it was given and is not
 * parsed into numbers.
 */
package com.renvofen.mmc.model;

/** A nakshatra of a date: its name and its end in naazhika.vinazhika after sunrise. */
public class NakshatraEntry {
	private final String name, vinazhika;

	public NakshatraEntry(String name, String vinazhika) {
		this.name = name;
		this.vinazhika = vinazhika;
	}

	public String getName() {
		return name;
	}

	public String getVinazhika() {
		return vinazhika;
	}
}
