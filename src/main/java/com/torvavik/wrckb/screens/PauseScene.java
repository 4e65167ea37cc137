/*
 * Shows a pause overlay above the running game: the game screen is drawn first, then a tab sprite
 * and six buttons. The constructor pauses the menu music and builds the widgets in an order where
 * settings, feint, back and play each take their x from a button built before them. Its listeners
 * finish the application, switch to settings, help or the game scene, open the dashboard, or leave
 * the level by a route chosen from the current level. Touch events are unprojected into camera
 * space and sent to all six buttons, and resume hands control back to the game screen.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class PauseScene extends Screen {

	/**
	 * Set by dispose; the touch handlers return early once it is true.
	 */
	private boolean disposing;

	private Sprite tabPause;
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;

	Vector3 touchPoint = new Vector3();

	private final WreckingBallerApplication application;
	private final OrthographicCamera camera;
	/**
	 * The paused game: drawn beneath the overlay, told to reset objectives on leaving a non-arcade
	 * level, and resumed on resume.
	 */
	private final GameScreen gameScreen;

	private WrckButton buttonBack;
	private WrckButton buttonExit;
	private WrckButton buttonFeint;
	private WrckButton buttonHelp;
	private WrckButton buttonPlay;
	private WrckButton buttonSettings;

	public PauseScene(final WreckingBallerApplication application,
			OrthographicCamera camera, final GameScreen gameScreen, ISceneManager sm,
			final Levels levels, final FeintInterface feintInterface) {
		super(sm, Constants.SCENE_PAUSE_GAME);

		this.application = application;
		this.camera = camera;
		this.gameScreen = gameScreen;

		application.pauseMenuMusic();
		// Order matters: settings reads exit, feint reads settings, back reads feint, and play
		// reads back.
		createTabPause();
		createButtonExit();
		createButtonSettings();
		createButtonFeint();
		createButtonBack();
		createButtonPlay();
		createButtonHelp();
		buttonExit.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (WreckingBallerApplication.finishHandler != null) {
					WreckingBallerApplication.finishHandler.finish();
				}
			}
		});

		buttonSettings.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_SETTINGS);
			}
		});

		buttonFeint.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (feintInterface != null)
					feintInterface.openDashboard();
			}
		});
		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Leaving an arcade level goes to game-mode choice; any other level resets the
				// game screen's objectives first and then opens the local campaign scene.
				if (levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
					changeScene(Constants.SCENE_CHOOSE_GAME_MODE);
				} else {
					gameScreen.resetObjectives();
					changeScene(Constants.SCENE_CAMPAIGN_LOCAL);
				}
			}
		});
		buttonPlay.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_GAME);
			}
		});
		buttonHelp.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_HELP);
			}
		});
	}

	@Override
	public void beforeSetScene(int screenID) {
	}

	/**
	 * Same size and place as the main menu's help button: at camera width 100 it is 8 wide at x =
	 * 83.28, y = camera height / 30.
	 */
	public void createButtonHelp() {
		buttonHelp = new WrckButton(application.getAssetsFactory().getAnimation(
				161), application.getAssetsFactory(),
				0);
		buttonHelp.rotate(false);
		final float scale = cameraWidth * 0.08f;
		buttonHelp.setSize(scale, scale);
		buttonHelp.setPosition(WreckingBallerApplication.CAMERA_WIDTH - 1.2f
				* buttonHelp.getWidth() - buttonHelp.getWidth() * 0.89f,
				WreckingBallerApplication.CAMERA_HEIGHT / 30f);

	}

	/**
	 * Reads buttonFeint, so it must follow createButtonFeint; at width 100, x = 35.56 + 14.85 =
	 * 50.41 and y = camera height - 22.
	 */
	public void createButtonBack() {
		buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(
				155),
				application.getAssetsFactory(), -4);
		buttonBack.rotate(true);
		final float scale = cameraWidth * 0.11f;
		buttonBack.setSize(scale, scale);
		buttonBack.setPosition(buttonFeint.getX() + scale * 1.35f, cameraHeight
				- scale * 2f);
	}

	/**
	 * At camera width 100 the button is 11 wide, x = 11 / 4.3 ≈ 2.56, y = camera height - 30.8.
	 */
	public void createButtonExit() {
		buttonExit = new WrckButton(application.getAssetsFactory().getAnimation(
				71), application.getAssetsFactory(),
				0);
		final float scale = WreckingBallerApplication.CAMERA_WIDTH * 0.11f;
		buttonExit.setSize(scale, scale);
		final float exitX = 0 + scale / 4.3f;
		final float exitY = cameraHeight - scale * 2.8f;
		buttonExit.setPosition(exitX, exitY);
	}

	/**
	 * Reads buttonSettings; at width 100, x = 20.16 + 15.4 = 35.56 and y = camera height - 34.1,
	 * the lowest of the 11-wide buttons.
	 */
	public void createButtonFeint() {
		buttonFeint = new WrckButton(application.getAssetsFactory().getAnimation(
				82), application.getAssetsFactory(), -8);
		final float scale = cameraWidth * 0.11f;
		buttonFeint.setSize(scale, scale);
		buttonFeint.setPosition(buttonSettings.getX() + scale * 1.4f, cameraHeight
				- scale * 3.1f);
	}

	/**
	 * Uses its own 0.15 scale in the offset: at width 100, x = 50.41 + 15 * 1.1 = 66.91 and y =
	 * camera height - 37.5.
	 */
	public void createButtonPlay() {
		buttonPlay = new WrckButton(application.getAssetsFactory().getAnimation(
				70), application.getAssetsFactory(),
				152f);
		final float scale = cameraWidth * 0.15f;
		buttonPlay.setSize(scale, scale);
		final float playX = buttonBack.getX() + scale * 1.1f;
		final float playY = cameraHeight - scale * 2.5f;
		buttonPlay.setPosition(playX, playY);
	}

	/**
	 * Reads buttonExit; at width 100, x = 2.56 + 17.6 = 20.16 and y = camera height - 22.
	 */
	public void createButtonSettings() {
		buttonSettings = new WrckButton(application.getAssetsFactory()
				.getAnimation(Constants.ASSET_BUTTON_SETTINGS),
				application.getAssetsFactory(), 144);
		buttonSettings.rotate(true);
		final float scale = cameraWidth * 0.11f;
		buttonSettings.setSize(scale, scale);
		final float settingsX = buttonExit.getX() + scale * 1.6f;
		final float settingsY = cameraHeight - 2 * scale;
		buttonSettings.setPosition(settingsX, settingsY);
	}

	/**
	 * A strip almost as wide as the camera, one fifth and a bit of its height, with its bottom a
	 * third of the way up: at width 100 and height 60 it is 99.4 by about 10.9 at y = 20.
	 */
	public void createTabPause() {
		tabPause = application.getAssetsFactory().getSprite(Constants.ASSET_TAB_PAUSE);
		final float scaleX = cameraWidth - (cameraHeight / 100);
		final float scaleY = (cameraHeight / 5.5f);
		final float tabPausePosX = 0.0f;
		final float tabPausePosY = 0 + (cameraHeight / 3);
		tabPause.setBounds(tabPausePosX, tabPausePosY, scaleX, scaleY);
	}

	@Override
	public void dispose() {
		// Set first so touch events that arrive during or after dispose are ignored.
		disposing = true;
		buttonBack.dispose();
		buttonExit.dispose();
		buttonFeint.dispose();
		buttonPlay.dispose();
		buttonSettings.dispose();
		buttonHelp.dispose();
		tabPause.getTexture().dispose();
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

	@Override
	public void pause() {
		application.pauseMenuMusic();
	}

	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		// The game is presented before this scene's begin, so it appears beneath the whole
		// overlay.
		gameScreen.present(spriteBatch, deltaTime);
		spriteBatch.begin();
		buttonExit.render(spriteBatch, deltaTime);
		buttonBack.render(spriteBatch, deltaTime);
		buttonSettings.render(spriteBatch, deltaTime);
		buttonPlay.render(spriteBatch, deltaTime);
		// The tab is drawn after exit, back, settings and play, so it covers them where they
		// overlap, while feint and help are drawn over it.
		tabPause.draw(spriteBatch);
		buttonFeint.render(spriteBatch, deltaTime);
		buttonHelp.render(spriteBatch, deltaTime);
		spriteBatch.end();
	}

	@Override
	public void resume() {
		// Stops menu-style music and lets the game screen restore its own state from pause.
		application.pauseGameMusic();
		gameScreen.resumeFromPause();
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (!disposing) {
			// Unprojects the screen pixel position into the world units the buttons were placed
			// in.
			camera.unproject(touchPoint.set(screenX, screenY, 0));
			buttonExit.onActionDown(touchPoint.x, touchPoint.y);
			buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			buttonSettings.onActionDown(touchPoint.x, touchPoint.y);
			buttonPlay.onActionDown(touchPoint.x, touchPoint.y);
			buttonFeint.onActionDown(touchPoint.x, touchPoint.y);
			buttonHelp.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (!disposing) {
			camera.unproject(touchPoint.set(screenX, screenY, 0));
			buttonExit.onActionMove(touchPoint.x, touchPoint.y);
			buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			buttonSettings.onActionMove(touchPoint.x, touchPoint.y);
			buttonPlay.onActionMove(touchPoint.x, touchPoint.y);
			buttonFeint.onActionMove(touchPoint.x, touchPoint.y);
			buttonHelp.onActionMove(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (disposing) {
			return false;
		}
		camera.unproject(touchPoint.set(screenX, screenY, 0));
		// Unlike the main menu's chain, every button receives the release, and the event is
		// reported as handled whenever the scene is not disposing.
		buttonExit.onActionUp(touchPoint.x, touchPoint.y);
		buttonBack.onActionUp(touchPoint.x, touchPoint.y);
		buttonSettings.onActionUp(touchPoint.x, touchPoint.y);
		buttonPlay.onActionUp(touchPoint.x, touchPoint.y);
		buttonFeint.onActionUp(touchPoint.x, touchPoint.y);
		buttonHelp.onActionUp(touchPoint.x, touchPoint.y);
		return true;
	}

	@Override
	public void update(float deltaTime, Camera camera) {
		// Advances each of the six buttons with the frame time and this scene.
		buttonBack.update(deltaTime, this);
		buttonExit.update(deltaTime, this);
		buttonPlay.update(deltaTime, this);
		buttonFeint.update(deltaTime, this);
		buttonSettings.update(deltaTime, this);
		buttonHelp.update(deltaTime, this);
	}
}
