/*
 * Factory whose create() returns a single shared instance, while get() constructs a new
 * ParameterPageBuilder every time.
 */
package app.referencelist;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<ParameterPageBuilder> {
    public static PresenterFactory create() {
        return PresenterFactory.InstanceHolder.INSTANCE;
    }

    public static ParameterPageBuilder newInstance() {
        return new ParameterPageBuilder();
    }

    @Override
    public ParameterPageBuilder get() {
        return newInstance();
    }

    /**
     * The holder class defers creating INSTANCE until create() first touches it.
     */
    private static final class InstanceHolder {
        static final PresenterFactory INSTANCE = new PresenterFactory();
    }
}
