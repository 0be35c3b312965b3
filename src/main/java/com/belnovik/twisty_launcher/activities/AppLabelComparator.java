/*
 * Sorts AppInfo entries alphabetically by label, ignoring case, so "camera" orders before "Maps".
 */
package com.belnovik.twisty_launcher.activities;

import java.util.Comparator;

import com.belnovik.twisty_launcher.apps.AppInfo;

public final class AppLabelComparator implements Comparator {
   final AppPickerActivity activity;

   public AppLabelComparator(AppPickerActivity appPickerActivity) {
      this.activity = appPickerActivity;
   }

   @Override
   public final int compare(Object object1, Object object2) {
      AppInfo appInfo1 = (AppInfo)object1;
      AppInfo appInfo2 = (AppInfo)object2;
      // Both arguments must be AppInfo objects with non-null labels, or the cast or the compare
      // call throws.
      return appInfo1.label.compareToIgnoreCase(appInfo2.label);
   }
}
