package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.functional.Function;

// Supplies the string from the source function after passing it through the converter
final class ConvertingCallable implements kotlin.jvm.functions.Function0<String> {
    final Function converter;
    final Object source;

    // Instance Members
    final TouchGestureElementDetector outer;

    // Constructors
    ConvertingCallable(TouchGestureElementDetector outer, Function converter, Object source) {
        this.outer = outer;
        this.converter = converter;
        this.source = source;
    }

    @Override
    public String invoke() {
        return (String) converter.apply((String) ((kotlin.jvm.functions.Function0) source).invoke());
    }
}
