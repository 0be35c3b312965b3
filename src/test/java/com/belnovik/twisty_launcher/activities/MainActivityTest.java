/*
 * Drives MainActivity under Robolectric through its cards. Each test sets up a fresh activity,
 * clicks card views as the adapter renders them, and checks what reaches GesturePrefs, the grid
 * and the started intents. buy marks a gesture as purchased directly in the preferences, which
 * skips the sale flow. The last test goes through Store instead, and because Store's answer is
 * static, it sets the answer back to CANCELLED when done.
 */
package com.belnovik.twisty_launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.belnovik.twisty_launcher.R;
import com.belnovik.twisty_launcher.adapters.cards.GestureCard;
import com.belnovik.twisty_launcher.adapters.cards.NueCard;
import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;
import com.belnovik.twisty_launcher.services.GestureService;

import java.time.Duration;

import net.robotmedia.billing.Store;
import net.robotmedia.billing.b.d;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

   private ActivityController<MainActivity> controller;
   private MainActivity activity;

   @Before
   public void start() {
      // setup takes the activity through create, start and resume, so onCreate has built the cards
      // and started the service.
      this.controller = Robolectric.buildActivity(MainActivity.class).setup();
      this.activity = this.controller.get();
   }

   @After
   public void stop() {
      // Destroying the activity after each test keeps one test's activity from carrying into the
      // next.
      this.controller.destroy();
   }

   /**
    * Matches on the enum tag by identity; returns null when no card has that tag.
    */
   private GestureCard card(GestureType gestureType) {
      for(Object card : this.activity.cards) {
         if(card instanceof GestureCard && ((GestureCard)card).tag == gestureType) {
            return (GestureCard)card;
         }
      }
      return null;
   }

   // Clicks a view of the gesture's card as the grid shows it
   private void click(GestureType gestureType, int viewId) {
      int position = this.activity.cards.indexOf(this.card(gestureType));
      // Builds a fresh view for the card's position instead of using a grid child, then clicks the
      // chosen child view. Idling the main looper runs anything the click posted.
      this.activity.cardAdapter.getView(position, null, this.activity.cardGrid).findViewById(viewId).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   /**
    * Saves purchased and rebuilds the card list. The grid is not notified, but click reads the
    * rebuilt list through the adapter.
    */
   private void buy(GestureActionConfig config, GestureType gestureType) {
      config.purchased = true;
      MainActivity.saveGestureConfig(this.activity, gestureType, config);
      this.activity.refreshCards();
   }

   private boolean saleDialogShows() {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      return dialog != null && dialog.isShowing();
   }

   @Test
   public void startShowsTheCardsAsSaved() {
      // Five cards: the new user card, three gesture cards and the lock screen card.
      assertEquals(5, this.activity.cardGrid.getAdapter().getCount());
      assertTrue(this.activity.cards.get(0) instanceof NueCard);
      assertTrue(this.card(GestureType.CHOP).enabled);
      // With nothing saved, the chop is on and set to the camera, the twist is off, and the face
      // has no app.
      assertEquals("Camera", this.card(GestureType.CHOP).appName);
      assertFalse(this.card(GestureType.TWIST).enabled);
      assertEquals(this.activity.getString(R.string.no_app_selected_name), this.card(GestureType.FACE).appName);
      assertNull(this.card(GestureType.ALLOW_LOCK_SCREEN_ACCESS).appName);
      assertEquals(new ComponentName(this.activity, GestureService.class), shadowOf(this.activity).getNextStartedService().getComponent());
   }

   @Test
   public void gotItSlidesTheNewUserCardAwayForGood() {
      // Clicking the got-it button starts the card's slide-out. A second of main looper time lets
      // the slide finish before the count drops to 4.
      this.activity.cardGrid.getChildAt(0).findViewById(R.id.got_it).performClick();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(4, this.activity.cardGrid.getAdapter().getCount());

      // A new activity reads the same preferences, so this checks that the dismissal was saved.
      ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
      assertTrue(again.get().cards.get(0) instanceof GestureCard);
      again.destroy();
   }

   @Test
   public void switchingAGestureOnNeedsAPurchaseOrTheCamera() {
      // The chop is on by default with the camera, so the first click turns it off and the second
      // turns it back on, with no purchase needed.
      this.click(GestureType.CHOP, R.id.card_switch);
      assertFalse(GesturePrefs.loadChopAction(this.activity).enabled);
      this.click(GestureType.CHOP, R.id.card_switch);
      assertTrue(GesturePrefs.loadChopAction(this.activity).enabled);

      // The twist is not purchased, so its switch stays off and the sale dialog opens.
      this.click(GestureType.TWIST, R.id.card_switch);
      assertFalse(GesturePrefs.loadWristTwistAction(this.activity).enabled);
      assertTrue(this.saleDialogShows());

      this.buy(GesturePrefs.loadWristTwistAction(this.activity), GestureType.TWIST);
      // Once purchased but still without an app, the switch stays off and a toast asks the user to
      // choose an app.
      this.click(GestureType.TWIST, R.id.card_switch);
      assertFalse(GesturePrefs.loadWristTwistAction(this.activity).enabled);
      assertEquals(this.activity.getString(R.string.error_text_must_choose_app), ShadowToast.getTextOfLatestToast());

      // The face gets this app's own MainActivity as its app so that the activity resolves; once
      // purchased, its switch can turn on.
      GestureActionConfig face = GesturePrefs.loadFaceUpDownAction(this.activity);
      face.packageName = this.activity.getPackageName();
      face.mainActivityName = MainActivity.class.getName();
      this.buy(face, GestureType.FACE);
      this.click(GestureType.FACE, R.id.card_switch);
      assertTrue(GesturePrefs.loadFaceUpDownAction(this.activity).enabled);
   }

   @Test
   public void theLockScreenCardAllowsLockedEvents() {
      this.click(GestureType.ALLOW_LOCK_SCREEN_ACCESS, R.id.card_switch);
      assertTrue(GesturePrefs.areLockedEventsAllowed(this.activity));
      this.click(GestureType.ALLOW_LOCK_SCREEN_ACCESS, R.id.card_switch);
      assertFalse(GesturePrefs.areLockedEventsAllowed(this.activity));
   }

   @Test
   public void thePickedAppIsSavedForTheGesture() {
      // Tapping the body of an unpurchased card offers the sale instead of opening the picker.
      this.click(GestureType.TWIST, R.id.card_container);
      assertTrue(this.saleDialogShows());
      assertNull(shadowOf(this.activity).getNextStartedActivity());

      this.buy(GesturePrefs.loadWristTwistAction(this.activity), GestureType.TWIST);
      this.click(GestureType.TWIST, R.id.card_container);
      ShadowActivity.IntentForResult picker = shadowOf(this.activity).getNextStartedActivityForResult();
      assertEquals(AppPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

      // The system may recreate the main screen while the picker is open
      this.activity = this.controller.recreate().get();
      // The result arrives at the recreated activity, which knows the pending gesture only through
      // its saved state.
      Intent result = new Intent().putExtra("com.belnovik.twisty_launcher.activities.ATIVITY_RESULT_EXTRA", new AppPickerActivity.PickedAppInfo(this.activity.getPackageName(), MainActivity.class.getName()));
      // receiveResult finds the request by its intent and so uses the request code the picker was
      // started with.
      shadowOf(this.activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
      assertEquals(MainActivity.class.getName(), GesturePrefs.loadWristTwistAction(this.activity).mainActivityName);
      // The label now comes from the picked activity, which is this app's own.
      assertEquals("Twisty Launcher", this.card(GestureType.TWIST).appName);
   }

   @Test
   public void buyingAllGesturesUnlocksThemOnlyWhenPaid() {
      // Store answers CANCELLED until told otherwise, so the first pass leaves the gestures
      // unpurchased.
      this.buyThroughTheSaleDialog();
      assertFalse(GesturePrefs.loadFaceUpDownAction(this.activity).purchased);

      Store.setAnswer(d.PURCHASED);
      // With PURCHASED as the answer, one purchase marks all three gestures as purchased.
      this.buyThroughTheSaleDialog();
      assertTrue(GesturePrefs.loadChopAction(this.activity).purchased);
      assertTrue(GesturePrefs.loadWristTwistAction(this.activity).purchased);
      assertTrue(GesturePrefs.loadFaceUpDownAction(this.activity).purchased);
      // Set back because the answer is static and would otherwise carry into later tests.
      Store.setAnswer(d.CANCELLED);
   }

   private void buyThroughTheSaleDialog() {
      // The face is unpurchased, so clicking its switch opens the sale dialog, and the positive
      // button sends the purchase request.
      this.click(GestureType.FACE, R.id.card_switch);
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }
}
