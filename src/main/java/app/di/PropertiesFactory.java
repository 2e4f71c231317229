/*
 * Supplies the CustomPropertiesRepo from AppProviders.sdkProperties through one shared, stateless
 * factory instance.
 */
package app.di;

import com.zennetec.sdk.properties.CustomPropertiesRepo;

/** Provides the custom SDK properties repository. */
public final class PropertiesFactory implements dagger.internal.Factory<CustomPropertiesRepo> {

    /**
     * The holder class defers creating the instance until first use, and class initialization
     * ensures it is created once.
     */
    public static PropertiesFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returned from AppProviders.sdkProperties without checkNotNullFromProvides.
     */
    public static CustomPropertiesRepo provideProperties() {
        // No null check is applied to the result.
        return AppProviders.sdkProperties();
    }

    @Override
    public CustomPropertiesRepo get() {
        return provideProperties();
    }

    private static final class SingletonHolder {
        static final PropertiesFactory INSTANCE = new PropertiesFactory();
    }
}
