package app.common.core.widget;

import android.appwidget.AppWidgetProvider;

/**
 * Common base of the app's home-screen widget providers.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
}
