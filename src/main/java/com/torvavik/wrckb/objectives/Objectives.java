/*
 * Runs the mission flow on a one-second tick built from frame deltas: update adds each delta to
 * innerTimer, and once innerTimer passes innerTimerStartTime, onTimer advances secondsElapsed and
 * sets the next tick one second later. Each tick fires the queued TimedDeferrable actions whose
 * scheduled second has come and drops the ones whose process reports done. A shuffle action picks
 * a random objective, then queues a banner and a start action chained on the banner's due second.
 * When an objective ends, updateObjectiveStatus queues a success or fail face and another shuffle
 * after it. setGameScreenPointer must be called before initialize, because initialize and every
 * tick read gameScreen.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * E' un temporizzatore base: gestisce una lista di @{@link TimedDeferrable}
 * e implementa Drawable.
 *
 * La lista deferrables contiene le azioni temporizzate, @{@link #objectives} quella che
 * contiene le vere e proprie missioni.
 *
 * Conta i secondi trascorsi, richiamando il timer ogni secondo.
 */
public class Objectives implements Drawable {

	private ArrayList<AbstractObjective> objectives; // questa è la lista di tutti gli obiettivi della missione alla quale siamo arrivati
	private final LinkedList<TimedDeferrable> deferrables;
	private GameScreen gameScreen;
	/**
	 * Set when every objective other than ObjectivePoints has result status 8;
	 * completedAllObjectives also needs the points objective at status 8.
	 */
	private boolean completedAllLocalObjectives = false; // non incluso points
	private boolean completedAllObjectives = false;

	/**
	 * Gates all time accumulation in update, while innerTimerRunning only gates firing ticks.
	 */
	protected boolean timerEnabled;
	/**
	 * Seconds of delta summed since start or last reset; innerTimerStartTime holds the innerTimer
	 * value after which the next tick fires.
	 */
	private float innerTimer;
	private float innerTimerStartTime;
	private boolean innerTimerRunning;
	/**
	 * Count of ticks fired; every deferrable's scheduled time is measured against it.
	 */
	private int secondsElapsed;

	/**
	 * Null between objectives, so warnObjective ignores game events until the next shuffle has
	 * picked one.
	 */
	private AbstractObjective currentObjective;
	private AbstractObjective objectivePoints;

	/**
	 * Faces put on MrB when an objective ends, picked by its status in updateObjectiveStatus.
	 */
	protected TalkBalloon.SpritePipelineItem[] objectiveFail = new TalkBalloon.SpritePipelineItem[]{
			new TalkBalloon.SpritePipelineItem(Constants.HUD_SAD_FACE)};
	protected TalkBalloon.SpritePipelineItem[] objectiveSuccess = new TalkBalloon.SpritePipelineItem[]{
			new TalkBalloon.SpritePipelineItem(Constants.HUD_HAPPY_FACE)};
    private final Player player;

    public Objectives(Player player) {
        this.player = player;

		secondsElapsed = 0;
		currentObjective = null;
        objectivePoints = null;
		deferrables = new LinkedList<TimedDeferrable>();
		timerEnabled = true;
		innerTimerRunning = true;
	}

	public int getObjectivePoints() {
		return 0;
	}

	/**
	 * Takes the level's list itself, not a copy. The first tick fires 5 seconds on, while the
	 * shuffle is due at second 0 + 2, so tick 1 (about 5s) leaves it waiting and tick 2 (about 6s)
	 * fires it.
	 */
	public void initialize(Level currentLevel) {
        objectives = currentLevel.getObjectives();

		scheduleTimerFromNow(5f);
		registerDeferrable(new ShuffleObjectiveAgain(), null);
		gameScreen.setObjectivePoints(currentLevel.getObjectivePoints());

		completedAllLocalObjectives = false;
		completedAllObjectives = false;
		int objectivesSize = objectives.size();

		// Only the first ObjectivePoints in the list is kept and started.
		for(int i=0; i<objectivesSize; i++) {
			AbstractObjective objective = objectives.get(i);
			if (objective instanceof ObjectivePoints) {
                this.objectivePoints = objective;
                this.objectivePoints.start(player, innerTimer);
				break;
			}
		}
	}

