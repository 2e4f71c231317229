/*
 * Builds MenuHider objects for the dependency graph from a ViewModelProvider.Factory, which is
 * read from its provider each time get() is called.
 */
package com.zennetec.nowchat.utilities;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuHider_Factory implements Factory<MenuHider> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MenuHider_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public MenuHider get() {
        return newInstance(this.viewModelFactoryProvider.get());
    }

    public static MenuHider_Factory create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MenuHider_Factory(viewModelFactoryProvider);
    }

    /**
     * Each call builds a new MenuHider; only the view-model factory it receives may be shared,
     * depending on that factory's provider.
     */
    public static MenuHider newInstance(ViewModelProvider.Factory factory) {
        return new MenuHider(factory);
    }
}
