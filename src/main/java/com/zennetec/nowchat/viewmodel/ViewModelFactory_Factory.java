/*
 * Builds a ViewModelFactory from a map keyed by ViewModel class whose values are
 * javax.inject.Provider objects. get() resolves the map provider once per call and hands the map
 * through newInstance to the ViewModelFactory constructor.
 */
package com.zennetec.nowchat.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Only the map itself is resolved here. Its values stay providers, so this call builds no
        // ViewModel, and building waits until a provider in the map is called.
        return newInstance(viewModelMapProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider) {
        return new ViewModelFactory_Factory(viewModelMapProvider);
    }

    public static ViewModelFactory newInstance(
            Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap) {
        return new ViewModelFactory(viewModelMap);
    }
}
