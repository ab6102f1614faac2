/*
 * Shows the about screen: it inflates the layout, fills in the version and thanks texts, and
 * attaches AboutClickListener instances with codes 0, 1 and 2 to the licenses button, the rate
 * text and the support text. Child views are looked up through findCachedView, which keeps each
 * findViewById result in viewCache per id. onDestroyView clears that map, so a recreated view
 * never gets children of the old one. The fragment also inflates an options menu, and its share
 * item navigates to the share destination.
 */
package org.lanrorel.connkeeper.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import java.util.HashMap;

import org.lanrorel.connkeeper.R;

public final class AboutFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily by findCachedView. Keys are view ids and values are the views found under the
     * current root view.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables the options menu for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled. Any other id falls through to the false return.
        if (item.getItemId() == R.id.about_menu_share) {
            FragmentActivity activity = getActivity();
            // Navigation is skipped while the fragment is detached from its activity.
            if (activity != null) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_aboutFragment_to_shareFragment, null, null);
            }
        }
        // Returns false even after navigating, so the selection is not marked as consumed.
        return false;
    }

    /**
     * Looks up a child view by id and keeps it per id. It returns null without caching while
     * getView() is null. A null lookup result is stored, but get() then yields null, so it is retried
     * on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.about_menu, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These lookups run after onCreateView has returned the root, so getView() is non-null
        // here. The casts assume that the layout ids belong to a Button and to TextViews.
        Button button = (Button) findCachedView(R.id.about_app_third_party_licenses);
        button.setOnClickListener(new AboutClickListener(0, this));
        TextView textView = (TextView) findCachedView(R.id.about_app_version);
        Context context = getContext();
        // The text becomes null when getContext() returns null.
        textView.setText(context != null ? context.getString(R.string.about_app_version, "1.30") : null);
        TextView textView2 = (TextView) findCachedView(R.id.about_app_thanks);
        Context context2 = getContext();
        // The thanks string takes the app name as its format argument. Each getContext() call is
        // null-checked on its own, so a null inner result passes null as that argument.
        textView2.setText(context2 != null ? context2.getString(R.string.about_thanks_text, getContext() != null ? getContext().getString(R.string.app_name) : null) : null);
        ((TextView) findCachedView(R.id.about_app_rate)).setOnClickListener(new AboutClickListener(1, this));
        ((TextView) findCachedView(R.id.about_app_support_text)).setOnClickListener(new AboutClickListener(2, this));
    }
}
