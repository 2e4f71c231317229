/*
 * Builds TypingIndicatorControl objects from providers of SessionContextDao and
 * SessionInformationDao. The constructor stores both providers; each get resolves them and hands
 * the two DAOs, in that order, to newInstance, which calls the control's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TypingIndicatorControl_Factory implements Factory<TypingIndicatorControl> {
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public TypingIndicatorControl_Factory(Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  /**
   * Both DAOs are fetched from their providers at each call, so whether controls share a DAO
   * depends on how those bindings are scoped.
   */
  @Override
  public TypingIndicatorControl get() {
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static TypingIndicatorControl_Factory create(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new TypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold both DAOs.
   */
  public static TypingIndicatorControl newInstance(SessionContextDao sessionContext,
      SessionInformationDao sessionInformationDao) {
    return new TypingIndicatorControl(sessionContext, sessionInformationDao);
  }
}
