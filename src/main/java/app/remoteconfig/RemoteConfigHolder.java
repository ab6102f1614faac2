package app.remoteconfig;

import android.annotation.SuppressLint;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Must be assigned before a MainActivity is created or a fetch completes.
 */
public final class RemoteConfigHolder {
  @SuppressLint("StaticFieldLeak")
  public static FirebaseRemoteConfig remoteConfig;
}
