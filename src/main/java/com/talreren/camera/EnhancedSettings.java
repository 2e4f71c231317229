/*
 * Holds camera enhancement tuning values in three nested groups (focus, auto zoom and sensor
 * control), read from and written to JSON through the same upper-camel-case naming policy. The
 * no-argument constructors fill every numeric field with -1, which marks it as unset, while each
 * getDefault builds a group with concrete values. The mergeNew methods walk the same tree and copy
 * only values that are zero or greater, so a partly filled instance can override selected fields
 * of a default instance and leave the rest alone.
 */
package com.talreren.camera;

import android.annotation.SuppressLint;

import com.talreren.core.json.DysFieldNamingPolicy;
import com.talreren.core.json.JsonParserProxy;

class EnhancedSettings {

    public EnhancedFocus enhancedFocus;
    public AutoZoom autoZoom;
    public SensorControl sensorControl;

    /**
     * Each group starts from its no-argument constructor, so a fresh instance has every numeric
     * field at -1 and mergeNew would copy none of them.
     */
    EnhancedSettings() {
        enhancedFocus = new EnhancedFocus();
        autoZoom = new AutoZoom();
        sensorControl = new SensorControl();
    }

    @SuppressLint("RestrictedApi")
    public static EnhancedSettings fromJson(String jsonString) throws CameraEnhancerException {
        try {
            // Uses the same naming policy as toJsonString, so a string produced there can be
            // parsed back here.
            return JsonParserProxy.newDefaultProxy(DysFieldNamingPolicy.UPPER_CAMEL_CASE).fromJson(jsonString, EnhancedSettings.class);
        } catch (Exception e) {
            // Every exception from parsing, including malformed input, is turned into this one
            // error code and message, and the original cause is dropped.
            throw new CameraEnhancerException(-10030, "Failed to parse the JSON data.");
        }
    }

    public static EnhancedSettings getDefault(){
        // Starts from the unset groups and then replaces each group with its own default, so all
        // fields hold concrete values.
        EnhancedSettings settings = new EnhancedSettings();
        settings.enhancedFocus = EnhancedFocus.getDefault();
        settings.autoZoom = AutoZoom.getDefault();
        settings.sensorControl = SensorControl.getDefault();
        return settings;
    }

    /**
     * Delegates group by group; each field of the argument replaces the current one only when it
     * is zero or greater. For example, if the current periodic interval is 3000, an incoming -1
     * keeps 3000 and an incoming 1000 replaces it.
     */
    public void mergeNew(EnhancedSettings settings){
        enhancedFocus.mergeNew(settings.enhancedFocus);
        autoZoom.mergeNew(settings.autoZoom);
        sensorControl.mergeNew(settings.sensorControl);
    }

    public static class EnhancedFocus{
        public PeriodicalFocus periodicalFocus;
        public SharpnessChangeFocus sharpnessChangeFocus;
        public int minFocusRestTime;

        public EnhancedFocus(){
            periodicalFocus = new PeriodicalFocus();
            sharpnessChangeFocus = new SharpnessChangeFocus();
            // Zero is a real value here: an incoming minFocusRestTime of 0 overwrites the default
            // of 500 in mergeNew, while -1 does not.
            minFocusRestTime = -1;
        }

        public static EnhancedFocus getDefault(){
            EnhancedFocus focus = new EnhancedFocus();
            focus.periodicalFocus = PeriodicalFocus.getDefault();
            focus.sharpnessChangeFocus = SharpnessChangeFocus.getDefault();
            focus.minFocusRestTime = 500;
            return focus;
        }

        public void mergeNew(EnhancedFocus enhancedFocus){
            periodicalFocus.mergeNew(enhancedFocus.periodicalFocus);
            sharpnessChangeFocus.mergeNew(enhancedFocus.sharpnessChangeFocus);
            if (enhancedFocus.minFocusRestTime >= 0){
                minFocusRestTime = enhancedFocus.minFocusRestTime;
            }
        }

        @Override
        public String toString() {
            return "EnhancedFocus{" +
                    "periodicalFocus=" + periodicalFocus +
                    ", sharpnessChangeFocus=" + sharpnessChangeFocus +
                    ", minFocusRestTime=" + minFocusRestTime +
                    '}';
        }

        public static class PeriodicalFocus{
            public int interval;

            public PeriodicalFocus(){
                interval = -1;
            }

            public static PeriodicalFocus getDefault(){
                PeriodicalFocus focus = new PeriodicalFocus();
                focus.interval = 3000;
                return focus;
            }

            public void mergeNew(PeriodicalFocus periodicalFocus){
                // The check is >= 0, so 0 is copied as a value; only negatives leave the interval
                // unchanged.
                if (periodicalFocus.interval >= 0){
                    interval = periodicalFocus.interval;
                }
            }

            @Override
            public String toString() {
                return "PeriodicalFocus{" +
                        "interval=" + interval +
                        '}';
            }
        }

