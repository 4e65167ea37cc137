// Stand-in for the OpenFeint SDK (its service is gone): a leaderboard that keeps its best score
// in memory.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Leaderboard {
    private static final Map<String, Long> BEST = new HashMap<String, Long>();

    private final String resourceID;

    public Leaderboard(String resourceID) {
        this.resourceID = resourceID;
    }

    /** @return Whether the score is the board's new best. */
    boolean post(long score) {
        synchronized (BEST) {
            Long best = BEST.get(resourceID);
            if (best != null && best >= score) {
                return false;
            }
            BEST.put(resourceID, score);
            return true;
        }
    }
}
