/*
 * Supplies RecordCardNDSOutputCard objects with no dependencies. Every get() or newInstance() call
 * builds a fresh card, but create() always returns the same factory, held in a lazily initialised
 * nested class.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class RecordCardNDSOutputCard_Factory implements Factory<RecordCardNDSOutputCard> {
  @Override
  public RecordCardNDSOutputCard get() {
    return newInstance();
  }

  public static RecordCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordCardNDSOutputCard newInstance() {
    return new RecordCardNDSOutputCard();
  }

  private static final class InstanceHolder {
    static final RecordCardNDSOutputCard_Factory INSTANCE = new RecordCardNDSOutputCard_Factory();
  }
}
