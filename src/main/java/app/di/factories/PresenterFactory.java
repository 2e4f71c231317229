/*
 * Builds SliderModelFactory objects for Dagger, each wrapping a SubRangeFactory. get() pulls a
 * SubRangeFactory from the stored provider and hands it to the static newInstance, which always
 * constructs a new SliderModelFactory. So a shared instance exists only if the provider keeps
 * returning the same SubRangeFactory. create() wraps the constructor so generated code can wire
 * the provider in.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<SliderModelFactory> {
    private final Provider<SubRangeFactory> subRangeFactoryProvider;

    public PresenterFactory(Provider<SubRangeFactory> subRangeFactoryProvider) {
        this.subRangeFactoryProvider = subRangeFactoryProvider;
    }

    public static PresenterFactory create(Provider<SubRangeFactory> subRangeFactoryProvider) {
        return new PresenterFactory(subRangeFactoryProvider);
    }

    public static SliderModelFactory newInstance(SubRangeFactory subRangeFactory) {
        SliderModelFactory instance = new SliderModelFactory(subRangeFactory);
        return instance;
    }

    @Override
    public SliderModelFactory get() {
        // The provider is asked again on every call, so whether each SliderModelFactory gets its
        // own SubRangeFactory depends on that provider.
        return newInstance(subRangeFactoryProvider.get());
    }
}
