/*
 * Stand-in for the weather server (news portal's getweatherforcity), which cannot be reached: a loopback HTTP server
 * that answers GET /malayalam/weather/getweatherforcity?city=<name> with readings derived from the city's name, as a
 * JSON string literal holding a one-object array, the form WeatherResponseHandler reads. No city gives 404.
 * Start it with WeatherServer.start() and point WeatherFragment.weatherBaseUrl at baseUrl().
 */
package com.renvofen.mmc.weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class WeatherServer {
	/** Descriptions and their icon classes (the app shows the drawable named like the class: partly_cloudy...). */
	private static final String[][] CONDITIONS = {
			{ "Sunny", "Sunny" }, { "Partly cloudy", "Partly-Cloudy" }, { "Cloudy", "Cloudy" },
			{ "Light rain", "Light-Rain" }, { "Thunderstorm", "Thunderstorm" } };

	private final HttpServer server;

	private WeatherServer(HttpServer server) {
		this.server = server;
	}

	/** Starts a server on 127.0.0.1 at a free port. */
	public static WeatherServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/malayalam/weather/getweatherforcity", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String city = null;
				String query = exchange.getRequestURI().getRawQuery();
				for (String pair : query == null ? new String[0] : query.split("&"))
					if (pair.startsWith("city="))
						city = URLDecoder.decode(pair.substring(5), "UTF-8");
				byte[] body = (city == null || city.isEmpty() ? "unknown city" : reading(city)).getBytes("UTF-8");
				exchange.sendResponseHeaders(city == null || city.isEmpty() ? 404 : 200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return new WeatherServer(server);
	}

	/** The readings for a city: the same name always gives the same weather. */
	private static String reading(String city) {
		int h = city.hashCode() & 0x7fffffff;
		String[] condition = CONDITIONS[h % CONDITIONS.length];
		String json = "[{\"displayName\":\"" + city + "\",\"desc\":\"" + condition[0]
				+ "\",\"dateTime\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())
				+ "\",\"humidity\":\"" + (40 + h / 5 % 56) + "\",\"visibility\":\"" + (2 + h / 7 % 9)
				+ "\",\"cloudCover\":\"" + (h / 11 % 101) + "\",\"tempCelcius\":\"" + (22 + h / 13 % 14)
				+ "\",\"iconClass\":\"" + condition[1] + "\"}]";
		return "\"" + json.replace("\"", "\\\"") + "\"";
	}

	/** "http://127.0.0.1:<port>", to be put in WeatherFragment.weatherBaseUrl. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
