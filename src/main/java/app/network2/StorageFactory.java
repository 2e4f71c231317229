package app.network2;

import com.zennetec.sdk.TimingTracker;

/**
 * Creates a TransactionTimingInterceptor around the timing tracker supplied by the provider.
 */
public final class StorageFactory implements dagger.internal.Factory<TransactionTimingInterceptor> {
  private final dagger.internal.Provider<TimingTracker> contextProvider;

  public StorageFactory(dagger.internal.Provider<TimingTracker> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(dagger.internal.Provider<TimingTracker> contextProvider) {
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
