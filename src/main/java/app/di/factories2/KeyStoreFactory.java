/*
 * Supplies a GetCustomMapTemplateUseCase through
 * IndoorMapModule.INSTANCE.provideGetCustomMapTemplateModel and resolves its single dependency at
 * each get() call.
 */
package app.di.factories2;

import maptemplate.GetCustomMapTemplateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.repository.IndoorMapRepository;

/**
 * Builds the template use case from the repository that indoorMapRepositoryProvider yields.
 */
public final class KeyStoreFactory implements Factory<GetCustomMapTemplateUseCase> {
  /**
   * Read only inside get(), never when the factory is built.
   */
  private final Provider<IndoorMapRepository> indoorMapRepositoryProvider;

  public KeyStoreFactory(Provider<IndoorMapRepository> indoorMapRepositoryProvider) {
    this.indoorMapRepositoryProvider = indoorMapRepositoryProvider;
  }

  public static KeyStoreFactory create(Provider<IndoorMapRepository> indoorMapRepositoryProvider) {
    return new KeyStoreFactory(indoorMapRepositoryProvider);
  }

  public static GetCustomMapTemplateUseCase provideKeyStore(IndoorMapRepository indoorMapRepository) {
    // A null from the module throws NullPointerException, so the returned use case is never null.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetCustomMapTemplateModel(indoorMapRepository));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetCustomMapTemplateUseCase get() {
    // Each call reads the repository provider and asks the module again, and this factory stores
    // no result.
    return provideKeyStore(indoorMapRepositoryProvider.get());
  }
}
