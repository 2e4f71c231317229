/*
 * Creates LlmTypingIndicatorControl objects for Dagger from two providers, one for the session
 * context DAO and one for the session information DAO. get() reads both and forwards them to
 * newInstance, which invokes the constructor; create() builds the factory around the providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LlmTypingIndicatorControl_Factory implements Factory<LlmTypingIndicatorControl> {
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public LlmTypingIndicatorControl_Factory(Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public LlmTypingIndicatorControl get() {
    // The context DAO is resolved before the information DAO, in constructor order; each call
    // returns a new control, and GeolocationCustomControl_Factory draws on the same
    // SessionContextDao type.
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static LlmTypingIndicatorControl_Factory create(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new LlmTypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  public static LlmTypingIndicatorControl newInstance(
      SessionContextDao sessionContextDao,
      SessionInformationDao sessionInformationDao) {
    return new LlmTypingIndicatorControl(sessionContextDao, sessionInformationDao);
  }
}
