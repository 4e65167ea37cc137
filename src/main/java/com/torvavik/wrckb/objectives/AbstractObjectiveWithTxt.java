/*
 * Base for count-down objectives: qnt holds how many qualifying events remain, starting from
 * initialQnt, and process reports success once it reaches zero. Subclasses assign
 * numberRenderConfiguration and decrement qnt from onUpdate while hasStarted is true.
 * start(Player, float) raises that flag, and a failure or reset lowers it. The default bonus here
 * is baseBonus divided by the time taken.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class AbstractObjectiveWithTxt extends AbstractObjective {

	protected int qnt;
	protected int initialQnt;
	private boolean started;

	protected TalkBalloon.NumberPipelineItem numberRenderConfiguration;

	public AbstractObjectiveWithTxt(int qnt, int timePerfect) {
		super();
		objectiveNumber = -1;
		baseBonus = 200;
		this.qnt = qnt;
		this.initialQnt = qnt;
		this.timePerfect = timePerfect;
	}

	// a failed objective also stops running
	@Override
	public final void addTimeOfFailedObjective(float timeFailedObjective) {
		timeReached += timeFailedObjective - timeStarted;
		started = false;
	}

	public int getInitialQuantity() {
		return initialQnt;
	}

	@Override
	public int getObjectiveNumber() {
		return objectiveNumber;
	}

	public boolean hasStarted() {
		return started;
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen gameScreen, int currentLevel) {
		if (qnt == 0) {
			timeReached += timeReachedObjective - timeStarted;
			// Example: a baseBonus of 200 reached after 8 seconds gives a bonus of 25.
			bonus = Math.round((this.baseBonus / timeReached));
			resultStatus = Constants.OBJECTIVE_SUCCESS;
		}
		// Also true after a failure, because any status other than OBJECTIVE_NONE ends the check.
		return resultStatus != Constants.OBJECTIVE_NONE;
	}

	@Override
	public void render(SpriteBatch batch, float timeElapsed) {
	}

	@Override
	public void reset(MrB mrb) {
		super.reset(mrb);
		this.qnt = initialQnt;
		// numberRenderConfiguration must already be assigned by the subclass when reset runs.
		this.numberRenderConfiguration.setNumbers(qnt);
		started = false;
	}

	@Override
	public void start(Player player, float timeStarted) {
		this.timeStarted = timeStarted;
		started = true;
		// Removes the highest-priority pipeline, the slot where the subclasses' prepare installs
		// the objective banner.
		player.getMrb().clearRenderPipeline(Constants.HUD_PRIORITY_HIGHEST);
	}

	@Override
	public void start(Objectives objectives, Player player, MrB mrb, float timeStarted) {
		// only records the start time
		this.timeStarted = timeStarted;
	}

	@Override
	public void update(float timeElapsed, Screen levelScreen) {
	}

}
