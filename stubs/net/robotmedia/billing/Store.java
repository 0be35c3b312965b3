// Stand-in for the in-app billing library and store, which no registry here serves. No purchase is made:
// every request is answered unpaid (CANCELLED) unless a test sets another answer with setAnswer.
package net.robotmedia.billing;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.a.a;
import net.robotmedia.billing.b.d;

public final class Store {

    private static final List<a> observers = new ArrayList<a>();
    private static d answer = d.CANCELLED;

    private Store() {
    }

    /** For tests only: the state that every later purchase request is answered with. */
    public static void setAnswer(d state) {
        answer = state;
    }

    public static void register(a observer) {
        observers.add(observer);
        observer.a();
    }

    public static void unregister(a observer) {
        observers.remove(observer);
    }

    public static void requestPurchase(String itemId) {
        for (a observer : new ArrayList<a>(observers)) {
            observer.a(itemId, answer);
        }
    }
}
