/*
 * A mutable row whose type and text default to empty strings and whose day defaults to 0. A row
 * built only with setDay and setText has type "" and counts as an ordinary day.
 */
package com.renvofen.mmc.organizer;

/**
 * One row of the birth-date list: the day of the month and its prediction text, or the inline ad
 * row when type is "InmobInlineadd".
 */
public class DhinaphalamEntry {
	private String type = "";
	private int day;
	private String text = "";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
