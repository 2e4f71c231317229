/*
 * Builds a ContactSupportManager for dependency injection from a SessionInformationDao, an
 * AMBClient, a BrandSettingManager, and the Android Resources and Context. The ChatService factory
 * wraps AMBClient in a Lazy, but this get() resolves all five providers at once. The AMBClient is
 * therefore obtained before the ContactSupportManager exists.
 */
package com.zennetec.nowchat.network;

import android.content.Context;
import android.content.res.Resources;
import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactSupportManager_Factory implements Factory<ContactSupportManager> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<BrandSettingManager> brandSettingManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public ContactSupportManager_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<AMBClient> ambClientProvider, Provider<BrandSettingManager> brandSettingManagerProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.ambClientProvider = ambClientProvider;
    this.brandSettingManagerProvider = brandSettingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSupportManager get() {
    // Each get() resolves every provider again and builds a new manager. Whether the AMBClient,
    // BrandSettingManager or Context are shared between managers depends on what those providers
    // return, not on this factory.
    return newInstance(sessionInformationDaoProvider.get(), ambClientProvider.get(), brandSettingManagerProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static ContactSupportManager_Factory create(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<AMBClient> ambClientProvider, Provider<BrandSettingManager> brandSettingManagerProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    return new ContactSupportManager_Factory(sessionInformationDaoProvider, ambClientProvider, brandSettingManagerProvider, resourcesProvider, contextProvider);
  }

  public static ContactSupportManager newInstance(SessionInformationDao sessionInformationDao, AMBClient ambClient, BrandSettingManager brandSettingManager, Resources resources, Context context) {
    return new ContactSupportManager(sessionInformationDao, ambClient, brandSettingManager, resources, context);
  }
}
