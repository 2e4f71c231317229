package app.network2;

import android.content.Context;

import com.zennetec.sdk.AppConstants;

/**
 * Builds TransactionSourceHeaders from app constants, a header encoder and a Context; a new
 * instance is returned on each get.
 */
public final class LocalStoreFactory implements dagger.internal.Factory<TransactionSourceHeaders> {
  private final dagger.internal.Provider<AppConstants> storeProvider;

  private final dagger.internal.Provider<HeaderValueEncoder> settingsProvider;

  private final dagger.internal.Provider<Context> contextProvider;

  public LocalStoreFactory(dagger.internal.Provider<AppConstants> storeProvider,
      dagger.internal.Provider<HeaderValueEncoder> settingsProvider, dagger.internal.Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(dagger.internal.Provider<AppConstants> storeProvider,
      dagger.internal.Provider<HeaderValueEncoder> settingsProvider, dagger.internal.Provider<Context> contextProvider) {
    return new LocalStoreFactory(storeProvider, settingsProvider, contextProvider);
  }

  public static TransactionSourceHeaders newInstance(AppConstants store,
      HeaderValueEncoder settings, Context context) {
    // Argument order is store, settings, context, matching the constructor.
    return new TransactionSourceHeaders(store, settings, context);
  }

  @Override
  public TransactionSourceHeaders get() {
    return newInstance(storeProvider.get(), settingsProvider.get(), contextProvider.get());
  }
}
