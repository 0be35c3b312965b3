/*
 * Sensor callback that forwards each event to SensorMonitor's static handler for its sensor type.
 * Gravity readings go to the face up/down check and rotation-vector readings to roll and azimuth
 * tracking. Other sensor types and accuracy changes are ignored.
 */
package com.belnovik.twisty_launcher.c.b;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorEventHandler implements SensorEventListener {
    final SensorMonitor monitor;

    SensorEventHandler(SensorMonitor sensorMonitor) {
        this.monitor = sensorMonitor;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_GRAVITY:
                SensorMonitor.onGravity(this.monitor, sensorEvent);
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                SensorMonitor.onRotationVector(this.monitor, sensorEvent);
                break;
            default:
                break;
        }
    }
}
