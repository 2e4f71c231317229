package theme;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import c20.o0_2;

import app.model.ActiveThemeColorsRepository;
import app.model.ActiveThemeColorsRepositoryFactory;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.model.ThemeColorsProvider;
import app.model.ThemeColorsReader;
import app.model.ThemeColorsReaderFactory;

import lw.d;
import lw.f_2;
import lw.j;
import lw.k;

public final class DaggerAppComponent {
  public static ThemeComponent.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements ThemeComponent.Factory {
    @Override
    public ThemeComponent create(Application app) {
      j.b(app);
      return new AppComponentImpl(new ThemeModule(), app);
    }
  }

  private static final class AppComponentImpl implements ThemeComponent {
    private final ThemeModule module;

    private final AppComponentImpl impl = this;

    k<Application> app;

    k<Context> context;

    k<ThemeColorsReader> themeColorsReader;

    k<ThemeColors> defaultTheme;

    k<ActiveThemeColorsRepository> store;

    k<ThemeColorsProvider> model;

    k<LiveData<ThemeColors>> theme;

    k<ThemeColorsLiveData> settings;

    k<o0_2<ThemeColors>> foldingStateFlow;

    /**
     * The module field is read only by getTheme(); init takes it as a parameter instead.
     */
    AppComponentImpl(ThemeModule module, Application app) {
      this.module = module;
      init(module, app);
    }

    /**
     * Order matters: each create() reads fields assigned above it, so moving a line earlier passes
     * null, e.g. store before defaultTheme.
     */
    private void init(ThemeModule module, Application app) {
      this.app = f_2.a(app);
      this.context = d.c(ContextProvider2.create(module, this.app));
      this.themeColorsReader = ThemeColorsReaderFactory.create(context);
      this.defaultTheme = d.c(RepositoryProvider.create(module, themeColorsReader));
      this.store = d.c(ActiveThemeColorsRepositoryFactory.create(defaultTheme));
      this.model = d.c(ModelProvider.create(module, store));
      // model, theme, settings and foldingStateFlow all take the same store field, so they share
      // one store.get() source.
      this.theme = d.c(LiveDataProvider.create(module, store));
      this.settings = d.c(UseCaseProvider.create(module, store));
      this.foldingStateFlow = d.c(FlowProvider.create(module, store));
    }

    @Override
    public ThemeColorsLiveData getSettings() {
      return settings.get();
    }

    @Override
    public ThemeColors getTheme() {
      // Unlike the other getters this is not held in a field: provideTheme runs on every call with
      // store.get().
      return StateProvider.provideTheme(module, store.get());
    }

    @Override
    public ActiveThemeColorsRepository getThemeRepository() {
      return store.get();
    }

    @Override
    public o0_2<ThemeColors> getThemeFlow() {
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
