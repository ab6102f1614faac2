/*
 * Checks, under Robolectric, how SnackbarUpdateHandler reacts to update info from a
 * FakeAppUpdateManager. An available update shows the snackbar, whose action opens the immediate
 * flow, and no update shows nothing. Each test sets the fake's state before checkForUpdate
 * attaches the handler.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own fully set-up activity and
     * fake.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);

    private void checkForUpdate() {
        fake.getAppUpdateInfo().addOnSuccessListener(new SnackbarUpdateHandler<>(activity, fake));
        // Idling runs the posted success listener. Without it, the assertions would run before any
        // snackbar exists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // An available update shows the snackbar; its action starts the immediate update flow.
    @Test
    public void updateAvailableShowsSnackbarStartingImmediateFlow() {
        // The fake reports an update with available version code 2.
        fake.setUpdateAvailable(2);
        checkForUpdate();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.update_message), text.getText().toString());
        assertEquals(activity.getString(R.string.update_button), action.getText().toString());
        // No flow is visible before the click, which proves the action starts it, not the handler.
        assertFalse(fake.isImmediateFlowVisible());
        action.performClick();
        assertTrue(fake.isImmediateFlowVisible());
    }

    @Test
    public void noUpdateShowsNoSnackbar() {
        fake.setUpdateNotAvailable();
        checkForUpdate();
        // findViewById returns null because no snackbar view was added to the window.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }
}
