/*
 * Protobuf-lite message with a level enum, an enabled flag, and label and description strings.
 * getDefaultInstance hands out the shared instance that ScanResult.getSettings falls back to when
 * no settings are stored. getLevel maps the raw level through Level.fromValue. dynamicMethod
 * serves the runtime the schema (using LevelVerifier to range-check the level), new instances,
 * ScanSettingsBuilder and a memoized initialization flag.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


public final class ScanSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final ScanSettings defaultInstance = new ScanSettings();
    private int presenceBits;
    private int level_;
    private boolean enabled_;
    /**
     * A value of 2 means not yet computed; dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private String description_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ScanSettings.class, defaultInstance);
    }

    private ScanSettings() {
    }

    public static ScanSettings getDefaultInstance() {
        return defaultInstance;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final int getLevel() {
        int level = Level.fromValue(this.level_);
        // A raw level that Level.fromValue maps to 0 reads as 1; for example, a mapped value of 2
        // is returned unchanged.
        return level == 0 ? 1 : level;
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        int ordinal = i.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // Reached for ordinal 1 and any unmatched ordinal: a null obj stores
                            // 0, and any other obj stores 1.
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ScanSettingsBuilder(null);
                }
                return new ScanSettings();
            }
            // LevelVerifier lets the runtime reject level ints that the enum does not define.
            return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", LevelVerifier.INSTANCE, "", ""});
        }
        return this.memoizedIsInitialized;
    }
}
