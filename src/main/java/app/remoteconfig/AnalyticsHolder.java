/*
 * Static slot for a FirebaseAnalytics instance; nothing here assigns it.
 */
package app.remoteconfig;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
  public static FirebaseAnalytics analytics;
}
