/*
 * Detects a shake from accelerometer events and reports it once to a ShakeCallback. Each event is
 * smoothed by a low-pass filter that keeps the last filtered sample. The length of the vector is
 * compared with gravity: if it lies within the tolerance band, only its distance from gravity
 * counts, otherwise the full length counts. The first value at or above the threshold clears
 * enabled and calls onShake. enable() or a new startSensor rearms it, and stopSensor unregisters
 * the listener from SensorRegistry.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.SensorRegistry;

import java.util.Random;

import stringcodec.runtime.core.text.util.TextDecoder;

public final class ShakeDetector {
    private final SensorRegistry.FailureCallback failCallback = new SensorRegistry.FailureCallback() {
        @Override
        public final void onFailed() {
            if (ShakeDetector.this.listener != null) {
                ShakeDetector.this.listener.onSensorFailed();
            }
        }
    };
    /**
     * A one-shot gate shared by the outer class and the listener. It is volatile so a clear made
     * in the sensor callback is seen by other threads.
     */
    private volatile boolean enabled = true;
    @Nullable
    private ShakeCallback listener;
    @Nullable
    private AccelListener sensorListener;
    /**
     * Compared with netForce in processAcceleration. The constructor gives it a default, but
     * setThreshold stores any value as given.
     */
    private float threshold;
    private static float gravity = 9.81f;
    /**
     * Half-width of the band around gravity within which a reading counts as near gravity.
     */
    private static double tolerance = 0.01;

    public static float getGravity() {
        return gravity;
    }

    public static double getTolerance() {
        return tolerance;
    }

    public final class AccelListener implements SensorEventListener {

        /**
         * A made-up sample fed in by sampleRandomly. Because filtering writes back into the array
         * it is given, its contents change after the first use.
         */
        private final float[] gravityVector = {0, 0,
                9.8f};
        /**
         * Last filtered sample. All zeros means there is no history yet.
         */
        private final float[] lowPassState = {0f, 0f, 0f};
        private Random random;
        private boolean sampleEnabled = false;

        public AccelListener() {
            DevelopMangerComponents config = ComponentHub.get(DevelopMangerComponents.class);
            if (config != null) {
                sampleEnabled = false;
            }
        }

        private void sampleRandomly() {
            if (random == null) {
                random = new Random();
            }
            // nextInt(100) == 1 gives about a one-in-100 chance per event of feeding in the
            // made-up sample.
            if (random.nextInt(100) == 1) {
                processAcceleration(gravityVector);
            }
        }

        private void processAcceleration(final float[] values) {
            // The filter overwrites the array passed in, so event.values itself holds the filtered
            // readings afterwards.
            applyLowPassFilter(values); // 应用低通滤波器
            final float x = values[0], y = values[1], z = values[2];
            final double mag = Math.abs(Math.sqrt((x * x) + (y * y) + (z * z)));

            // For example, a length of 9.815 is near gravity and gives 0.005, while a length of 12
            // is outside the band and gives 12.
            final double netForce = isNearGravity(values) ? Math.abs(mag - getGravity()) : mag;

            // enabled is cleared before the callback, so only one shake is reported until enable()
            // or startSensor runs.
            if (enabled && netForce >= threshold && listener != null) {
                enabled = false;
                listener.onShake(netForce);
            }
        }

        private static boolean isNearGravity(final float[] values) {
            final double mag = Math.abs(Math.sqrt((values[0] * values[0]) + (values[1] * values[1]) +
                    (values[2] * values[2])));
            return Math.abs(mag - getGravity()) <= getTolerance();
        }

        private void applyLowPassFilter(final float[] values) {
            // 低通滤波器系数
            final float alpha = (lowPassState[0] == 0 && lowPassState[1] == 0 && lowPassState[2] == 0)
                    ? 1.0f : 0.6f;
            values[0] = alpha * values[0] + (1 - alpha) * lowPassState[0];
            values[1] = alpha * values[1] + (1 - alpha) * lowPassState[1];
            values[2] = alpha * values[2] + (1 - alpha) * lowPassState[2];
            System.arraycopy(values, 0, lowPassState, 0, 3); // 更新低通滤波状态
        }

        @Override
        public final void onSensorChanged(final SensorEvent event) {
            processAcceleration(event.values); // 处理加速度数据
            if (sampleEnabled) {
                sampleRandomly(); // 如果采样启用，随机采样
            }
        }

        @Override
        public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        }
    }

    public ShakeDetector(final float sensitivity) {
        // A zero or negative sensitivity falls back to a threshold of 5.0.
        if (sensitivity <= 0) {
            this.threshold = 5.0f;
        } else {
            this.threshold = sensitivity;
        }
    }

    public final synchronized void enable() {
        enabled = true;
    }

    public final void setThreshold(final float sensitivity) {
        this.threshold = sensitivity;
    }

    public final synchronized void stopSensor(final Context context) {
        if (context == null) {
            return;
        }
        // Drops the listener so a later start creates a new one with empty filter state. enabled
        // is left as it is.
        if (sensorListener != null) {
            SensorRegistry.getInstance().unregister(sensorListener);
            sensorListener = null;
        }
    }

    public final void setListener(@Nullable final ShakeCallback listener) {
        this.listener = listener;
    }

    public final void startSensor(final Context context) {
        if (context == null) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 48),
                    StringDecoder.decode(new byte[]{}, 87));
            return;
        }
        // Rearms reporting so a restart can report a new shake. A listener that already exists
        // keeps its filter history.
        enabled = true;
        if (sensorListener == null) {
            sensorListener = new AccelListener();
        }
        SensorRegistry.getInstance().register(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI, sensorListener, failCallback);
    }
}