        public static class SharpnessChangeFocus{
            public double sharpnessChangeRateThreshold;

            public SharpnessChangeFocus(){
                // The threshold is a double, yet the same rule applies: -1 is unset, and 0.0 or
                // 0.2 are copied by mergeNew.
                sharpnessChangeRateThreshold = -1;
            }

            public static SharpnessChangeFocus getDefault(){
                SharpnessChangeFocus focus = new SharpnessChangeFocus();
                focus.sharpnessChangeRateThreshold = 0.2;
                return focus;
            }

            public void mergeNew(SharpnessChangeFocus sharpnessChangeFocus){
                if (sharpnessChangeFocus.sharpnessChangeRateThreshold >= 0){
                    sharpnessChangeRateThreshold = sharpnessChangeFocus.sharpnessChangeRateThreshold;
                }
            }

            @Override
            public String toString() {
                return "SharpnessChangeFocus{" +
                        "sharpnessChangeRateThreshold=" + sharpnessChangeRateThreshold +
                        '}';
            }
        }
    }

    public static class AutoZoom{
        public double maxAutoZoomFactor;
        public double minAutoZoomFactor;
        public int centerGrayscaleDifferenceThreshold;
        public int neighbouringPixelGrayscaleDifferenceThreshold;

        public AutoZoom(){
            // All four fields start at -1 so that mergeNew can tell which ones an incoming
            // instance actually set.
            maxAutoZoomFactor = -1;
            minAutoZoomFactor = -1;
            centerGrayscaleDifferenceThreshold = -1;
            neighbouringPixelGrayscaleDifferenceThreshold = -1;
        }

        public static AutoZoom getDefault(){
            AutoZoom autoZoom = new AutoZoom();
            autoZoom.maxAutoZoomFactor = 5;
            autoZoom.minAutoZoomFactor = 1;
            autoZoom.centerGrayscaleDifferenceThreshold = 10;
            autoZoom.neighbouringPixelGrayscaleDifferenceThreshold = 200;
            return autoZoom;
        }

        public void mergeNew(AutoZoom autoZoom){
            // Each of the four fields is merged on its own, so an input that sets only
            // maxAutoZoomFactor to 3 changes that field and keeps the other three.
            if (autoZoom.maxAutoZoomFactor >= 0){
                maxAutoZoomFactor = autoZoom.maxAutoZoomFactor;
            }
            if (autoZoom.minAutoZoomFactor >= 0){
                minAutoZoomFactor = autoZoom.minAutoZoomFactor;
            }
            if (autoZoom.centerGrayscaleDifferenceThreshold >= 0){
                centerGrayscaleDifferenceThreshold = autoZoom.centerGrayscaleDifferenceThreshold;
            }
            if (autoZoom.neighbouringPixelGrayscaleDifferenceThreshold >= 0){
                neighbouringPixelGrayscaleDifferenceThreshold = autoZoom.neighbouringPixelGrayscaleDifferenceThreshold;
            }
        }

        @Override
        public String toString() {
            return "AutoZoom{" +
                    "maxAutoZoomFactor=" + maxAutoZoomFactor +
                    ", minAutoZoomFactor=" + minAutoZoomFactor +
                    ", centerGrayscaleDifferenceThreshold=" + centerGrayscaleDifferenceThreshold +
                    ", neighbouringPixelGrayscaleDifferenceThreshold=" + neighbouringPixelGrayscaleDifferenceThreshold +
                    '}';
        }
    }

    public static class SensorControl{
        public int sensorControlSensitivity;

        public SensorControl(){
            // -1 is the unset marker; getDefault sets 50.
            sensorControlSensitivity = -1;
        }

        public static SensorControl getDefault(){
            SensorControl sensorControl = new SensorControl();
            sensorControl.sensorControlSensitivity = 50;
            return sensorControl;
        }

        public void mergeNew(SensorControl sensorControl){
            // Only a sensitivity of zero or more replaces the current value.
            if (sensorControl.sensorControlSensitivity >= 0){
                sensorControlSensitivity = sensorControl.sensorControlSensitivity;
            }
        }

        @Override
        public String toString() {
            return "SensorControl{" +
                    "sensorControlSensitivity=" + sensorControlSensitivity +
                    '}';
        }
    }

    @SuppressLint("RestrictedApi")
    public String toJsonString() {
        // Serializes the whole tree, including any fields still at -1 when the instance came from
        // the constructor instead of getDefault.
        return JsonParserProxy.newDefaultProxy(DysFieldNamingPolicy.UPPER_CAMEL_CASE).toJson(this);
    }

    @Override
    public String toString() {
        // The nested groups print through their own toString overrides, so the result shows every
        // field at every level.
        return "EnhancedSettings{" +
                "enhancedFocus=" + enhancedFocus +
                ", autoZoom=" + autoZoom +
                ", sensorControl=" + sensorControl +
                '}';
    }
}
