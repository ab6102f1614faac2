/*
 * Holds app-wide state in static f.d.b.b holders and turns two SharedPreferences keys into a
 * MainPreferences value. Four holders start with a value: an empty server list, VpnState.STOPPED,
 * a PingStats over an empty list and an initial RxTxStats. When the HTTP interval key or the
 * selected-server key changes, SettingsListener reads both settings, looks the server up in what
 * serversRelay currently holds and passes the result to pingRelay.a. serversRelay therefore needs
 * a non-empty list before either key changes.
 */
package app.servers2;

import android.content.SharedPreferences;

import app.servers.MainPreferences;
import app.servers.PingStats;
import app.servers.RxTxStats;
import app.servers.ServerData;
import app.servers.VpnState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class ServerStore {
    /**
     * pingRelay is the only relay built with the plain constructor; the other four are built
     * through h with a starting value.
     */
    public static final f.d.b.b<MainPreferences> pingRelay;
    public static final f.d.b.b<VpnState> stateRelay;
    public static final f.d.b.b<PingStats> historyRelay;
    public static final f.d.b.b<RxTxStats> statsRelay;
    public static final ServerStore.SettingsListener Companion = new ServerStore.SettingsListener(null);
    public static final f.d.b.b<List<ServerData>> serversRelay;

    static {
        serversRelay = f.d.b.b.h(new ArrayList<>());
        pingRelay = new f.d.b.b<>();
        stateRelay = f.d.b.b.h(VpnState.STOPPED);
        historyRelay = f.d.b.b.h(new PingStats(new ArrayList<>()));
        statsRelay = f.d.b.b.h(new RxTxStats(0L, 0L, 3));
    }

    public static final class SettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final void applyPreferences(SharedPreferences preferences) {
            // The interval is stored as text, so a value such as "abc" makes parseInt throw
            // NumberFormatException, while the default "1000" gives 1000.
            String httpIntervalText = preferences.getString("key_http_interval", "1000");
            if (httpIntervalText == null) {
                throw new NullPointerException();
            }

            int httpInterval = Integer.parseInt(httpIntervalText);
            String id = preferences.getString("key_selected_server", "");
            if (id == null) {
                throw new NullPointerException();
            }

            // The search runs over whatever list serversRelay.i() returns at this moment; while it
            // still holds its starting empty list, no id can match.
            Object serverValue = ServerStore.serversRelay.i();
            if (serverValue == null) {
                throw new NullPointerException();
            }

            List servers = (List)serverValue;
            Iterator iterator = servers.iterator();

            Object candidate;
            // Linear search: the loop stops at the first server whose getObjectId equals id, or
            // sets candidate to null after the last element, so with duplicate ids the earliest
            // entry wins.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
            } while(!Objects.equals(((ServerData)candidate).getObjectId(), id));

            // Falls back to the first server when the saved id is not in the list.
            ServerData found = (ServerData)candidate;
            ServerData server;
            if (found == null) {
                // With an empty list, get(0) throws IndexOutOfBoundsException rather than falling
                // back.
                server = (ServerData)servers.get(0);
            } else {
                server = found;
            }

            Timber.d("acceptServerPreferences %s", id);
            ServerStore.pingRelay.a(new MainPreferences(server, httpInterval));
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            if (key != null) {
                // Switching on hashCode and then checking equals keeps hash collisions out, so
                // only these two keys reload the settings and a null key does nothing.
                switch(key.hashCode()) {
                    case -529496900:
                        if (key.equals("key_http_interval")) {
                            this.applyPreferences(preferences);
                        }
                        break;
                    case 1069448071:
                        if (key.equals("key_selected_server")) {
                            this.applyPreferences(preferences);
                        }
                }
            }

        }

        /**
         * The marker parameter is unused, and the constructor does nothing.
         */
        public SettingsListener(DefaultConstructorMarker marker) {
        }
    }
}
