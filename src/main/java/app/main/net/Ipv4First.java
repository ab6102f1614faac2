package app.main.net;

import java.net.Inet4Address;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Puts IPv4 addresses first: an IPv4 first argument and a non-IPv4 second give
 * compareValues(false, true), which is negative, and two of the same kind compare equal.
 */
public final class Ipv4First<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		return ComparisonsKt.compareValues(second instanceof Inet4Address, first instanceof Inet4Address);
	}
}
