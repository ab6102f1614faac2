/*
 * One ping attempt, holding a short performTime and a success flag, with value equality over both
 * fields.
 */
package app.servers;

public final class RequestResult {

    public final short performTime;
    public final boolean success;

    public RequestResult(short performTime, boolean success) {
        this.performTime = performTime;
        this.success = success;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestResult) {
                RequestResult requestResult = (RequestResult) other;
                if (this.performTime == requestResult.performTime && this.success == requestResult.success) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The short is widened to int before multiplying. For example, performTime 100 with
        // success true hashes to 3100 + 1 = 3101.
        int hashCode = this.performTime * 31;
        return hashCode + (this.success ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RequestResult(performTime=" + this.performTime + ", isSuccess=" + this.success + ")";
    }
}
