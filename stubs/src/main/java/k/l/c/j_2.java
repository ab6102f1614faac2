// Stand-in for the shrunk kotlin Lambda. A plain class: subclasses implement a parameterized
// Function0/Function1, which would clash with the real Lambda's own Function type argument.
package k.l.c;

public abstract class j_2 {
    /**
     * Arity is discarded; Lambda keeps it.
     */
    public j_2(int arity) {
    }
}
