/*
 * Stand-in for the obfuscated async HTTP client's response handler (com.a.a.a.g): a(body) gets the body of a 2xx
 * answer, onFailure(status, error) any other answer or error (status 0 when there was none); both on the main thread.
 */
package com.a.a.a;

public abstract class g {
	public abstract void a(byte[] body);

	public void onFailure(int status, Throwable error) {
	}
}
