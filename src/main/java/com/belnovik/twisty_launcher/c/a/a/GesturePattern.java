/*
 * Base for gesture matchers: subclasses register regexes over the newest-first event-code string
 * and supply a time window. match returns the first pattern whose matched events fall inside that
 * window.
 */
package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.a.TimedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GesturePattern {
    private List patterns = new ArrayList();
    private Object gesture;

    public GesturePattern(Object gesture) {
        this.gesture = gesture;
    }

    protected abstract int getMinInterval();

    /**
     * Matches the event string (most recent first) against the patterns and checks
     * the timing of the matched events; returns null if nothing is validated.
     */
    public final MatchResult match(List history, String eventString, long currentTimeMillis) {
        MatchResult matchResult;
        for (Pattern pattern : (List<Pattern>) patterns) {
            Matcher matcher = pattern.matcher(eventString);
            // Only the first, most recent occurrence of each pattern is timed; if it fails, the
            // next pattern is tried.
            if (matcher.find()) {
                // Start is the newest matched event and end the oldest, since string offset i is
                // history index i. Example: in "cuc" with times 1500, 1200 and 1000, the chop
                // pattern spans 0..2 and delta is 500 ms. At current time 1600 the oldest event is
                // 600 ms old, so both checks pass against 200 and 700.
                int start = matcher.start();
                int end = matcher.end() - 1;
                boolean valid = history.size() > end;
                if (valid) {
                    TimedEvent newest = (TimedEvent) history.get(start);
                    TimedEvent oldest = (TimedEvent) history.get(end);
                    long delta = newest.timeMillis - oldest.timeMillis;
                    long sinceOldest = currentTimeMillis - oldest.timeMillis;
                    valid = delta >= getMinInterval() && delta <= getMaxInterval() && sinceOldest < getMaxInterval();
                }
                if (valid) {
                    matchResult = new MatchResult(gesture, matcher.group());
                } else {
                    matchResult = null;
                }
            } else {
                matchResult = null;
            }
            if (matchResult != null) {
                return matchResult;
            }
        }
        return null;
    }

    protected final void addPattern(String regex) {
        patterns.add(Pattern.compile(regex));
    }

    protected abstract int getMaxInterval();
}
