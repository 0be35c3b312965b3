package com.belnovik.twisty_launcher.c.a.a;

import com.belnovik.twisty_launcher.c.a.TimedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GesturePattern {
    private List patterns = new ArrayList();
    private Object gesture;

    public GesturePattern(Object obj) {
        this.gesture = obj;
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
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end() - 1;
                long j = (long) getMinInterval();
                long j2 = (long) getMaxInterval();
                boolean z = history.size() > end;
                if (z) {
                    TimedEvent timedEvent = (TimedEvent) history.get(start);
                    TimedEvent timedEvent2 = (TimedEvent) history.get(end);
                    long delta = timedEvent.timeMillis - timedEvent2.timeMillis;
                    long sinceOldest = currentTimeMillis - timedEvent2.timeMillis;
                    z = delta >= j && delta <= j2 && sinceOldest < ((long) getMaxInterval());
                }
                if (z) {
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

    protected final void addPattern(String str) {
        patterns.add(Pattern.compile(str));
    }

    protected abstract int getMaxInterval();
}
