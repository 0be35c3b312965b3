// Stand-in for the in-app billing library and store, which no registry here serves: an item's purchase state.
package net.robotmedia.billing.b;

public enum d {
    PURCHASED,
    CANCELLED,
    REFUNDED
}
