package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;
import com.zennetec.sdk.ApiVersion;

import app.model.ThemeColors;

/**
 * Field injector for the transaction detail fragment. The field named transactionStore has the
 * type ApiVersion, which is stored unchanged.
 */
public final class DebugDrawerTransactionDetailFragmentInjector implements dagger.MembersInjector<DebugDrawerTransactionDetailFragment> {
  private final javax.inject.Provider<ApiVersion> transactionStoreProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> transactionStateProvider;

  public DebugDrawerTransactionDetailFragmentInjector(javax.inject.Provider<ApiVersion> transactionStoreProvider, javax.inject.Provider<LiveData<ThemeColors>> transactionStateProvider) {
    this.transactionStoreProvider = transactionStoreProvider;
    this.transactionStateProvider = transactionStateProvider;
  }

  @Override
  public void injectMembers(DebugDrawerTransactionDetailFragment instance) {
    injectTransactionStore(instance, transactionStoreProvider.get());
    injectTransactionState(instance, transactionStateProvider.get());
  }

  public static void injectTransactionStore(DebugDrawerTransactionDetailFragment instance, ApiVersion transactionStore) {
    instance.apiVersion = transactionStore;
  }

  public static void injectTransactionState(DebugDrawerTransactionDetailFragment instance, LiveData<ThemeColors> transactionState) {
    instance.themeColorsLiveData = transactionState;
  }
}
