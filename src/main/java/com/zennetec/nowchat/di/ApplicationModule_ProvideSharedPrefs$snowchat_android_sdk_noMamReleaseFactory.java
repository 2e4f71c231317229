/*
 * Supplies SharedPreferences built from the injected Application through
 * ApplicationModule.INSTANCE.provideSharedPrefs. The factory class and its static helper carry the
 * $snowchat_android_sdk_noMamRelease suffix, but the module method they call does not, so the two
 * names are matched only by this call.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs$snowchat_android_sdk_noMamRelease(applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPrefs$snowchat_android_sdk_noMamRelease(Application application) {
    // The call target is provideSharedPrefs without the suffix. A null return makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSharedPrefs(application));
  }
}
