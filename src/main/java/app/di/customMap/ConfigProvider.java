/*
 * A Dagger factory for CustomMapIconFactory that keeps no state. create returns one shared factory
 * from a lazily loaded holder class, while get and newInstance build a new CustomMapIconFactory on
 * every call.
 */
package app.di.customMap;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<CustomMapIconFactory> {
    private static final class InstanceHolder {
        static final ConfigProvider INSTANCE = new ConfigProvider();
    }

    public static ConfigProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomMapIconFactory newInstance() {
        return new CustomMapIconFactory();
    }

    @Override
    public CustomMapIconFactory get() {
        return newInstance();
    }
}
