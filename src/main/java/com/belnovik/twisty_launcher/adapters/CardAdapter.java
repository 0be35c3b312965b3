/*
 * Backs a list with a mixed list of cards, each either a NueCard or a GestureCard. getView
 * inflates the matching layout and tags each clickable view with its card. The single onClick
 * reads the tag back and calls that card's listener, choosing the callback from which view was
 * clicked and, for the switch, its new checked state.
 */
package com.belnovik.twisty_launcher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.belnovik.twisty_launcher.R;
import com.belnovik.twisty_launcher.adapters.cards.GestureCard;
import com.belnovik.twisty_launcher.adapters.cards.NueCard;

import java.util.List;

public final class CardAdapter extends BaseAdapter implements View.OnClickListener {

   private final LayoutInflater inflater;
   /**
    * The list is raw; any entry that is not a NueCard is cast to GestureCard.
    */
   private final List cards;

   public CardAdapter(Context context, List cards) {
      this.inflater = LayoutInflater.from(context);
      this.cards = cards;
   }

   @Override
   public final int getCount() {
      return this.cards.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.cards.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The position doubles as the id, so ids do not stay the same when the list changes.
      return position;
   }

   // Views are not recycled: the new-user card's view is left slid away and faded by its animation
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Object card = this.cards.get(position);
      if(card instanceof NueCard) {
         View view = this.inflater.inflate(R.layout.card_nue, parent, false);
         // On the new-user card, only the Got it button gets the click listener.
         this.listenTo(view.findViewById(R.id.got_it), card);
         return view;
      }

      GestureCard gestureCard = (GestureCard)card;
      View view = this.inflater.inflate(R.layout.card_gesture, parent, false);
      ((TextView)view.findViewById(R.id.card_title)).setText(gestureCard.title);
      Switch enabledSwitch = (Switch)view.findViewById(R.id.card_switch);
      enabledSwitch.setChecked(gestureCard.enabled);
      this.listenTo(enabledSwitch, card);
      // Without an app name the container gets no listener, so tapping the card body does nothing.
      if(gestureCard.appName != null) {
         ((TextView)view.findViewById(R.id.card_app)).setText(gestureCard.appName);
         this.listenTo(view.findViewById(R.id.card_container), card);
      }
      return view;
   }

   private void listenTo(View view, Object card) {
      // One listener serves every view, so the tag is how onClick finds the card.
      view.setTag(card);
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      Object card = view.getTag();
      if(card instanceof NueCard) {
         ((NueCard)card).listener.onGotItClicked();
         return;
      }

      GestureCard gestureCard = (GestureCard)card;
      // The container is checked before the Switch cast because the container is not a Switch, and
      // the only other tagged view on a gesture card is the switch.
      if(view.getId() == R.id.card_container) {
         gestureCard.listener.onContainerClicked(gestureCard);
      } else if(((Switch)view).isChecked()) {
         gestureCard.listener.onEnabledClicked(gestureCard);
      } else {
         gestureCard.listener.onDisabledClicked(gestureCard);
      }
   }
}
