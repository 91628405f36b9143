/*
 * An immutable row of the sun-times table. It holds a day number and six time strings, sunrise
 * then sunset for each of three cities, all fixed by the constructor and returned unchanged.
 */
package com.renvofen.mmc.model;

/** A day's sunrise and sunset at Thiruvananthapuram, Kochi and Kozhikode. */
public class SunTimesRow {
	private final String dayNumber, sunriseTrivandrum, sunriseKochi, sunriseKozhikode, sunsetTrivandrum, sunsetKochi,
			sunsetKozhikode;

	/**
	 * Arguments come in field order: the day number, then the three sunrises, then the three
	 * sunsets, each set in Thiruvananthapuram, Kochi, Kozhikode order. Swapping two of the
	 * same-typed strings still compiles.
	 */
	public SunTimesRow(String dayNumber, String sunriseTrivandrum, String sunriseKochi, String sunriseKozhikode,
			String sunsetTrivandrum, String sunsetKochi, String sunsetKozhikode) {
		this.dayNumber = dayNumber;
		this.sunriseTrivandrum = sunriseTrivandrum;
		this.sunriseKochi = sunriseKochi;
		this.sunriseKozhikode = sunriseKozhikode;
		this.sunsetTrivandrum = sunsetTrivandrum;
		this.sunsetKochi = sunsetKochi;
		this.sunsetKozhikode = sunsetKozhikode;
	}

	public String getDayNumber() {
		return dayNumber;
	}

	public String getSunriseTrivandrum() {
		return sunriseTrivandrum;
	}

	public String getSunriseKochi() {
		return sunriseKochi;
	}

	public String getSunriseKozhikode() {
		return sunriseKozhikode;
	}

	public String getSunsetTrivandrum() {
		return sunsetTrivandrum;
	}

	public String getSunsetKochi() {
		return sunsetKochi;
	}

	public String getSunsetKozhikode() {
		return sunsetKozhikode;
	}
}
