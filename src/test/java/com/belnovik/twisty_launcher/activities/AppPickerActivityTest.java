/*
 * Tests the app picker end to end under Robolectric. Two launcher apps are registered with the
 * shadow package manager, the picker loads and sorts them by label, and a click on a grid item
 * finishes it with that app as the result.
 */
package com.belnovik.twisty_launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.belnovik.twisty_launcher.apps.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppPickerActivityTest {

   /**
    * Registers an app for the main/launcher intent that the picker queries; its activity name is
    * the package name plus ".Main".
    */
   private static void install(String label, String packageName) {
      ResolveInfo app = new ResolveInfo();
      app.nonLocalizedLabel = label;
      app.activityInfo = new ActivityInfo();
      app.activityInfo.packageName = packageName;
      app.activityInfo.name = packageName + ".Main";
      app.activityInfo.applicationInfo = new ApplicationInfo();
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, app);
   }

   @Test
   public void pickerListsLauncherAppsByLabelAndReturnsTheClickedOne() {
      install("zebra", "com.example.zebra");
      install("Apple", "com.example.apple");
      // Runs AsyncTask work on the calling thread, so the app list is already loaded when setup
      // returns.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      AppPickerActivity activity = Robolectric.buildActivity(AppPickerActivity.class).setup().get();

      assertEquals(View.GONE, activity.progressBar.getVisibility());
      String labels = "";
      for(AppInfo app : activity.apps) {
         labels += app.label + ",";
      }
      // This app's own launcher entry is listed too, and it sorts between "Apple" and "zebra" by
      // label.
      assertEquals("Apple,Twisty Launcher,zebra,", labels);

      // In the sorted list, position 2 is "zebra", so the result must name its package and
      // activity.
      activity.appGrid.performItemClick(null, 2, 2);
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      AppPickerActivity.PickedAppInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("com.belnovik.twisty_launcher.activities.ATIVITY_RESULT_EXTRA");
      assertEquals("com.example.zebra", picked.packageName);
      assertEquals("com.example.zebra.Main", picked.mainActivityName);
   }
}
