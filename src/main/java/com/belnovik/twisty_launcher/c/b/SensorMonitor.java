/*
 * Reads the rotation-vector and gravity sensors and reports primitive motion events to a
 * PrimitiveListener. Gravity readings produce face-up and face-down events on entering those
 * orientations. Rotation readings are compared pairwise through RotationBuffer, and two
 * counter-based state machines turn sustained roll changes into FACE_LEFT/FACE_RIGHT and sustained
 * azimuth changes into CHOP_LEFT/CHOP_RIGHT. start resets the machines and registers the handlers;
 * stop unregisters them.
 */
package com.belnovik.twisty_launcher.c.b;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Iterator;

public class SensorMonitor {
    /**
     * Minimum angle change between two consecutive rotation readings, in radians, for a reading to
     * count toward a face (roll) or chop (azimuth) run.
     */
    static final double FACE_ANGLE_THRESHOLD = Math.toRadians(7.0d);
    static final double CHOP_ANGLE_THRESHOLD = Math.toRadians(8.0d);
    /**
     * State 0 is idle, 1 a run of negative changes, 2 a run of positive changes; the count holds
     * readings seen in the current state.
     */
    int faceState;
    int faceCount;
    int chopState;
    int chopCount;
    // 0 = neither, 1 = face up, 2 = face down
    int orientation = 0;
    private final ArrayList listeners = new ArrayList();
    RotationBuffer rotations = new RotationBuffer(this);
    private boolean running = false;
    private final PrimitiveListener listener;
    private final SensorManager sensorManager;

