// Stand-in for the shrunk navigation-ui AppBarConfiguration; only its nested listener type is used.
package e.t.v;

import androidx.navigation.ui.AppBarConfiguration;

public final class c_2 {
    private c_2() {
    }

    /** AppBarConfiguration.OnNavigateUpListener. */
    public interface b extends AppBarConfiguration.OnNavigateUpListener {
    }
}
