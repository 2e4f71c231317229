/*
 * Measures device shake from accelerometer readings and runs a focus state machine that asks the
 * camera enhancer to focus on the centre of the frame. setSensorEnabled and stopSensor register
 * and release the accelerometer listener, and onSensorChanged turns successive readings into a
 * shake speed. Each updateFocus call can start a focus run, either periodically or when the
 * algorithm asks for one. It can also end a run, after a delay or once the algorithm no longer
 * needs focus, and it then passes the shake level to the algorithm.
 */
package com.talreren.camera;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.talreren.internal.ContextProvider;

import java.util.concurrent.locks.ReentrantLock;

public final class SensorFocusController {

    public final CameraEnhancer cameraEnhancer;
    public final CameraEnhancerAlgorithm algorithm;
    public SensorManager sensorManager;

    public final ReentrantLock lock = new ReentrantLock();
    public boolean trackingEnabled;
    public boolean sensorEnabled;

    public boolean periodicFocus;
    public boolean stillFocusEnabled;

    public boolean focusing;
    public long focusStartTime;

    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastSampleTime;
    public float shakeLevel;
    public boolean shaking;
    public boolean firstSample;

    /**
     * Shake speed limit, in accelerometer units per second as computed in onSensorChanged; default
     * 50.
     */
    public int shakeThreshold;

    // Set from the algorithm after each focus update
    public boolean ready;

    /**
     * Minimum time between periodic focus starts, measured from the previous start rather than
     * from the end of a run.
     */
    public long focusTimeoutMs;
    /**
     * In periodic mode, a focus run ends once it has lasted longer than this and at least 500 ms.
     */
    public long refocusDelayMs;

    public AccelerometerListener sensorListener;

    public SensorFocusController(CameraEnhancer camera, CameraEnhancerAlgorithm algo) {
        focusing  = false;
        focusStartTime = -1;
        shakeLevel     = 0f;
        shaking        = false;
        firstSample    = true;
        shakeThreshold = 50;
        focusTimeoutMs = 3000;
        refocusDelayMs = 500;
        ready          = true;

        sensorListener = new AccelerometerListener(this);

        this.cameraEnhancer = camera;
        this.algorithm = algo;

    }

    /**
     * On collection, unregisters the listener from any manager still held.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorListener = null;
    }

    /**
     * Records the flag even when it returns early; without a camera enhancer or an app context no
     * manager is obtained, and a later call tries again.
     */
    public final void setSensorEnabled(boolean enabled) {
        sensorEnabled = enabled;
        if (sensorManager == null && enabled) {
            if (cameraEnhancer == null) {
                return;
            }
            Context appCtx = ContextProvider.appContext;
            if (appCtx == null) {
                return;
            }

            sensorManager = (SensorManager) appCtx.getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {
                sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        // Applies the flag to an existing manager, so disabling unregisters the listener but keeps
        // the manager, unlike stopSensor.
        if (sensorManager != null) {
            if (sensorEnabled) {
                sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    /**
     * Also drops the manager, so the next enabling call looks it up and registers again.
     */
    public final void stopSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    public final void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                long now = System.currentTimeMillis();
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // The first reading only seeds the stored values, since there is no earlier
                // reading to compare with.
                if (firstSample) {
                    firstSample = false;
                } else {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    float dz = z - lastZ;
                    long dt = now - lastSampleTime;
                    // Two readings in the same millisecond are skipped entirely, and the older
                    // stored values remain the reference.
                    if (dt == 0) {
                        return;
                    }
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Distance per millisecond scaled to per second: a change of (3, 4, 0) over 50
                    // ms gives 5 / 50 * 1000 = 100, above the default threshold of 50, so shaking
                    // is set.
                    double speed = dist / (double) dt * 1000.0;
                    shakeLevel = (float) speed;
                    shaking = (speed > shakeThreshold);
                }

                lastX = x;
                lastY = y;
                lastZ = z;
                lastSampleTime = now;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateFocus() {
        if (periodicFocus && !focusing) {
            lock.lock();
            try {
                long now = System.currentTimeMillis();
                // The lock covers only the periodic start and is always released.
                if (now - focusStartTime > focusTimeoutMs || focusStartTime < 0) {
                    focusing = true;
                    focusStartTime = System.currentTimeMillis();
                    cameraEnhancer.setFocus(new PointF(0.5f, 0.5f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        // Skipped when a periodic start has just set focusing, so one call starts at most one
        // focus run.
        if (stillFocusEnabled && !focusing) {
            try {
                if (algorithm.needsFocus(false)) {
                    focusing = true;
                    focusStartTime = System.currentTimeMillis();
                    cameraEnhancer.setFocus(new PointF(0.5f, 0.5f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // No run ends before 500 ms. At 600 ms in periodic mode with the default delay of 500, the
        // run ends; in other cases it ends only when the algorithm stops reporting a need for
        // focus.
        if (focusing && (periodicFocus || stillFocusEnabled)) {
            long elapsed = System.currentTimeMillis() - focusStartTime;
            if (elapsed >= 500) {
                if (periodicFocus && elapsed > refocusDelayMs) {
                    focusing = false;
                } else {
                    if (!algorithm.needsFocus(true)) {
                        focusing = false;
                    }
                }
            }
        }

        // The algorithm receives the latest shake level and decides readiness from whether a focus
        // run is still active.
        if (trackingEnabled) {
            algorithm.setShakeLevel(shakeLevel);
            ready = algorithm.checkReady(focusing);
        }
    }
}
