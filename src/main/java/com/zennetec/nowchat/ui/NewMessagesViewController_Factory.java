/*
 * Supplies NewMessagesViewController objects for Dagger: get() builds a new controller with no
 * constructor arguments on every call, and create() returns one factory kept in a lazy nested
 * holder class.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class NewMessagesViewController_Factory implements Factory<NewMessagesViewController> {
  @Override
  public NewMessagesViewController get() {
    return newInstance();
  }

  public static NewMessagesViewController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMessagesViewController newInstance() {
    return new NewMessagesViewController();
  }

  private static final class InstanceHolder {
    static final NewMessagesViewController_Factory INSTANCE = new NewMessagesViewController_Factory();
  }
}
