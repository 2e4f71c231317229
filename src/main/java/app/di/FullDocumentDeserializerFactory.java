/*
 * Supplies a FullDocumentNetworkModelJsonDeserializer by passing the current RestClient to
 * AppModule.getDocumentDeserializer. A fresh RestClient is requested from sessionProvider on each
 * get, and a null deserializer makes checkNotNullFromProvides throw.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullDocumentDeserializerFactory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
  private final AppModule module;

  /**
   * Read only inside get, so the session is resolved lazily rather than when the factory is built.
   */
  private final Provider<RestClient> sessionProvider;

  public FullDocumentDeserializerFactory(AppModule module,
      Provider<RestClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static FullDocumentDeserializerFactory create(AppModule module,
      Provider<RestClient> sessionProvider) {
    return new FullDocumentDeserializerFactory(module, sessionProvider);
  }

  public static FullDocumentNetworkModelJsonDeserializer proxyProvideFullDocumentDeserializer(
      AppModule instance, RestClient session) {
    // Generated code can call this directly with an already resolved session, skipping the
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.getDocumentDeserializer(session));
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    return proxyProvideFullDocumentDeserializer(module, sessionProvider.get());
  }
}
