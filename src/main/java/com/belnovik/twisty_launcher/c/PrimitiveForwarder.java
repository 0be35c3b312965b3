/*
 * Passes each primitive event into the owning detector's recognizer, stamped with the current
 * wall-clock time in milliseconds at the moment it arrives.
 */
package com.belnovik.twisty_launcher.c;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;
import com.belnovik.twisty_launcher.c.b.PrimitiveListener;

final class PrimitiveForwarder implements PrimitiveListener {

    final GestureDetector detector;

    PrimitiveForwarder(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onPrimitive(PrimitiveEvent event) {
        detector.recognizer.addEvent(System.currentTimeMillis(), event);
    }
}
