/*
 * Builds TransactionSourceHeaders for Dagger from app constants, a HeaderValueEncoder and a
 * Context; get resolves the three providers each time and passes the values to newInstance.
 */
package app.network2;

import android.content.Context;

import com.zennetec.sdk.AppConstants;

public final class LocalStoreFactory implements dagger.internal.Factory<TransactionSourceHeaders> {
  private final dagger.internal.Provider<AppConstants> appConstantsProvider;

  private final dagger.internal.Provider<HeaderValueEncoder> headerValueEncoderProvider;

  private final dagger.internal.Provider<Context> contextProvider;

  /**
   * The providers are kept unresolved, so every get call draws fresh values and creates a new
   * TransactionSourceHeaders.
   */
  public LocalStoreFactory(dagger.internal.Provider<AppConstants> appConstantsProvider,
      dagger.internal.Provider<HeaderValueEncoder> headerValueEncoderProvider, dagger.internal.Provider<Context> contextProvider) {
    this.appConstantsProvider = appConstantsProvider;
    this.headerValueEncoderProvider = headerValueEncoderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * create is the static entry point for wiring the factory; it resolves nothing.
   */
  public static LocalStoreFactory create(dagger.internal.Provider<AppConstants> appConstantsProvider,
      dagger.internal.Provider<HeaderValueEncoder> headerValueEncoderProvider, dagger.internal.Provider<Context> contextProvider) {
    return new LocalStoreFactory(appConstantsProvider, headerValueEncoderProvider, contextProvider);
  }

  public static TransactionSourceHeaders newInstance(AppConstants appConstants,
      HeaderValueEncoder headerValueEncoder, Context context) {
    // Argument order is appConstants, headerValueEncoder, context, matching the constructor.
    return new TransactionSourceHeaders(appConstants, headerValueEncoder, context);
  }

  @Override
  public TransactionSourceHeaders get() {
    // Resolution follows the argument order: app constants first, then the encoder, then the
    // context.
    return newInstance(appConstantsProvider.get(), headerValueEncoderProvider.get(), contextProvider.get());
  }
}
