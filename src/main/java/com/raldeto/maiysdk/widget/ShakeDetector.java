/*
 * Each accelerometer event is turned into g units per axis, combined into one magnitude and
 * compared with the threshold. lastShakeTime is the only changing state, and it spaces reported
 * shakes by the sensor's own timestamps. The detector reacts only once it is registered with a
 * SensorManager.
 */
package com.raldeto.maiysdk.widget;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that reports a shake: an acceleration above 2.5 g, at most once a second.
 */
public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener {
        void onShakeDetected();
    }

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;
    private static final long SHAKE_INTERVAL_NS = 1_000_000_000L;

    private final OnShakeListener listener;
    /**
     * Long.MIN_VALUE means no shake yet. It is tested on its own because timestamp minus
     * Long.MIN_VALUE would overflow.
     */
    private long lastShakeTime = Long.MIN_VALUE;

    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensors are ignored. An event whose sensor is null is still read as
        // accelerometer data.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Gravity is part of the reading, so a phone at rest gives about 1 g. Values (20, 15,
        // 9.81) give about (2.04, 1.53, 1.0) g and a magnitude of about 2.74, which counts as a
        // shake.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        // SensorEvent.timestamp is in nanoseconds, so the interval is one second. A strong reading
        // inside it is dropped and leaves lastShakeTime unchanged.
        if (gForce > SHAKE_THRESHOLD_GRAVITY
                && (lastShakeTime == Long.MIN_VALUE || event.timestamp - lastShakeTime >= SHAKE_INTERVAL_NS)) {
            lastShakeTime = event.timestamp;
            listener.onShakeDetected();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
