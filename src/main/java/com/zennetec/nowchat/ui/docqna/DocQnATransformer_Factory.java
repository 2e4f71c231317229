/*
 * Supplies a new DocQnATransformer on every get(). create() always returns the one shared factory
 * held in InstanceHolder.
 */
package com.zennetec.nowchat.ui.docqna;

import dagger.internal.Factory;

public final class DocQnATransformer_Factory implements Factory<DocQnATransformer> {
  @Override
  public DocQnATransformer get() {
    return newInstance();
  }

  public static DocQnATransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocQnATransformer newInstance() {
    return new DocQnATransformer();
  }

  private static final class InstanceHolder {
    static final DocQnATransformer_Factory INSTANCE = new DocQnATransformer_Factory();
  }
}
