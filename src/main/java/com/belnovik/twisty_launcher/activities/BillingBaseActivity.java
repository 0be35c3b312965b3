/*
 * Base for activities that make in-app purchases. onCreate registers an observer, built with this
 * activity, with the billing Store, and onDestroy unregisters it, so the registration lasts for
 * the activity's lifetime. Subclasses supply the abstract callbacks, and purchaseItem forwards an
 * item id to the Store.
 */
package com.belnovik.twisty_launcher.activities;

import android.app.Activity;
import android.os.Bundle;

import net.robotmedia.billing.Store;

public abstract class BillingBaseActivity extends Activity {

   private BillingObserverAdapter billingObserver;

   public abstract void onBillingReady();

   public abstract void onPurchaseResult(String itemId, net.robotmedia.billing.b.d result);

   public abstract void onBillingClosed();

   public abstract void onBillingError();

   // The billing library's obfuscation salt
   public abstract byte[] d();

   // The billing library's public key
   public abstract String e();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.billingObserver = new BillingObserverAdapter(this, this);
      Store.register(this.billingObserver);
   }

   @Override
   protected void onDestroy() {
      // This undoes the registration made in onCreate, before the activity is torn down.
      Store.unregister(this.billingObserver);
      super.onDestroy();
   }

   public void purchaseItem(String itemId) {
      Store.requestPurchase(itemId);
   }
}
