/*
 * Times environment switches. When a switch is requested, it picks a trace from the switch reason,
 * hands it to reportTrace and keeps it. When a session is later injected, it reports the kept
 * trace through reportPerformanceTrace and clears it. The constructor registers the instance as a
 * RestClient listener, so both callbacks can only arrive after construction. The single
 * AtomicReference is the only state shared between the two callbacks.
 */
package environment

import app.analytics.AppRefreshInstanceUpgradeTrace
import app.analytics.AppRefreshZtaTrace
import app.analytics.BravoTecDeepLinkTrace
import app.analytics.BravoTecInstanceSelectTrace
import app.analytics.BravoTecNotificationTrace
import app.analytics.BravoTecWithLoginTrace
import app.analytics.PerformanceTrace2 as PerformanceTrace
import com.zennetec.mobilesky.ui.utils.AppConfigHolder
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import talronor.PerformanceTraceReporter
import javax.inject.Inject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.core.Completable

class PerformanceTraceObserver
    @Inject
    constructor(
        serviceNow: RestClient,
        private val environmentStatusRepository: EnvironmentStatusRepository,
        private val performanceTraceRepository: PerformanceTraceReporter,
        private val foregroundActivityStateTracker: AppConfigHolder,
    ) : SessionCallbacks {
        // Holds the trace chosen by the latest switch request until injectInto reports it; a newer
        // request overwrites a trace that was not yet reported.
        private val activeTrace = AtomicReference<PerformanceTrace?>(null)

        init {
            serviceNow.addListener(this)
        }

        override fun injectInto(environment: ChatSession) {
            // getAndSet(null) takes and clears the trace in one atomic step, so a second injection
            // without a new request reports nothing.
            activeTrace.getAndSet(null)?.also(performanceTraceRepository::reportPerformanceTrace)
        }

        /**
         * Starts the performance trace based on the logout or login trigger
         */
        override fun onBravoTecRequested(
            environment: ChatSession,
            bravoTecReason: BravoTecReason,
        ): Completable {
            // A null trace skips both reporting and storing, which leaves any earlier kept trace
            // in place.
            traceFor(bravoTecReason).also { trace ->
                if (trace == null) return@also
                performanceTraceRepository.reportTrace(trace)
                activeTrace.set(trace)
            }
            // Returns the SessionCallbacks default for this callback; the trace handling does not
            // change the returned Completable.
            return super.onBravoTecRequested(environment, bravoTecReason)
        }

        /**
         * Returns the performance trace for each environment switch type [BravoTecReason]
         * Returns not null only if the app is currently in foreground and the trigger is not a logout
         */
        private fun traceFor(bravoTecReason: BravoTecReason): PerformanceTrace? =
            when {
                // This branch is checked first, so a logout or a background state yields no trace
                // whatever the reason type.
                bravoTecReason is BravoTecReason.Logout || !foregroundActivityStateTracker.inForeground -> {
                    Timber.i("#ZTA - Not starting performance trace for logout and when app is not in foreground state")
                    null
                }

                // Inside this branch an upgrade is checked before accessibility, so an upgrade
                // always gets the upgrade trace.
                bravoTecReason is BravoTecReason.InstanceSelected -> {
                    when {
                        bravoTecReason.isInstanceUpgrade -> AppRefreshInstanceUpgradeTrace
                        // For example, a non-upgrade selection of an environment whose url the
                        // repository does not report as accessible picks BravoTecWithLoginTrace.
                        !environmentStatusRepository.isAccessibleEnvironment(bravoTecReason.environment.url.orEmpty()) -> BravoTecWithLoginTrace
                        else -> BravoTecInstanceSelectTrace
                    }
                }

                // Each of the remaining reason types maps to its own trace, and any other reason
                // type falls through to else and yields null.
                bravoTecReason is BravoTecReason.AppRefresh -> AppRefreshZtaTrace
                bravoTecReason is BravoTecReason.Notification -> BravoTecNotificationTrace
                bravoTecReason is BravoTecReason.DeepLink -> BravoTecDeepLinkTrace
                else -> null
            }
    }
