/*
 * A Dagger factory for ValidLocationChecker that keeps no state. create always returns the one
 * lazily created factory from its holder class, while get and newInstance make a new
 * ValidLocationChecker on each call.
 */
package app.di.customMap;

import dagger.internal.Factory;

public final class EventStateProvider implements Factory<ValidLocationChecker> {
    private static final class InstanceHolder {
        static final EventStateProvider INSTANCE = new EventStateProvider();
    }

    public static EventStateProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static ValidLocationChecker newInstance() {
        return new ValidLocationChecker();
    }

    @Override
    public ValidLocationChecker get() {
        return newInstance();
    }
}
