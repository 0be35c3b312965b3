/*
 * Forwards each overridden callback from its superclass to the matching handler on the
 * BillingBaseActivity it was built with: a() to onBillingReady, a(String, result) to
 * onPurchaseResult, b() to onBillingClosed and c() to onBillingError. It adds no logic of its own.
 */
package com.belnovik.twisty_launcher.activities;

import android.app.Activity;

final class BillingObserverAdapter extends net.robotmedia.billing.a.a {

   final BillingBaseActivity activity;

   BillingObserverAdapter(BillingBaseActivity baseActivity1, Activity activityToManage) {
      super(activityToManage);

      this.activity = baseActivity1;
   }

   @Override
   public final void a() {
      this.activity.onBillingReady();
   }

   @Override
   public final void a(String itemId, net.robotmedia.billing.b.d result) {
      this.activity.onPurchaseResult(itemId, result);
   }

   @Override
   public final void b() {
      this.activity.onBillingClosed();
   }

   @Override
   public final void c() {
      this.activity.onBillingError();
   }
}
