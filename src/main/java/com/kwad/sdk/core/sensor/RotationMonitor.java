package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorRegistry;

import java.util.Arrays;

import stringcodec.runtime.core.text.util.TextDecoder;

public final class RotationMonitor {

    private AdMatrixInfo.RotateInfo rotateInfo;
    /**
     * Per axis, the signed angle with the largest magnitude since startSensor; these values go
     * into the trigger message.
     */
    private double[] maxAngles = {0.0, 0.0, 0.0};

    /**
     * Rotation added up per axis, in degrees, from the rates in each event since the last reset.
     */
    private double[] angles = {0.0, 0.0, 0.0};
    @Nullable
    private GyroListener gyroListener;
    @Nullable
    private RotationCallback callback;
    private long lastTimestamp = 0;
    /**
     * Cleared after the first trigger, so the callback fires at most once per startSensor. It is
     * volatile so a write on one thread is seen on the others.
     */
    private volatile boolean enabled = true;
    // 纳秒转秒
    private double timeScale = 1.0E-9f;
    private final SensorRegistry.FailureCallback failCallback = new SensorRegistry.FailureCallback() {
        @Override
        public final void onFailed() {
            if (RotationMonitor.this.callback != null) {
                RotationMonitor.this.callback.onSensorFailed();
            }
        }
    };

    public RotationMonitor(final AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void resetState() {
        Arrays.fill(maxAngles, 0.0);
        Arrays.fill(angles, 0.0);
        lastTimestamp = 0;
    }

    private void updateMaxAngles() {
        if (!enabled) {
            return;
        }
        // Magnitudes are compared, but the sign is kept. A stored -40 is replaced by 45 but not by
        // 30.
        if (Math.abs(angles[0]) > Math.abs(maxAngles[0])) {
            maxAngles[0] = angles[0];
        }
        if (Math.abs(angles[1]) > Math.abs(maxAngles[1])) {
            maxAngles[1] = angles[1];
        }
        if (Math.abs(angles[2]) > Math.abs(maxAngles[2])) {
            maxAngles[2] = angles[2];
        }
    }

    private void checkRotation() {
        if (!enabled) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        if (callback != null) {
            // 按 x、y、z 顺序判断，任意一轴满足条件即触发
            if (isAxisTriggered(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                    || isAxisTriggered(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                    || isAxisTriggered(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
                // Disabling before the callback stops later events from triggering again and
                // freezes the peak angles that are reported.
                enabled = false;
                callback.onRotate(buildMessage());
            }
        }
    }

    /**
     * 判断单轴是否触发：旋转角绝对值达阈值，且旋转方向未被 direction 排除
     */
    private boolean isAxisTriggered(int axis, double degree, int direction) {
        // The negated test also rejects NaN, so a zero, negative or NaN threshold turns that axis
        // off.
        if (!(degree > 0)) {
            return false;
        }
        // With degree 30 and an angle of -35, direction 2 gives false, while direction 0 or 1
        // gives true.
        if (!(Math.abs(angles[axis]) >= degree)) {
            return false;
        }
        // direction=1 时正向旋转(角>0)不触发，direction=2 时负向旋转(角<0)不触发
        return !((angles[axis] > 0 && direction == 1) || (angles[axis] < 0 && direction == 2));
    }

    private String buildMessage() {
        // Decoded text pieces are joined around the three peak angles, in x, y, z order.
        return TextDecoder.decode(new byte[]{}, 103) +
                maxAngles[0] +
                StringDecoder.decode(new byte[]{}, 99) +
                maxAngles[1] +
                TextDecoder.decode(new byte[]{}, 34) +
                maxAngles[2] +
                StringDecoder.decode(new byte[]{}, 171);
    }

    public final void resetRotateInfo(final AdMatrixInfo.RotateInfo newInfo) {
        setRotateInfo(newInfo);
    }

    public final void setCallback(@Nullable final RotationCallback callback) {
        this.callback = callback;
    }

    public final void setRotateInfo(final AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    /**
     * Drops the listener so the next start creates a new one. It leaves enabled and the angles
     * alone, since startSensor resets those.
     */
    public final synchronized void stopSensor(final Context context) {
        if (context == null) {
            return;
        }
        if (gyroListener != null) {
            SensorRegistry.getInstance().unregister(gyroListener);
            gyroListener = null;
        }
    }

    public final void startSensor(final Context context) {
        if (context == null) {
            return;
        }
        // Resetting before registering makes a restart sum from zero, and it lets the first new
        // event only seed lastTimestamp.
        resetState();
        enabled = true;
        if (gyroListener == null) {
            gyroListener = new GyroListener();
        }
        // A registration failure is passed on through failCallback to
        // RotationCallback.onSensorFailed, if a callback is set.
        SensorRegistry.getInstance().register(Sensor.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_UI, gyroListener, failCallback);
    }

    public final class GyroListener implements SensorEventListener {
        private GyroListener() {
        }

        @Override
        public final void onSensorChanged(final SensorEvent event) {
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            // With no previous timestamp there is no interval to measure, so the first event only
            // stores its time.
            if (lastTimestamp != 0) {
                // Timestamps are in nanoseconds, and the rate times dt gives radians, which are
                // then turned into degrees. For example, 0.5 rad/s over 20,000,000 ns gives dt =
                // 0.02, so 0.01 rad, about 0.573°.
                final double dt = (event.timestamp - lastTimestamp) * timeScale;
                angles[0] += Math.toDegrees(x * dt);
                angles[1] += Math.toDegrees(y * dt);
                angles[2] += Math.toDegrees(z * dt);
                updateMaxAngles();
                checkRotation();
            }
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        }
    }
}
