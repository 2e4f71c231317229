/*
 * Dagger Factory for WebSearchStatusRepo. get() delegates to newInstance(), so every call yields a
 * distinct repository, while create() returns the one factory instance that the holder class
 * creates on first access.
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;

public final class WebSearchStatusRepo_Factory implements Factory<WebSearchStatusRepo> {
  @Override
  public WebSearchStatusRepo get() {
    return newInstance();
  }

  public static WebSearchStatusRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebSearchStatusRepo newInstance() {
    return new WebSearchStatusRepo();
  }

  private static final class InstanceHolder {
    static final WebSearchStatusRepo_Factory INSTANCE = new WebSearchStatusRepo_Factory();
  }
}
