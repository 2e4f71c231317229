/*
 * Supplies QACardNDSOutputCard objects, which need no dependencies. get() and newInstance() each
 * build a new card, while create() returns one factory shared through a lazily loaded holder
 * class.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class QACardNDSOutputCard_Factory implements Factory<QACardNDSOutputCard> {
  @Override
  public QACardNDSOutputCard get() {
    return newInstance();
  }

  public static QACardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QACardNDSOutputCard newInstance() {
    return new QACardNDSOutputCard();
  }

  private static final class InstanceHolder {
    static final QACardNDSOutputCard_Factory INSTANCE = new QACardNDSOutputCard_Factory();
  }
}
