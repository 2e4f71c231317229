package com.zennetec.analytics.internal.utils;

import java.util.EnumSet;

/**
 * Flags of the remote configuration, given as a bit set (bit n = the flag of ordinal n).
 */
public enum ResponseFlags {
    ;

    public static EnumSet<ResponseFlags> fromBits(long bits) {
        EnumSet<ResponseFlags> flags = EnumSet.noneOf(ResponseFlags.class);
        for (ResponseFlags flag : values()) {
            if ((bits & (1L << flag.ordinal())) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
