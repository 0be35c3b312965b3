/*
 * Double buffer of two 3x3 rotation matrices for SensorMonitor, which writes each reading into the
 * slot not holding the previous one and flips current with XOR 1.
 */
package com.belnovik.twisty_launcher.c.b;

final class RotationBuffer {
    final SensorMonitor monitor;
    private final float[] matrixA;
    private final float[] matrixB;
    final float[][] matrices;
    // Index of the latest matrix, -1 before the first reading
    int current;

    RotationBuffer(SensorMonitor sensorMonitor) {
        this.monitor = sensorMonitor;
        this.matrixA = new float[9];
        this.matrixB = new float[9];
        this.matrices = new float[][]{this.matrixA, this.matrixB};
        this.current = -1;
    }
}
