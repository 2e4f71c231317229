package com.zennetec.sdk.auth;

import com.zennetec.sdk.AppConstants;

import lw.e_2;
import lw.k;

/**
 * Creates a new AccountAuthStore on each get().
 */
public final class AccountStoreFactory implements e_2<AccountAuthStore> {
  private final k<AccountManager> accountManagerProvider;

  private final k<AppConstants> appConstantsProvider;

  public AccountStoreFactory(k<AccountManager> accountManagerProvider, k<AppConstants> appConstantsProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appConstantsProvider = appConstantsProvider;
  }

  public static AccountStoreFactory create(k<AccountManager> accountManagerProvider, k<AppConstants> appConstantsProvider) {
    return new AccountStoreFactory(accountManagerProvider, appConstantsProvider);
  }

  /**
   * Arguments go in the constructor's order: the account manager, then the constants.
   */
  public static AccountAuthStore newInstance(AccountManager accountManager, AppConstants appConstants) {
    return new AccountAuthStore(accountManager, appConstants);
  }

  @Override
  public AccountAuthStore get() {
    // Both dependencies are resolved on every call.
    return newInstance(accountManagerProvider.get(), appConstantsProvider.get());
  }
}
