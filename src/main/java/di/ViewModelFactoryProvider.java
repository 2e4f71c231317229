/*
 * Dagger factory that wraps a map from ViewModel classes to their providers in a new
 * ViewModelFactory2 on each get. RegistrationComponent feeds it a one-entry map for
 * RegistrationViewModel and caches the factory with DoubleCheck, so ScanQrActivity injections
 * within one component share one instance.
 */
package di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.barcode.di.ViewModelFactory2;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<ViewModelFactory2> {
    private final dagger.internal.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> provider;

    public ViewModelFactoryProvider(dagger.internal.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> provider) {
        this.provider = provider;
    }

    public static ViewModelFactoryProvider create(dagger.internal.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> provider) {
        return new ViewModelFactoryProvider(provider);
    }

    public static ViewModelFactory2 provideViewModels(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
        return new ViewModelFactory2(map);
    }

    @Override
    public ViewModelFactory2 get() {
        return provideViewModels(this.provider.get());
    }
}
