/*
 * Turns accelerometer samples into numbered shake events for an OnShakeListener. Each sample's
 * magnitude in g is compared with a 1.3 g threshold. Counted shakes must be at least half a second
 * apart, and the count starts again after three seconds without one. Samples that arrive while no
 * listener is set are dropped and leave the count unchanged.
 */
package com.calneto.whatsappmediarestore.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects shaking with the phone
 * */
public class ShakeDetector implements SensorEventListener {

    private static final float SHAKE_TRESHOLD = 1.3f;
    private static final int SHAKE_WAIT_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener listener;
    private long lastShakeTime;
    private int shakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;
            float gX = x * x;
            float gY = y * y;
            float gZ = z * z;
            // Each axis is divided by standard gravity, so a phone at rest reads about 1 g, below
            // the threshold.
            final double forceSquared = gX+gY+gZ;
            final double force = Math.sqrt(forceSquared); // Gs
            if (force > SHAKE_TRESHOLD) {
                long currentTime = System.currentTimeMillis();
                if (lastShakeTime + SHAKE_WAIT_TIME_MS > currentTime) {
                    return;
                }
                // lastShakeTime starts at 0, so the first counted shake always resets the count
                // and reports 1. Shakes at t, t+600 and t+1200 report 1, 2 and 3, and a shake at
                // t+5000 reports 1 again.
                if (lastShakeTime + SHAKE_COUNT_RESET_TIME_MS < currentTime) {
                    shakeCount = 0;
                }
                lastShakeTime = currentTime;
                shakeCount++;
                listener.onShake(shakeCount);
            }
        }
    }

    public interface OnShakeListener {
        public void onShake(int count);
    }

}
