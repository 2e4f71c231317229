/*
 * Builds and holds the theme object graph for one Application. builder() gives a factory whose
 * create checks the Application and constructs AppComponentImpl with a new ThemeModule. init then
 * wires the providers from Application and Context through the reader and default theme to the
 * active repository, and four more views are derived from that repository. All but the Application
 * and reader providers are wrapped in DoubleCheck, so each of those values is made at most once
 * per component and shared by every getter.
 */
package theme;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.StateFlow;

import app.model.ActiveThemeColorsRepository;
import app.model.ActiveThemeColorsRepositoryFactory;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.model.ThemeColorsProvider;
import app.model.ThemeColorsReader;
import app.model.ThemeColorsReaderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  public static ThemeComponent.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements ThemeComponent.Factory {
    @Override
    public ThemeComponent create(Application app) {
      Preconditions.checkNotNull(app);
      return new AppComponentImpl(new ThemeModule(), app);
    }
  }

  private static final class AppComponentImpl implements ThemeComponent {
    private final ThemeModule module;

    private final AppComponentImpl impl = this;

    Provider<Application> app;

    Provider<Context> context;

    Provider<ThemeColorsReader> themeColorsReader;

    Provider<ThemeColors> defaultTheme;

    Provider<ActiveThemeColorsRepository> store;

    Provider<ThemeColorsProvider> model;

    Provider<LiveData<ThemeColors>> theme;

    Provider<ThemeColorsLiveData> settings;

    Provider<StateFlow<ThemeColors>> foldingStateFlow;

    AppComponentImpl(ThemeModule module, Application app) {
      this.module = module;
      init(module, app);
    }

    /**
     * Each provider is built from fields assigned above it, so reordering these lines would hand a
     * still-null field to a create call.
     */
    private void init(ThemeModule module, Application app) {
      this.app = InstanceFactory.create(app);
      this.context = DoubleCheck.provider(ContextProvider2.create(module, this.app));
      // Not wrapped in DoubleCheck. Its only user here, defaultTheme, is cached, so this path asks
      // it for a reader once.
      this.themeColorsReader = ThemeColorsReaderFactory.create(context);
      this.defaultTheme = DoubleCheck.provider(RepositoryProvider.create(module, themeColorsReader));
      this.store = DoubleCheck.provider(ActiveThemeColorsRepositoryFactory.create(defaultTheme));
      this.model = DoubleCheck.provider(ModelProvider.create(module, store));
      this.theme = DoubleCheck.provider(LiveDataProvider.create(module, store));
      this.settings = DoubleCheck.provider(UseCaseProvider.create(module, store));
      this.foldingStateFlow = DoubleCheck.provider(FlowProvider.create(module, store));
    }

    @Override
    public ThemeColorsLiveData getSettings() {
      return settings.get();
    }

    @Override
    public ThemeColors getTheme() {
      // Unlike the other getters, this goes through no stored provider: it calls
      // StateProvider.provideTheme on the cached repository, so the module is asked anew on every
      // call.
      return StateProvider.provideTheme(module, store.get());
    }

    @Override
    public ActiveThemeColorsRepository getThemeRepository() {
      return store.get();
    }

    @Override
    public StateFlow<ThemeColors> getThemeFlow() {
      return foldingStateFlow.get();
    }

    @Override
    public ThemeColorsProvider getThemeStore() {
      return model.get();
    }

    @Override
    public ThemeColors getDefaultTheme() {
      return defaultTheme.get();
    }

    @Override
    public LiveData<ThemeColors> getThemeLiveData() {
      return theme.get();
    }
  }
}
