/*
 * Turns a ResolveInfo into an AppInfo, loading the label and icon through the context's
 * PackageManager and taking the package and activity names from its activityInfo.
 */
package com.belnovik.twisty_launcher.apps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class AppResolver {

   public static AppInfo createAppInfo(ResolveInfo resolveInfo, Context context) {
      PackageManager packageManager = context.getPackageManager();
      return new AppInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name, resolveInfo.loadIcon(packageManager));
   }
}
