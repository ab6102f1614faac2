/*
 * Returns the city of a ServerData passed as a plain Object, so any other argument type throws
 * ClassCastException. INSTANCE is the third of HomeViewModel.ServersSorter's selectors.
 */
package app.servers;

import k.l.c.l_2;

public final class CityProperty extends l_2 {
    public static final k.o.e_2 INSTANCE = new CityProperty();

    public CityProperty() {
        super(ServerData.class, "city", "getCity()Ljava/lang/String;", 0);
    }

    @Override // k.o.e_2
    public Object get(Object obj) {
        return ((ServerData) obj).city;
    }
}
