/*
 * Lets any Boolean-returning function act as a navigate-up listener; onNavigateUp reports exactly
 * what callback returns.
 */
package app.main;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class ListenerHolder implements AppBarConfiguration.OnNavigateUpListener {
	public ListenerHolder(Function0<Boolean> callback) {
		this.callback = callback;
	}

	public final Function0<Boolean> callback;

	@Override
	public boolean onNavigateUp() {
		return callback.invoke();
	}
}
