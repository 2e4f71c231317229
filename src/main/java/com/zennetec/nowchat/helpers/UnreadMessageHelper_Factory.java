/*
 * Dagger factory for UnreadMessageHelper, which has no fields; each get() returns a new instance,
 * and its insertUnreadDivider depends only on its arguments.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;


public final class UnreadMessageHelper_Factory implements Factory<UnreadMessageHelper> {
  @Override
  public UnreadMessageHelper get() {
    return newInstance();
  }

  public static UnreadMessageHelper_Factory create() {
    return new UnreadMessageHelper_Factory();
  }

  public static UnreadMessageHelper newInstance() {
    return new UnreadMessageHelper();
  }
}
