/*
 * Receives a Gesture; GestureDetector hands this callback to its recognizer.
 */
package com.belnovik.twisty_launcher.c.a;

public interface GestureCallback {
    void onGesture(Gesture gesture);
}
