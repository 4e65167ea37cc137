/*
 * Runs one level of play. The constructor connects the shared physics world, sprite cache and two
 * cameras to the buildings, player, objectives, objects, points and end-of-game effects, then
 * loads the current level. Each update either waits for the game-over or victory effect to finish,
 * or steps physics and advances every game element. present draws the world through the game
 * camera, then the HUD, effects, pause tint and pause button through the fixed camera. The flags
 * gameOver, campaignVictory and paused decide which branch runs and what is drawn, and a touch
 * goes to the ball before it reaches the pause button.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.buildings.Buildings;
import com.torvavik.wrckb.hud.Points;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.objects.Objects;
import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.player.GameOverEffect;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.player.VictoryEffect;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

public class GameScreen extends Screen {
	
	/**
	 * Shared across instances. The constructor and endVictoryEffect set it to false, and
	 * setCampaignVictory(true) sets it. While it is true, update only waits for the victory effect
	 * and present hides the pause button.
	 */
	public static boolean campaignVictory = false;
	
	/**
	 * Holds 0 after setSoundVolumeOff and 1 after setSoundVolumeOn. The constructor reloads it
	 * from stored data, and it is passed to buildings, objects and the game-over effect.
	 */
	private static int soundVolume;
	
	/**
	 * beforeSetPauseScene sets it to true and beforeSetScene clears it. While it is true, present
	 * draws the tint over the game and hides the pause button.
	 */
	private boolean paused;
	
	/* Defines how often the ball updates position.
	 * For collision, it checks position even when the ball isnt moved. 
	 * For not overload this checking, Ball will change position after 0,06 seconds,
	 * after the first change */
	private float ballUpdateTime = 0.0f;
	
	/**
	 * Both sizes are read once, when the screen is created, and are used for layout and for the
	 * resets.
	 */
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
	
	/**
	 * When this is false, setGameOver does nothing and neither update nor present runs the
	 * game-over branch.
	 */
	public boolean enabledGameOver = true;
	
	private boolean gameOver = false;

	// Player
	public Player player;
	
	Box2DDebugRenderer renderer = new Box2DDebugRenderer ();
	
	// Disposal
	private boolean disposing;
	
	// Controls
	Vector3 touchPoint = new Vector3();
	
	// Game elements
	public Levels levels;
	public Buildings buildings;
	public Objectives objectives;
	public Objects objects;
	
	// Game over or victory effects
	public GameOverEffect gameOverEffect;
	public VictoryEffect victoryEffect;
	
	// Screen variables
	private final WreckingBallerApplication application;
	private final World physicsWorld;
	private final SpriteCache spriteCache;
	private final OrthographicCamera gameCamera;
	private final OrthographicCamera camera;
	
	Sprite blendSprite;
	
	// Buttons
	private Button buttonPause;
	
	// Achievements
	private final FeintAchievements feintAchievements;
	
	// HUD stuff
	private final Points points;
	/**
	 * Grows by deltaTime only in the playing branch of update. touchDragged measures the time
	 * since its last accepted drag against this clock.
	 */
	private float updateTime = 0.0f;
	
	public static int getSoundVolume() {
		return soundVolume;
	}
	
	public static void setSoundVolumeOff() {
		GameScreen.soundVolume = 0;
	}

	public static void setSoundVolumeOn() {
		GameScreen.soundVolume = 1;
	}

	public GameScreen(final WreckingBallerApplication application,
			final OrthographicCamera camera,
			final OrthographicCamera gameCamera, final World physicsWorld,
			final SpriteCache spriteCache, final ISceneManager sceneManager,
			final Levels levels, final FeintInterface feint) {
		super(sceneManager, Constants.SCENE_GAME);

		this.application = application;
		this.physicsWorld = physicsWorld;
		this.spriteCache = spriteCache;
		// Empties the shared cache before Buildings is given it, so that present draws only the
		// sidewalk this screen adds.
		this.spriteCache.clear();
		this.gameCamera = gameCamera;
		this.camera = camera;

		// The pause tint exists before the first frame, so that present can draw it as soon as
		// paused is set.
		buildBlendPixmap();

		/* Levels */
		this.levels = levels;

		/* Buildings */
		buildings = new Buildings(this.spriteCache,
				this.application.getAssetsFactory(), this.physicsWorld);

		/* Achievements */
		feintAchievements = new FeintAchievements(feint);

		/* Player */

		player = new Player(this.application.getAssetsFactory(), this,
				this.physicsWorld, this.levels, this.gameCamera,
				feintAchievements);

		/* Objectives */
		objectives = new Objectives(player);
		// Objectives needs the player in its constructor, so it is built after the player and then
		// handed back to it.
		objectives.resetObjectives();
		player.setObjectives(objectives);

		/* Feint Achievements */
		this.levels.setFeintAchievements(feint, feintAchievements);

		/* Objects */
		objects = new Objects(this.physicsWorld, player);

		/* Objectives need access to the game screen */
		objectives.setGameScreenPointer(this);

		/* Instanciate game effects */
		gameOverEffect = new GameOverEffect(this.application.getAssetsFactory());
		victoryEffect = new VictoryEffect(this.levels);
		// Clears any victory flag left by an earlier game, because the field is static.
		campaignVictory = false;

		/* Sound */
		GameScreen.soundVolume = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SOUND);

		/* Create player elements */
		player.createTextures(this.application.getAssetsFactory(), cameraWidth);
		player.initialize(this.application.getAssetsFactory(), cameraWidth,
				cameraHeight);
		gameOverEffect.createTextures(this.application.getAssetsFactory(),
				cameraWidth);
		victoryEffect.createTextures(this.application.getAssetsFactory(),
				cameraWidth);
		createGround(cameraWidth, cameraHeight);

		createButtonPause();
		// pause hides the button, so further clicks do nothing until resume makes it visible
		// again.
		buttonPause.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (buttonPause.isVisible()) {
					pause();
				}
			}
		});

		/* Feedbacks */
		points = new Points(this.application.getAssetsFactory());

		/* Updates selected Level */
		this.levels.getCurrentLevel().load(this, this.application.getAssetsFactory());
		
		// Reset feint samples
		feintAchievements.reset();
		
	}

	/** At the end of the level, gives bonus points to the player */
	public void addBonusToPlayer(int bonusPoints) {
		// The bonus is shown at the horizontal centre, 10 units past GAME_CAMERA_TOP. Unlike
		// addPoints, the player gets it without the multiplier.
		points.addPointsToPlayer(bonusPoints, WreckingBallerApplication.CAMERA_WIDTH/2f, WreckingBallerApplication.GAME_CAMERA_TOP + 10f);
		player.addPoints(bonusPoints);
	}

	/** Add points to player. After calculation, it updates player Score
	 * 
	 * @param points [int]: points earned at one time 
	 * @param x [float]: X coordinate where points should be show on screen 
	 * @param y [float]: Y coordinate where points should be show on screen */
	public void addPoints(final int points, final float x, final float y) {
		this.points.addPointsToPlayer(points, x, y);
		// The player's score gets the amount times the current multiplier. For example, 50 points
		// at multiplier 3 add 150, while the HUD is given the raw 50.
		player.addPoints(this.points.getMultiplier() * points);
	}

	public void beforeSetPauseScene() {
		// Besides the flag, it reloads the crane images from the stored setting, stops all
		// animation and pauses the game music.
		paused = true;
		buttonPause.reset();
		
		// Updates player crane if changed
		player.setNormalCraneImages(WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT));
		// The normal crane image is restored only when no special crane state is active, so an
		// active state keeps its own images.
		if (!player.isBomber() && !player.isFlowery() && !player.isInvencible()
				&& !player.isLifely() && !player.isSpiked()) {
			player.getCrane().changeCraneImagesTexture(Crane.Normal);
		}
		
		player.stopPlayerAnimation();
		objects.stopAnimatingAllObjects();
		application.pauseGameMusic();
	}

	@Override
	public void beforeSetScene(int currentScreenID) {
		// The stored crane type sets both the crane images and the player's life before play
		// resumes.
		int craneType = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT);
		
		buttonPause.reset();
		application.stopGameOverMusic();
		application.playGameMusic();
		application.pauseMenuMusic();

		// Clears the pause state set by beforeSetPauseScene and starts the animations it stopped.
		paused = false;
		objects.animateAllObjects();
		player.animatePlayer();

		player.setNormalCraneImages(craneType);
		player.setPlayerLife(craneType);
		
		if (!player.isBomber() && !player.isFlowery() && !player.isInvencible()
				&& !player.isLifely() && !player.isSpiked()) {
			player.getCrane().changeCraneImagesTexture(Crane.Normal);
		}
	}

	/** Builds the image that is over the game screen while the game is paused */
	private void buildBlendPixmap() {
		// The tint built before is released before it is replaced.
		if (blendSprite != null) {
			blendSprite.getTexture().dispose();
		}
		// Build blend box
		Pixmap pm = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pm.setColor(0.4f, 0.2f, 0.1f, 0.4f);

		pm.fill();
		blendSprite = new Sprite(new Texture(pm));
		pm.dispose();
		blendSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
	}
	
	public void createButtonPause() {
		buttonPause = new Button(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_PAUSE));

		// The side is a tenth of the camera width. For example, a width of 480 gives 48.
		float buttonPauseScale = cameraWidth * 0.1f;
		
		buttonPause.setSize(buttonPauseScale, buttonPauseScale);
		buttonPause.setPosition(cameraWidth / 15f, cameraHeight / 40f);
		// The touch area begins half a button before the position on each axis and is twice the
		// button's size. With a width of 480 and a height of 800, the position is (32, 20) and the
		// area runs from (8, -4) and measures 96 by 96.
		buttonPause.setCollisionArea((buttonPause.getX() - buttonPause.getWidth() / 2), 
				(buttonPause.getY() - buttonPause.getHeight() / 2), 
				buttonPauseScale*2, buttonPauseScale*2);
	}

	private void createGround(final float cameraWidth, final float cameraHeight) {
	}
	
	@Override
	public void dispose() {
		// Before disposing, screen prevents touch input. If trying to touch, it
		// returns FALSE.
		disposing = true;

		application.stopGameMusic();
		
		buildings.dispose();
		objects.dispose();
		objects = null;
		gameOverEffect.dispose();
		victoryEffect.dispose();
		objectives = null;
		player.dispose();
		player = null;
		
		blendSprite.getTexture().dispose();
		buttonPause.dispose();
		renderer.dispose();
	}
	
	/** Finalize Game Over effect */
	public void endGameOverEffect() {
		setGameOver(false);
		gameOverEffect.reset(cameraWidth, cameraHeight);

		/* Player */
		player.resetLifes();

		/* Points */
		levels.getCurrentLevel().setScore(points.getPoints());

		// Check for feints
		feintAchievements.warnWrckArcadian(levels.getCurrentLevelID(),
				points.getPoints());

		player.getOzires().setShow(false);
		// Buildings, player, points and objectives are reset before the scene change, so the next
		// visit starts a fresh run.
		buildings.resetBuildings(2.3f, cameraWidth, cameraHeight,
				GameScreen.soundVolume);
		player.reset();
		resetPoints();
		objectives.resetObjectives();
		changeScene(Constants.SCENE_GAME_OVER);
	}
	
	public void endVictoryEffect() {
		campaignVictory = false;
		player.resetLifes();
		player.getOzires().setShow(false);
		victoryEffect.initialize(cameraWidth, cameraHeight);
		buildings.resetBuildings(2.3f, cameraWidth, cameraHeight,
				GameScreen.soundVolume);
		player.reset();
		resetPoints();
		objectives.resetObjectives();
		
		// Every level except the last campaign level returns to the objectives scene. The last one
		// leads to the story scene.
		if(levels.getCurrentLevelID() != Constants.LEVEL_1_20){
			changeScene(Constants.SCENE_CAMPAIGN_OBJECTIVES);
		}
		else{
			//CAMPAIGN END
			changeScene(Constants.SCENE_STORY);
		}
		
	}

	public Objectives getObjectives() {
		return objectives;
	}

	public int getPoints() {
		return points.getPoints();
	}

	public boolean isGameOver() {
		return gameOver;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	
	public void onBackPressedDuringGame() {
		// While the game-over effect runs, the back key skips to the game-over scene. Otherwise it
		// pauses.
		if (gameOver) {
			changeScene(Constants.SCENE_GAME_OVER);
		} else {
			changeScene(Constants.SCENE_PAUSE_GAME);
		}
	}
	
	@Override
	public void pause() {
		buttonPause.setVisible(false);
		application.pauseGameMusic();
		changeScene(Constants.SCENE_PAUSE_GAME);
	}

	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {

		// The sidewalk is drawn from the sprite cache first, then the world sprites through the
		// game camera. Drawing later puts a layer on top.
		gameCamera.update();
		spriteCache.setProjectionMatrix(gameCamera.combined);
		spriteCache.begin();
		buildings.renderSidewalk();
		spriteCache.end();

		spriteBatch.setProjectionMatrix(gameCamera.combined);

		spriteBatch.begin();
		buildings.render(spriteBatch, deltaTime);
		objects.render(spriteBatch, deltaTime);
		player.render(spriteBatch, deltaTime);
		points.render(spriteBatch, deltaTime);
		spriteBatch.end();

		// The fixed camera is used so that the HUD and effects stay still while the game camera
		// moves.
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();

		if (gameOver && enabledGameOver) {
			gameOverEffect.setVolume(soundVolume);
			// The game-over effect advances here, in present. update reads its elapsed time to
			// decide when to call endGameOverEffect.
			gameOverEffect.update(deltaTime, this);
			gameOverEffect.render(spriteBatch, deltaTime);
		}

		points.renderOnFixedCamera(spriteBatch, deltaTime);

		if (!campaignVictory && !gameOver && !paused) {
			buttonPause.render(spriteBatch, deltaTime);
		}

		if (campaignVictory) {
			victoryEffect.render(spriteBatch, deltaTime);
		}

		// The tint covers everything drawn so far. Ozires is drawn after it and stays above it.
		if (paused) {
			blendSprite.draw(spriteBatch);
		}

		player.getOzires().render(spriteBatch, deltaTime);
		spriteBatch.end();
	}
	
	public void resetGameCamera () {
		// The game camera is moved to the fixed camera's position, and the shared bounds are set
		// to that position plus or minus half the height. For example, y = 400 with a height of
		// 800 gives a top of 0 and a bottom of 800.
		gameCamera.position.y = camera.position.y;
		gameCamera.position.x = camera.position.x;
		WreckingBallerApplication.GAME_CAMERA_TOP = gameCamera.position.y - WreckingBallerApplication.CAMERA_HEIGHT/2;
		WreckingBallerApplication.GAME_CAMERA_BOTTOM = gameCamera.position.y + WreckingBallerApplication.CAMERA_HEIGHT/2;
	}
	
	public void resetMultiplier() {
		points.resetMultiplier();
	}

	/** Resets objectives. */
	public void resetObjectives() {
		objectives.resetObjectives();
	}

	public void resetPoints() {
		points.resetPoints();
		player.resetPoints();
	}
	
	@Override
	public void resume() {
		// Rebuilding the tint frees the texture made before it. The pause button becomes clickable
		// again.
		buildBlendPixmap();
		buttonPause.setVisible(true);
		application.playGameMusic();
	}

	public void resumeFromPause() {
		buildBlendPixmap();
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void setCampaignVictory(boolean value) {
		// Only true is handled, and a false argument leaves every state as it is. The last level
		// is recalculated before the victory colour is chosen.
		if (value) {
			levels.recalculateLastLevel();
			campaignVictory = value;
			victoryEffect.victoryWordSetColorByRanking();
			objects.stopAnimatingAllObjects();
			player.stopPlayerAnimation();
		}
	}

	/** Sets if player lose the game or not*/
	public void setGameOver(boolean gameOver) {
		// When enabledGameOver is false, nothing changes. Otherwise the music switches and all
		// animation stops, even when the argument is false.
		if (enabledGameOver) {
			buttonPause.setVisible(false);
			this.gameOver = gameOver;
			application.playGameOverMusic();
			objects.stopAnimatingAllObjects();
			player.stopPlayerAnimation();
		}
	}

	public void setObjectivePoints(int objectivePoints) {
		// In the arcade level the HUD gets no objective points, whatever value is passed.
		if (levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
			points.setObjectivePoints(0);
		} else {
			points.setObjectivePoints(objectivePoints);
		}
	}

	public void setPointsMultiplier(int combo) {
		points.setMultiplier(combo);
	}

	@Override
	public boolean showAd() {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!disposing) {
			touchPoint.set(x, y, 0);
			// Pointer 0 goes to the ball first, and only a touch the ball does not take reaches
			// the pause button, in fixed-camera coordinates. Any other pointer always goes to the
			// button.
			if ((pointer == 0 && !player.getBall().handleTouch(true, touchPoint)) || pointer != 0) {
				camera.unproject(touchPoint.set(x, y, 0));
				buttonPause.onActionDown(touchPoint.x, touchPoint.y);
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!disposing) {
			touchPoint.set(x, y, 0);
			// This is the time since the last accepted drag, read from updateTime, which only
			// advances during play.
			float updateTime = this.updateTime - ballUpdateTime;

			// for not overload the collision detection
			if ((pointer == 0 && updateTime > 0.06f
					&& !player.getBall().handleTouch(true, touchPoint))
					|| pointer != 0) {
				camera.unproject(touchPoint.set(x, y, 0));
				buttonPause.onActionMove(touchPoint.x, touchPoint.y);
			}

			// The throttle restarts only once more than 0.06 s have passed, so drags inside the
			// window do not push it back.
			if (updateTime > 0.06f) {
				ballUpdateTime = this.updateTime;
			}
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Input is ignored once the screen is being disposed
		if (!disposing) {
			touchPoint.set(x, y, 0);
			if ((pointer == 0 && !player.getBall().handleTouch(false, touchPoint))
					|| pointer != 0) {
				camera.unproject(touchPoint.set(x, y, 0));
				buttonPause.onActionUp(touchPoint.x, touchPoint.y);
			}
			// Returns true while the screen is live, even when the ball has taken the touch.
			return true;
		}
		return false;
	}

	/** Called every frame */
	@Override
	public void update(float deltaTime, Camera camera) {
		// Once the game-over effect reaches its duration, the level ends through
		// endGameOverEffect. While the effect runs, no physics or game element advances.
		if (gameOver && enabledGameOver) {
			if (gameOverEffect.getEffectTimeElapsed() >= GameOverEffect.EFFECT_DURATION) {
				endGameOverEffect();
			}
		} else if (campaignVictory) {
			if (victoryEffect.isFinished()) {
				endVictoryEffect();
			}
		} else {
			// Physics always steps 1/30 s, whatever deltaTime is, with 3 velocity and 3 position
			// iterations.
			physicsWorld.step(1 / 30f, 3, 3);

			updateTime += deltaTime;

			buildings.update(deltaTime, this);
			// received player speed

			objects.onGameUpdate(player.getPlayerSpeed(), deltaTime, this);
				// update positions
			objects.updateObjectsPosition(cameraWidth, cameraHeight);
			// update buildings
			buildings.updateBuildings(player.getPlayerSpeed(), cameraWidth,
					cameraHeight, soundVolume);
			objectives.update(deltaTime, this);
			points.update(deltaTime, this);
			// detect collision with player
			objects.actIfCollidesPlayer(player, objectives, soundVolume, this,
					feintAchievements);
			// Collisions are checked after objectives and points have updated and before the
			// player's own update in this frame.
			buildings.destroyIfCollidesBall(this, player, objects, objectives,
					soundVolume, feintAchievements);
			
			player.update(deltaTime, this);

			points.onGameUpdate(
					levels.getCurrentLevel().getObjectivePoints(),
					player.getPlayerSpeed());
			
			buttonPause.update(deltaTime, this);
		}
	}
}
