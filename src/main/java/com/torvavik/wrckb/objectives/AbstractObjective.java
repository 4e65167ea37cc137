package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.Drawable;

/**
 * Base for game objectives. resultStatus is -1 while running, 8 once achieved and 9 once failed,
 * and process returns true as soon as it leaves -1.
 */
public abstract class AbstractObjective implements Drawable {

	protected float timePerfect;// best time for this objective
	protected float baseBonus;
	protected float bonus;// current achieved bonus = base bonus * (best
							// time/current time)
	/**
	 * true once the result of this objective has been notified
	 */
	protected boolean notified = false;
	protected float timeStarted;
	/**
	 * Accumulates over several runs: reset clears only timeStarted, and only resetOnGameFinished
	 * sets this back to 0.
	 */
	protected float timeReached;
	protected int objectiveNumber;

	/**
	 * 8 achieved, 9 failed, -1 currently running
	 */
	protected int resultStatus = Constants.OBJECTIVE_NONE;

	/**
	 * Set up in the constructor to blink and override alpha while holding; prepare hands it to MrB
	 * with the objective pipeline.
	 */
	protected final MrB.PipelineConfiguration configuration = new MrB.PipelineConfiguration();

	protected final MrB.PipelineConfiguration hudConfiguration = new MrB.PipelineConfiguration();
	protected TalkBalloon.PipelineItem[] OBJECTIVE_RENDER_PIPELINE_LEAN;

	public AbstractObjective() {
		configuration.blink = true;
		configuration.overrideAlphaWhileHolding = true;
		timeReached = 0;
	}

	/**
	 * Adds the time spent on this objective until it failed to the time
	 * reached.
	 * @param timeFailedObjective level's playing time when objective failed
	 */
	public void addTimeOfFailedObjective(float timeFailedObjective) {
		// Adds the span from timeStarted to the failure time, so time spent on failed tries counts
		// against the bonus of a later success.
		timeReached += timeFailedObjective - timeStarted;
	}

	/**
	 * Adds the time spent since the objective started to the time reached and
	 * computes the bonus from the ratio between perfect time and time reached.
	 * 
	 * @param timeReachedObjective
	 *            current game's playing time
	 */
	public final void calculateTimeReached(float timeReachedObjective) {
		// Adds the span from timeStarted to now to the time of earlier tries before the ratio is
		// taken.
		timeReached += timeReachedObjective - timeStarted;
		// With timeReached at 0 this is Infinity for a nonzero timePerfect and NaN when both are
		// 0, and neither matches the zero test below.
		float percentage = timePerfect / (timeReached);
		if (percentage == 0) {
			bonus = 0;
		} else {
			// Example: timePerfect 4, timeReached 8 gives 0.5, so base bonus 200 yields 100.
			// Finishing faster than timePerfect gives more than the base bonus.
			bonus = (baseBonus * (percentage));
		}
	}

	/**
	 * 
	 * @return base bonus of the objective
	 */
	public final float getBaseBonus() {
		return baseBonus;
	}

	/**
	 * 
	 * @return bonus currently achieved for the objective
	 */
	public final float getBonus() {
		return bonus;
	}

	public abstract int getObjectiveNumber();

	public TalkBalloon.PipelineItem[] getObjectiveRenderPipeline() {
		return OBJECTIVE_RENDER_PIPELINE_LEAN;
	}

	public int getResultStatus() {
		return resultStatus;
	}

	/**
	 * 
	 * @return the reference time at which the base bonus is earned
	 */
	public final float getTimePerfect() {
		return timePerfect;
	}

	/**
	 * 
	 * @return accumulated time spent on the objective
	 */
	public final float getTimeReached() {
		return timeReached;
	}

	/**
	 * Called when something happens in the game.
	 * 
	 * @param timeElapsed
	 *            level's current playing time
	 * @param subject
	 *            the acting game object
	 * @param object
	 *            the game object acted upon
	 * @param player
	 *            current player
	 */
	public abstract void onUpdate(float timeElapsed, Object subject, Object object, Player player);

	/**
	 * Sets up the render pipelines of the given Mr. Ball for this objective.
	 *
	 * @param mrb
	 *            current mr. Ball
	 */
	public abstract void prepare(MrB mrb);

	/**
	 * Checks whether the objective has been achieved.
	 *
	 * @param timeReachedObjective
	 *            current playing time
	 * @param levelScreen
	 *            current levelScreen linked to objective
	 * @param currentLevel
	 *            current level being played
	 * @return true once the objective has a result
	 */
	public abstract boolean process(float timeReachedObjective, GameScreen levelScreen, int currentLevel);

	/**
	 * Resets the start time and the result status.
	 * 
	 * @param mrb
	 *            current mr. Ball
	 */
    public void reset(MrB mrb) {
        // timeReached is kept, so time from earlier tries still counts after a reset.
        timeStarted = 0;
        resultStatus = Constants.OBJECTIVE_NONE;
    }

	/**
	 * Only returns the status to running; subclasses also pick a new target here.
	 */
	public void resetOnArcade(MrB mrb, Level level) {
		resultStatus = Constants.OBJECTIVE_NONE;
	}

	public void resetOnGameFinished() {
		timeReached = 0;
	}

	public final void setNotified(boolean notified) {
		this.notified = notified;
	}

	/**
	 * Sets the achievements shown for this objective.
	 * 
	 * @param trophy
	 *            trophy sprite index
	 * @param objectivePoints
	 *            points earned
	 * @param levelPartialsTime
	 *            time taken
	 */
	public abstract void setAchievements(int trophy, int objectivePoints, int levelPartialsTime);

	/**
	 * Starts the objective.
	 * @param objectives current objectives
	 * @param player   current player
	 * @param mrb      current MrBall
	 * @param timeStarted  current playing time
	 */
	public abstract void start(Objectives objectives, Player player, MrB mrb, float timeStarted);

	/**
	 * @param player
	 *            current player
	 * @param timeStarted
	 *            current playing time
	 */
	public abstract void start(Player player, float timeStarted);

}
