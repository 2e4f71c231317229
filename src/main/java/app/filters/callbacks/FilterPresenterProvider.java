/*
 * Dagger factory for FiltersListViewModel. It constructs the view model with no arguments, then
 * sets its repository and ApiVersion through FiltersListViewModelInjector. Both providers are read
 * on every get(), so each view model receives whatever they return at that moment.
 */
package app.filters.callbacks;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModelInjector;
import com.zennetec.sdk.ApiVersion;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterPresenterProvider implements Factory<FiltersListViewModel> {
  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ApiVersion> settingsProvider;

  public FilterPresenterProvider(Provider<DocumentRepository> repositoryProvider,
      Provider<ApiVersion> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FilterPresenterProvider create(Provider<DocumentRepository> repositoryProvider,
      Provider<ApiVersion> settingsProvider) {
    return new FilterPresenterProvider(repositoryProvider, settingsProvider);
  }

  public static FiltersListViewModel newInstance() {
    return new FiltersListViewModel();
  }

  @Override
  public FiltersListViewModel get() {
    // newInstance gives a bare view model whose two injected fields stay unset until the two lines
    // below run.
    FiltersListViewModel instance = newInstance();
    FiltersListViewModelInjector.injectDocumentRepository(instance, repositoryProvider.get());
    // The ApiVersion value is passed through the setter named injectSdkManager.
    FiltersListViewModelInjector.injectSdkManager(instance, settingsProvider.get());
    return instance;
  }
}
