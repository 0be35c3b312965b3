/*
 * Names the three gestures plus the lock-screen toggle; gesture cards carry these as tags.
 */
package com.belnovik.twisty_launcher.activities;

enum GestureType {
   CHOP,
   TWIST,
   FACE,
   ALLOW_LOCK_SCREEN_ACCESS;
}
