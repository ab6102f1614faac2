/*
 * Pairs the server list with the selected server, as built by HomeViewModel.ServersDataCombiner.
 * Both arguments go to k.l.c.i_2.e first.
 */
package app.servers;

import java.util.List;

public final class ServersData {
    /**
     * Both fields are public and mutable, so equals and hashCode reflect their current values.
     */
    public List<ServerData> serversData;
    public ServerData selectedServer;

    public ServersData(List<ServerData> serversData, ServerData selectedServer) {
        k.l.c.i_2.e(serversData, "serversData");
        k.l.c.i_2.e(selectedServer, "selectedServer");
        this.serversData = serversData;
        this.selectedServer = selectedServer;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServersData) {
                ServersData serversData = (ServersData) other;
                if (k.l.c.i_2.a(this.serversData, serversData.serversData) && k.l.c.i_2.a(this.selectedServer, serversData.selectedServer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ServerData> list = this.serversData;
        int i = 0;
        // The hash is 31 times the list hash plus the selected server's hash, with either one
        // counted as 0 when null.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        ServerData serverData = this.selectedServer;
        if (serverData != null) {
            i = serverData.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ServersData(serversData=" + this.serversData + ", selectedServer=" + this.selectedServer + ")";
    }
}
