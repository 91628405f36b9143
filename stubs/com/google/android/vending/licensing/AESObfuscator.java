/* Stand-in for Google Play licensing (LVL): the obfuscator the policy is given; it keeps nothing. */
package com.google.android.vending.licensing;

public class AESObfuscator {
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
