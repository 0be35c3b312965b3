/*
 * When run, calls MainActivity.removeNueCard with the activity held by its GestureRowAnimator
 * owner, and does nothing else.
 */
package com.belnovik.twisty_launcher.activities;

final class AnimationEndRunnable implements Runnable {

   final GestureRowAnimator owner;

   AnimationEndRunnable(GestureRowAnimator animator) {
      this.owner = animator;
   }

   @Override
   public final void run() {
      MainActivity.removeNueCard(this.owner.activity);
   }
}
