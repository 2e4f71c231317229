package app.di.factories2;

import domain.GetCustomMapTemplateUseCase;
import lw.e_2;
import lw.j;
import lw.k;
import app.indoormap.repository.IndoorMapRepository;

/**
 * Builds the template use case from the repository that keyStoreProvider yields.
 */
public final class KeyStoreFactory implements e_2<GetCustomMapTemplateUseCase> {
  private final k<IndoorMapRepository> keyStoreProvider;

  public KeyStoreFactory(k<IndoorMapRepository> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static KeyStoreFactory create(k<IndoorMapRepository> keyStoreProvider) {
    return new KeyStoreFactory(keyStoreProvider);
  }

  /**
   * Static entry point; the repository argument is passed to IndoorMapModule unchanged.
   */
  public static GetCustomMapTemplateUseCase provideKeyStore(IndoorMapRepository keyStore) {
    return j.f(IndoorMapModule.INSTANCE.provideGetCustomMapTemplateModel(keyStore));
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
