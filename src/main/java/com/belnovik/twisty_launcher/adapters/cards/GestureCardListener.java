/*
 * CardAdapter fires these callbacks when a gesture card's switch or body is tapped.
 */
package com.belnovik.twisty_launcher.adapters.cards;

public interface GestureCardListener {
   void onEnabledClicked(GestureCard card);

   void onDisabledClicked(GestureCard card);

   void onContainerClicked(GestureCard card);
}
