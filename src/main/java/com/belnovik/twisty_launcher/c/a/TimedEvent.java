/*
 * Immutable pairing of a primitive event with a millisecond timestamp; the constructor takes the
 * time first.
 */
package com.belnovik.twisty_launcher.c.a;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

public final class TimedEvent {
    public final PrimitiveEvent event;
    public final long timeMillis;

    public TimedEvent(long timeMillis, PrimitiveEvent event) {
        this.event = event;
        this.timeMillis = timeMillis;
    }
}
