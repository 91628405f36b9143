/* Stand-in for the obfuscated async HTTP client (com.a.a.a.a): a(url, handler) GETs url on a background thread. */
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	/** Sends a GET and hands the body, or the failure, to the handler on the main thread. */
	public void a(final String url, final g handler) {
		final Handler main = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					status = connection.getResponseCode();
					if (status / 100 != 2)
						throw new IOException("HTTP " + status + " for " + url);
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; )
						body.write(buffer, 0, n);
					in.close();
					final byte[] bytes = body.toByteArray();
					main.post(new Runnable() {
						@Override
						public void run() {
							handler.a(bytes);
						}
					});
				} catch (final Exception e) {
					final int code = status;
					main.post(new Runnable() {
						@Override
						public void run() {
							handler.onFailure(code, e);
						}
					});
				}
			}
		});
	}
}
