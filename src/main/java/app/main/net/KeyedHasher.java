/*
 * Computes a keyed 64-bit hash of a byte range. The constructor derives four four-lane arrays from
 * a four-long key, and hash feeds the input through processPacket in 32-byte packets, padding any
 * shorter tail into one more packet. It then runs four compressRound passes and sums lane 0 of
 * every array. All input, including the compression rounds, passes through processBlock.
 */
package app.main.net;

public final class KeyedHasher {

	public final long[] stateA = new long[4];
	public final long[] stateB = new long[4];
	public final long[] keyA = new long[4];
	public final long[] keyB = new long[4];
	public boolean finalized = false;

	public KeyedHasher(long[] key) {
		// Any key that is not exactly four longs long is rejected.
		if(key.length != 4) {
			throw new IllegalArgumentException(String.format("Key length (%s) must be 4", key.length));
		}
		final var k0 = key[0];
		final var k1 = key[1];
		final var k2 = key[2];
		final var k3 = key[3];
		// These are fixed starting values; processBlock rewrites keyA and keyB on every block, so
		// they hold running state.
		this.keyA[0] = -2601156619688686033L;
		this.keyA[1] = -6626703657320631856L;
		this.keyA[2] = 1376283091369227076L;
		this.keyA[3] = 2611923443488327891L;
		this.keyB[0] = 4310963063287117203L;
		this.keyB[1] = -4563006886106789236L;
		this.keyB[2] = -4732044268327596948L;
		this.keyB[3] = 4983270260364809079L;
		this.stateA[0] = k0 ^ this.keyA[0];
		this.stateA[1] = k1 ^ this.keyA[1];
		this.stateA[2] = k2 ^ this.keyA[2];
		this.stateA[3] = k3 ^ this.keyA[3];
		// Each key word has its halves swapped before the XOR, e.g. 0x0000000100000002 becomes
		// 0x0000000200000001.
		this.stateB[0] = ((k0 >>> 32) | (k0 << 32)) ^ this.keyB[0];
		this.stateB[1] = ((k1 >>> 32) | (k1 << 32)) ^ this.keyB[1];
		this.stateB[2] = ((k2 >>> 32) | (k2 << 32)) ^ this.keyB[2];
		this.stateB[3] = ((k3 >>> 32) | (k3 << 32)) ^ this.keyB[3];
	}

	public static long hash(byte[] bytes, int pos, int size, long[] key) {
		KeyedHasher hh = new KeyedHasher(key);
		int i = 0;
		while(i + 32 <= size) {
			hh.processPacket(bytes, pos + i);
			i += 32;
		}
		int sizeMod32 = size & 31;
		int sizeMod4 = sizeMod32 & 3;
		// Process the remaining bytes that don't fill a whole 32-byte packet
		if(sizeMod32 != 0) {
			if(pos + i < 0) {
				throw new IllegalArgumentException(String.format("Pos (%s) must be positive", pos + i));
			}
			// For size 45: one full packet leaves i at 32, sizeMod32 is 13, sizeMod4 is 1, and
			// index, the tail rounded down to a multiple of four, is 12.
			int index = sizeMod32 & -4;
			if(sizeMod32 < 0 || sizeMod32 >= 32) {
				throw new IllegalArgumentException(String.format("size_mod32 (%s) must be between 0 and 31", sizeMod32));
			}
			if(pos + i + sizeMod32 > bytes.length) {
				throw new IllegalArgumentException("bytes must have at least size_mod32 bytes after pos");
			}
			byte[] packet = new byte[32];
			for(int j = 0; j < 4; j++) {
				hh.stateA[j] += ((long)sizeMod32 << 32) + sizeMod32;
			}
			for(int j = 0; j < 4; j++) {
				// Each 32-bit half is rotated left by sizeMod32, here 1 to 31; the mask removes
				// the sign extension added by the int cast.
				int half0 = (int) (hh.stateB[j] & 0xffffffffL);
				int half1 = (int) (hh.stateB[j] >>> 32 & 0xffffffffL);
				hh.stateB[j] = ((long) (half0 << sizeMod32 | half0 >>> (32 - sizeMod32))) & 0xffffffffL;
				hh.stateB[j] |= ((long) (half1 << sizeMod32 | half1 >>> (32 - sizeMod32))) << 32;
			}
			for(int j = 0; j < index; j++) {
				packet[j] = bytes[pos + i + j];
			}
			// A tail of 16 or more bytes also puts its last four bytes at positions 28 to 31, e.g.
			// bytes pos+16 to pos+19 for size 20.
			if((sizeMod32 & 16) != 0) {
				for(int j = 0; j < 4; j++) {
					packet[28 + j] = bytes[pos + i + index + j + sizeMod4 - 4];
				}
			} else if(sizeMod4 != 0) {
				// Otherwise the first, middle and last of the one to three bytes past index go to
				// positions 16 to 18; for size 45 all three are bytes[pos+44].
				packet[16 + 0] = bytes[pos + i + index + 0];
				packet[16 + 1] = bytes[pos + i + index + (sizeMod4 >>> 1)];
				packet[16 + 2] = bytes[pos + i + index + sizeMod4 - 1];
			}
			hh.processPacket(packet, 0);
		}
		// The flag is set only after these rounds, because each one goes through processBlock;
		// with size 0, only these rounds run.
		hh.compressRound();
		hh.compressRound();
		hh.compressRound();
		hh.compressRound();
		hh.finalized = true;
		return hh.stateA[0] + hh.stateB[0] + hh.keyA[0] + hh.keyB[0];
	}

