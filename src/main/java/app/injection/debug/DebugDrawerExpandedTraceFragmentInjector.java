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
