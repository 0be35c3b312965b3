/*
 * Runs in the background and turns recognized gestures into app launches. GestureDetector gets the
 * service as both context and callback, so gestures it recognizes come back through onGesture. The
 * screen receiver starts the detector's sensor monitor when the screen turns on and stops it
 * otherwise. onGesture loads the saved action for the gesture and starts its activity only when
 * the action is enabled, has a package, and the lock screen rule allows it.
 */
package com.belnovik.twisty_launcher.services;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.provider.MediaStore;

import com.belnovik.twisty_launcher.activities.MainActivity;
import com.belnovik.twisty_launcher.c.GestureDetector;
import com.belnovik.twisty_launcher.c.a.Gesture;
import com.belnovik.twisty_launcher.c.a.GestureCallback;
import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;

/** Reads the sensors while the screen is on and opens the app of each gesture it sees. */
public class GestureService extends Service implements GestureCallback {

   GestureDetector detector;

   /**
    * The filter holds only screen on and screen off, so the else branch means the screen went off.
    */
   private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if(Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            GestureService.this.detector.sensorMonitor.start();
         } else {
            GestureService.this.detector.sensorMonitor.stop();
         }
      }
   };

   @Override
   public void onCreate() {
      super.onCreate();
      this.detector = new GestureDetector(this, this);
      // Covers a start while the screen is already on, since no screen broadcast arrives until it
      // next changes.
      this.detector.startIfScreenOn(this);
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      // Screen on and off broadcasts reach only receivers registered at run time, which is why
      // this uses registerReceiver.
      this.registerReceiver(this.screenReceiver, filter);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // Sticky, so after killing the service the system recreates it and onCreate starts the
      // sensors again.
      return START_STICKY;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public void onDestroy() {
      // Unregistered before the monitor stops, so a late screen-on broadcast cannot start it
      // again.
      this.unregisterReceiver(this.screenReceiver);
      this.detector.sensorMonitor.stop();
      super.onDestroy();
   }

   @Override
   public void onGesture(Gesture gesture) {
      GestureActionConfig config;
      switch(gesture) {
         case CHOP_TWICE:
            config = GesturePrefs.loadChopAction(this);
            break;
         case WRIST_TWIST_TWICE:
            config = GesturePrefs.loadWristTwistAction(this);
            break;
         // FACE_DOWN_UP_DOWN_UP and any other gesture take this branch.
         default:
            config = GesturePrefs.loadFaceUpDownAction(this);
      }

      KeyguardManager keyguardManager = (KeyguardManager)this.getSystemService(KEYGUARD_SERVICE);
      // && binds tighter than ||, so a locked keyguard blocks the launch only when locked events
      // are not allowed.
      if(!config.enabled || config.packageName == null || keyguardManager.isKeyguardLocked() && !GesturePrefs.areLockedEventsAllowed(this)) {
         return;
      }

      Intent intent = MainActivity.isCameraAction(config) ? new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA) : new Intent().setClassName(config.packageName, config.mainActivityName);
      try {
         // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
         this.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch(ActivityNotFoundException e) {
         // The chosen app was uninstalled, or no camera app is installed
      }
   }
}
