package app.barcode.di;

import android.app.Application;

import app.graph.ApplicationGraph;
import app.model.ThemeColorsLiveData;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The barcode graph (AppComponent of this package): the application and the theme colors the
 * scanner screens draw with. It maps no activity of its own, so its injector is empty.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.AppComponentBuilder {
    private Application application;

    private ThemeColorsLiveData themeColorsLiveData;

    @Override
    public Builder withApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder withThemeColorsLiveData(ThemeColorsLiveData themeColorsLiveData) {
      this.themeColorsLiveData = Preconditions.checkNotNull(themeColorsLiveData);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(themeColorsLiveData, ThemeColorsLiveData.class);
      return new AppComponentImpl(application, themeColorsLiveData);
    }
  }

  private static final class AppComponentImpl implements AppComponent, ApplicationGraph {
    private final Application application;

    private final ThemeColorsLiveData themeColorsLiveData;

    private final AppComponentImpl appComponentImpl = this;

    Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    AppComponentImpl(Application application, ThemeColorsLiveData themeColorsLiveData) {
      this.application = application;
      this.themeColorsLiveData = themeColorsLiveData;
      initialize();
    }

    private void initialize() {
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(MapFactory.emptyMapProvider(), MapFactory.emptyMapProvider());
    }

    @Override
    public ApplicationGraph graph() {
      return this;
    }

    @Override
    public javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider() {
      return dispatchingAndroidInjectorProvider;
    }

    @Override
    public Application getApplication() {
      return application;
    }

    @Override
    public ThemeColorsLiveData getThemeColorsLiveData() {
      return themeColorsLiveData;
    }
  }
}
