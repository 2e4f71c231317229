/*
 * Builds TransactionTimingInterceptor for Dagger: get resolves the TimingTracker provider and
 * passes the tracker to newInstance, which calls the constructor.
 */
package app.network2;

import com.zennetec.sdk.TimingTracker;

public final class StorageFactory implements dagger.internal.Factory<TransactionTimingInterceptor> {
  private final dagger.internal.Provider<TimingTracker> transactionHandlerProvider;

  public StorageFactory(dagger.internal.Provider<TimingTracker> transactionHandlerProvider) {
    this.transactionHandlerProvider = transactionHandlerProvider;
  }

  public static StorageFactory create(dagger.internal.Provider<TimingTracker> transactionHandlerProvider) {
    return new StorageFactory(transactionHandlerProvider);
  }

  public static TransactionTimingInterceptor newInstance(TimingTracker transactionHandler) {
    return new TransactionTimingInterceptor(transactionHandler);
  }

  @Override
  public TransactionTimingInterceptor get() {
    // The tracker is resolved on each call, and each call returns a new interceptor.
    return newInstance(transactionHandlerProvider.get());
  }
}
