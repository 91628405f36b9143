/*
 * A mutable holder for one muhoortham, filled by setters. The times stay as the text given, and
 * the day is cut from dateId only when asked for.
 */
package com.renvofen.mmc.model;

/** A muhoortham: its type (group id and title), date and time span. */
public class MuhoorthamEntry {
	private String groupId, dateId, timeText, endTime, title;

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setDateId(String dateId) {
		this.dateId = dateId;
	}

	public void setTimeText(String timeText) {
		this.timeText = timeText;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getTitle() {
		return title;
	}

	/** The day of month of the date, e.g. "05". */
	public String getDay() {
		// Keeps dateId from index 8 on, which is the day digits of a yyyy-MM-dd date. It throws
		// when dateId is null or shorter than 8 characters.
		return dateId.substring(8);
	}

	public String getTimeText() {
		return timeText;
	}

	public String getEndTime() {
		return endTime;
	}
}
