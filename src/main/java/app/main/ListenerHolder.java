package app.main;

import androidx.navigation.ui.AppBarConfiguration;

import k.l.b.a;

/**
 * Stores the given callback unchanged in a final field.
 */
public final class ListenerHolder implements AppBarConfiguration.OnNavigateUpListener {
	public ListenerHolder(a callback) {
		this.callback = callback;
	}

	public final a callback;

	@Override
	public boolean onNavigateUp() {
		return (Boolean) callback.invoke();
	}
}
