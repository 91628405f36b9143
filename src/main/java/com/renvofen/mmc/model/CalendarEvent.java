package com.renvofen.mmc.model;

import java.io.Serializable;

/**
 * One instance of a device-calendar event, as the calendar views and the organizer list it. Ids are the device
 * event id and instance id as text; the sort key is the start time.
 */
public class CalendarEvent implements Serializable {

	private final String id, instanceId, title, description, recurrenceRule, extraInfo, date;
	public long startTimeMillis;
	private final long endTimeMillis;
	private final int category;

	/** extraInfo is the event's duration (set for repeating events only); date is yyyy-MM-dd. */
	public CalendarEvent(String id, String instanceId, String title, String description, String recurrenceRule,
			String extraInfo, long startTimeMillis, long endTimeMillis, String date, int category) {
		this.id = id;
		this.instanceId = instanceId;
		this.title = title;
		this.description = description;
		this.recurrenceRule = recurrenceRule;
		this.extraInfo = extraInfo;
		this.startTimeMillis = startTimeMillis;
		this.endTimeMillis = endTimeMillis;
		this.date = date;
		this.category = category;
	}

	public String getId() {
		return id;
	}

	public String getInstanceId() {
		return instanceId;
	}

	/** The key AttendeeUtils.getCategoryName looks the event's category up by: its event id. */
	public String getOwner() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getRecurrenceRule() {
		return recurrenceRule;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getDate() {
		return date;
	}

	public int getCategory() {
		return category;
	}

	public long getStartMillis() {
		return startTimeMillis;
	}

	public long getEndTimeMillis() {
		return endTimeMillis;
	}

	public Comparable getSortKey() {
		return Long.valueOf(startTimeMillis);
	}
}
