/*
 * Turns the current MainPreferences into one timed HTTP probe and is used as an RxJava mapping
 * function. The service supplies the character pool and the HTTP client, and this class adds only
 * the random path and the timing.
 */
package app.main;

import app.servers.MainPreferences;
import app.servers.RequestResult;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import io.reactivex.functions.Function;

import okhttp3.Request;
import okhttp3.Response;

import org.lanrorel.connkeeper.MainService;

/**
 * Pings the server of each request with one GET to a random path. Any HTTP response counts as a
 * success and an IOException as a failure; performTime is the elapsed milliseconds either way.
 */
public final class PingCommand implements Function<MainPreferences, RequestResult> {
	public PingCommand(MainService service) {
		this.service = service;
	}

	@Override
	public RequestResult apply(MainPreferences preferences) {
		// Eight random characters keep every request past any cache on the way.
		List<Character> chars = service.getAlphanumericChars();
		var path = new StringBuilder();
		for(int i = 0; i < 8; i++) {
			path.append(chars.get(random.nextInt(chars.size())));
		}
		// The URL is always plain http to the server's ipv4 field, followed by the random path.
		var request = new Request.Builder().url("http://" + preferences.server.ipv4 + "/" + path).build();
		// nanoTime is monotonic, so wall-clock changes during the call cannot distort the
		// measurement.
		long start = System.nanoTime();
		boolean success;
		// The response is only opened and closed. Try-with-resources releases the connection
		// without reading the body.
		try(Response response = service.getHttpClient().newCall(request).execute()) {
			success = true;
		} catch(IOException e) {
			success = false;
		}
		// Nanoseconds are divided by 1,000,000 to give milliseconds before the cast to short. For
		// example, 1,500,000,000 ns becomes 1500.
		return new RequestResult((short) ((System.nanoTime() - start) / 1_000_000L), success);
	}

	public final MainService service;
	/**
	 * One Random is kept per command and reused by every apply call.
	 */
	public final Random random = new Random();
}
