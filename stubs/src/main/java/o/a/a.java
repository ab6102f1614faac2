// Stand-in for the shrunk Timber: field d logs through timber.log.Timber.
package o.a;

import timber.log.Timber;

public final class a {
    public static final Tree d = new Tree();

    private a() {
    }

    public static final class Tree {
        private Tree() {
        }

        /** Debug message. */
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Error. */
        public void b(Throwable error) {
            Timber.e(error);
        }
    }
}
