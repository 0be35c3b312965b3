/*
 * Shows a grid of launchable apps for the user to pick from. onCreate inflates the layout,
 * attaches an item click listener to the grid and starts a LoadAppsTask. populateGrid then binds
 * the apps list to the grid and hides the progress bar. PickedAppInfo carries a package name and
 * main activity name through a Parcel.
 */
package com.belnovik.twisty_launcher.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnovik.twisty_launcher.R;
import com.belnovik.twisty_launcher.apps.AppInfo;

import java.util.List;

public class AppPickerActivity extends Activity {

   /**
    * This class never assigns the list itself, but populateGrid passes it to the adapter, so it
    * must be set before that call.
    */
   List<AppInfo> apps;
   ArrayAdapter<AppInfo> appAdapter;
   ProgressBar progressBar;
   GridView appGrid;

   public static Intent createIntent(Context context) {
      return new Intent(context, AppPickerActivity.class);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_app_picker);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
      this.appGrid = (GridView)this.findViewById(R.id.app_grid);
      this.appGrid.setOnItemClickListener(new AppItemClickListener(this));
      // Until populateGrid runs, the grid stays empty and the progress bar stays visible.
      new LoadAppsTask(this).execute();
   }

   final void populateGrid() {
      // The adapter is built with only a layout id, so super.getView needs the root of item_app to
      // be a TextView, and the cast below relies on that.
      this.appAdapter = new ArrayAdapter<AppInfo>(this, R.layout.item_app, this.apps) {
         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView)super.getView(position, convertView, parent);
            AppInfo appInfo = this.getItem(position);
            view.setText(appInfo.label);
            // The icon sits above the label at its own intrinsic size.
            view.setCompoundDrawablesWithIntrinsicBounds(null, appInfo.icon, null, null);
            return view;
         }
      };
      this.appGrid.setAdapter(this.appAdapter);
      this.progressBar.setVisibility(View.GONE);
   }

   public static class PickedAppInfo implements Parcelable {
      public static final Parcelable.Creator CREATOR = new PickedAppInfoCreator();
      public final String packageName;
      public final String mainActivityName;

      public PickedAppInfo(String packageName, String mainActivityName) {
         this.packageName = packageName;
         this.mainActivityName = mainActivityName;
      }

      /**
       * The strings are read in the order writeToParcel writes them; changing either order would
       * swap the package and activity names.
       */
      public PickedAppInfo(Parcel in) {
         this(in.readString(), in.readString());
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
         out.writeString(this.packageName);
         out.writeString(this.mainActivityName);
      }
   }
}
