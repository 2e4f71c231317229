/*
 * Supplies ConversationUiHelper objects for Dagger: get() builds a fresh one with no dependencies
 * on every call, while create() hands back one shared factory kept in a lazily loaded nested
 * holder class.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class ConversationUiHelper_Factory implements Factory<ConversationUiHelper> {
  @Override
  public ConversationUiHelper get() {
    return newInstance();
  }

  public static ConversationUiHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationUiHelper newInstance() {
    return new ConversationUiHelper();
  }

  private static final class InstanceHolder {
    static final ConversationUiHelper_Factory INSTANCE = new ConversationUiHelper_Factory();
  }
}
