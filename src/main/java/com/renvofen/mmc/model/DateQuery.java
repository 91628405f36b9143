/*
 * Holds public fields with no validation. A new instance has all four at zero, so month starts as
 * every month.
 */
package com.renvofen.mmc.model;

/**
 * A date search: naal is the nakshatra (1-27), thidhi (1-16) or weekday (1 = Sunday); month 0 is every month,
 * else a Malayalam month (monthFlag 0, 1 = Chingam) or an English month (monthFlag 1).
 */
public class DateQuery {
	public int month, naal, year, monthFlag;
}
