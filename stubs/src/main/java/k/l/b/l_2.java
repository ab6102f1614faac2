// Stand-in for the shrunk kotlin Function1: a real kotlin Function1 whose invoke calls c.
package k.l.b;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    Object c(Object p);

    @SuppressWarnings("unchecked")
    @Override
    default R invoke(P p) {
        return (R) c(p);
    }
}
