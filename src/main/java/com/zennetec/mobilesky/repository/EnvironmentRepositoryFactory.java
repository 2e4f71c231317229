/*
 * Supplies EnvironmentRepository objects to Dagger from eight providers held as fields. get()
 * resolves six of them at once but wraps the access-policy and preference providers as Dagger Lazy
 * handles. It then passes all eight to newInstance in the order the EnvironmentRepository
 * constructor expects. Building a repository therefore creates no EnvironmentStatusRepository or
 * AppPreferences until the repository first calls get() on those handles.
 */
package com.zennetec.mobilesky.repository;

import android.content.Context;

import app.language2.LanguageBundleStorage;
import environment.EnvironmentStatusRepository;
import app.storage2.ItemDao;
import app.support.AppSettings;

import com.zennetec.mobilesky.ui.environments.DeviceTrustUIManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.utils.HashUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ItemDao> itemDaoProvider;

  private final Provider<AppSettings> userSessionProvider;

  private final Provider<DeviceTrustUIManager> urlHistoryProvider;

  private final Provider<HashUtils> urlNormalizerProvider;

  /**
   * Not resolved in get(); it becomes the Lazy access-policy handle of each repository.
   */
  private final Provider<EnvironmentStatusRepository> accessPolicyProvider;

  private final Provider<AppPreferences> preferenceSinkProvider;

  private final Provider<LanguageBundleStorage> cookieCleanerProvider;

  public EnvironmentRepositoryFactory(Provider<Context> contextProvider,
      Provider<ItemDao> itemDaoProvider, Provider<AppSettings> userSessionProvider,
      Provider<DeviceTrustUIManager> urlHistoryProvider,
      Provider<HashUtils> urlNormalizerProvider,
      Provider<EnvironmentStatusRepository> accessPolicyProvider,
      Provider<AppPreferences> preferenceSinkProvider,
      Provider<LanguageBundleStorage> cookieCleanerProvider) {
    this.contextProvider = contextProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.userSessionProvider = userSessionProvider;
    this.urlHistoryProvider = urlHistoryProvider;
    this.urlNormalizerProvider = urlNormalizerProvider;
    this.accessPolicyProvider = accessPolicyProvider;
    this.preferenceSinkProvider = preferenceSinkProvider;
    this.cookieCleanerProvider = cookieCleanerProvider;
  }

  /**
   * DoubleCheck.lazy wraps a provider so that the first get() on the Lazy resolves it and later
   * calls return the cached value. The argument order must match newInstance: context, DAO,
   * settings, UI manager, hash utility, the two Lazy handles, then the bundle storage.
   */
  @Override
  public EnvironmentRepository get() {
    return newInstance(contextProvider.get(), itemDaoProvider.get(), userSessionProvider.get(), urlHistoryProvider.get(), urlNormalizerProvider.get(), DoubleCheck.lazy(accessPolicyProvider), DoubleCheck.lazy(preferenceSinkProvider), cookieCleanerProvider.get());
  }

  public static EnvironmentRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ItemDao> itemDaoProvider, Provider<AppSettings> userSessionProvider,
      Provider<DeviceTrustUIManager> urlHistoryProvider,
      Provider<HashUtils> urlNormalizerProvider,
      Provider<EnvironmentStatusRepository> accessPolicyProvider,
      Provider<AppPreferences> preferenceSinkProvider,
      Provider<LanguageBundleStorage> cookieCleanerProvider) {
    return new EnvironmentRepositoryFactory(contextProvider, itemDaoProvider, userSessionProvider, urlHistoryProvider, urlNormalizerProvider, accessPolicyProvider, preferenceSinkProvider, cookieCleanerProvider);
  }

  /**
   * Takes the Lazy types the EnvironmentRepository constructor expects, so a caller outside Dagger
   * must wrap its own providers. The context is used in that constructor only to read the URL
   * suffix string once.
   */
  public static EnvironmentRepository newInstance(Context context, ItemDao environmentStore,
      AppSettings userSession, DeviceTrustUIManager urlHistory, HashUtils urlNormalizer,
      Lazy<EnvironmentStatusRepository> accessPolicyProvider,
      Lazy<AppPreferences> preferenceSinkProvider,
      LanguageBundleStorage cookieCleaner) {
    return new EnvironmentRepository(context, environmentStore, userSession, urlHistory, urlNormalizer, accessPolicyProvider, preferenceSinkProvider, cookieCleaner);
  }
}
