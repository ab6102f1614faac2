/*
 * OutputStream wrapper that reports the size of every write to a listener, then passes the bytes
 * on unchanged.
 */
package app.main.net;

import java.io.IOException;
import java.io.OutputStream;

import k.g_2;
import k.l.b.l_2;
import k.l.c.i_2;

public final class CountingOutputStream extends OutputStream {
	public CountingOutputStream(OutputStream outputStream, l_2<? super Long, g_2> incrementWriteData) {
		super();
		i_2.e(outputStream, "outputStream");
		i_2.e(incrementWriteData, "incrementWriteData");
		this.output = outputStream;
		this.listener = (l_2<Long, g_2>)incrementWriteData;
	}

	public void write(int b) throws IOException {
		// The count is reported before delegating, so a write that then throws has already been
		// counted.
		this.listener.c(1L);
		this.output.write(b);
	}

	public void write(byte[] b) throws IOException {
		i_2.e(b, "b");
		this.listener.c((long)b.length);
		this.output.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		i_2.e(b, "b");
		// Counts len, not b.length, so only the written slice is tallied.
		this.listener.c((long)len);
		this.output.write(b, off, len);
	}

	public final OutputStream output;
	public final l_2<Long, g_2> listener;
}
