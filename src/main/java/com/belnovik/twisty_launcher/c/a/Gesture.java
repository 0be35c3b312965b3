/*
 * Lists the gesture values that GestureCallback.onGesture can be handed.
 */
package com.belnovik.twisty_launcher.c.a;

public enum Gesture {
    FACE_DOWN_UP_DOWN_UP,
    CHOP_TWICE,
    WRIST_TWIST_TWICE
}
