/*
 * Pairs the recognized gesture with the newest-first event codes its regex matched.
 */
package com.belnovik.twisty_launcher.c.a.a;

public final class MatchResult {
    public Object gesture;
    public String matchedText;

    public MatchResult(Object gesture, String matchedText) {
        this.gesture = gesture;
        this.matchedText = matchedText;
    }
}
