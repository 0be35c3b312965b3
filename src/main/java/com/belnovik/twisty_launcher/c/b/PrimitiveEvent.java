/*
 * Lists the primitive motions with their codes; the gesture matchers depend on each code being
 * exactly one character.
 */
package com.belnovik.twisty_launcher.c.b;

public enum PrimitiveEvent {
    FACE_UP("u"),
    FACE_DOWN("d"),
    FACE_LEFT("l"),
    FACE_RIGHT("r"),
    CHOP_LEFT("c"),
    CHOP_RIGHT("p");
    
    private String code;

    private PrimitiveEvent(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
