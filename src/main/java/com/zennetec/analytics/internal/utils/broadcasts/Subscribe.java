/*
 * Runtime-retained annotation holding a thread mode and a stickiness, defaulting to POSTING and
 * NONE.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
  ThreadMode threadMode() default ThreadMode.POSTING;

  Stickiness stickiness() default Stickiness.NONE;
}
