/*
 * Drives drawer navigation through the NavigationView's menu. After each step it checks the
 * NavController's current destination and a view found only on that screen.
 */
package org.lanrorel.connkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The app starts on Home and the drawer reaches Settings, About and Home again.
    @Test
    public void drawerReachesHomeSettingsAndAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The app starts on homeFragment.
        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.status_label).isShown());

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The menu action goes through the item listener set up by NavigationUI. Idling lets the
        // fragment transaction complete.
        menu.performIdentifierAction(R.id.settingsFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        // The nav host's primary navigation fragment is the destination currently shown.
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Finding key_http_interval proves the settings fragment inflated its preferences.
        assertNotNull(((PreferenceFragmentCompat) settings).findPreference("key_http_interval"));

        menu.performIdentifierAction(R.id.aboutFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.aboutFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.about_app_version).isShown());

        // Navigating back to Home must show the status label again.
        menu.performIdentifierAction(R.id.homeFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.status_label).isShown());
    }
}
