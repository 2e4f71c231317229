package app.network2;

import android.content.Context;

import com.zennetec.sdk.AppConstants;

/**
 * Builds TransactionSourceHeaders from app constants, a header encoder and a Context; a new
 * instance is returned on each get.
 */
public final class LocalStoreFactory implements lw.e_2<TransactionSourceHeaders> {
  private final lw.k<AppConstants> storeProvider;

  private final lw.k<HeaderValueEncoder> settingsProvider;

  private final lw.k<Context> contextProvider;

  public LocalStoreFactory(lw.k<AppConstants> storeProvider,
      lw.k<HeaderValueEncoder> settingsProvider, lw.k<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(lw.k<AppConstants> storeProvider,
      lw.k<HeaderValueEncoder> settingsProvider, lw.k<Context> contextProvider) {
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
