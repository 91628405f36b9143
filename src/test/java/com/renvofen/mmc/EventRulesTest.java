/*
 * Plain JUnit checks, with no Android runtime, of the date-range correction in EventUtils and of
 * its conversions between reminder types, minutes, repeat positions and time text.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvofen.mmc.organizer.EventUtils;

import org.junit.Test;

import java.util.HashMap;

public class EventRulesTest {

	/** An end before the start moves to the start's day, then to its time; a later end, even 24:60, stays. */
	@Test
	public void rangeKeepsEndAfterStart() {
		// Start on the 10th at 9:30, end on the 8th at 11:00: the end day becomes 10, and 11:00
		// stays because it is already after 9:30.
		HashMap r = EventUtils.getDateDetails(2018, 2, 10, 9, 30, 2018, 2, 8, 11, 0);
		assertEquals(10, r.get("i_ToDay"));
		assertEquals(11, r.get("i_ToHour"));
		// An end on the 8th at 8:00 moves to the 10th, where it is still before 9:30, so the end
		// time becomes the start's 9:30.
		r = EventUtils.getDateDetails(2018, 2, 10, 9, 30, 2018, 2, 8, 8, 0);
		assertEquals(9, r.get("i_ToHour"));
		assertEquals(30, r.get("i_ToMinute"));
		// An end on the 10th at 24:60 is after the start, so it is returned as given.
		r = EventUtils.getDateDetails(2018, 2, 10, 9, 30, 2018, 2, 10, 24, 60);
		assertEquals(10, r.get("i_ToDay"));
		assertEquals(24, r.get("i_ToHour"));
	}

	/** Reminder types index AppConfig.REMINDER_OPTIONS both ways; repeat options are RRULEs the detail screen labels. */
	@Test
	public void reminderAndRepeatOptions() {
		for (int type = 1; type < AppConfig.REMINDER_OPTIONS.length; type++)
			assertEquals(type, EventUtils.parseReminder("" + EventUtils.reminderToMinutes(type)));
		assertEquals("1 day", AppConfig.REMINDER_OPTIONS[EventUtils.parseReminder("1440")]);
		// null parses as type 0, and position 0 has no repeat rule.
		assertEquals(0, EventUtils.parseReminder(null));
		assertNull(EventUtils.optionForPosition(0));
		assertEquals(2, EventUtils.parseRepeat(EventUtils.optionForPosition(2)));
		assertEquals("09:05 PM", EventUtils.formatTime(21, 5));
	}
}