    public SensorMonitor(Context context, PrimitiveListener primitiveListener) {
        this.listener = primitiveListener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    // Compares the new rotation matrix with the previous one and tracks roll (face) and azimuth (chop) turns
    static void onRotationVector(SensorMonitor monitor, SensorEvent sensorEvent) {
        RotationBuffer rotationBuffer = monitor.rotations;
        float[] previous;
        // The first reading has nothing to compare with, so its matrix is stored and no state
        // changes. Trace: current goes from -1 to 0, the matrix is written to slot 1 and current
        // becomes 1; the next reading writes slot 0 and compares it with slot 1.
        if (rotationBuffer.current == -1) {
            rotationBuffer.current = 0;
            previous = null;
        } else {
            previous = rotationBuffer.matrices[rotationBuffer.current];
        }
        float[] currentMatrix = monitor.rotations.matrices[monitor.rotations.current ^ 1];
        monitor.rotations.current ^= 1;
        SensorManager.getRotationMatrixFromVector(currentMatrix, sensorEvent.values);
        if (previous != null) {
            float[] angleChange = new float[3];
            // Per Android, element 0 is the change about the z axis (azimuth) and element 2 the
            // roll change from previous to current.
            SensorManager.getAngleChange(angleChange, currentMatrix, previous);
            double roll = angleChange[2];
            double azimuth = angleChange[0];
            boolean rollPositive = roll > FACE_ANGLE_THRESHOLD;
            boolean rollNegative = roll < -FACE_ANGLE_THRESHOLD;
            boolean azimuthPositive = azimuth > CHOP_ANGLE_THRESHOLD;
            boolean azimuthNegative = azimuth < -CHOP_ANGLE_THRESHOLD;
            switch (monitor.faceState) {
                case 0:
                    // Idle cooldown: a run can start only once the count reaches 4. After a run
                    // ends the count is 1, so three readings pass before one can open a new run;
                    // after start the count is 0, so four pass.
                    if (monitor.faceCount < 4) {
                        monitor.faceCount++;
                        break;
                    }
                    if (rollNegative) {
                        monitor.faceState = 1;
                        monitor.faceCount = 1;
                        break;
                    }
                    if (rollPositive) {
                        monitor.faceState = 2;
                        monitor.faceCount = 1;
                        break;
                    }
                    monitor.faceCount++;
                    break;
                case 1:
                    // The run lasts while roll stays below the negative threshold. The event fires
                    // on the first reading that breaks it, and only if the run held at least four
                    // readings (count above 3).
                    if (rollNegative) {
                        monitor.faceCount++;
                        break;
                    }
                    if (monitor.faceCount > 3) {
                        monitor.emit(PrimitiveEvent.FACE_LEFT);
                    }
                    monitor.faceState = 0;
                    monitor.faceCount = 1;
                    break;
                case 2:
                    if (rollPositive) {
                        monitor.faceCount++;
                        break;
                    }
                    if (monitor.faceCount > 3) {
                        monitor.emit(PrimitiveEvent.FACE_RIGHT);
                    }
                    monitor.faceState = 0;
                    monitor.faceCount = 1;
                    break;
                default:
                    break;
            }
            // Mirrors the face machine on azimuth, but a run needs only three readings (count
            // above 2) to emit.
            switch (monitor.chopState) {
                case 0:
                    if (monitor.chopCount < 4) {
                        monitor.chopCount++;
                        break;
                    }
                    if (azimuthNegative) {
                        monitor.chopState = 1;
                        monitor.chopCount = 1;
                        break;
                    }
                    if (azimuthPositive) {
                        monitor.chopState = 2;
                        monitor.chopCount = 1;
                        break;
                    }
                    monitor.chopCount++;
                    break;
                case 1:
                    if (azimuthNegative) {
                        monitor.chopCount++;
                        break;
                    }
                    if (monitor.chopCount > 2) {
                        monitor.emit(PrimitiveEvent.CHOP_LEFT);
                    }
                    monitor.chopState = 0;
                    monitor.chopCount = 1;
                    break;
                case 2:
                    if (azimuthPositive) {
                        monitor.chopCount++;
                        break;
                    }
                    if (monitor.chopCount > 2) {
                        monitor.emit(PrimitiveEvent.CHOP_RIGHT);
                    }
                    monitor.chopState = 0;
                    monitor.chopCount = 1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Calls the listener synchronously from within the sensor callback.
     */
    final void emit(PrimitiveEvent primitiveEvent) {
        this.listener.onPrimitive(primitiveEvent);
    }

    /**
     * values[2] is gravity along the device z axis in m/s², so beyond ±8 the screen faces nearly
     * straight up or down. An event fires only on entering that orientation, and the band in
     * between resets orientation to 0, so up, tilt, up reports FACE_UP twice.
     */
    static void onGravity(SensorMonitor monitor, SensorEvent sensorEvent) {
        boolean faceUp = sensorEvent.values[2] > 8.0d;
        boolean faceDown = sensorEvent.values[2] < -8.0d;
        if (faceUp) {
            if (monitor.orientation != 1) {
                monitor.emit(PrimitiveEvent.FACE_UP);
            }
            monitor.orientation = 1;
        } else if (faceDown) {
            if (monitor.orientation != 2) {
                monitor.emit(PrimitiveEvent.FACE_DOWN);
            }
            monitor.orientation = 2;
        } else {
            monitor.orientation = 0;
        }
    }

    /**
     * Each handler is remembered so stop can unregister it.
     */
    private SensorEventHandler createListener() {
        SensorEventHandler sensorEventHandler = new SensorEventHandler(this);
        this.listeners.add(sensorEventHandler);
        return sensorEventHandler;
    }

    public final void start() {
        if (!this.running) {
            Sensor rotationSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            Sensor gravitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            this.faceState = 0;
            this.faceCount = 0;
            this.chopState = 0;
            this.chopCount = 0;
            // Run lengths are counted in readings, so the rotation sensor's rate sets how long a
            // face or chop run lasts in time.
            this.sensorManager.registerListener(createListener(), rotationSensor, SensorManager.SENSOR_DELAY_GAME);
            this.sensorManager.registerListener(createListener(), gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            this.orientation = 0;
            this.running = true;
        }
    }

    public final void stop() {
        if (this.running) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                this.sensorManager.unregisterListener((SensorEventHandler) it.next());
            }
            this.running = false;
            return;
        }
    }
}
