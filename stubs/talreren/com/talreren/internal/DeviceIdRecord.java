package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class DeviceIdRecord (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class DeviceIdRecord {
    public String deviceId;

    public DeviceIdRecord(String deviceId) {
        this.deviceId = deviceId;
    }
}
