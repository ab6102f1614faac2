// Stand-in for Firebase Crashlytics (not served): records log lines, custom keys and non-fatals in memory and logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

import f.c.d.i.e.k.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    /** Core: custom keys and the controller. */
    public final x a = new x();
    /** Recorded log lines, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Records a log line. */
    public void b(String message) {
        logs.add(message);
        Log.d("FirebaseCrashlytics", message);
    }

    /**
     * Firebase Crashlytics has no public getters for logs, keys or non-fatals; these three exist
     * only in this stub.
     */
    public List<String> getLogs() {
        return logs;
    }

    public Map<String, String> getCustomKeys() {
        return a.keys;
    }

    public List<Throwable> getNonFatals() {
        return a.g.nonFatals;
    }
}
