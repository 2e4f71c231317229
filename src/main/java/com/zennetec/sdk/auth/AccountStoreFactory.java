/*
 * Supplies AccountAuthStore instances for Dagger. get() takes an AccountManager and an
 * AppConstants from their providers and hands both to the store's constructor through newInstance.
 * Each call builds a new store, and nothing is cached here.
 */
package com.zennetec.sdk.auth;

import android.accounts.AccountManager;
import com.zennetec.sdk.AppConstants;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountStoreFactory implements Factory<AccountAuthStore> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AppConstants> appConstantsProvider;

  public AccountStoreFactory(Provider<AccountManager> accountManagerProvider, Provider<AppConstants> appConstantsProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appConstantsProvider = appConstantsProvider;
  }

  public static AccountStoreFactory create(Provider<AccountManager> accountManagerProvider, Provider<AppConstants> appConstantsProvider) {
    return new AccountStoreFactory(accountManagerProvider, appConstantsProvider);
  }

  /**
   * Builds a store straight from dependencies the caller already holds, without going through the
   * providers.
   */
  public static AccountAuthStore newInstance(AccountManager accountManager, AppConstants appConstants) {
    return new AccountAuthStore(accountManager, appConstants);
  }

  @Override
  public AccountAuthStore get() {
    // Both providers are read again on every call.
    return newInstance(accountManagerProvider.get(), appConstantsProvider.get());
  }
}
