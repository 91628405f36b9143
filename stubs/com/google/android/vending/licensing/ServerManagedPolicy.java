/* Stand-in for Google Play licensing (LVL): the policy object the checker is given; it keeps nothing. */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
