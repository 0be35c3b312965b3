/*
 * Loads the launchable apps for the picker off the main thread. onPreExecute shows the progress
 * bar. doInBackground asks the package manager for every activity matching MAIN with the LAUNCHER
 * category and turns each into an AppInfo. onPostExecute, back on the UI thread, sorts that list
 * by label, stores it on the activity and fills the grid.
 */
package com.belnovik.twisty_launcher.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;

import com.belnovik.twisty_launcher.apps.AppInfo;
import com.belnovik.twisty_launcher.apps.AppResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class LoadAppsTask extends AsyncTask {
	final AppPickerActivity activity;

	LoadAppsTask(AppPickerActivity appPickerActivity) {
		this.activity = appPickerActivity;
	}

	@Override
	protected final Object doInBackground(Object ... params) {
		AppResolver appResolver = new AppResolver();
		Context ctx = this.activity;
		List<AppInfo> apps = new ArrayList<AppInfo>();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The query returns one entry per matching activity, so a package with several launcher
		// activities adds several AppInfo items.
		Iterator iterator = ctx.getPackageManager().queryIntentActivities(intent, 0).iterator();

		while (iterator.hasNext()) {
			ResolveInfo res = (ResolveInfo) iterator.next();
			AppInfo app = AppResolver.createAppInfo(res, ctx);
			apps.add(app);
		}

		return apps;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<AppInfo> appInfos = (List<AppInfo>)result;
		super.onPostExecute(appInfos);
		Collections.sort(appInfos, new AppLabelComparator(this.activity));
		this.activity.apps = appInfos;
		this.activity.populateGrid();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.activity.progressBar.setVisibility(View.VISIBLE);
	}
}
