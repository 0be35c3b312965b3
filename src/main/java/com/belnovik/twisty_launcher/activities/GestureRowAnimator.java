/*
 * Handles the "got it" click on the intro card at the head of the main activity's card list. The
 * card slides and fades out on newer platforms, or is removed at once on older ones.
 */
package com.belnovik.twisty_launcher.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import com.belnovik.twisty_launcher.adapters.cards.NueCard;
import com.belnovik.twisty_launcher.adapters.cards.NueCardListener;

final class GestureRowAnimator implements NueCardListener {

   final MainActivity activity;

   GestureRowAnimator(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   @SuppressLint("NewApi")
   public final void onGotItClicked() {
      // Nothing happens when the list is null or empty, or when it starts with another type of
      // card.
      if(this.activity.cards != null && this.activity.cards.size() > 0 && this.activity.cards.get(0) instanceof NueCard) {
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View nueCard = this.activity.cardGrid.getChildAt(0);
            // withEndAction exists only from Jelly Bean onward, hence the version check and the
            // NewApi suppression; the view moves left by its full width while fading to
            // transparent over 300 ms.
            nueCard.animate().setDuration(300L).translationXBy(-nueCard.getWidth()).alpha(0.0F).withEndAction(new AnimationEndRunnable(this));
         } else {
            MainActivity.removeNueCard(this.activity);
         }

      }
   }
}
