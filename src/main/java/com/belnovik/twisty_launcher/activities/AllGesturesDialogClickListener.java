/*
 * Turns a press on any dialog button into a purchase request for the "gesture.all" item through
 * MainActivity.purchaseItem; the button index is ignored.
 */
package com.belnovik.twisty_launcher.activities;

import android.content.DialogInterface;

final class AllGesturesDialogClickListener implements DialogInterface.OnClickListener {

   final MainActivity activity;

   AllGesturesDialogClickListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.purchaseItem("gesture.all");
   }
}
