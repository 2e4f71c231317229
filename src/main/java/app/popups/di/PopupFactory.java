/*
 * Factory for ServiceModelGson: create() always returns one shared factory, but get() and
 * newInstance build a new ServiceModelGson on every call.
 */
package app.popups.di;

import dagger.internal.Factory;

public final class PopupFactory implements Factory<ServiceModelGson> {
    public static PopupFactory create() {
        return PopupFactory.InstanceHolder.INSTANCE;
    }

    public static ServiceModelGson newInstance() {
        return new ServiceModelGson();
    }

    @Override
    public ServiceModelGson get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final PopupFactory INSTANCE = new PopupFactory();
    }
}
