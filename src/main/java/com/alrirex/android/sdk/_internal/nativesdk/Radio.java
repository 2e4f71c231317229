/*
 * Wraps a native record describing one radio signal, with fields such as transmit power, RSSI and
 * offset lists, raw service data, major and minor numbers, hardware and text addresses, and a
 * Type. The object's native address lives in swigCPtr and ownership in swigCMemOwn, and each
 * accessor forwards that address to a static alrirexJNI call. The nested Type and Proximity
 * classes convert between named constants and the integer codes that cross the native boundary.
 * List and byte-array getters return wrappers that do not own their native memory.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class Radio {
    /**
     * Five constants numbered in declaration order by the one-argument constructor: WIFI_2_4GHZ is
     * 0, WIFI_5GHZ 1, BLE 2, BEACON 3 and WIFI_6GHZ 4.
     */
    public final static class Type {
        public final static Type WIFI_2_4GHZ = new Type("WIFI_2_4GHZ");
        public final static Type WIFI_5GHZ = new Type("WIFI_5GHZ");
        public final static Type BLE = new Type("BLE");
        public final static Type BEACON = new Type("BEACON");
        public final static Type WIFI_6GHZ = new Type("WIFI_6GHZ");

        public final int swigValue() {
            return swigValue;
        }

        public String toString() {
            return swigName;
        }

        /**
         * Because the codes equal the array positions, a valid code such as 3 returns BEACON
         * straight from swigValues[3]. A code such as 7 fails the range check, matches nothing in
         * the scan and throws IllegalArgumentException.
         */
        public static Type swigToEnum(int swigValue) {
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (int i = 0; i < swigValues.length; i++)
                if (swigValues[i].swigValue == swigValue)
                    return swigValues[i];
            throw new IllegalArgumentException(MessageJoiner.join("No enum ", Type.class, " with value ", swigValue));
        }

        /**
         * Takes the current swigNext and then increments it. While the constants are built,
         * swigNext still holds its default 0; its own initialiser runs after them and sets it back
         * to 0.
         */
        private Type(String swigName) {
            this.swigName = swigName;
            this.swigValue = swigNext++;
        }

        private Type(String swigName, int swigValue) {
            this.swigName = swigName;
            this.swigValue = swigValue;
            swigNext = swigValue+1;
        }

        private Type(String swigName, Type swigEnum) {
            this.swigName = swigName;
            this.swigValue = swigEnum.swigValue;
            swigNext = this.swigValue+1;
        }

        /**
         * Declared after the constants so it captures the constructed instances rather than nulls.
         */
        private static Type[] swigValues = { WIFI_2_4GHZ, WIFI_5GHZ, BLE, BEACON, WIFI_6GHZ };
        private static int swigNext = 0;
        private final int swigValue;
        private final String swigName;
    }

    /**
     * Numbered the same way: Unknown is 0, Immediate 1, Near 2 and Far 3, and swigToEnum maps
     * codes back to these constants.
     */
    public final static class Proximity {
        public final static Proximity Unknown = new Proximity("Unknown");
        public final static Proximity Immediate = new Proximity("Immediate");
        public final static Proximity Near = new Proximity("Near");
        public final static Proximity Far = new Proximity("Far");

        public final int swigValue() {
            return swigValue;
        }

        public String toString() {
            return swigName;
        }

        public static Proximity swigToEnum(int swigValue) {
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (int i = 0; i < swigValues.length; i++)
                if (swigValues[i].swigValue == swigValue)
                    return swigValues[i];
            throw new IllegalArgumentException(MessageJoiner.join("No enum ", Proximity.class, " with value ", swigValue));
        }

        private Proximity(String swigName) {
            this.swigName = swigName;
            this.swigValue = swigNext++;
        }

        private Proximity(String swigName, int swigValue) {
            this.swigName = swigName;
            this.swigValue = swigValue;
            swigNext = swigValue+1;
        }

        private Proximity(String swigName, Proximity swigEnum) {
            this.swigName = swigName;
            this.swigValue = swigEnum.swigValue;
            swigNext = this.swigValue+1;
        }

        private static Proximity[] swigValues = { Unknown, Immediate, Near, Far };
        private static int swigNext = 0;
        private final int swigValue;
        private final String swigName;
    }

    public transient boolean swigCMemOwn;

    public Radio(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public Radio() {
        this(alrirexJNI.new_Radio(), true);
    }

    public static long getCPtr(Radio obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Throws if this wrapper does not own the native object; otherwise it gives up ownership,
     * zeroes swigCPtr without freeing, and returns the address for the caller to manage. A null
     * argument returns 0.
     */
    public static long swigRelease(Radio obj) {
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            long ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
            return ptr;
        } else {
            return 0;
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    public void finalize() {
        delete();
    }

    /**
     * Frees the native object only when owned, then zeroes swigCPtr so repeated calls and finalize
     * do nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                alrirexJNI.delete_Radio(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setTxpower(int value) {
        alrirexJNI.Radio_txpower_set(swigCPtr, this, value);
    }

    public int getTxpower() {
        return alrirexJNI.Radio_txpower_get(swigCPtr, this);
    }

    public void setRttCapable(boolean value) {
        alrirexJNI.Radio_rttCapable_set(swigCPtr, this, value);
    }

    public boolean getRttCapable() {
        return alrirexJNI.Radio_rttCapable_get(swigCPtr, this);
    }

    public void setRssi(IntList value) {
        // A null list is passed as address 0.
        alrirexJNI.Radio_rssi_set(swigCPtr, this, IntList.getCPtr(value), value);
    }

    public IntList getRssi() {
        long cPtr = alrirexJNI.Radio_rssi_get(swigCPtr, this);
        // Built with ownership false, so the returned IntList never frees its native memory; a
        // zero address gives null.
        return (cPtr == 0) ? null : new IntList(cPtr, false);
    }

    public void setRawServiceData(ByteArray value) {
        alrirexJNI.Radio_rawServiceData_set(swigCPtr, this, ByteArray.getCPtr(value), value);
    }

    public ByteArray getRawServiceData() {
        long cPtr = alrirexJNI.Radio_rawServiceData_get(swigCPtr, this);
        // Same non-owning rule as getRssi, for the service data bytes.
        return (cPtr == 0) ? null : new ByteArray(cPtr, false);
    }

    public void setOffsets(IntList value) {
        alrirexJNI.Radio_offsets_set(swigCPtr, this, IntList.getCPtr(value), value);
    }

    public IntList getOffsets() {
        long cPtr = alrirexJNI.Radio_offsets_get(swigCPtr, this);
        return (cPtr == 0) ? null : new IntList(cPtr, false);
    }

    public void setMinor(long value) {
        alrirexJNI.Radio_minor_set(swigCPtr, this, value);
    }

    public long getMinor() {
        return alrirexJNI.Radio_minor_get(swigCPtr, this);
    }

    public void setMajor(long value) {
        alrirexJNI.Radio_major_set(swigCPtr, this, value);
    }

    public long getMajor() {
        return alrirexJNI.Radio_major_get(swigCPtr, this);
    }

    public void setHwAddress(long value) {
        alrirexJNI.Radio_hwAddress_set(swigCPtr, this, value);
    }

    public long getHwAddress() {
        return alrirexJNI.Radio_hwAddress_get(swigCPtr, this);
    }

    public void setAddress(String value) {
        alrirexJNI.Radio_address_set(swigCPtr, this, value);
    }

    public String getAddress() {
        return alrirexJNI.Radio_address_get(swigCPtr, this);
    }

    public void setType(Type value) {
        // A null type throws NullPointerException before the native call.
        alrirexJNI.Radio_type_set(swigCPtr, this, value.swigValue());
    }

    public Type getType() {
        // A native code outside 0 to 4 makes swigToEnum throw IllegalArgumentException.
        return Type.swigToEnum(alrirexJNI.Radio_type_get(swigCPtr, this));
    }

    private transient long swigCPtr;
}
