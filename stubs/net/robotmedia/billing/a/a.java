// Stand-in for the in-app billing library and store, which no registry here serves: the observer that
// the app extends to hear from billing. Only the members that the app calls.
package net.robotmedia.billing.a;

import android.app.Activity;

public abstract class a {

    protected final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** Billing is ready. */
    public abstract void a();

    /** The purchase state of an item changed. */
    public abstract void a(String itemId, net.robotmedia.billing.b.d state);

    /** Billing was closed. */
    public abstract void b();

    /** Billing failed. */
    public abstract void c();
}
