/*
 * An immutable record of one touch event: three short state codes, a timestamp, a phase and
 * whether the event was consumed. The constructor sets each field once, and getters only read
 * them.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

public final class TouchEventInfo {
    private final short stateCode;
    private final short startState;
    private final short endState;
    private final long timestamp;
    private final TouchPhase phase;
    private final boolean consumed;

    // Setters / Getters
    public TouchPhase getPhase() {
        return phase;
    }

    // Constructors
    public TouchEventInfo(short stateCode, short startState, short endState, long timestamp, TouchPhase phase, boolean consumed) {
        // Values are stored as given, with no range or null check on any argument.
        this.stateCode = stateCode;
        this.startState = startState;
        this.endState = endState;
        this.timestamp = timestamp;
        this.phase = phase;
        this.consumed = consumed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public short getStartState() {
        return startState;
    }

    public short getStateCode() {
        return stateCode;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public short getEndState() {
        return endState;
    }
}
