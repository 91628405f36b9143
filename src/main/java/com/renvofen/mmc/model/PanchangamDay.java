/*
 * A mutable row of the panchangam table. It holds the weekday, the Malayalam and English dates,
 * and for both the nakshathra and the thidhi a name plus separate naazhika and vinazhika parts.
 * Every value is a String that a setter writes and a getter reads back unchanged, so whatever
 * shows the table must join and format the parts itself. Fields are null until set.
 */
package com.renvofen.mmc.model;

/** A day of the panchangam table. */
public class PanchangamDay {
	/**
	 * Naazhika and vinazhika are stored apart for each of nakshathra and thidhi, so no combined
	 * end time exists here.
	 */
	private String weekName, malayalamDate, englishDate, nakshathraName, nakshathraNaazhika, nakshathraVinazhika,
			thidhiName, thidhiNaazhika, thidhiVinazhika;

	public void setWeekName(String weekName) {
		this.weekName = weekName;
	}

	public void setMalayalamDate(String malayalamDate) {
		this.malayalamDate = malayalamDate;
	}

	public void setEnglishDate(String englishDate) {
		this.englishDate = englishDate;
	}

	public void setNakshathraName(String nakshathraName) {
		this.nakshathraName = nakshathraName;
	}

	public void setNakshathraNaazhika(String nakshathraNaazhika) {
		this.nakshathraNaazhika = nakshathraNaazhika;
	}

	public void setNakshathraVinazhika(String nakshathraVinazhika) {
		this.nakshathraVinazhika = nakshathraVinazhika;
	}

	public void setThidhiName(String thidhiName) {
		this.thidhiName = thidhiName;
	}

	public void setThidhiNaazhika(String thidhiNaazhika) {
		this.thidhiNaazhika = thidhiNaazhika;
	}

	public void setThidhiVinazhika(String thidhiVinazhika) {
		this.thidhiVinazhika = thidhiVinazhika;
	}

	public String getWeekName() {
		return weekName;
	}

	public String getMalayalamDate() {
		return malayalamDate;
	}

	public String getEnglishDate() {
		return englishDate;
	}

	public String getNakshathraName() {
		return nakshathraName;
	}

	public String getNakshathraNaazhika() {
		return nakshathraNaazhika;
	}

	public String getNakshathraVinazhika() {
		return nakshathraVinazhika;
	}

	public String getThidhiName() {
		return thidhiName;
	}

	public String getThidhiNaazhika() {
		return thidhiNaazhika;
	}

	public String getThidhiVinazhika() {
		return thidhiVinazhika;
	}
}
