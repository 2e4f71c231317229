/*
 * Declares an empty package-private final class that has no members.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

final class ActionStateMap {
}