	public final long readLong(byte[] bytes, int pos) {
		// Reads the bytes little-endian; byte 3 needs a long mask because an int shifted left 24
		// may go negative and sign-extend, and {1, 2, 0, ...} reads as 513.
		return ((long) bytes[pos] & 0xff) |
			((bytes[pos + 1] & 0xff) << 8) | ((bytes[pos + 2] & 0xff) << 16) |
			((bytes[pos + 3] & 0xffL) << 24) | (((long) bytes[pos + 4] & 0xff) << 32) |
			(((long) bytes[pos + 5] & 0xff) << 40) | (((long) bytes[pos + 6] & 0xff) << 48) |
			(((long) bytes[pos + 7] & 0xff) << 56);
	}

	public void processBlock(long a, long b, long c, long d) {
		if(this.finalized) {
			throw new IllegalStateException("Can compute a hash only once per instance");
		}
		this.stateB[0] += this.keyA[0] + a;
		this.stateB[1] += this.keyA[1] + b;
		this.stateB[2] += this.keyA[2] + c;
		this.stateB[3] += this.keyA[3] + d;
		for(int i = 0; i < 4; i++) {
			// Both factors are unsigned 32-bit values, so each product fits exactly in 64 bits.
			this.keyA[i] ^= (this.stateB[i] & 0xffffffffL) * (this.stateA[i] >>> 32);
			this.stateA[i] += this.keyB[i];
			this.keyB[i] ^= (this.stateA[i] & 0xffffffffL) * (this.stateB[i] >>> 32);
		}
		// stateA takes mixes of stateB first, then stateB takes mixes of the updated stateA.
		this.stateA[0] += this.mixLow(this.stateB[1], this.stateB[0]);
		this.stateA[1] += this.mixHigh(this.stateB[1], this.stateB[0]);
		this.stateA[2] += this.mixLow(this.stateB[3], this.stateB[2]);
		this.stateA[3] += this.mixHigh(this.stateB[3], this.stateB[2]);
		this.stateB[0] += this.mixLow(this.stateA[1], this.stateA[0]);
		this.stateB[1] += this.mixHigh(this.stateA[1], this.stateA[0]);
		this.stateB[2] += this.mixLow(this.stateA[3], this.stateA[2]);
		this.stateB[3] += this.mixHigh(this.stateA[3], this.stateA[2]);
	}

	public void processPacket(byte[] bytes, int pos) {
		if(pos < 0) {
			throw new IllegalArgumentException(String.format("Pos (%s) must be positive", pos));
		}
		if(pos + 32 > bytes.length) {
			throw new IllegalArgumentException("packet must have at least 32 bytes after pos");
		}
		this.processBlock(readLong(bytes, pos), readLong(bytes, pos + 8),
			readLong(bytes, pos + 16), readLong(bytes, pos + 24));
	}

	public final void compressRound() {
		// Feeds stateA back in with each word's halves swapped, in lane order 2, 3, 0, 1.
		this.processBlock(
			(this.stateA[2] >>> 32) | (this.stateA[2] << 32),
			(this.stateA[3] >>> 32) | (this.stateA[3] << 32),
			(this.stateA[0] >>> 32) | (this.stateA[0] << 32),
			(this.stateA[1] >>> 32) | (this.stateA[1] << 32));
	}

	// Interleaves bytes of two lanes into one value
	public final long mixLow(long a, long b) {
		// Result bytes 0 to 7 are b3, a4, b2, b5, a6, b1, a7, b0.
		return ((a & 0xff00000000000000L) >>> 8) | (((b & 0x00000000ff000000L) | (a & 0x000000ff00000000L)) >>> 24) |
			(((b & 0x0000ff0000000000L) | (a & 0x00ff000000000000L)) >>> 16) | (b & 0x0000000000ff0000L) |
			((b & 0x000000000000ff00L) << 32) | (b << 56);
	}

	// Interleaves bytes of two lanes into one value
	public final long mixHigh(long a, long b) {
		// Result bytes 0 to 7 are a3, b4, a2, a5, a1, b6, a0, b7.
		return ((a & 0x00000000000000ffL) << 48) | (((a & 0x00000000ff000000L) | (b & 0x000000ff00000000L)) >>> 24) |
			(a & 0x0000000000ff0000L) | ((a & 0x0000ff0000000000L) >>> 16) | ((a & 0x000000000000ff00L) << 24) |
			((b & 0x00ff000000000000L) >>> 8) | (b & 0xff00000000000000L);
	}
}
