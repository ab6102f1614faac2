package app.main;

import android.view.View;

import f.c.b.d.a.a.a;

/**
 * Holds the owner and the update response so a click can hand both to owner.updateManager.
 */
public final class SnackbarActionListener implements View.OnClickListener {
	public final SnackbarUpdateHandler owner;
	public final a response;

	public SnackbarActionListener(final SnackbarUpdateHandler owner, final a response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void onClick(final View view) {
		var owner = this.owner;
		owner.updateManager.b(response, 1, owner.activity, 349);
	}
}
