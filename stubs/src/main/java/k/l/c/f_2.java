// Stand-in for the shrunk kotlin DefaultConstructorMarker: an empty marker, only ever passed as null.
package k.l.c;

public final class f_2 {
    private f_2() {
    }
}
