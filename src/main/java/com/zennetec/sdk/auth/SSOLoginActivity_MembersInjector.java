/*
 * Assigns the given IntentReceiver to the activity's launchTracker field; this class resolves
 * nothing itself.
 */
package com.zennetec.sdk.auth;

import service.IntentReceiver;

public final class SSOLoginActivity_MembersInjector {
  public static void injectPresenter(SSOLoginActivity instance, IntentReceiver presenter) {
    instance.launchTracker = presenter;
  }
}
