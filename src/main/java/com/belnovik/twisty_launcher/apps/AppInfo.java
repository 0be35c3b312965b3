/*
 * Holds one app's display label, icon, package name and main activity name in final fields, as
 * built by AppResolver and shown in the picker grid.
 */
package com.belnovik.twisty_launcher.apps;

import android.graphics.drawable.Drawable;

public final class AppInfo {
   public final String label;
   public final String packageName;
   public final String mainActivityName;
   public final Drawable icon;

   public AppInfo(String label, String packageName, String mainActivityName, Drawable icon) {
      this.label = label;
      this.packageName = packageName;
      this.mainActivityName = mainActivityName;
      this.icon = icon;
   }
}
