package com.belnovik.twisty_launcher.c.a.a;

public final class MatchResult {
    public Object gesture;
    public String matchedText;

    public MatchResult(Object obj, String str) {
        this.gesture = obj;
        this.matchedText = str;
    }
}
