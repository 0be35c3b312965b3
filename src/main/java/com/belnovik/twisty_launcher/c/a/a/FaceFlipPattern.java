package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class FaceFlipPattern extends GesturePattern {
    public FaceFlipPattern(Object gesture) {
        super(gesture);
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.FACE_UP.getCode())).append(".*?").append(PrimitiveEvent.FACE_DOWN.getCode()).append(".*?").append(PrimitiveEvent.FACE_UP.getCode()).append(".*?").append(PrimitiveEvent.FACE_DOWN.getCode()).toString());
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
