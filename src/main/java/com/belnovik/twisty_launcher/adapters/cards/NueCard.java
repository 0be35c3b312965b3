package com.belnovik.twisty_launcher.adapters.cards;

/** The card that greets a new user until its "Got it" button is pressed. */
public final class NueCard {
   public final NueCardListener listener;

   public NueCard(NueCardListener listener) {
      this.listener = listener;
   }
}
