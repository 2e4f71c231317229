package com.zennetec.analytics.internal.utils.broadcasts;

/** The thread a subscriber is called on: the posting one, the main one, or a background one. */
public enum ThreadMode {
  POSTING,
  MAIN,
  BACKGROUND
}
