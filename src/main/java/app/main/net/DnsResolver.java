/*
 * okhttp Dns that resolves a host name through InetAddress.getAllByName and passes the addresses
 * to k.h.e_2.l with an Ipv4First comparator.
 */
package app.main.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import k.l.c.i_2;

import kotlin.collections.ArraysKt;

import okhttp3.Dns;

public final class DnsResolver implements Dns {

	@Override
	public List<InetAddress> lookup(String hostname) {
		try {
			try {
				var addresses = InetAddress.getAllByName(hostname);
				i_2.d(addresses, "InetAddress.getAllByName(hostname)");

				return k.h.e_2.l(ArraysKt.asList(addresses), new Ipv4First<>());
			} catch(NullPointerException e) {
				// A NullPointerException from the platform lookup becomes an UnknownHostException
				// that carries it as cause.
				UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
				unknownHostException.initCause(e);
				throw unknownHostException;
			}
		} catch(Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * The cast to the erased T lets any Throwable, checked or not, be rethrown unchanged from
	 * lookup, which declares none.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
