/*
 * Supplies HtmlTransformer objects, which take no dependencies, so create hands every caller one
 * shared factory.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class HtmlTransformer_Factory implements Factory<HtmlTransformer> {
  @Override
  public HtmlTransformer get() {
    return newInstance();
  }

  public static HtmlTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlTransformer newInstance() {
    return new HtmlTransformer();
  }

  /**
   * INSTANCE is created on first access to this holder; JVM class initialisation makes that happen
   * once, even across threads.
   */
  private static final class InstanceHolder {
    static final HtmlTransformer_Factory INSTANCE = new HtmlTransformer_Factory();
  }
}
