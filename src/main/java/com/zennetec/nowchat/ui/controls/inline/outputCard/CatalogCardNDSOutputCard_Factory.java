package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

/**
 * Factory for a card with no dependencies; every get() returns a fresh CatalogCardNDSOutputCard.
 */
public final class CatalogCardNDSOutputCard_Factory implements Factory<CatalogCardNDSOutputCard> {
  @Override
  public CatalogCardNDSOutputCard get() {
    return newInstance();
  }

  public static CatalogCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogCardNDSOutputCard newInstance() {
    return new CatalogCardNDSOutputCard();
  }

  /**
   * The holder class delays creating the shared factory until create() is first called, and class
   * loading makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final CatalogCardNDSOutputCard_Factory INSTANCE = new CatalogCardNDSOutputCard_Factory();
  }
}
