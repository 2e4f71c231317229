package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new SliderModelFactory on every get(), never caching, from a freshly provided
 * SubRangeFactory.
 */
public final class PresenterFactory implements Factory<SliderModelFactory> {
    private final Provider<SubRangeFactory> delegateProvider;

    public PresenterFactory(Provider<SubRangeFactory> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    /**
     * Static entry point for generated wiring; equivalent to calling the constructor.
     */
    public static PresenterFactory create(Provider<SubRangeFactory> delegateProvider) {
        return new PresenterFactory(delegateProvider);
    }

    /**
     * Usable without a provider when a SubRangeFactory is already at hand.
     */
    public static SliderModelFactory newInstance(SubRangeFactory delegate) {
        SliderModelFactory instance = new SliderModelFactory(delegate);
        return instance;
    }

    @Override
    public SliderModelFactory get() {
        return newInstance(delegateProvider.get());
    }
}
