/*
 * Singleton Dagger factory for EntityProcessor: the shared factory lives in a lazily loaded holder
 * class, and each get() builds a new EntityProcessor with no dependencies.
 */
package com.zennetec.sdk.offline;

public final class OfflineFactory implements dagger.internal.Factory<EntityProcessor> {

    public static OfflineFactory getInstance() {
        return OfflineFactory.SingletonHolder.INSTANCE;
    }

    public static EntityProcessor createInstance() {
        return new EntityProcessor();
    }

    @Override
    public EntityProcessor get() {
        return createInstance();
    }

    private static final class SingletonHolder {

        static final OfflineFactory INSTANCE = new OfflineFactory();
    }
}
