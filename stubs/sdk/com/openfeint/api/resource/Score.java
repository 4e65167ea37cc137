// Stand-in for the OpenFeint SDK (its service is gone): a score posted to an in-memory
// leaderboard.
package com.openfeint.api.resource;

public class Score {
    public abstract static class SubmitToCB {
        public abstract void onSuccess(boolean newHighScore);

        public abstract void onFailure(String exceptionMessage);
    }

    private final long score;

    public Score(long score, String displayText) {
        this.score = score;
    }

    /**
     * Answers at once and never fails, unlike OpenFeint.
     */
    public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
        cb.onSuccess(leaderboard.post(score));
    }
}
