/*
 * A mutable pair of tx and rx byte counts, with value equality over both. In the masked
 * constructor, bit 1 forces tx to zero and bit 2 forces rx to zero, whatever values are passed.
 */
package app.servers;

public final class RxTxStats {
    public long txBytes;
    public long rxBytes;

    public RxTxStats(long txBytes, long rxBytes, int mask) {
        // For example, (10, 20, mask 2) gives tx 10 and rx 0, while mask 3 zeroes both.
        long txBytes2 = ((mask & 1) != 0) ? 0L : txBytes;
        long rxBytes2 = ((mask & 2) != 0) ? 0L : rxBytes;
        this.txBytes = txBytes2;
        this.rxBytes = rxBytes2;
    }

    public RxTxStats() {
        // Mask 3 sets both bits, so both counts start at zero, which HomeViewModel displays as
        // "--".
        this(0L, 0L, 3);
    }

    public RxTxStats(long txBytes, long rxBytes) {
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RxTxStats) {
                RxTxStats rxTxStats = (RxTxStats) other;
                if (this.txBytes == rxTxStats.txBytes && this.rxBytes == rxTxStats.rxBytes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.txBytes) * 31) + Long.hashCode(this.rxBytes);
    }

    @Override
    public String toString() {
        return "RxTxStats(txBytes=" + this.txBytes + ", rxBytes=" + this.rxBytes + ")";
    }
}
