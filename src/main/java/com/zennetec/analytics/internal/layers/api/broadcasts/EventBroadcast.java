/*
 * Carries a named event with optional attributes and label through the bus, extending
 * BaseBroadcast so its parameter list builds on the base one.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TwoFingerTracker;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils2;

import java.util.Map;

public final class EventBroadcast extends BaseBroadcast {

    private final String name;
    private final String label;
    private final Map<String, Object> attributes;

    public EventBroadcast(String name, Map<String, Object> attributes, String label) {
        this.name = name;
        this.attributes = attributes;
        this.label = label;
    }

    public EventBroadcast(String name) {
        // Delegates to the two-argument constructor, so both attributes and label end up null.
        this(name, null);
    }

    public EventBroadcast(String name, Map<String, Object> attributes) {
        this.name = name;
        this.attributes = attributes;
        this.label = null;
    }

    @Override
    public Object[] toParams() {
        // Appends name, the attributes as text and label after the base parameters; String.valueOf
        // turns a null map into the text "null" instead of failing.
        return CollectionUtils2.concatObjects(super.toParams(), name, String.valueOf(this.attributes), label);
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Joins two decoded prefixes with name and label; string concatenation prints a null name
        // or label as "null".
        return TwoFingerTracker.decodeString("") + name + TwoFingerTracker.decodeString("") + label;
    }
}
