/*
 * A Dagger factory for MapNavigator with no state. create returns a single shared factory from a
 * lazily loaded holder, while get and newInstance construct a new MapNavigator every time.
 */
package app.di.customMap;

import dagger.internal.Factory;

public final class StateHolderProvider implements Factory<MapNavigator> {
    private static final class InstanceHolder {
        static final StateHolderProvider INSTANCE = new StateHolderProvider();
    }

    public static StateHolderProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static MapNavigator newInstance() {
        return new MapNavigator();
    }

    @Override
    public MapNavigator get() {
        return newInstance();
    }
}
