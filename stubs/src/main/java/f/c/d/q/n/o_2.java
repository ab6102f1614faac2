// Stand-in for Firebase Remote Config's value (not served): a string value and its source.
package f.c.d.q.n;

import f.c.d.q.j_2;

public class o_2 implements j_2 {
    private final String value;
    private final int source;

    public o_2(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public String a() {
        return value;
    }
}
