/* Stand-in for Google Analytics v4's hit builders: they build empty hits. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class AppViewBuilder {
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}

		/** Same as {@link #build()}. */
		public Map<String, String> a() {
			return build();
		}
	}
}
