package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class WristTwistPattern extends GesturePattern {
    public WristTwistPattern(Object gesture) {
        super(gesture);
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.FACE_RIGHT.getCode())).append(".*?").append(PrimitiveEvent.FACE_LEFT.getCode()).append(".*?").append(PrimitiveEvent.FACE_RIGHT.getCode()).append(".*?").append(PrimitiveEvent.FACE_LEFT.getCode()).toString());
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.FACE_LEFT.getCode())).append(".*?").append(PrimitiveEvent.FACE_RIGHT.getCode()).append(".*?").append(PrimitiveEvent.FACE_LEFT.getCode()).append(".*?").append(PrimitiveEvent.FACE_RIGHT.getCode()).toString());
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
