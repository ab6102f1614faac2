// Stand-in for the shrunk kotlin FunctionReferenceImpl. A plain class: subclasses also implement a
// parameterized Function1, which clashes with the raw FunctionBase of the real FunctionReferenceImpl.
package k.l.c;

public abstract class h_2 {
    /** The bound receiver, or null for an unbound reference. */
    public final Object d;

    public h_2(int arity, Class<?> owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags);
    }

    public h_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        // Ignores all but the receiver, unlike the real class.
        this.d = receiver;
    }
}
