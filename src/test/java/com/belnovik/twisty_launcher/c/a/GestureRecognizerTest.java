/*
 * Tests GestureRecognizer directly. It feeds synthetic primitive events with wall-clock timestamps
 * and collects the reported gestures through the callback list.
 */
package com.belnovik.twisty_launcher.c.a;

import static com.belnovik.twisty_launcher.c.b.PrimitiveEvent.*;
import static org.junit.Assert.assertEquals;

import com.belnovik.twisty_launcher.c.b.PrimitiveEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GestureRecognizerTest {

    /** Feeds the events, oldest first, each the given number of milliseconds before now. */
    private static List<Gesture> recognize(long[] millisAgo, PrimitiveEvent... events) {
        List<Gesture> reported = new ArrayList<>();
        GestureRecognizer recognizer = new GestureRecognizer(reported::add);
        // Times are set relative to the current clock because the recognizer also checks how long
        // ago a pattern finished.
        long now = System.currentTimeMillis();
        for (int i = 0; i < events.length; i++) {
            recognizer.addEvent(now - millisAgo[i], events[i]);
        }
        return reported;
    }

    @Test
    public void aGestureIsReportedOnlyWithinItsPatternsIntervals() {
        // Two chops 300 ms apart, the last one now, fall within the chop's interval and are
        // reported once.
        assertEquals(Arrays.asList(Gesture.CHOP_TWICE), recognize(new long[] {300, 0}, CHOP_RIGHT, CHOP_LEFT));
        // faster than the chop's 200 ms minimum, slower than its 700 ms maximum, finished too long ago
        assertEquals(Collections.emptyList(), recognize(new long[] {150, 0}, CHOP_LEFT, CHOP_LEFT));
        assertEquals(Collections.emptyList(), recognize(new long[] {800, 0}, CHOP_LEFT, CHOP_RIGHT));
        assertEquals(Collections.emptyList(), recognize(new long[] {1200, 900}, CHOP_RIGHT, CHOP_RIGHT));
    }

    @Test
    public void aWristTwistHoldingAFaceFlipIsReportedAsTheFaceFlip() {
        // recognize reads only as many times as there are events, so the four-event call uses 1000
        // down to 400 ms ago, one event every 200 ms.
        long[] times = {1000, 800, 600, 400, 200, 0};
        assertEquals(Arrays.asList(Gesture.WRIST_TWIST_TWICE), recognize(times, FACE_LEFT, FACE_RIGHT, FACE_LEFT, FACE_RIGHT));
        // With an up and down flip between the left and right events, only the face gesture is
        // reported, not a wrist twist as well.
        assertEquals(Arrays.asList(Gesture.FACE_DOWN_UP_DOWN_UP), recognize(times, FACE_LEFT, FACE_RIGHT, FACE_UP, FACE_DOWN, FACE_LEFT, FACE_RIGHT));
    }
}
