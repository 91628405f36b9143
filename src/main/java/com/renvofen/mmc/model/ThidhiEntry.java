/*
 * An immutable thidhi value set in the constructor. moonPhase holds the THIDHI_ID as text, so
 * callers compare it as a string such as "15" or "16".
 */
package com.renvofen.mmc.model;

/**
 * A thidhi of a date: its name, its end in naazhika.vinazhika after sunrise, and its THIDHI_ID (15 new moon, 16 full
 * moon).
 */
public class ThidhiEntry {
	private final String name, vinazhika, moonPhase;

	public ThidhiEntry(String name, String vinazhika, String moonPhase) {
		this.name = name;
		this.vinazhika = vinazhika;
		this.moonPhase = moonPhase;
	}

	public String getName() {
		return name;
	}

	public String getVinazhika() {
		return vinazhika;
	}

	public String getMoonPhase() {
		return moonPhase;
	}
}
