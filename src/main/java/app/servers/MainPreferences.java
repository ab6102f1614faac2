/*
 * Pairs the chosen ServerData with an int requestsInterval as an immutable value. equals and
 * hashCode both cover the two fields, and ServerData is compared with k.l.c.i_2.a.
 */
package app.servers;

public final class MainPreferences {

    public final ServerData server;
    public final int requestsInterval;

    public MainPreferences(ServerData server, int requestsInterval) {
        this.server = server;
        this.requestsInterval = requestsInterval;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainPreferences) {
                MainPreferences mainPreferences = (MainPreferences) other;
                if (k.l.c.i_2.a(this.server, mainPreferences.server) && this.requestsInterval == mainPreferences.requestsInterval) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ServerData serverData = this.server;
        // 31 times the server hash plus the interval, with a null server counted as 0; for
        // example, a null server with interval 5 hashes to 5.
        return ((serverData != null ? serverData.hashCode() : 0) * 31) + Integer.hashCode(this.requestsInterval);
    }

    @Override
    public String toString() {
        return "MainPreferences(server=" + this.server + ", requestsInterval=" + this.requestsInterval + ")";
    }
}
