package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * Whether the bus keeps a broadcast for later subscribers: not at all, the latest one of its class,
 * or every one under each class it belongs to. A broadcast class declares it in its STICKINESS field.
 */
public enum Stickiness {
  NONE,
  CLASS,
  SUBCLASSES
}
