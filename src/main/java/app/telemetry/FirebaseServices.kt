/*
 * Holds the Crashlytics, Performance and Analytics instances with a default MAM permission flag
 * behind the TelemetryService interface; the class has no body.
 */
package app.telemetry

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import com.google.firebase.perf.FirebasePerformance
import service.TelemetryService

class FirebaseServices @Inject constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebasePerformance: FirebasePerformance,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val defaultFirebaseMamPermission: Boolean
) : TelemetryService
