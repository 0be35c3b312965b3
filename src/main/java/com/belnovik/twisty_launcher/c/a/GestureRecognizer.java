/*
 * Turns timestamped primitive motion events into gestures. Each addEvent pushes the event onto a
 * bounded newest-first history and encodes that history as a string of one-character codes. The
 * face-flip, chop and wrist-twist matchers then try the string in that order. The first validated
 * match clears the history and is passed to the callback.
 */
package com.belnovik.twisty_launcher.c.a;

import com.belnovik.twisty_launcher.c.a.a.ChopPattern;
import com.belnovik.twisty_launcher.c.a.a.FaceFlipPattern;
import com.belnovik.twisty_launcher.c.a.a.GesturePattern;
import com.belnovik.twisty_launcher.c.a.a.MatchResult;
import com.belnovik.twisty_launcher.c.a.a.WristTwistPattern;
import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class GestureRecognizer {
    // Most recent event first, capped at 20 entries
    private LinkedList history = new LinkedList();
    /**
     * Tried in insertion order by validateMatches, so when several fit the same history the face
     * flip wins over chop, and chop wins over wrist twist.
     */
    private List matchers = new ArrayList();
    /**
     * Because the event string is newest first, this finds a FACE_UP that happened before a later
     * FACE_DOWN.
     */
    private final Pattern faceDownUpPattern = Pattern.compile(PrimitiveEvent.FACE_DOWN.getCode() + ".*?" + PrimitiveEvent.FACE_UP.getCode());
    private GestureCallback listener;

    public GestureRecognizer(GestureCallback callback) {
        listener = callback;
        matchers.add(new FaceFlipPattern(Gesture.FACE_DOWN_UP_DOWN_UP));
        matchers.add(new ChopPattern(Gesture.CHOP_TWICE));
        matchers.add(new WristTwistPattern(Gesture.WRIST_TWIST_TWICE));
    }

    public final void addEvent(long timeMillis, PrimitiveEvent event) {
        history.addFirst(new TimedEvent(timeMillis, event));

        if (history.size() > 20) {
            history.removeLast();
        }

        // Character i of the string is the code of history element i; GesturePattern relies on
        // this to map match offsets back to timestamps.
        StringBuilder sb = new StringBuilder();
        Iterator it = history.iterator();
        while (it.hasNext()) {
            TimedEvent timedEvent = (TimedEvent) it.next();
            sb.append(timedEvent.event.getCode());
        }
        String eventString = sb.toString();

        // The matchers compare event times with the wall clock, so timeMillis must come from
        // System.currentTimeMillis or the same clock.
        MatchResult match = validateMatches(eventString, System.currentTimeMillis());
        if (match != null) {
            // Clearing stops the same events from matching again on the next call.
            history.clear();
            if (listener != null) {
                Gesture gesture = (Gesture) match.gesture;
                if (gesture == Gesture.WRIST_TWIST_TWICE) {
                    // A twist sequence containing a face down/up flip is reported as a face flip
                    if (faceDownUpPattern.matcher(match.matchedText).find()) {
                        listener.onGesture(Gesture.FACE_DOWN_UP_DOWN_UP);
                    } else {
                        listener.onGesture(Gesture.WRIST_TWIST_TWICE);
                    }
                } else {
                    listener.onGesture(gesture);
                }
            }
        }
    }

    private MatchResult validateMatches(String eventString, long currentTimeMillis) {
        MatchResult result = null;
        for (int i = 0; i < matchers.size() && result == null; i++) {
            result = ((GesturePattern) matchers.get(i)).match(history, eventString, currentTimeMillis);
        }
        return result;
    }
}
