/*
 * Receives primitive events; PrimitiveForwarder implements it to feed the gesture recognizer.
 */
package com.belnovik.twisty_launcher.c.b;

public interface PrimitiveListener {
    void onPrimitive(PrimitiveEvent primitiveEvent);
}
