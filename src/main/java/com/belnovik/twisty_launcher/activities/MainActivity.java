/*
 * Shows the gesture settings as a grid of cards and writes the user's choices to the gesture
 * preferences. refreshCards rebuilds the shared cards list from what is saved. Every change (a
 * switch, a picked app, a purchase result) is saved first, and then showSavedCards redraws the
 * grid from the saved state. The static helpers take the activity as an argument so that the card
 * listeners can call them. Picking an app takes two steps: the gesture waiting for an app is kept
 * in pendingGesture, carried across recreation through the saved state, and read back in
 * onActivityResult.
 */
package com.belnovik.twisty_launcher.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.GridView;

import com.belnovik.twisty_launcher.R;
import com.belnovik.twisty_launcher.adapters.CardAdapter;
import com.belnovik.twisty_launcher.adapters.cards.GestureCard;
import com.belnovik.twisty_launcher.adapters.cards.GestureCardListener;
import com.belnovik.twisty_launcher.adapters.cards.NueCard;
import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;
import com.belnovik.twisty_launcher.services.GestureService;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends PurchaseHandlingActivity {

   /**
    * Kept in this activity's own private preferences, so only this class reads and writes it.
    */
   private static final String PREF_KEY_NUE_DISMISSED = "com.belnovik.twisty_launcher.activities.PREF_KEY_NUE_DISMISSED";
   private static final String STATE_KEY_PENDING_GESTURE = "com.belnovik.twisty_launcher.activities.STATE_KEY_PENDING_GESTURE";

   /**
    * Final and cleared in place because the adapter holds this same list; replacing the list would
    * leave the grid showing stale cards.
    */
   final List<Object> cards = new ArrayList<Object>();
   GridView cardGrid;
   CardAdapter cardAdapter;
   /**
    * The gesture whose app is being picked. onSaveInstanceState and onCreate carry it across
    * recreation, so a picker result that arrives after the system rebuilt this screen still finds
    * its gesture.
    */
   GestureType pendingGesture;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(savedInstanceState != null) {
         this.pendingGesture = (GestureType)savedInstanceState.getSerializable(STATE_KEY_PENDING_GESTURE);
      }
      this.setContentView(R.layout.activity_main);
      // The list is filled before the adapter is built on it.
      this.refreshCards();
      this.cardAdapter = new CardAdapter(this, this.cards);
      this.cardGrid = (GridView)this.findViewById(R.id.card_grid);
      this.cardGrid.setAdapter(this.cardAdapter);
      // Runs on every creation; startService on a service that is already running does not create
      // a second instance.
      this.startService(new Intent(this, GestureService.class));
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putSerializable(STATE_KEY_PENDING_GESTURE, this.pendingGesture);
   }

   final void refreshCards() {
      // The order is fixed: the new user card first, then chop, twist, face and the lock screen
      // card. removeNueCard relies on the new user card being at index 0.
      this.cards.clear();
      if(!this.getPreferences(MODE_PRIVATE).getBoolean(PREF_KEY_NUE_DISMISSED, false)) {
         this.cards.add(new NueCard(new GestureRowAnimator(this)));
      }

      GestureCardListener listener = new MainActivityGestureListener(this);
      this.cards.add(this.createGestureCard(GestureType.CHOP, R.string.gesture_chop, listener));
      this.cards.add(this.createGestureCard(GestureType.TWIST, R.string.gesture_twist, listener));
      this.cards.add(this.createGestureCard(GestureType.FACE, R.string.gesture_face, listener));
      // The lock screen card has no app, so its appName is null. Its switch state comes from the
      // locked-events preference, not from a gesture config.
      this.cards.add(new GestureCard(GestureType.ALLOW_LOCK_SCREEN_ACCESS, this.getString(R.string.lock_screen_access), null, GesturePrefs.areLockedEventsAllowed(this), listener));
   }

   private GestureCard createGestureCard(GestureType gestureType, int titleId, GestureCardListener listener) {
      GestureActionConfig config = loadGestureConfig(this, gestureType);
      return new GestureCard(gestureType, this.getString(titleId), this.appName(config), config.enabled, listener);
   }

   /**
    * The subtitle is the camera label for the camera action. It is the no-app text when no package
    * is set or the saved activity no longer resolves, for example after that app was uninstalled.
    * Otherwise it is the app's label.
    */
   private String appName(GestureActionConfig config) {
      if(isCameraAction(config)) {
         return this.getString(R.string.camera);
      }

      // The intent names an exact component, so a null result means that activity cannot be found.
      ResolveInfo app = config.packageName == null ? null : this.getPackageManager().resolveActivity(new Intent().setClassName(config.packageName, config.mainActivityName), 0);
      return app == null ? this.getString(R.string.no_app_selected_name) : app.loadLabel(this.getPackageManager()).toString();
   }

   private void showSavedCards() {
      this.refreshCards();
      this.cardAdapter.notifyDataSetChanged();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 with RESULT_OK is a successful pick; a cancelled pick leaves the saved
      // config as it was.
      if(requestCode == 1 && resultCode == RESULT_OK) {
         AppPickerActivity.PickedAppInfo pickedApp = data.getParcelableExtra("com.belnovik.twisty_launcher.activities.ATIVITY_RESULT_EXTRA");
         // Only the package and activity change here; enabled and purchased keep their saved
         // values.
         GestureActionConfig config = loadGestureConfig(this, this.pendingGesture);
         config.packageName = pickedApp.packageName;
         config.mainActivityName = pickedApp.mainActivityName;
         saveGestureConfig(this, this.pendingGesture, config);
         this.showSavedCards();
      }
   }

   @Override
   public void onPurchaseResult(String itemId, net.robotmedia.billing.b.d result) {
      super.onPurchaseResult(itemId, result);
      this.showSavedCards();
   }

   /**
    * Every type other than CHOP and TWIST falls to the default branch and reads the face up/down
    * action.
    */
   static GestureActionConfig loadGestureConfig(MainActivity activity, GestureType gestureType) {
      switch(gestureType) {
         case CHOP:
            return GesturePrefs.loadChopAction(activity);
         case TWIST:
            return GesturePrefs.loadWristTwistAction(activity);
         default:
            return GesturePrefs.loadFaceUpDownAction(activity);
      }
   }

   static void saveGestureConfig(MainActivity activity, GestureType gestureType, GestureActionConfig config) {
      switch(gestureType) {
         case CHOP:
            GesturePrefs.saveChopAction(activity, config);
            break;
         case TWIST:
            GesturePrefs.saveWristTwistAction(activity, config);
            break;
         default:
            GesturePrefs.saveFaceUpDownAction(activity, config);
      }
   }

   /**
    * Load, change, then save, so enabled is the only field that changes.
    */
   static void applyGesture(MainActivity activity, GestureType gestureType, boolean enabled) {
      GestureActionConfig config = loadGestureConfig(activity, gestureType);
      config.enabled = enabled;
      saveGestureConfig(activity, gestureType, config);
      activity.showSavedCards();
   }

   // The chop opens the camera by default, and that needs no purchase
   public static boolean isCameraAction(GestureActionConfig config) {
      return "com.belnovik.twisty_launcher.configuration.PREF_ACTION_PACKAGE_NAME_RESERVED_CAMERA".equals(config.packageName);
   }

   /**
    * Redraws the cards from the saved state first, so a switch the user just flipped shows its
    * saved value again. Then it offers to buy all gestures.
    */
   static void resetGestureSelection(MainActivity activity) {
      activity.showSavedCards();
      new AlertDialog.Builder(activity).setTitle(R.string.buy_all_title).setMessage(R.string.buy_all_message).setPositiveButton(R.string.buy, new AllGesturesDialogClickListener(activity)).setNegativeButton(android.R.string.cancel, null).show();
   }

   /**
    * Assumes the new user card is at index 0, where refreshCards puts it. commit writes
    * synchronously, so an activity created right afterwards already skips the card.
    */
   static void removeNueCard(MainActivity activity) {
      activity.cards.remove(0);
      activity.cardAdapter.notifyDataSetChanged();
      activity.getPreferences(MODE_PRIVATE).edit().putBoolean(PREF_KEY_NUE_DISMISSED, true).commit();
   }
}
