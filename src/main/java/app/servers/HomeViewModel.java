/*
 * Fills the q fields for the home screen from five ServerStore stream subscriptions made in the
 * constructor. The server list from serversRelay is mapped by ServersSorter and joined with the
 * server that ServerSelector takes out of each pingRelay emission. ServersDataCombiner packs each
 * such pair into a ServersData. Ping history, traffic byte counts and VPN state each become
 * derived strings or flags, while raw preferences go straight to mainPreferences. Every
 * subscription is kept in disposables, and onCleared passes that composite to h.
 */
package app.servers;

import androidx.lifecycle.ViewModel;

import app.servers2.ServerStore;
import e.q.q;
import k.l.b.l_2;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class HomeViewModel extends ViewModel {

    /**
     * Holds the subscriptions made by the constructor. Its flag d decides whether they are stored
     * in its container c, which is created on demand, or are each passed straight to h.
     */
    public final i.a.g.a disposables;
    public final q<ServersData> serversData;
    /**
     * This field and the four ping strings below are written together from each PingStats emitted
     * on historyRelay.
     */
    public final q<List<RequestResult>> requestResults;
    public final q<String> lastPing;
    public final q<String> minPing;
    public final q<String> maxPing;
    public final q<String> averagePing;

    /**
     * The three traffic strings are written together from each RxTxStats emitted on statsRelay.
     */
    public final q<String> totalTraffic;
    public final q<String> txTraffic;
    public final q<String> rxTraffic;

    /**
     * This field and the two flags below are always written together from a single stateRelay
     * value, so they describe the same state.
     */
    public final q<VpnState> vpnState;

    public final q<Boolean> canToggle;
    public final q<Boolean> isStarting;

    public final q<MainPreferences> mainPreferences;


    /**
     * androidx calls this when the ViewModel is about to be destroyed. It passes the whole
     * composite, holding every subscription stored by the constructor, to h.
     */
    @Override
    protected void onCleared() {
        // clear all the subscriptions
        disposables.h();
        Timber.d("onCleared!");
    }

    public HomeViewModel() {

        disposables = new i.a.g.a();
        serversData = new q<>();
        requestResults = new q<>();
        lastPing = new q<>();
        minPing = new q<>();
        maxPing = new q<>();
        averagePing = new q<>();
        totalTraffic = new q<>();
        txTraffic = new q<>();
        rxTraffic = new q<>();
        vpnState = new q<>();
        canToggle = new q<>();
        isStarting = new q<>();

        mainPreferences = new q<>();

        Timber.d("Init HomeViewModel");
        // Five subscriptions are made. The first combines two streams with i.a.b.d: the mapped
        // server list, and pingRelay mapped through ServerSelector. pingRelay is also subscribed a
        // second time, directly, so that each MainPreferences reaches mainPreferences. Each f call
        // gets the same three shared i.a.j.b.a handlers after its callback.
        i.a.g.b[] subscriptions = {
                i.a.b.d(
                        ServerStore.serversRelay.e(ServersSorter.INSTANCE),
                        ServerStore.pingRelay.e(ServerSelector.INSTANCE),
                        ServersDataCombiner.INSTANCE
                ).f(
                        serversData -> HomeViewModel.this.serversData.i((ServersData) serversData),
                        i.a.j.b.a.d,
                        i.a.j.b.a.b,
                        i.a.j.b.a.c
                ),

                ServerStore.historyRelay.f(
                        pingStatsValue -> {
                            // The cast is needed because the callback receives an Object. The four
                            // ping strings are recomputed from the full result list on every
                            // emission.
                            PingStats pingStats = (PingStats) pingStatsValue;
                            requestResults.j(pingStats.requestResults);
                            lastPing.j(pingStats.lastPing());
                            minPing.j(pingStats.minPing());
                            maxPing.j(pingStats.maxPing());
                            averagePing.j(pingStats.averagePing());
                        },
                        i.a.j.b.a.d,
                        i.a.j.b.a.b,
                        i.a.j.b.a.c
                ),

                ServerStore.statsRelay.f(
                        rxTxStatsValue -> {
                            RxTxStats rxTxStats = (RxTxStats) rxTxStatsValue;
                            // Each count shows "--" when it is zero and otherwise the text from
                            // f.d.a.a.h. The total uses the sum, so with rx 0 and tx 500, rx shows
                            // "--" while total still formats 500.
                            rxTraffic.j((rxTxStats.rxBytes == 0L) ? "--" : f.d.a.a.h(rxTxStats.rxBytes));
                            txTraffic.j((rxTxStats.txBytes == 0L) ? "--" : f.d.a.a.h(rxTxStats.txBytes));
                            totalTraffic.j((rxTxStats.txBytes + rxTxStats.rxBytes == 0L) ? "--" :
                                    f.d.a.a.h(rxTxStats.txBytes + rxTxStats.rxBytes));
                        },
                        i.a.j.b.a.d,
                        i.a.j.b.a.b,
                        i.a.j.b.a.c),

                ServerStore.stateRelay.f(
                        vpnStateValue -> {
                            VpnState vpnState = (VpnState) vpnStateValue;
                            HomeViewModel.this.vpnState.i(vpnState);
                            // Toggling is allowed only in the settled states STOPPED and STARTED.
                            // isStarting covers STARTING and STARTED, so during STOPPING both
                            // flags are false, and in STARTED both are true.
                            canToggle.i(vpnState == VpnState.STOPPED || vpnState == VpnState.STARTED);
                            isStarting.i(vpnState == VpnState.STARTING || vpnState == VpnState.STARTED);
                        },
                        i.a.j.b.a.d,
                        i.a.j.b.a.b,
                        i.a.j.b.a.c
                ),
                ServerStore.pingRelay.f(
                        mainPreferences -> HomeViewModel.this.mainPreferences.j((MainPreferences) mainPreferences),
                        i.a.j.b.a.d,
                        i.a.j.b.a.b,
                        i.a.j.b.a.c
                )
        };

        // keep the subscriptions in the composite, or dispose them at once if it is already disposed
        if (!disposables.d) {
            // The flag is read again under the lock. If it changed between the two reads, the
            // subscriptions go to the loop below instead of the container.
            synchronized (disposables) {
                if (!disposables.d) {
                    i.a.j.h.c_2<i.a.g.b> resources = disposables.c;
                    if (resources == null) {
                        // The container is built on first use and stored back into disposables.c
                        // for later additions.
                        resources = new i.a.j.h.c_2<>(6, 0.75F);
                        disposables.c = resources;
                    }
                    for (i.a.g.b subscription : subscriptions) {
                        // A null entry throws NullPointerException with this message, after any
                        // earlier entries were already added.
                        Objects.requireNonNull(subscription, "A Disposable in the disposables array is null");
                        resources.a(subscription);
                    }
                    // Returning here skips the loop below, so that loop runs only when the flag
                    // was set before the lock or under it.
                    return;
                }
            }
        }
        // Nothing is stored on this path; each new subscription is passed to h at once.
        for (i.a.g.b subscription : subscriptions) {
            subscription.h();
        }
    }

    /**
     * Passes an emitted List, together with a k.i.a built from the continent, country and city
     * selectors in that order, through k.h.e_2.l and then k.h.e_2.r. A non-List input fails the
     * cast.
     */
    static final class ServersSorter<T, R> implements i.a.i.d_2 {

        static final HomeViewModel.ServersSorter INSTANCE = new HomeViewModel.ServersSorter();

        ServersSorter() {
        }

        @Override // i.a.i.d_2
        public Object a(Object obj) {
            List it = (List) obj;
            k.l.c.i_2.e(it, "it");
            l_2[] selectors = {ContinentProperty.INSTANCE, CountryProperty.INSTANCE, CityProperty.INSTANCE};
            k.l.c.i_2.e(selectors, "selectors");
            return k.h.e_2.r(k.h.e_2.l(it, new k.i.a<>(selectors)));
        }
    }

    /**
     * Takes the server field out of each MainPreferences, so the combined stream pairs the list
     * with the chosen server and ignores requestsInterval.
     */
    static final class ServerSelector<T, R> implements i.a.i.d_2 {

        static final HomeViewModel.ServerSelector INSTANCE = new HomeViewModel.ServerSelector();


        ServerSelector() {
        }

        @Override // i.a.i.d_2
        public Object a(Object obj) {
            MainPreferences it = (MainPreferences) obj;
            k.l.c.i_2.e(it, "it");
            return it.server;
        }
    }

    /**
     * Builds a ServersData from the latest server list (first argument) and the selected server
     * (second argument). Swapping the arguments would fail the casts.
     */
    static final class ServersDataCombiner<T1, T2, R> implements i.a.i.b {

        static final HomeViewModel.ServersDataCombiner INSTANCE = new HomeViewModel.ServersDataCombiner();


        ServersDataCombiner() {


        }

        @Override // i.a.i.b
        public Object a(Object first, Object second) {
            List x = (List) first;
            ServerData y = (ServerData) second;
            k.l.c.i_2.e(x, "x");
            k.l.c.i_2.e(y, "y");
            return new ServersData(x, y);
        }
    }

}
