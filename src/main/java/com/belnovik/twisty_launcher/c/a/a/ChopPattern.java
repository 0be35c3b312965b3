package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class ChopPattern extends GesturePattern {
    public ChopPattern(Object gesture) {
        super(gesture);
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.CHOP_LEFT.getCode())).append(".*?").append(PrimitiveEvent.CHOP_LEFT.getCode()).toString());
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.CHOP_RIGHT.getCode())).append(".*?").append(PrimitiveEvent.CHOP_RIGHT.getCode()).toString());
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.CHOP_RIGHT.getCode())).append(".*?").append(PrimitiveEvent.CHOP_LEFT.getCode()).toString());
        addPattern(new StringBuilder(String.valueOf(PrimitiveEvent.CHOP_LEFT.getCode())).append(".*?").append(PrimitiveEvent.CHOP_RIGHT.getCode()).toString());
    }

    @Override
    protected final int getMinInterval() {
        return 200;
    }

    @Override
    protected final int getMaxInterval() {
        return 700;
    }
}
