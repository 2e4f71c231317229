package com.talreren.camera;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Stand-in for the barcode vendor SDK class AccelerometerListener (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Hands accelerometer samples to its focus controller.
 */
public final class AccelerometerListener implements SensorEventListener {
    private final SensorFocusController controller;

    public AccelerometerListener(SensorFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        controller.onSensorChanged(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
