/*
 * Supplies a fixed catalogue of servers as a Kotlin Lazy list, so the list is built on the first
 * read of servers.getValue() and that same list is returned on every later read. The static
 * initializer hands DefaultServers.instance, a Function0, to LazyKt.lazy, and the Lazy holder
 * calls its invoke to build the ArrayList. Because the entries are only created inside invoke,
 * loading ServerList itself costs no more than creating the holder.
 */
package app.servers2;

import app.servers.ServerData;

import java.util.ArrayList;
import java.util.List;

import k.l.c.j_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.lanrorel.connkeeper.R;

public final class ServerList {
    /**
     * instance is always null; only the static servers field carries data.
     */
    public static final ServerList instance = null;
    public static final Lazy<List<ServerData>> servers;

    static {
        // Reading DefaultServers.instance here first runs the nested class's static block, so
        // instance is already assigned and lazy never receives null.
        servers = LazyKt.lazy(ServerList.DefaultServers.instance);
    }

    public static final class DefaultServers extends j_2 implements Function0<List<ServerData>> {
        public static final ServerList.DefaultServers instance;

        @Override
        public List<ServerData> invoke() {
            // Each call to invoke builds a new list of 22 entries, but the Lazy wrapper makes
            // readers of servers see only the list built first. Each entry holds an id string, an
            // address, a two-letter code, a country, a city, a continent and a flag drawable, in
            // the order the list keeps.
            ArrayList<ServerData> servers = new ArrayList<>();
            servers.add(new ServerData("PPylGVV8H5", "203.0.113.1", "MY", "Malaysia", "Cyberjaya", "Asia", R.drawable.malaysia));
            servers.add(new ServerData("jiODkGxkmd", "203.0.113.2", "ID", "Indonesia", "Surabaya", "Asia", R.drawable.id));
            servers.add(new ServerData("XM55E4HlFU", "203.0.113.3", "NZ", "New Zealand", "Auckland", "Oceania", R.drawable.nz));
            servers.add(new ServerData("WkU8Fu2RHZ", "203.0.113.4", "UK", "England", "London", "Europe", R.drawable.uk));
            servers.add(new ServerData("Vx1qGGha5D", "203.0.113.5", "ZA", "South Africa", "Cape Town", "Africa", R.drawable.za));
            servers.add(new ServerData("UqAaYJurHQ", "203.0.113.6", "CA", "Canada", "Toronto", "North America", R.drawable.ca));
            servers.add(new ServerData("S0qh5wf1YF", "203.0.113.7", "US", "United States", "San Francisco", "North America", R.drawable.us));
            servers.add(new ServerData("CrHykfixo1", "203.0.113.8", "DE", "Germany", "Frankfurt", "Europe", R.drawable.de));
            servers.add(new ServerData("SAQqNLpHDX", "203.0.113.9", "RO", "Romania", "Bucharest", "Europe", R.drawable.ro));
            servers.add(new ServerData("M2QP7XsFyF", "203.0.113.10", "CH", "Switzerland", "Canton of Zug", "Europe", R.drawable.ch));
            servers.add(new ServerData("zC0MxbZ9Si", "203.0.113.11", "SE", "Sweden", "Stockholm", "Europe", R.drawable.se));
            servers.add(new ServerData("XZ0eFFR6tB", "203.0.113.12", "PL", "Poland", "Warsaw", "Europe", R.drawable.pl));
            servers.add(new ServerData("FCQM9ECaBc", "203.0.113.13", "LT", "Lithuania", "Vilnius", "Europe", R.drawable.lt));
            // Codes repeat: UK is used for London and for Slough, and US for San Francisco and New
            // York, so a code alone does not pick out one entry, while every first argument in
            // this list is different.
            servers.add(new ServerData("F9qj3lTjs4", "203.0.113.14", "UK", "England", "Slough", "Europe", R.drawable.uk));
            servers.add(new ServerData("r4h1lJKHRd", "203.0.113.15", "FR", "France", "Paris", "Europe", R.drawable.fr));
            servers.add(new ServerData("u1DRyub1dh", "203.0.113.16", "CZ", "Czech Republic", "Prachatice", "Europe", R.drawable.cz));
            servers.add(new ServerData("ECDauIKe7Z", "203.0.113.17", "IT", "Italy", "Arezzo", "Europe", R.drawable.it));
            servers.add(new ServerData("51guMy1w3S", "203.0.113.18", "RU", "Russia", "Moscow", "Europe", R.drawable.ru));
            servers.add(new ServerData("zCB1BiDpug", "203.0.113.19", "US", "United States", "New York", "North America", R.drawable.us));
            servers.add(new ServerData("rkpCDfj7v5", "203.0.113.20", "NL", "Netherlands", "Amsterdam", "Europe", R.drawable.nl));
            servers.add(new ServerData("c7cB0IsxbM", "203.0.113.21", "IN", "India", "Bangalore", "South Asia", R.drawable.india));
            servers.add(new ServerData("YD534MaFYL", "203.0.113.22", "SG", "Singapore", "Singapore", "Asia", R.drawable.sg));
            return servers;
        }

        static {
            // The single shared instance is what the ServerList static block passes to lazy.
            instance = new ServerList.DefaultServers();
        }

        public DefaultServers() {
            super(0);
        }
    }
}
