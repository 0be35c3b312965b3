/*
 * Detects a down-up-down-up flip: read newest first, u…d…u…d is FACE_DOWN, FACE_UP, FACE_DOWN,
 * FACE_UP in time, spanning 650 to 2500 ms.
 */
package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class FaceFlipPattern extends GesturePattern {
    public FaceFlipPattern(Object gesture) {
        super(gesture);
        addPattern(PrimitiveEvent.FACE_UP.getCode() + ".*?" + PrimitiveEvent.FACE_DOWN.getCode() + ".*?" + PrimitiveEvent.FACE_UP.getCode() + ".*?" + PrimitiveEvent.FACE_DOWN.getCode());
    }

    @Override
    protected final int getMinInterval() {
        return 650;
    }

    @Override
    protected final int getMaxInterval() {
        return 2500;
    }
}
