package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

/**
 * The state of a touch sequence: idle until its first event, begun, recognized as a gesture by the
 * gesture listener, and ended with its last event.
 */
public enum GestureState {
	IDLE,
	BEGAN,
	RECOGNIZED,
	ENDED
}
