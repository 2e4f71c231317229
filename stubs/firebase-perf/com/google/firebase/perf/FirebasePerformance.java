// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which the
// registry does not serve. Written from this project's callers: it hands out named traces that
// time themselves; nothing is sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static volatile FirebasePerformance instance;

    private volatile boolean collectionEnabled = true;

    protected FirebasePerformance() {
    }

    /** The process-wide instance the app's Dagger module provides. */
    public static FirebasePerformance getInstance() {
        FirebasePerformance result = instance;
        if (result == null) {
            synchronized (FirebasePerformance.class) {
                if (instance == null) {
                    instance = new FirebasePerformance();
                }
                result = instance;
            }
        }
        return result;
    }

    /** A new, not yet started trace with the given name. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName, collectionEnabled);
    }
}
