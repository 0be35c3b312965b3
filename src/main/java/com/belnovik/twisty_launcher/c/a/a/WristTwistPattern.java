/*
 * Detects a wrist twisted back and forth twice: four alternating FACE_LEFT/FACE_RIGHT events,
 * starting either way. The oldest and newest must be 400 to 2000 ms apart, and the oldest must be
 * under 2000 ms old.
 */
package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class WristTwistPattern extends GesturePattern {
    public WristTwistPattern(Object gesture) {
        super(gesture);
        addPattern(PrimitiveEvent.FACE_RIGHT.getCode() + ".*?" + PrimitiveEvent.FACE_LEFT.getCode() + ".*?" + PrimitiveEvent.FACE_RIGHT.getCode() + ".*?" + PrimitiveEvent.FACE_LEFT.getCode());
        addPattern(PrimitiveEvent.FACE_LEFT.getCode() + ".*?" + PrimitiveEvent.FACE_RIGHT.getCode() + ".*?" + PrimitiveEvent.FACE_LEFT.getCode() + ".*?" + PrimitiveEvent.FACE_RIGHT.getCode());
    }

    @Override
    protected final int getMinInterval() {
        return 400;
    }

    @Override
    protected final int getMaxInterval() {
        return 2000;
    }
}
