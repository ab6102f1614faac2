// Stand-in for Firebase Remote Config (not served): in-memory fetched, active and default configs; no server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f.c.d.q.n.e_2;
import f.c.d.q.n.k_2;
import f.c.d.q.n.l_2;

import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Executor the config tasks run on (direct, so they complete inline). */
    public final Executor c = Runnable::run;
    /** Fetched config. */
    public final e_2 d = new e_2();
    /** Active config. */
    public final e_2 e = new e_2();
    /** Fetch handler. */
    public final k_2 g = new k_2(c, d);
    /** Get handler: active config and defaults. */
    public final l_2 h = new l_2(e, new e_2());

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stores the string form of each default. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            h.b.config.values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Boolean value: the active value, else the default, else false. */
    public boolean a(String key) {
        String value = l_2.d(h.a, key);
        if (value == null) {
            value = l_2.d(h.b, key);
        }
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        // Firebase Remote Config also reads "t" and "y" as true; this stub accepts only these four
        // words.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }
}
