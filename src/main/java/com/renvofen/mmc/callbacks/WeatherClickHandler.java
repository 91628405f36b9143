/*
 * Callback the weather pickers invoke with the chosen row; implementers receive the values as
 * plain strings.
 */
package com.renvofen.mmc.callbacks;

/**
 * What the weather pickers' rows report when tapped: a state (id, name) or a city (request value, name).
 */
public interface WeatherClickHandler {
	void onStateSelected(String stateId, String stateName);

	void onCitySelected(String requestValue, String cityName);
}
