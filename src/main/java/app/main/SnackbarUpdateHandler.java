/*
 * Reacts to a successful update check by showing a snackbar, 10000 ms long, on the main activity,
 * whose action hands the same AppUpdateInfo to SnackbarActionListener. It finds the host for the
 * snackbar by walking up the view tree from the drawer layout.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;

/**
 * Shows an update snackbar only when the response passes both checks on updateAvailability() and
 * isUpdateTypeAllowed(...); any other response is ignored without effect.
 */
public final class SnackbarUpdateHandler<ResultT> implements OnSuccessListener<AppUpdateInfo> {

	public final MainActivity activity;
	public final AppUpdateManager updateManager;

	public SnackbarUpdateHandler(MainActivity activity, AppUpdateManager updateManager) {
		this.activity = activity;
		this.updateManager = updateManager;
	}

	@Override
	public void onSuccess(final AppUpdateInfo response) {
		if(response.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && response.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
			// The cast requires drawer_layout to be a DrawerLayout, and the message is read from
			// its resources before the loop below reassigns view.
			View view = (DrawerLayout) activity.findCachedViewById(R.id.drawer_layout);
			CharSequence message = view.getResources().getText(R.string.update_message);
			// Walk up the view tree to find a parent that can host the snackbar
			ViewGroup parentGroup = null;
			do {
				if(view instanceof CoordinatorLayout) {
					parentGroup = (ViewGroup) view;
					break;
				}
				// A FrameLayout is only kept as a fallback and the walk goes on, so a
				// CoordinatorLayout or the content frame further up replaces it; reaching
				// android.R.id.content ends the walk.
				if(view instanceof FrameLayout) {
					parentGroup = (ViewGroup) view;
					if(view.getId() == android.R.id.content) {
						break;
					}
				}
				ViewParent parent = view.getParent();
				view = parent instanceof View ? (View) parent : null;
			} while(view != null);
			// Only true when no CoordinatorLayout or FrameLayout lies between drawer_layout and
			// the root; the exception then escapes onSuccess and no snackbar appears.
			if(parentGroup == null) {
				throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
			}
			var snackbar = Snackbar.make(parentGroup, message, 10000);
			var listener = new SnackbarActionListener(this, response);
			var text = snackbar.getContext().getText(R.string.update_button);
			snackbar.setAction(text, listener);
			snackbar.show();
		}
	}
}
