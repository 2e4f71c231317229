/*
 * Turns a RestCallHistoryStore into a RestCallRecordListener through AppModule.adaptDebugConfig.
 * get resolves the store from its provider each time, then calls the static
 * proxyRestCallRecordListener, which can also be used directly with a store already in hand.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;
import com.zennetec.sdk.RestCallRecordListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RestCallRecordListenerFactory implements Factory<RestCallRecordListener> {
  private final AppModule module;

  private final Provider<RestCallHistoryStore> restCallHistoryStoreProvider;

  public RestCallRecordListenerFactory(AppModule module, Provider<RestCallHistoryStore> restCallHistoryStoreProvider) {
    this.module = module;
    this.restCallHistoryStoreProvider = restCallHistoryStoreProvider;
  }

  @Override
  public RestCallRecordListener get() {
    // The store is fetched at call time, so the listener is built around whatever store the
    // provider yields at that moment.
    return proxyRestCallRecordListener(module, restCallHistoryStoreProvider.get());
  }

  public static RestCallRecordListenerFactory create(AppModule module,
      Provider<RestCallHistoryStore> restCallHistoryStoreProvider) {
    return new RestCallRecordListenerFactory(module, restCallHistoryStoreProvider);
  }

  public static RestCallRecordListener proxyRestCallRecordListener(AppModule instance,
      RestCallHistoryStore restCallHistoryStore) {
    // A null listener raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adaptDebugConfig(restCallHistoryStore));
  }
}
