/*
 * Dagger factory for NetworkChangeNotifier: each get() builds a new notifier from the provided
 * Context, and the notifier looks up ConnectivityManager once when it is built. A notifier holds
 * at most one callback, so listeners only replace each other within the same instance.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkChangeNotifier_Factory implements Factory<NetworkChangeNotifier> {
  private final Provider<Context> contextProvider;

  public NetworkChangeNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChangeNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkChangeNotifier_Factory create(Provider<Context> contextProvider) {
    return new NetworkChangeNotifier_Factory(contextProvider);
  }

  public static NetworkChangeNotifier newInstance(Context context) {
    return new NetworkChangeNotifier(context);
  }
}
