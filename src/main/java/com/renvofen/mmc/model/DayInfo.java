/*
 * A mutable holder of one date's prayer times, filled through setters and read through getters.
 * Each time is stored as the text it was given and is never parsed or checked.
 */
package com.renvofen.mmc.model;

/** The prayer times of one date. */
public class DayInfo {
	private String dateId, zuhr, asr, maghrib, isha, subhi, sunrise;

	public void setDateId(String dateId) {
		this.dateId = dateId;
	}

	public void setZuhr(String zuhr) {
		this.zuhr = zuhr;
	}

	public void setAsr(String asr) {
		this.asr = asr;
	}

	public void setMaghrib(String maghrib) {
		this.maghrib = maghrib;
	}

	public void setIsha(String isha) {
		this.isha = isha;
	}

	public void setSubhi(String subhi) {
		this.subhi = subhi;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	/** The day of month of the date, e.g. "06". */
	public String getDate() {
		// Takes the characters from index 8 on, so a yyyy-MM-dd dateId yields its two day digits.
		// A null dateId, or one shorter than 8 characters, throws.
		return dateId.substring(8);
	}

	public String getZuhr() {
		return zuhr;
	}

	public String getAsr() {
		return asr;
	}

	public String getMaghrib() {
		return maghrib;
	}

	public String getIsha() {
		return isha;
	}

	public String getSubhi() {
		return subhi;
	}

	public String getSunrise() {
		return sunrise;
	}
}
