/*
 * Blocks use on rooted devices unless allowRooted is set: enforceNotRooted asks the root detector,
 * and on a positive result it writes a log line, records a telemetry event, logs the session out
 * with a localized message and only then throws.
 */
package com.zennetec.sdk.utils;

import android.content.res.Resources;

import com.zennetec.sdk.R;
import com.zennetec.sdk.RestClient;

import java.security.GeneralSecurityException;
import timber.log.Timber;

public class RootDetectionGuard {
    private final com.scottyab.rootbeer.RootBeer rootDetector;
    private final RestClient sessionManager;
    private final Resources resources;
    private final telemetry.Telemetry eventLogger;
    private final boolean allowRooted;

    @javax.inject.Inject
    RootDetectionGuard(
            com.scottyab.rootbeer.RootBeer rootDetector, RestClient sessionManager, Resources resources,
            telemetry.Telemetry eventLogger, boolean allowRooted) {
        this.rootDetector = rootDetector;
        this.sessionManager = sessionManager;
        this.resources = resources;
        this.eventLogger = eventLogger;
        this.allowRooted = allowRooted;
    }

    /**
     * The && short-circuits, so with allowRooted true the detector is never consulted. Logout runs
     * before the throw, so a caller that catches GeneralSecurityException already has a logged-out
     * session.
     */
    public void enforceNotRooted() throws GeneralSecurityException {
        if (!allowRooted && rootDetector.isRooted()) {
            Timber.e("Rooted device detected, logging the user out.");
            eventLogger.logEvent("Rooted device detected, logging the user out.", null);
            sessionManager
                    .logout(resources.getString(R.string.security_utils_a_rooted_device_is_not_allowed));
            throw new GeneralSecurityException("Rooted device detected, logging the user out");
        }
    }
}
