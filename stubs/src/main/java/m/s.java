// Stand-in for the shrunk okhttp3 Dns: a real okhttp3.Dns whose lookup calls a.
package m;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public interface s extends Dns {
    List<InetAddress> a(String hostname);

    @Override
    default List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return a(hostname);
    }
}
