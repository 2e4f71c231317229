/*
 * An instance is passed to the app-state monitor's j() in PerfInitializer. Its a() callback tries
 * PerfMonitor.getInstance() and, on IllegalStateException, logs a warning carrying the exception
 * and returns instead of rethrowing.
 */
package perf.bootstrap;

import perflog.PerfLogger;

public final class PerfAppStateListener implements com.google.firebase.perf.application.a_2.a_3 {
  private final static PerfLogger logger = PerfLogger.getInstance();

  @Override
  public void a() {
    try {
      // Fails with IllegalStateException while FirebaseApp is not initialized.
      PerfMonitor
          .getInstance();
    } catch (IllegalStateException e) {
      logger.warn(
          "FirebaseApp is not initialized. Firebase Performance will not be"
              + " collecting any performance metrics until initialized. %s",
          new Object[] {e});
      return;
    }
  }
}
