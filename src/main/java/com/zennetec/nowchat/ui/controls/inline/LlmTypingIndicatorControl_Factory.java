package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import lw.e_2;
import lw.k;

/**
 * Factory for LlmTypingIndicatorControl. It needs both session DAOs, and both are resolved
 * whenever a control is built.
 */
public final class LlmTypingIndicatorControl_Factory implements e_2<LlmTypingIndicatorControl> {
  private final k<SessionContextDao> sessionContextProvider;

  private final k<SessionInformationDao> sessionInformationDaoProvider;

  public LlmTypingIndicatorControl_Factory(k<SessionContextDao> sessionContextProvider,
      k<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public LlmTypingIndicatorControl get() {
    // The argument order is context DAO, then information DAO. Both are plain provider lookups, so
    // their lifetime is decided by the providers.
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static LlmTypingIndicatorControl_Factory create(
      k<SessionContextDao> sessionContextProvider,
      k<SessionInformationDao> sessionInformationDaoProvider) {
    return new LlmTypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  public static LlmTypingIndicatorControl newInstance(
      SessionContextDao sessionContextDao,
      SessionInformationDao sessionInformationDao) {
    return new LlmTypingIndicatorControl(sessionContextDao, sessionInformationDao);
  }
}
