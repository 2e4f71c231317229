/*
 * Wraps a native power-save settings object so Java code can read and write its fields through
 * static alrirexJNI calls. Each wrapper keeps the native address in swigCPtr and an ownership flag
 * in swigCMemOwn, and every accessor passes that address and the wrapper itself to the matching
 * native getter or setter. AndroidPowerSave follows the same pattern for three boolean flags and a
 * LocationPowerSaveMode, whose integer codes are read from native getters when the class loads.
 * delete frees native memory only when the wrapper owns it, and getAndroid returns a wrapper that
 * never frees what it points at.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class PowerSaveMode {
    public static class AndroidPowerSave {
        /**
         * Fixed set of named instances, each pairing a display name with an integer code fetched
         * from native code during class initialisation; swigValue converts an instance to its code
         * and swigToEnum converts a code back to an instance.
         */
        public final static class LocationPowerSaveMode {
            public final static LocationPowerSaveMode NO_CHANGE = new LocationPowerSaveMode("NO_CHANGE", alrirexJNI.PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_NO_CHANGE_get());
            public final static LocationPowerSaveMode GPS_DISABLED_WHEN_SCREEN_OFF = new LocationPowerSaveMode("GPS_DISABLED_WHEN_SCREEN_OFF", alrirexJNI.PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_GPS_DISABLED_WHEN_SCREEN_OFF_get());
            public final static LocationPowerSaveMode ALL_DISABLED_WHEN_SCREEN_OFF = new LocationPowerSaveMode("ALL_DISABLED_WHEN_SCREEN_OFF", alrirexJNI.PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_ALL_DISABLED_WHEN_SCREEN_OFF_get());
            public final static LocationPowerSaveMode FOREGROUND_ONLY = new LocationPowerSaveMode("FOREGROUND_ONLY", alrirexJNI.PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_FOREGROUND_ONLY_get());
            public final static LocationPowerSaveMode THROTTLE_REQUESTS_WHEN_SCREEN_OFF = new LocationPowerSaveMode("THROTTLE_REQUESTS_WHEN_SCREEN_OFF", alrirexJNI.PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_THROTTLE_REQUESTS_WHEN_SCREEN_OFF_get());

            public final int swigValue() {
                return swigValue;
            }

            public String toString() {
                return swigName;
            }

            /**
             * Tries the code as an array index first and accepts it only if the element there
             * carries that same code; otherwise it scans every element, and it throws
             * IllegalArgumentException if none matches. If the native codes were 0 to 4 in
             * declaration order, swigToEnum(3) would return FOREGROUND_ONLY without scanning,
             * while -1 skips the fast path, matches nothing and throws.
             */
            public static LocationPowerSaveMode swigToEnum(int swigValue) {
                if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                    return swigValues[swigValue];
                for (int i = 0; i < swigValues.length; i++)
                    if (swigValues[i].swigValue == swigValue)
                        return swigValues[i];
                throw new IllegalArgumentException(MessageJoiner.join("No enum ", LocationPowerSaveMode.class, " with value ", swigValue));
            }

            private LocationPowerSaveMode(String swigName) {
                this.swigName = swigName;
                this.swigValue = swigNext++;
            }

            /**
             * Stores the given code and sets swigNext to code + 1, so a later one-argument
             * constructor would continue numbering from there.
             */
            private LocationPowerSaveMode(String swigName, int swigValue) {
                this.swigName = swigName;
                this.swigValue = swigValue;
                swigNext = swigValue+1;
            }

            private LocationPowerSaveMode(String swigName, LocationPowerSaveMode swigEnum) {
                this.swigName = swigName;
                this.swigValue = swigEnum.swigValue;
                swigNext = this.swigValue+1;
            }

            /**
             * Must be declared after the constants because static initialisers run in textual
             * order; placed earlier, it would be filled with nulls and swigToEnum would fail.
             */
            private static LocationPowerSaveMode[] swigValues = { NO_CHANGE, GPS_DISABLED_WHEN_SCREEN_OFF, ALL_DISABLED_WHEN_SCREEN_OFF, FOREGROUND_ONLY, THROTTLE_REQUESTS_WHEN_SCREEN_OFF };
            private static int swigNext = 0;
            private final int swigValue;
            private final String swigName;
        }

        /**
         * When true, delete frees the native object; swigRelease clears it to hand that duty to
         * the caller.
         */
        public transient boolean swigCMemOwn;

        /**
         * Wraps an existing native address without allocating; cMemoryOwn decides whether this
         * wrapper frees it in delete.
         */
        public AndroidPowerSave(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        public AndroidPowerSave() {
            this(alrirexJNI.new_PowerSaveMode_AndroidPowerSave(), true);
        }

        public static long getCPtr(AndroidPowerSave obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /**
         * Hands ownership of the native object to the caller: it throws if this wrapper does not
         * own it, clears the flag so delete only zeroes swigCPtr without freeing, and returns the
         * old address. A null argument returns 0.
         */
        public static long swigRelease(AndroidPowerSave obj) {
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
         * Synchronized and repeatable: the first call frees the native object if owned and zeroes
         * swigCPtr, so later calls, including the one from finalize, do nothing.
         */
        public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    alrirexJNI.delete_PowerSaveMode_AndroidPowerSave(swigCPtr);
                }
                swigCPtr = 0;
            }
        }

        public void setIgnoringBatteryOptimizations(boolean value) {
            alrirexJNI.PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations_set(swigCPtr, this, value);
        }

        public boolean getIgnoringBatteryOptimizations() {
            return alrirexJNI.PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations_get(swigCPtr, this);
        }

        public void setLowPowerStandby(boolean value) {
            alrirexJNI.PowerSaveMode_AndroidPowerSave_lowPowerStandby_set(swigCPtr, this, value);
        }

        public boolean getLowPowerStandby() {
            return alrirexJNI.PowerSaveMode_AndroidPowerSave_lowPowerStandby_get(swigCPtr, this);
        }

        public void setBackgroundRestricted(boolean value) {
            alrirexJNI.PowerSaveMode_AndroidPowerSave_backgroundRestricted_set(swigCPtr, this, value);
        }

        public boolean getBackgroundRestricted() {
            return alrirexJNI.PowerSaveMode_AndroidPowerSave_backgroundRestricted_get(swigCPtr, this);
        }

        public void setLocationMode(LocationPowerSaveMode value) {
            // A null value throws NullPointerException here, before any native call is made.
            alrirexJNI.PowerSaveMode_AndroidPowerSave_locationMode_set(swigCPtr, this, value.swigValue());
        }

        public LocationPowerSaveMode getLocationMode() {
            // The integer read from native code is mapped back through swigToEnum, so a code
            // matching no constant throws IllegalArgumentException.
            return LocationPowerSaveMode.swigToEnum(alrirexJNI.PowerSaveMode_AndroidPowerSave_locationMode_get(swigCPtr, this));
        }

        private transient long swigCPtr;
    }

    public transient boolean swigCMemOwn;

    public PowerSaveMode(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public PowerSaveMode() {
        // Allocates a new native object, and this wrapper owns it and frees it in delete.
        this(alrirexJNI.new_PowerSaveMode(), true);
    }

    public static long getCPtr(PowerSaveMode obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(PowerSaveMode obj) {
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

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                alrirexJNI.delete_PowerSaveMode(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setEnabled(boolean value) {
        alrirexJNI.PowerSaveMode_enabled_set(swigCPtr, this, value);
    }

    public boolean getEnabled() {
        return alrirexJNI.PowerSaveMode_enabled_get(swigCPtr, this);
    }

    public void setAndroid(OptionalAndroidPowerSaveMode value) {
        // A null value is passed as address 0 together with the null reference.
        alrirexJNI.PowerSaveMode_android_set(swigCPtr, this, OptionalAndroidPowerSaveMode.getCPtr(value), value);
    }

    public OptionalAndroidPowerSaveMode getAndroid() {
        long cPtr = alrirexJNI.PowerSaveMode_android_get(swigCPtr, this);
        // The returned wrapper is built with ownership false, so deleting or finalising it never
        // frees native memory; a zero address yields null.
        return (cPtr == 0) ? null : new OptionalAndroidPowerSaveMode(cPtr, false);
    }

    private transient long swigCPtr;
}
