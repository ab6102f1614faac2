/*
 * Returns the continent of a ServerData passed as a plain Object, so any other argument type
 * throws ClassCastException. INSTANCE is the first of HomeViewModel.ServersSorter's selectors.
 */
package app.servers;

import k.l.c.l_2;

public final class ContinentProperty extends l_2 {
    public static final k.o.e_2 INSTANCE = new ContinentProperty();

    public ContinentProperty() {
        super(ServerData.class, "continent", "getContinent()Ljava/lang/String;", 0);
    }

    @Override // k.o.e_2
    public Object get(Object obj) {
        return ((ServerData) obj).continent;
    }
}
