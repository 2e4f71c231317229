package app.di4;

import com.zennetec.amb.Logger;

import timber.log.Timber;

/**
 * Log of the realtime (AMB) client of an instance session, written to the app log.
 */
final class AmbLogger implements Logger {

    @Override
    public void info(String message) {
        Timber.i(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }

    @Override
    public void debug(String message) {
        Timber.d(message);
    }
}
