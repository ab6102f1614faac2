/*
 * Builds the main screen. It inflates activity_main, connects the toolbar and the drawer's
 * NavigationView to the nav host fragment's NavController, and fills the toolbar spinner from
 * HomeViewModel.serversData. A spinner pick is written to default SharedPreferences under
 * key_selected_server. The screen also asks the Play app update API for update info and hands a
 * successful result to SnackbarUpdateHandler.
 */
package org.lanrorel.connkeeper;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import app.main.FalseSupplier;
import app.main.ListenerHolder;
import app.main.SnackbarUpdateHandler;
import app.servers.HomeViewModel;
import app.ui.ServerSpinnerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.HashMap;

/**
 * The drawer, the toolbar with the server spinner, and the navigation host for the screens.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Created on the first findCachedViewById call and keyed by view id. An id that resolves to
     * null is stored as null and is looked up again on the next call.
     */
    public HashMap<Integer, View> viewCache;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findCachedViewById call, because until then the lookups find
        // no views.
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        // The nav host fragment is created by the inflated layout, so it exists only after
        // setContentView.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHost.getNavController();
        // These three destinations count as top level, so the toolbar shows the drawer icon there
        // instead of an up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.homeFragment, R.id.settingsFragment, R.id.aboutFragment)
                .setOpenableLayout((DrawerLayout) findCachedViewById(R.id.drawer_layout))
                .setFallbackOnNavigateUpListener(new ListenerHolder(FalseSupplier.INSTANCE))
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) findCachedViewById(R.id.nav_view), navController);

        // The servers come sorted from the view model; picking one stores its id, which
        // ServerStore turns into new MainPreferences.
        Spinner spinner = (Spinner) findCachedViewById(R.id.server_spinner);
        // The action bar's themed context makes the spinner items match the toolbar's theme.
        ServerSpinnerAdapter adapter = new ServerSpinnerAdapter(getSupportActionBar().getThemedContext());
        spinner.setAdapter(adapter);
        // Observing with the activity as owner delivers lists only while the activity is started
        // and stops at destruction.
        new ViewModelProvider(this).get(HomeViewModel.class).serversData.observe(this, data -> {
            adapter.servers = data.serversData;
            adapter.notifyDataSetChanged();
            // A new list may arrive before the preferences pick one of its servers.
            int position = data.serversData.indexOf(data.selectedServer);
            if (position >= 0) {
                spinner.setSelection(position);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the list the adapter currently shows, so the position always
                // matches the displayed entry. apply writes asynchronously.
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                        .putString("key_selected_server", adapter.servers.get(position).getObjectId()).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        // Only the success path has a listener, so a failed update check does nothing.
        manager.getAppUpdateInfo().addOnSuccessListener(new SnackbarUpdateHandler<>(this, manager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI opens the drawer at top-level destinations or pops the back stack
        // elsewhere. The super call runs only if it returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Looks up a view of the content by id and keeps it per id.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
