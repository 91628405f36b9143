/*
 * Holds static, process-wide state: month grid views, the grid height, the current-day background
 * and a set of device event ids. Any screen can read or overwrite these fields for as long as the
 * process lives.
 */
package com.renvofen.mmc.year;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.Collection;
import java.util.HashSet;

/** Views and ids shared between screens. */
public class EventIdRegistry {
	/** The month grid's height for GridHeightRunnable; 0 = unset. */
	public static int gridHeight;
	/**
	 * These references are shared views and stay set until some screen replaces them.
	 */
	public static View gridView;
	public static GridView monthGridView;
	public static LinearLayout currentDayBg;
	/** Device calendar event ids already in the organizer; DeviceEventSync skips them. */
	public static Collection<String> eventIds = new HashSet<String>();
}
