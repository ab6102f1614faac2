// Stand-in for the shrunk RxJava OpenHashSet: a java.util.HashSet; a(item) adds.
package i.a.j.h;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class c_2<T> implements Iterable<T> {
    private final Set<T> items;

    public c_2(int capacity, float loadFactor) {
        this.items = new HashSet<>(capacity, loadFactor);
    }

    public boolean a(T item) {
        return items.add(item);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
