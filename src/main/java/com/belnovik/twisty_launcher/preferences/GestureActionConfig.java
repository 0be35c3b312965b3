/*
 * Mutable holder for one gesture's stored settings, copied field by field to and from
 * GesturePrefs.
 */
package com.belnovik.twisty_launcher.preferences;

public final class GestureActionConfig {
   public boolean enabled;
   public boolean purchased;
   public String packageName;
   public String mainActivityName;
   /**
    * Package-private, so only the preferences package, such as GesturePrefs, reads or writes it.
    */
   String data;

   public GestureActionConfig(boolean enabled, boolean purchased, String packageName, String mainActivityName, String data1) {
      this.packageName = packageName;
      this.mainActivityName = mainActivityName;
      this.data = data1;
      this.enabled = enabled;
      this.purchased = purchased;
   }
}
