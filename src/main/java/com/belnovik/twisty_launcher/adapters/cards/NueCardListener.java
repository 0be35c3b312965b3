/*
 * CardAdapter calls this when the Got it button on the new-user card is clicked.
 */
package com.belnovik.twisty_launcher.adapters.cards;

public interface NueCardListener {
   void onGotItClicked();
}
