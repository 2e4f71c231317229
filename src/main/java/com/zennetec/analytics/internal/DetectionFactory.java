package com.zennetec.analytics.internal;

import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.base.DefaultComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.WindowEventDispatcher;

/**
 * Factory for creating detections
 *
 */
public final class DetectionFactory {

    /**
     * Creates a basic gesture detection.
     *
     * @return the basic {@link ComponentHost}
     */
    public static ComponentHost createDefaultLayer() {
        return new DefaultComponentHost();
    }

    /**
     * Creates a wrapped gesture detection that wraps the basic detection.
     *
     * @param basicDetection the basic detection to wrap
     * @return the wrapped {@link GestureDetectionHost}
     */
    public static GestureDetectionHost createWrappedLayer(final ComponentHost basicDetection) {
        return new WindowEventDispatcher(basicDetection);
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating two keys.
     */
    public static String decodeString(Object encoded) {
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = source.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x13);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (source.charAt(previous) ^ 0x43);
        }
        return new String(chars);
    }
}
