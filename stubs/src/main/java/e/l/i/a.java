// Stand-in for a shrunk data-binding callback marker interface: empty.
package e.l.i;

public interface a {
}
