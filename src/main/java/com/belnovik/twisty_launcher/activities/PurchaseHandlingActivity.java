/*
 * Of the callbacks from BillingBaseActivity, only onPurchaseResult does any work. A result for any
 * one of the four known items, whether a single gesture or "gesture.all", unlocks all three
 * gesture actions at once. It does so by loading each stored config, setting purchased and saving
 * it back. Results for other item ids are ignored.
 */
package com.belnovik.twisty_launcher.activities;

import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;

public class PurchaseHandlingActivity extends BillingBaseActivity {

	@Override
	public final void onBillingReady() {
	}

	@Override
	public void onPurchaseResult(String itemId, net.robotmedia.billing.b.d result) {
		if ("gesture.chop".equals(itemId)) {
			this.unlockPurchasedGestures(result);
		} else if ("gesture.face".equals(itemId)) {
			this.unlockPurchasedGestures(result);
		} else if ("gesture.twist".equals(itemId)) {
			this.unlockPurchasedGestures(result);
		} else if ("gesture.all".equals(itemId)) {
			this.unlockPurchasedGestures(result);
		}
	}

	@Override
	public final void onBillingClosed() {
	}

	@Override
	public final void onBillingError() {
	}

	@Override
	public final byte[] d() {
		// Placeholder obfuscation salt
		return new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	}

	@Override
	public final String e() {
		return "BASE64_PUBLIC_KEY_PLACEHOLDER";
	}

	private void unlockPurchasedGestures(net.robotmedia.billing.b.d purchaseResult) {
		// PURCHASED and REFUNDED share one block; any other result leaves the stored configs
		// unchanged.
		switch (purchaseResult) {
			case PURCHASED:
			case REFUNDED: {
				// Mark every gesture action as purchased
				GestureActionConfig config = GesturePrefs.loadChopAction(this);
				config.purchased = true;
				// Each save commits on its own, so the three writes are not one transaction.
				GesturePrefs.saveChopAction(this, config);
				config = GesturePrefs.loadFaceUpDownAction(this);
				config.purchased = true;
				GesturePrefs.saveFaceUpDownAction(this, config);
				config = GesturePrefs.loadWristTwistAction(this);
				config.purchased = true;
				GesturePrefs.saveWristTwistAction(this, config);
			}
		}
	}
}
