/*
 * SocketFactory whose no-argument createSocket returns CountingSocket instances, all adding to
 * this factory's shared sentBytes and receivedBytes totals. The overloads that take an address
 * return plain Sockets, whose traffic is not counted.
 */
package app.main.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.SocketFactory;

import k.g_2;
import k.l.b.l_2;

public final class CountingSocketFactory extends SocketFactory {
	/**
	 * AtomicLong lets sockets on different threads add to the same total without losing updates.
	 */
	public final AtomicLong sentBytes = new AtomicLong();
	public final AtomicLong receivedBytes = new AtomicLong();
	/**
	 * Kind 1 adds to sentBytes and kind 0 to receivedBytes; createSocket passes the write callback
	 * first, then the read callback.
	 */
	public final l_2<Long, g_2> sentCallback = new CounterCallback(1, this);
	public final l_2<Long, g_2> receivedCallback = new CounterCallback(0, this);


	@Override
	public Socket createSocket() {
		return new CountingSocket(this.sentCallback, this.receivedCallback);
	}


	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return new Socket(host, port);
	}


	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return new Socket(host, port, localHost, localPort);
	}


	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return new Socket(host, port);
	}


	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return new Socket(address, port, localAddress, localPort);
	}
}
