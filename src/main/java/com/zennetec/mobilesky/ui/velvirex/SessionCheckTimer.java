/*
 * Polls the page's login state on each tick of a countdown that VelvirexFragment.startSessionTimer
 * starts. A FALSE answer reloads the fragment's start URL. A missing Velvirex method or an error
 * turns checks off for good. Answers arrive asynchronously through checkLoginStatus, so several
 * ticks can be waiting at once.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.os.CountDownTimer;

import logging.Logger;

// Periodically asks the page whether the user is still logged in.
class SessionCheckTimer extends CountDownTimer {
    final VelvirexFragment fragment;

    SessionCheckTimer(final VelvirexFragment frag, final long frequency, final long interval) {
        // The first argument is the total run time passed to CountDownTimer and the second is the
        // tick spacing. With 30000 and 500 the page is asked about sixty times over thirty
        // seconds.
        super(frequency, interval);
        fragment = frag;
    }

    /**
     * Nothing restarts the countdown here, so checks end after the total run time until the
     * fragment starts a new timer.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        fragment.checkLoginStatus(result -> {
            Logger.debug("Session Checker isLoggedIn result: " + result);
            if (result == null) {
                return;
            }
            switch (result) {
                case FALSE:
                    Logger.debug("Session Checker isLoggedIn starting page reload");
                    // Cancelling first stops later ticks from starting more checks while this
                    // reload runs.
                    fragment.cancelSessionTimer();
                    if (fragment.isOnMobileMPage()) {
                        Logger.debug("Session Checker suppressing for $m.do page");
                        fragment.stopSessionChecks();
                        return;
                    }
                    fragment.reloadedBySessionCheck = true;
                    fragment.loadWebUrl(fragment.getUrlModel());
                    break;
                case METHOD_NOT_FOUND:
                case OTHER_ERROR:
                    // Pages without this Velvirex method stop being checked
                    fragment.stopSessionChecks();
                    break;
                default:
                    break;
            }
        });
    }
}
