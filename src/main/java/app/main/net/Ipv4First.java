package app.main.net;

import h.a.a.h_2;

import java.net.Inet4Address;
import java.util.Comparator;

public final class Ipv4First<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// Only whether each element is an Inet4Address decides the order. The address values never
		// do.
		return h_2.m(second instanceof Inet4Address, first instanceof Inet4Address);
	}
}
