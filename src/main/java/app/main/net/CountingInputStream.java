/*
 * InputStream wrapper that reports how many bytes each read returns to a listener, so callers can
 * tally traffic while reading normally.
 */
package app.main.net;

import java.io.IOException;
import java.io.InputStream;

import k.g_2;
import k.l.b.l_2;
import k.l.c.i_2;

public final class CountingInputStream extends InputStream {
	public CountingInputStream(InputStream inputStream, l_2<? super Long, g_2> incrementReadData) {
		super();
		i_2.e(inputStream, "inputStream");
		i_2.e(incrementReadData, "incrementReadData");
		this.input = inputStream;
		this.listener = (l_2<Long, g_2>)incrementReadData;
	}

	public int read() throws IOException {
		int value = this.input.read();
		// -1 marks end of stream and is not counted.
		if(value != -1) {
			this.listener.c(1L);
		}
		return value;
	}

	public int read(byte[] b) throws IOException {
		i_2.e(b, "b");
		int read = this.input.read(b);
		// Zero and -1 results are not reported.
		if(read > 0) {
			this.listener.c((long) read);
		}
		return read;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		i_2.e(b, "b");
		int read = this.input.read(b, off, len);
		if(read > 0) {
			this.listener.c((long) read);
		}
		return read;
	}

	/**
	 * Rewinding does not subtract from the tally, so bytes read again are counted again.
	 */
	public void reset() throws IOException {
		this.input.reset();
	}

	public final InputStream input;
	public final l_2<Long, g_2> listener;
}
