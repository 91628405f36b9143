/*
 * Reads the Category table into EventCategory objects and maps a category name or id to its stored
 * colour. Both lookups reload the whole table on each call and return the first match, or 0 when
 * nothing matches.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;

import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.model.EventCategory;

import java.util.ArrayList;

/**
 * The organizer categories of mmcal.db and their colours (the ten colours the month and week views draw a darker
 * strip for). An unknown category gives 0, transparent.
 */
public class ColorResolver {

	public ArrayList<EventCategory> loadCategories(Context context) {
		ArrayList<EventCategory> categories = new ArrayList<EventCategory>();
		DatabaseHelper helper = new DatabaseHelper(context);
		// Ordered by id, so if two categories share a name, the one with the lowest id wins.
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"SELECT I_CategoryID, U_CategoryName, U_CategoryColor FROM Category ORDER BY I_CategoryID", null);
		while (cursor.moveToNext())
			categories.add(new EventCategory(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
		cursor.close();
		helper.close();
		return categories;
	}

	/** The colour of the category with this name. */
	public int resolveColor(Context context, String categoryName) {
		for (EventCategory category : loadCategories(context))
			if (category.getName().equals(categoryName))
				return category.getColor();
		return 0;
	}

	/** The colour of the category with this id (as text, from AttendeeUtils.getCategoryId). */
	public int getColor(Context context, String categoryId) {
		for (EventCategory category : loadCategories(context))
			if (String.valueOf(category.getId()).equals(categoryId))
				return category.getColor();
		return 0;
	}
}
