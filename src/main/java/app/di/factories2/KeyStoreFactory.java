package app.di.factories2;

import maptemplate.GetCustomMapTemplateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.repository.IndoorMapRepository;

/**
 * Builds the template use case from the repository that keyStoreProvider yields.
 */
public final class KeyStoreFactory implements Factory<GetCustomMapTemplateUseCase> {
  private final Provider<IndoorMapRepository> keyStoreProvider;

  public KeyStoreFactory(Provider<IndoorMapRepository> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static KeyStoreFactory create(Provider<IndoorMapRepository> keyStoreProvider) {
    return new KeyStoreFactory(keyStoreProvider);
  }

  /**
   * Static entry point; the repository argument is passed to IndoorMapModule unchanged.
   */
  public static GetCustomMapTemplateUseCase provideKeyStore(IndoorMapRepository keyStore) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetCustomMapTemplateModel(keyStore));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetCustomMapTemplateUseCase get() {
    // Resolves the repository on every call, so each get result is built anew here.
    return provideKeyStore(keyStoreProvider.get());
  }
}
