/*
 * create hands out one shared factory, built on first access through the holder class. Each get
 * call builds a new SystemTimeSource through newInstance.
 */
package clock;

import app.clock.SystemTimeSource;

/** Dagger factory for the @Inject constructor of {@link SystemTimeSource}. */
public final class SystemTimeSourceFactory implements dagger.internal.Factory<SystemTimeSource> {

    private static final class InstanceHolder {
        static final SystemTimeSourceFactory INSTANCE = new SystemTimeSourceFactory();
    }

    public static SystemTimeSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SystemTimeSource newInstance() {
        return new SystemTimeSource();
    }

    @Override
    public SystemTimeSource get() {
        return newInstance();
    }
}
