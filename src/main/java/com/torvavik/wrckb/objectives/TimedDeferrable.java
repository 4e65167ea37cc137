/*
 * Base for actions queued in Objectives: setScheduledTime fixes the due tick, onTimer runs once
 * the tick count reaches it, and the item is removed once process returns true. Here that happens
 * after onTimer has run or once resultStatus leaves OBJECTIVE_NONE. Subclasses give
 * getExpirationTime and extra onTimer work, and must call super.onTimer so the item is marked
 * done.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Un oggetto di classe Deferrable è un oggetto che viene gestito dalla classe @{@link Objectives}
 * Un timedDeferrable è un deferrable che tiene conto del tempo
 */
public abstract class TimedDeferrable extends AbstractObjective implements Deferrable {
	/**
	 * Set by onTimer, cleared by reset; this is what lets process finish the item.
	 */
	private boolean hasTimed = false;
	private int scheduledTime;
	/**
	 * Honoured only by the two-argument start; the four-argument one always overwrites
	 * timeStarted.
	 */
	private boolean started;

	public boolean alreadyNotified() {
		return notified;
	}

	@Override
	public int getObjectiveNumber() {
		return 0;
	}

	@Override
	public abstract int getExpirationTime();

	public final int getScheduledTime() {
		return scheduledTime;
	}

	@Override
	public void onTimer() {
		hasTimed = true;
	}

	@Override
	public void onUpdate(float deltaTime, Object object, Object descriptor, Player player) {

	}

	@Override
	public void prepare(MrB mrb) {

	}

	@Override
	public boolean process(float deltaTime, GameScreen stage, int currentLevelID) {
		return hasTimed || resultStatus != Constants.OBJECTIVE_NONE;
	}

	@Override
	public void render(SpriteBatch batch, float stateTime) {
	}

	@Override
	public void reset(MrB mrb) {
		// Cleared first so a reused objective can fire and finish again after being reshuffled.
		hasTimed = false;
		super.reset(mrb);
	}

	@Override
	public void resetOnArcade(MrB mrb, Level level) {
		super.resetOnArcade(mrb, level);
	}

	@Override
	public void setAchievements(int trophiesEarned, int numObjectivePoints, int mostObjectives) {

	}

	public final void setScheduledTime(int scheduleCurrentTime) {
		// For example, scheduleCurrentTime 6 with an expiration of 3 gives due tick 9.
		scheduledTime  = scheduleCurrentTime + getExpirationTime();
	}

	@Override
	public void start(Player player, float timerStartTime) {
		if (!started) {
			timeStarted = timerStartTime;
			started = true;
		}
	}

	@Override
	public void start(Objectives timer, Player player, MrB mrb, float timerStartTime) {
		// Called by registerDeferrable on every registration, so a re-queued objective restarts
		// its time.
		timeStarted = timerStartTime;
	}

	@Override
	public void update(float deltaTime, Screen stage) {

	}

}
