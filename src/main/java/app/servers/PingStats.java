/*
 * Turns a list of RequestResult into display strings. minPing, maxPing and averagePing consider
 * only successful results, and give "--" when the list is empty or nothing succeeded. lastPing
 * inspects only the element returned by k.h.e_2.h, appending " ms" on success and giving "Timeout"
 * otherwise. For results (40 true, 25 false, 30 true): min is "30", max is "40", average is "35".
 */
package app.servers;

import java.util.List;

public final class PingStats {
    public final List<RequestResult> requestResults;

    public PingStats(List<RequestResult> requestResults) {
        this.requestResults = requestResults;
    }

    public String minPing() {
        int minResult;
        boolean anySuccess = false;
        // This pass only detects a success, which guarantees minRequest is non-null when the next
        // loop ends.
        for (RequestResult result : this.requestResults) {
            if (result.success) {
                anySuccess = true;
                break;
            }
        }
        if (anySuccess) {
            // fastest of the successful requests
            RequestResult minRequest = null;
            for (RequestResult result : this.requestResults) {
                // The strict comparison keeps the earliest of several equal times, which gives the
                // same value either way.
                if (result.success && (minRequest == null || minRequest.performTime > result.performTime)) {
                    minRequest = result;
                }
            }
            minResult = minRequest.performTime;
        } else {
            minResult = -1;
        }
        return minResult != -1 ? String.valueOf(minResult) : "--";
    }

    public String maxPing() {
        int maxResult;
        boolean anySuccess = false;
        for (RequestResult result : this.requestResults) {
            if (result.success) {
                anySuccess = true;
                break;
            }
        }
        if (anySuccess) {
            // slowest of the successful requests
            RequestResult maxRequest = null;
            for (RequestResult result : this.requestResults) {
                if (result.success && (maxRequest == null || maxRequest.performTime < result.performTime)) {
                    maxRequest = result;
                }
            }
            maxResult = maxRequest.performTime;
        } else {
            maxResult = -1;
        }
        return maxResult != -1 ? String.valueOf(maxResult) : "--";
    }

    public String averagePing() {
        int averageResult;
        boolean anySuccess = false;
        for (RequestResult result : this.requestResults) {
            if (result.success) {
                anySuccess = true;
                break;
            }
        }
        if (anySuccess) {
            // average over the successful requests only
            int sum = 0;
            int successCount = 0;
            for (RequestResult result : this.requestResults) {
                if (result.success) {
                    sum += result.performTime;
                    successCount++;
                }
            }
            // successCount is at least 1 because a success was found, so there is no division by
            // zero. Integer division truncates: times 10 and 15 give 25 / 2 = 12.
            averageResult = sum / successCount;
        } else {
            averageResult = -1;
        }
        return averageResult != -1 ? String.valueOf(averageResult) : "--";
    }


    public String lastPing() {
        String pingFormat;

        // An empty list gives "--" without calling k.h.e_2.h.
        if (this.requestResults.size() > 0) {
            RequestResult lastResult = k.h.e_2.h(this.requestResults);
            if (lastResult.success) {
                pingFormat = lastResult.performTime + " ms";
            } else {
                pingFormat = "Timeout";
            }
        } else {
            pingFormat = "--";
        }
        return pingFormat;
    }

}
