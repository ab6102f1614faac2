/*
 * Click handler for the update snackbar's action: starts an immediate update flow for the
 * AppUpdateInfo it was created with, using its owner's manager and activity.
 */
package app.main;

import android.content.IntentSender;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import timber.log.Timber;

public final class SnackbarActionListener implements View.OnClickListener {
	public final SnackbarUpdateHandler owner;
	public final AppUpdateInfo response;

	public SnackbarActionListener(final SnackbarUpdateHandler owner, final AppUpdateInfo response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void onClick(final View view) {
		try {
			owner.updateManager.startUpdateFlowForResult(response, AppUpdateType.IMMEDIATE, owner.activity, 349);
		} catch (IntentSender.SendIntentException e) {
			// A failure to send the update intent is only logged; the click then has no other
			// effect.
			Timber.e(e);
		}
	}
}
