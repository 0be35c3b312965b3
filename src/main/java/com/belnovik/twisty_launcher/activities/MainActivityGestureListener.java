/*
 * Reacts to taps on the gesture cards shown by MainActivity, using the GestureType stored in each
 * card's tag, so every card tag must be a GestureType or the cast throws. The lock-screen card
 * only writes the locked-events preference and redraws the list. Gesture cards go through
 * MainActivity's static helpers instead. Enabling or opening a card first records the gesture in
 * activity.pendingGesture, so the choice is set on the activity before any helper is called.
 */
package com.belnovik.twisty_launcher.activities;

import android.widget.Toast;

import com.belnovik.twisty_launcher.R;
import com.belnovik.twisty_launcher.adapters.cards.GestureCard;
import com.belnovik.twisty_launcher.adapters.cards.GestureCardListener;
import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;

final class MainActivityGestureListener implements GestureCardListener {

   final MainActivity activity;

   MainActivityGestureListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onDisabledClicked(GestureCard card) {
      GestureType gestureType = (GestureType)card.tag;
      if(gestureType == GestureType.ALLOW_LOCK_SCREEN_ACCESS) {
         GesturePrefs.setLockedEventsAllowed(this.activity, false);
         // The adapter is notified only after refreshCards, so it redraws whatever that call left
         // in place; reversing the two would show stale cards.
         this.activity.refreshCards();
         this.activity.cardAdapter.notifyDataSetChanged();
      } else {
         MainActivity.applyGesture(this.activity, gestureType, false);
      }

   }

   @Override
   public final void onEnabledClicked(GestureCard card) {
      // Set before branching, so pendingGesture already holds this card's gesture when any helper
      // below runs.
      this.activity.pendingGesture = (GestureType)card.tag;
      if(this.activity.pendingGesture == GestureType.ALLOW_LOCK_SCREEN_ACCESS) {
         GesturePrefs.setLockedEventsAllowed(this.activity, true);
         this.activity.refreshCards();
         this.activity.cardAdapter.notifyDataSetChanged();
      } else {
         GestureActionConfig config = MainActivity.loadGestureConfig(this.activity, this.activity.pendingGesture);
         if(config.purchased) {
            String appName = card.appName;
            // A purchased gesture can be enabled only once an app is picked; a card whose appName
            // equals the no-app label shows an error toast instead of applying the gesture.
            if(this.activity.getString(R.string.no_app_selected_name).equals(appName)) {
               Toast.makeText(this.activity, R.string.error_text_must_choose_app, Toast.LENGTH_LONG).show();
            } else {
               MainActivity.applyGesture(this.activity, this.activity.pendingGesture, true);
            }

         } else if(MainActivity.isCameraAction(config)) {
            // A camera action may be enabled even when the gesture is not purchased.
            MainActivity.applyGesture(this.activity, this.activity.pendingGesture, true);
         } else {
            MainActivity mainActivity = this.activity;
            GestureType gestureType = this.activity.pendingGesture;
            // Neither purchased nor a camera action: applyGesture is not called and only the
            // selection is reset.
            MainActivity.resetGestureSelection(mainActivity);
         }
      }
   }

   @Override
   public final void onContainerClicked(GestureCard card) {
      this.activity.pendingGesture = (GestureType)card.tag;
      GestureActionConfig config = MainActivity.loadGestureConfig(this.activity, this.activity.pendingGesture);
      if(config.purchased) {
         // Purchased gestures open the app picker; request code 1 tags the result that comes back
         // to MainActivity.
         this.activity.startActivityForResult(AppPickerActivity.createIntent(this.activity), 1);
      } else {
         MainActivity mainActivity = this.activity;
         GestureType gestureType = this.activity.pendingGesture;
         // Unpurchased gestures never reach the picker; only the selection is reset.
         MainActivity.resetGestureSelection(mainActivity);
      }

   }
}
