package app.network2;

import com.zennetec.sdk.TimingTracker;

/**
 * Creates a TransactionTimingInterceptor around the timing tracker supplied by the provider.
 */
public final class StorageFactory implements lw.e_2<TransactionTimingInterceptor> {
  private final lw.k<TimingTracker> contextProvider;

  public StorageFactory(lw.k<TimingTracker> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(lw.k<TimingTracker> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static TransactionTimingInterceptor newInstance(TimingTracker context) {
    return new TransactionTimingInterceptor(context);
  }

  @Override
  public TransactionTimingInterceptor get() {
    // The tracker is fetched on every call, so no instance is shared across results.
    return newInstance(contextProvider.get());
  }
}
