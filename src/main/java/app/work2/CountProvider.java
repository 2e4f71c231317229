/*
 * Supplies an Integer to Dagger by reading WorkManagerSupport.Companion.getDefaultLoggingLevel()
 * on each get(). The factory itself is a singleton created lazily through its holder class.
 */
package app.work2;

import dagger.internal.Factory;

public final class CountProvider implements Factory<Integer> {

    private static final class InstanceHolder {
        private static final CountProvider instance = new CountProvider();
    }

    public static CountProvider getInstance() {
        return CountProvider.InstanceHolder.instance;
    }

    public static int provideValue() {
        WorkManagerSupport.Companion module = WorkManagerSupport.Companion;
        int size = module.getDefaultLoggingLevel();
        return size;
    }

    @Override
    public Integer get() {
        // The int from provideValue is boxed automatically to satisfy Factory<Integer>.
        return provideValue();
    }
}
