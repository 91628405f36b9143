/*
 * Value for one month-grid cell. engDate, malDate, month, year and colour code are fixed at
 * construction, while thidhiId is set afterwards.
 */
package com.renvofen.mmc.model;

/**
 * One cell of the month grid; engDate 0 is a blank cell. colorCode is FONT_COLOR, or "GRAY" for another month's day.
 */
public class CalendarDay {
	private final int engDate, malDate, engMonth, engYear;
	private final String colorCode;
	/**
	 * Unlike the other fields, this one can change after construction. It stays 0 until
	 * setThidhiId is called.
	 */
	private int thidhiId;

	public CalendarDay(int engDate, int malDate, int engMonth, int engYear, String colorCode) {
		this.engDate = engDate;
		this.malDate = malDate;
		this.engMonth = engMonth;
		this.engYear = engYear;
		this.colorCode = colorCode;
	}

	public void setThidhiId(int thidhiId) {
		this.thidhiId = thidhiId;
	}

	public int getEngDate() {
		return engDate;
	}

	public int getMalDate() {
		return malDate;
	}

	public int getEngMonth() {
		return engMonth;
	}

	public int getEngYear() {
		return engYear;
	}

	public String getColorCode() {
		return colorCode;
	}

	public int getThidhiId() {
		return thidhiId;
	}
}
