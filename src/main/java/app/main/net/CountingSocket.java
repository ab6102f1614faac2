/*
 * Unconnected Socket whose streams are wrapped so that bytes read go to onRead and bytes written
 * go to onWrite. Each call to getInputStream or getOutputStream builds a new wrapper and stores
 * the latest one in countingInput or countingOutput.
 */
package app.main.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import k.g_2;
import k.l.b.l_2;
import k.l.c.i_2;

public final class CountingSocket extends Socket {
	public CountingSocket(l_2<? super Long, g_2> onWrite, l_2<? super Long, g_2> onRead) {
		super();
		i_2.e(onWrite, "incrementWriteData");
		i_2.e(onRead, "incrementReadData");
		this.onWrite = (l_2<Long, g_2>)onWrite;
		this.onRead = (l_2<Long, g_2>)onRead;
	}

	public InputStream getInputStream() throws IOException {
		InputStream input = super.getInputStream();
		i_2.d(input, "super.getInputStream()");
		CountingInputStream stream = new CountingInputStream(input, this.onRead);
		this.countingInput = stream;
		return stream;
	}

	public OutputStream getOutputStream() throws IOException {
		OutputStream output = super.getOutputStream();
		i_2.d(output, "super.getOutputStream()");
		CountingOutputStream stream = new CountingOutputStream(output, this.onWrite);
		this.countingOutput = stream;
		return stream;
	}

	public final l_2<Long, g_2> onWrite;

	public final l_2<Long, g_2> onRead;
	/**
	 * Both stay null until the matching stream getter is first called.
	 */
	public CountingInputStream countingInput;
	public CountingOutputStream countingOutput;
}