	/**
	 * Avanza di un secondo ed esegue i deferrable scaduti, rimuovendo quelli completati.
	 */
	protected void onTimer() {
		secondsElapsed ++;

		// Reported again on every later tick while the flag holds; achievements are stored except
		// in arcade.
		if (completedAllObjectives) {
			if(gameScreen.levels.getCurrentLevelID() != Constants.LEVEL_ARCADE) {
				gameScreen.levels.setCurrentLevelObjectivesAchievements(gameScreen);
			}
			gameScreen.setCampaignVictory(true);
		}

		// Shared with warnObjective and resetObjectives, which read or rebuild the same queue.
		synchronized (deferrables) {
			warnObjectivePoints();
			for(int i=0; i<deferrables.size(); i++) {
				TimedDeferrable td = deferrables.get(i);
				// For example, scheduled 4 at secondsElapsed 4 gives 0, so onTimer runs; the base
				// process then returns true and the item is removed on that same tick.
				int expire = td.getScheduledTime() - secondsElapsed;

				if (expire <= 0)
					td.onTimer();

				if (td.process(innerTimer, gameScreen, gameScreen.levels.getCurrentLevelID())) {
					// Stepping i back keeps the element that slid into slot i from being skipped;
					// items added during the loop go to the end and are still visited this tick.
					deferrables.remove(i);
					i--;
					// Items already marked notified are not reported a second time.
					if (!td.alreadyNotified()) {
						updateObjectiveStatus(td.getResultStatus());
					}
				}
			}
		}

		// Measured from when this tick actually ran, so lateness carries into later ticks.
		scheduleTimerFromNow(1f);
	}

	/**
	 * Due second is after's due second plus def's own expiration, or secondsElapsed plus it. A
	 * banner registered at second 6 is due at 7, and a StartObjective chained on it at 7 + 3 = 10.
	 */
	public void registerDeferrable(TimedDeferrable def, TimedDeferrable after) {
        def.start(this, player, player.getMrb(), innerTimer);
		if (after != null) def.setScheduledTime(after.getScheduledTime()); else def.setScheduledTime(secondsElapsed);
		deferrables.add(def);
	}

	@Override
	public void render(SpriteBatch batch, float stateTime) {
		// default nothing
	}

	public void resetObjectives() {
		synchronized (deferrables) {
			deferrables.clear();
			secondsElapsed = 0;
            currentObjective = null;
            // Requeued due at second 2 of the restarted count.
            registerDeferrable(new ShuffleObjectiveAgain(), null);
            timerEnabled = true;
			innerTimerRunning = true;
			// The next tick keeps its distance from now as the inner timer restarts.
			innerTimerStartTime -= innerTimer;
			innerTimer = 0;
			completedAllLocalObjectives = false;
			completedAllObjectives = false;

			if (objectives != null) {
				for (int i = 0; i < objectives.size(); i++) {
					objectives.get(i).reset(player.getMrb());
					objectives.get(i).resetOnGameFinished();
				}
			}
        }
	}

	/**
	 * Sets an absolute innerTimer value, not an offset from the previous tick.
	 */
	protected void scheduleTimerFromNow(float delta) {
		innerTimerStartTime = innerTimer + delta;
	}

