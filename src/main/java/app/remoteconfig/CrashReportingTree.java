/*
 * Timber tree that forwards INFO-and-above messages to Crashlytics as breadcrumb lines and, for
 * errors carrying a throwable, queues that throwable with its thread and timestamp. Warnings get a
 * "W/" prefix, errors get "E/", and other levels such as INFO or ASSERT get the bare tag.
 */
package app.remoteconfig;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import f.c.d.i.e.k.h_2;
import f.c.d.i.e.k.i_2;
import f.c.d.i.e.k.n_2;
import f.c.d.i.e.k.v;

import java.util.Date;

import timber.log.Timber;

public final class CrashReportingTree extends Timber.Tree {
  @Override public void log(int priority,  String tag,  String message, Throwable t) {
    // Verbose and debug output returns here, before anything reaches Crashlytics.
    if (priority == Log.VERBOSE || priority == Log.DEBUG) return;

    if (priority == Log.WARN) {
      FirebaseCrashlytics.getInstance().b("W/" + tag + ": " + message);
    } else {
      if (priority != Log.ERROR) {
           FirebaseCrashlytics.getInstance().b(tag + ": " + message);
      } else {
           FirebaseCrashlytics.getInstance().b("E/" + tag + ": " + message);
      }
    }

    // A warning with a throwable keeps only its message text.
    if (t != null && priority == Log.ERROR) {
      // Hand the throwable with its thread and time to the Crashlytics background worker
      v controller = FirebaseCrashlytics.getInstance().a.g;
      Thread thread = Thread.currentThread();
      Date date = new Date();
      h_2 worker = controller.f_4;
      n_2 writeTask = new n_2(controller, date, t, thread);
      worker.b(new i_2(worker, writeTask));
    }
  }
}
