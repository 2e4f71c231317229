/*
 * Supplies SkillCardNDSOutputCard objects with no dependencies. Every get() or newInstance() call
 * builds a fresh card, but create() always returns the same factory, held in a lazily initialised
 * nested class.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class SkillCardNDSOutputCard_Factory implements Factory<SkillCardNDSOutputCard> {
  @Override
  public SkillCardNDSOutputCard get() {
    return newInstance();
  }

  public static SkillCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkillCardNDSOutputCard newInstance() {
    return new SkillCardNDSOutputCard();
  }

  private static final class InstanceHolder {
    static final SkillCardNDSOutputCard_Factory INSTANCE = new SkillCardNDSOutputCard_Factory();
  }
}
