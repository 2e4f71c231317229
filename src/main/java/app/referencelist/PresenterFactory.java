package app.referencelist;

import lw.e_2;

/**
 * Stateless, so one factory instance is shared, while every get() builds a new builder.
 */
public final class PresenterFactory implements e_2<ParameterPageBuilder> {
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
     * Lazy holder: INSTANCE is built on the first call to create().
     */
    private static final class InstanceHolder {
        static final PresenterFactory INSTANCE = new PresenterFactory();
    }
}