	public void setGameScreenPointer(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public void update(float delta, Screen currentScreen) {
		if (timerEnabled) {
			innerTimer += delta;
			// At most one tick runs per frame, so a long frame delays later ticks instead of
			// catching up.
			if (innerTimerRunning && innerTimer - innerTimerStartTime > 0) {
				onTimer();
			}
		}
	}

	public void updateObjectiveStatus(int objectiveStatus) {
		if (objectiveStatus != Constants.OBJECTIVE_NONE) {

		    // In arcade the completion flags are never set here.
		    if (objectives.size() > 0 && gameScreen.levels.getCurrentLevelID() != Constants.LEVEL_ARCADE) {
                int objectivesSize = objectives.size();
                completedAllLocalObjectives = true;
                for (int i = 0; i < objectivesSize; i++) {
                    if (objectives.get(i).getResultStatus() != 8 && !(
                            objectives.get(i) instanceof ObjectivePoints)) {
                        completedAllLocalObjectives = false;
                        // Jumping i to the size ends the scan at the first unfinished objective.
                        i = objectivesSize;
                    }
                }

                if (completedAllLocalObjectives && objectivePoints.getResultStatus() == 8)
                    completedAllObjectives = true;
            }

			currentObjective = null;

			MrB mrb = player.getMrb();
			mrb.clearRenderPipeline();

			// Success shows on the current tick (expiration 0), failure 4 ticks later. The shuffle
			// chained after it then comes 2 ticks after that, at s+2 or s+6.
			ShowObjectiveStatus sos = new ShowObjectiveStatus(mrb, objectiveStatus ==
			                                                                            Constants.OBJECTIVE_SUCCESS ? objectiveSuccess : objectiveFail,
			                                                                    objectiveStatus);

			ShuffleObjectiveAgain shuffleObjectiveAgain = new ShuffleObjectiveAgain();
			registerDeferrable(sos, null);
			registerDeferrable(shuffleObjectiveAgain, sos);
		}
    }

	/**
	 * Only non-timed objectives are checked here; timed ones are checked by the queue loop in
	 * onTimer.
	 */
	public void warnObjective(Object subject, Object actor) {
		synchronized (deferrables) {
			if (currentObjective != null) {
				currentObjective.onUpdate(innerTimer, subject, actor, player);

				// non è deferrable  =>  richiede notifica
				if (!(currentObjective instanceof TimedDeferrable)) {
					if (currentObjective.process(innerTimer, gameScreen, gameScreen.levels.getCurrentLevelID())) {
						currentObjective.setNotified(true);
						updateObjectiveStatus(currentObjective.getResultStatus());
					}
				}

				warnObjectivePoints();
			}
		}
	}

	public void warnObjectivePoints() {
		// Feeds the current score on each call; a finished points objective is reported only once
		// all local objectives are done.
		objectivePoints.onUpdate(innerTimer, gameScreen.getPoints(), null, player);
		if (objectivePoints.process(innerTimer, gameScreen, gameScreen.levels.getCurrentLevelID())) {
			if (completedAllLocalObjectives) {
				objectivePoints.calculateTimeReached(innerTimer);
				objectivePoints.setNotified(true);
				updateObjectiveStatus(objectivePoints.getResultStatus());
			}

		}
	}

	static class ShowObjectiveStatus extends TimedDeferrable {
		private final MrB mrB;
		private final TalkBalloon.PipelineItem[] toRender;
		private final int objectiveStatus;

		ShowObjectiveStatus(MrB mrB, TalkBalloon.PipelineItem[] toRender, int objectiveStatus) {
			this.mrB = mrB;
			this.toRender = toRender;
			this.objectiveStatus = objectiveStatus;
		}

		@Override
		public int getExpirationTime() {
			// Seconds until the face is shown, counted from registration.
			return objectiveStatus == Constants.OBJECTIVE_SUCCESS ? 0 : 4;
		}

		@Override
		public void onTimer() {
			super.onTimer();

			mrB.clearRenderPipeline();
			mrB.setRenderPipeline(configuration, toRender, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);

		}
	}

	/**
	 * Due one tick after registration, when it lets the objective prepare its banner on MrB.
	 */
	static class ObjectiveBannerShow extends TimedDeferrable {
		private final AbstractObjective objective;
		private final MrB mrB;

		public ObjectiveBannerShow(AbstractObjective currentObjective, MrB mrB) {
			this.objective = currentObjective;
			this.mrB = mrB;
		}

		@Override
		public int getExpirationTime() {
			return 1;
		}

		@Override
		public void onTimer() {
			super.onTimer();
			objective.prepare(mrB);
		}
	}

	/**
	 * Inner class, so it reads and starts whatever currentObjective is when it fires, not the one
	 * picked at shuffle time.
	 */
	class StartObjective extends TimedDeferrable {

		@Override
		public int getExpirationTime() {
			return 3;
		}

		@Override
		public void onTimer() {
			super.onTimer();

			if (currentObjective != null && !(currentObjective instanceof ObjectivePoints)) {
                currentObjective.start(player, innerTimer);
				if (currentObjective != null && currentObjective instanceof TimedDeferrable)
					registerDeferrable((TimedDeferrable) currentObjective, null);
			}
		}
	}

	/**
	 * Arcade draws any non-points objective and resets it each time. Campaign redraws until an
	 * objective has status -1; one drawn at status 9 is reset and re-checked by the loop
	 * condition, and the points objective is accepted only after all local objectives are done.
	 */
	class ShuffleObjectiveAgain extends TimedDeferrable {

		@Override
		public int getExpirationTime() {
			return 2;
		}

		@Override
		public void onTimer() {
			super.onTimer();
			if (objectives.size() > 0) {
				if (gameScreen.levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
					currentObjective = objectives.get(MathUtils.random(0, objectives.size() - 1));
					while(currentObjective instanceof ObjectivePoints) {
                        currentObjective = objectives.get(MathUtils.random(0, objectives.size() - 1));
                    }
					currentObjective.reset(player.getMrb());
					currentObjective.resetOnArcade(player.getMrb(), gameScreen.levels.getCurrentLevel());
					ObjectiveBannerShow def = new ObjectiveBannerShow(currentObjective, player.getMrb());
					registerDeferrable(def, null);
					registerDeferrable(new StartObjective(), def);
				}
				else if (!completedAllObjectives) {
                    currentObjective = objectives.get(MathUtils.random(0, objectives.size() - 1));
                    while (currentObjective.getResultStatus() != -1 || currentObjective instanceof ObjectivePoints) {
                        currentObjective = objectives.get(MathUtils.random(0, objectives.size() - 1));

                        if (currentObjective.getResultStatus() == 9) {
                            currentObjective.reset(player.getMrb());
                        }
                        // il punteggio è utile solo per terminare la missione
                        if (currentObjective instanceof ObjectivePoints && completedAllLocalObjectives) {
                            break;
                        }
                    }

                    ObjectiveBannerShow def = new ObjectiveBannerShow(currentObjective, player.getMrb());
                    registerDeferrable(def, null);
                    registerDeferrable(new StartObjective(), def);
                }
			}
			else currentObjective = null;
		}
	}
}
