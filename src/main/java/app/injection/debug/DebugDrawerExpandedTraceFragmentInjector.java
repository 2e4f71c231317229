package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;
import com.zennetec.sdk.ApiVersion;

import app.model.ThemeColors;

/**
 * Field injector for the expanded trace fragment. The field named traceStore has the type
 * ApiVersion, which is set as given.
 */
public final class DebugDrawerExpandedTraceFragmentInjector implements dagger.MembersInjector<DebugDrawerExpandedTraceFragment> {
  private final javax.inject.Provider<ApiVersion> traceStoreProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> traceStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DebugDrawerExpandedTraceFragmentInjector(javax.inject.Provider<ApiVersion> traceStoreProvider, javax.inject.Provider<LiveData<ThemeColors>> traceStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.traceStoreProvider = traceStoreProvider;
    this.traceStateProvider = traceStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DebugDrawerExpandedTraceFragment instance) {
    injectTraceStore(instance, traceStoreProvider.get());
    injectTraceState(instance, traceStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTraceStore(DebugDrawerExpandedTraceFragment instance, ApiVersion traceStore) {
    instance.traceStore = traceStore;
  }

  /**
   * Trace state arrives as LiveData of ThemeColors, so the fragment observes it.
   */
  public static void injectTraceState(DebugDrawerExpandedTraceFragment instance, LiveData<ThemeColors> traceState) {
    instance.traceState = traceState;
  }

  public static void injectViewModelFactory(DebugDrawerExpandedTraceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
