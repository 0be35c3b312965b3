package com.belnovik.twisty_launcher.adapters.cards;

public final class GestureCard {
   public final Object tag;
   public final String title;
   // The label of the app the gesture opens; null for a card without an app
   public final String appName;
   public final boolean enabled;
   public final GestureCardListener listener;

   public GestureCard(Object tag, String title, String appName, boolean enabled, GestureCardListener listener) {
      this.tag = tag;
      this.title = title;
      this.appName = appName;
      this.enabled = enabled;
      this.listener = listener;
   }
}
