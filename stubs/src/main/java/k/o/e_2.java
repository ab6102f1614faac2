// Stand-in for the shrunk kotlin KProperty1: a Function1 from the receiver to the property value.
package k.o;

/**
 * Unlike KProperty1, declares no get or getter.
 */
public interface e_2<T, V> extends k.l.b.l_2<T, V> {
}
