/*
 * Does all its work in the constructor, in a fixed order. First, the config object and the
 * app-state monitor each receive the FirebaseApp's application context, and the monitor then gets
 * a PerfAppStateListener. Next, the app start trace runs only when a StartupTime is supplied.
 * Gauge collection starts last.
 */
package perf.bootstrap;

import android.content.Context;

import com.google.firebase.StartupTime;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

/** Registers performance monitoring hooks when constructed. */
public class PerfInitializer {

  public PerfInitializer(
      com.google.firebase.FirebaseApp firebaseApp, StartupTime appStartDependency, Executor executor) {
    final Context context = firebaseApp.getApplicationContext();
    final com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();
    configResolver.O(context);
    final com.google.firebase.perf.application.a_2 appStateMonitor =
        com.google.firebase.perf.application.a_2.b();
    appStateMonitor.i(context);
    appStateMonitor.j(new PerfAppStateListener());

    // A null appStartDependency skips the trace and never touches the executor; a non-null one
    // needs a non-null executor.
    if (appStartDependency != null) {
      final AppStartTrace appStartTrace = AppStartTrace.k();
      appStartTrace.w(context);
      executor.execute(new AppStartTrace.c(appStartTrace));
    }

    SessionManager.getInstance().initializeGaugeCollection();
  }
}
