/*
 * A Dagger Factory that builds a VirtualAgentManager from a DebugPreferences and a
 * ThemeRepository, taken from its two providers on each get() call, so every call constructs a new
 * manager. The static create and newInstance methods let callers build the factory or a manager
 * without going through get().
 */
package com.zennetec.mobilesky.utils;

import app.injection.debug.DebugPreferences;

import app.theme2.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionFactory implements Factory<VirtualAgentManager> {
  private final Provider<DebugPreferences> sessionProvider;

  private final Provider<ThemeRepository> clientProvider;

  public SessionFactory(Provider<DebugPreferences> sessionProvider,
      Provider<ThemeRepository> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VirtualAgentManager get() {
    return newInstance(sessionProvider.get(), clientProvider.get());
  }

  public static SessionFactory create(Provider<DebugPreferences> sessionProvider,
      Provider<ThemeRepository> clientProvider) {
    return new SessionFactory(sessionProvider, clientProvider);
  }

  public static VirtualAgentManager newInstance(DebugPreferences session,
      ThemeRepository client) {
    return new VirtualAgentManager(session, client);
  }
}
