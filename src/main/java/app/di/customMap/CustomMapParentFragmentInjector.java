package app.di.customMap;

import androidx.lifecycle.LiveData;

import app.indoormap2.PerformanceTraceTracker;
import app.model.ThemeColors;
import app.tabs.TabEventHandler;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment;

/**
 * Static setters that assign directly into the fragment's fields; the fragment fields must stay
 * non-private for these assignments to compile.
 */
public final class CustomMapParentFragmentInjector implements dagger.MembersInjector<CustomMapParentFragment> {
    private final javax.inject.Provider<TabEventHandler> presenterProvider;
    private final javax.inject.Provider<PerformanceTraceTracker> messagesProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

    public CustomMapParentFragmentInjector(javax.inject.Provider<TabEventHandler> presenterProvider, javax.inject.Provider<PerformanceTraceTracker> messagesProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
        this.presenterProvider = presenterProvider;
        this.messagesProvider = messagesProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(CustomMapParentFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectMessages(instance, messagesProvider.get());
        injectState(instance, stateProvider.get());
    }

    public static void injectPresenter(CustomMapParentFragment customMapParentFragment, TabEventHandler tabEventHandler) {
        customMapParentFragment.customMapFragmentLifecycleEventHandler = tabEventHandler;
    }

    public static void injectMessages(CustomMapParentFragment customMapParentFragment, PerformanceTraceTracker performanceTraceTracker) {
        customMapParentFragment.customMapPerformanceTracker = performanceTraceTracker;
    }

    /**
     * Stores the LiveData itself, so the fragment observes theme changes rather than receiving a
     * single snapshot.
     */
    public static void injectState(CustomMapParentFragment customMapParentFragment, LiveData<ThemeColors> liveData) {
        customMapParentFragment.themeColorsLiveData = liveData;
    }
}
