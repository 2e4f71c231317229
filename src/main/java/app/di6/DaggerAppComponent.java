/*
 * Builds the localization dependency graph. The builder needs an Application before build() and
 * fails without one; the component keeps it behind an instance provider. The string repository and
 * the LocalizationManager are each created on first use and then cached through DoubleCheck. The
 * manager's first request creates the repository before the manager itself. getTranslationEngine
 * is unscoped, yet it also forces that manager into being.
 */
package app.di6;

import android.app.Application;

import app.locale.RestringFallbackLoader;
import localization.LocalizationManager;
import localization.MemoryStringRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The localization graph (AppComponent of this package): one LocalizationManager for the app,
 * over one in-memory string repository.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.AppComponentBuilder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Null is rejected right away, so build() fails only when application() was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application if the setter was skipped.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new ComponentFactory(), application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final ComponentFactory componentFactory;

    private final AppComponentImpl appComponentImpl = this;

    Provider<Application> applicationProvider;

    Provider<MemoryStringRepository> memoryStringRepositoryProvider;

    Provider<LocalizationManager> localizationManagerProvider;

    AppComponentImpl(ComponentFactory componentFactory, Application application) {
      this.componentFactory = componentFactory;
      initialize(componentFactory, application);
    }

    private void initialize(final ComponentFactory componentFactory, final Application application) {
      this.applicationProvider = InstanceFactory.create(application);
      // Created the first time the manager is built, then reused for the life of the component.
      this.memoryStringRepositoryProvider = DoubleCheck.provider(() -> componentFactory.createLanguageFramework());
      // Scoped: the manager sets up Restring and ViewPump once for the process.
      this.localizationManagerProvider = DoubleCheck.provider(
          () -> new LocalizationManager(memoryStringRepositoryProvider.get(), applicationProvider.get()));
    }

    @Override
    public LocalizationManager getLanguageFrameworkWrapper() {
      // One instance per component; a second component would build its own manager and repository.
      return localizationManagerProvider.get();
    }

    /** A new loader on every call, over the one manager. */
    @Override
    public RestringFallbackLoader getTranslationEngine() {
      // checkNotNullFromProvides throws if createTranslationEngine returns null.
      return Preconditions.checkNotNullFromProvides(componentFactory.createTranslationEngine(localizationManagerProvider.get()));
    }
  }
}
