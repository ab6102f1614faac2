// Stand-in for the data binding runtime's ViewDataBinding (not served): root view, lifecycle owner and observer slots.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** Root view. */
    public final View f;
    /** Lifecycle owner, or null. */
    public LifecycleOwner l;
    /** Listener registered on the owner's lifecycle, or null. */
    public OnStartListener m;
    /** One slot per observed field; empty slots stay null. */
    public final h_2[] e_4;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.f = root;
        this.e_4 = new h_2[localFieldCount];
    }

    /** Lifecycle observer of a binding; nothing is needed on start. */
    public static class OnStartListener implements LifecycleObserver {
        private final ViewDataBinding binding;

        /**
         * The library's OnStartListener runs the binding's pending bindings on lifecycle start;
         * this stub's listener reacts to no lifecycle event.
         */
        public OnStartListener(ViewDataBinding binding, Object unused) {
            this.binding = binding;
        }
    }

    /** A field observer slot. */
    public static class h_2 {
        public final Target a = new Target();

        /** The observer, following the binding's lifecycle owner. */
        public static class Target {
            public LifecycleOwner owner;

            /** Re-points the observer at the owner. */
            public void c(LifecycleOwner owner) {
                this.owner = owner;
            }
        }
    }
}
