/*
 * Turns a tap on an app picker row into the picker's result. It reads the tapped entry from the
 * activity's adapter by position, sends back its package and main activity names with RESULT_OK,
 * and then closes the picker.
 */
package com.belnovik.twisty_launcher.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belnovik.twisty_launcher.apps.AppInfo;

final class AppItemClickListener implements AdapterView.OnItemClickListener {

   final AppPickerActivity activity;

   AppItemClickListener(AppPickerActivity appPickerActivity) {
      this.activity = appPickerActivity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      AppInfo appInfo = (AppInfo)this.activity.appAdapter.getItem(position);
      this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.belnovik.twisty_launcher.activities.ATIVITY_RESULT_EXTRA", new AppPickerActivity.PickedAppInfo(appInfo.packageName, appInfo.mainActivityName)));
      // The picker finishes only after setResult, so the caller receives the chosen app.
      this.activity.finish();
   }
}
