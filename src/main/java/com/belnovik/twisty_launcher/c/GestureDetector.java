/*
 * Builds a gesture recognizer that holds the callback, and a sensor monitor whose primitive events
 * reach that recognizer through a forwarder bound to this detector. Monitoring begins only through
 * startIfScreenOn.
 */
package com.belnovik.twisty_launcher.c;

import android.content.Context;
import android.os.PowerManager;

import com.belnovik.twisty_launcher.c.a.GestureCallback;
import com.belnovik.twisty_launcher.c.a.GestureRecognizer;
import com.belnovik.twisty_launcher.c.b.SensorMonitor;

public final class GestureDetector {

    GestureRecognizer recognizer;
    public SensorMonitor sensorMonitor;

    public GestureDetector(Context context, GestureCallback callback) {
        recognizer = new GestureRecognizer(callback);
        sensorMonitor = new SensorMonitor(context, new PrimitiveForwarder(this));
    }

    public final void startIfScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If the screen is off, the monitor is not started.
        if (powerManager.isScreenOn()) {
            sensorMonitor.start();
        }
    }
}
