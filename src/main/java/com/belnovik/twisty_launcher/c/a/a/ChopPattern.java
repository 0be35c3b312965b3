/*
 * Detects two chops in a row, in any left/right combination, when the older and newer chop are 200
 * to 700 ms apart and the older one is under 700 ms old.
 */
package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class ChopPattern extends GesturePattern {
    public ChopPattern(Object gesture) {
        super(gesture);
        addPattern(PrimitiveEvent.CHOP_LEFT.getCode() + ".*?" + PrimitiveEvent.CHOP_LEFT.getCode());
        addPattern(PrimitiveEvent.CHOP_RIGHT.getCode() + ".*?" + PrimitiveEvent.CHOP_RIGHT.getCode());
        addPattern(PrimitiveEvent.CHOP_RIGHT.getCode() + ".*?" + PrimitiveEvent.CHOP_LEFT.getCode());
        addPattern(PrimitiveEvent.CHOP_LEFT.getCode() + ".*?" + PrimitiveEvent.CHOP_RIGHT.getCode());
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
