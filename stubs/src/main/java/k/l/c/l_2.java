// Stand-in for the shrunk kotlin PropertyReference1Impl: extends the real one; c(receiver) reads get.
package k.l.c;

import kotlin.jvm.internal.PropertyReference1Impl;

@SuppressWarnings("rawtypes")
public abstract class l_2 extends PropertyReference1Impl implements k.o.e_2 {
    public l_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public abstract Object get(Object receiver);

    @Override
    public final Object c(Object receiver) {
        return get(receiver);
    }
}
