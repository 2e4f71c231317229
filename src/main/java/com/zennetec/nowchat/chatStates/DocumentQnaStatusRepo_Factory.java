/*
 * Dagger Factory that makes a new DocumentQnaStatusRepo on each get() call. create() always
 * returns the same factory, held in a nested class.
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;

public final class DocumentQnaStatusRepo_Factory implements Factory<DocumentQnaStatusRepo> {
  @Override
  public DocumentQnaStatusRepo get() {
    return newInstance();
  }

  public static DocumentQnaStatusRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentQnaStatusRepo newInstance() {
    return new DocumentQnaStatusRepo();
  }

  /**
   * The JVM initialises this nested class only when INSTANCE is first read, so the shared factory
   * is built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    static final DocumentQnaStatusRepo_Factory INSTANCE = new DocumentQnaStatusRepo_Factory();
  }
}
