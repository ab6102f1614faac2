/*
 * Handles each RequestResult for the owning MainService and appends it to the service's
 * requestResults history, which is capped at 60 entries. It then publishes two values to
 * ServerStore's relays: a PingStats built from that history, and an RxTxStats snapshot of the
 * socket factory's sent and received byte totals.
 */
package app.main;

import java.util.List;

import app.main.net.CountingSocketFactory;
import app.servers.PingStats;
import app.servers.RequestResult;
import app.servers.RxTxStats;
import app.servers2.ServerStore;

import k.g_2;
import k.l.b.l_2;
import k.l.c.h_2;
import k.l.c.i_2;

import org.lanrorel.connkeeper.MainService;

public final class RequestResultHandler extends h_2 implements l_2<RequestResult, g_2> {
	@Override
	public final Object c(Object p1) {
		final var result = (RequestResult) p1;
		i_2.e(result, "p1");
		var owner = (MainService) this.d;
		List<RequestResult> results = owner.requestResults;
		results.add(result);
		// Keep only the latest 60 results
		if(results.size() > 60) {
			// Each call adds one entry, so removing the oldest once brings 61 back to 60.
			results.remove(0);
		}
		ServerStore.historyRelay.a(new PingStats(k.h.e_2.r(results)));
		CountingSocketFactory socketFactory = owner.socketFactory;
		ServerStore.statsRelay.a(new RxTxStats(socketFactory.sentBytes.get(), socketFactory.receivedBytes.get()));
		return g_2.a;
	}

	public RequestResultHandler(MainService owner) {
		super(1, owner, MainService.class, "processRequestResult", "processRequestResult(Lorg/lanrorel/connkeeper/model/RequestResult;)V", 0);
	}
}
