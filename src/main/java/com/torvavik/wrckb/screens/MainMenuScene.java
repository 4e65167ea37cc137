/*
 * Builds the main menu: a full-screen background, eight buttons and one extra sprite, all sized
 * and placed as fractions of the fixed camera width and height. The constructor creates the
 * widgets in a set order, because several positions are computed from buttons created earlier. It
 * then attaches click listeners that switch scenes, finish the application, open the dashboard or
 * open external links. Each frame, update advances every button and present draws them in layer
 * order, while touch down, drag and release are unprojected into camera space and passed to the
 * buttons.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScene extends Screen {

	private Sprite background;

	/**
	 * Set by dispose; the three touch handlers check it and ignore input once it is true.
	 */
	private boolean disposing;
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;

	/**
	 * Scratch vector shared by every touch handler for the unprojected point, so no vector is
	 * allocated per event.
	 */
	Vector3 touchPoint = new Vector3();

	private final WreckingBallerApplication application;
	private final OrthographicCamera camera;

	private WrckButton buttonCredits;
	private WrckButton buttonExit;

	private WrckButton buttonFeint;

	private WrckButton buttonHelp;

	private WrckButton buttonPlay;
	protected Sprite mrbSprite;

	private WrckButton buttonSettings;

	private Button buttonTwitterAevum, buttonFacebookAevum;

	public MainMenuScene(final WreckingBallerApplication application,
			final OrthographicCamera camera, ISceneManager sm,
			final FeintInterface feintInterface) {
		super(sm, Constants.SCENE_MAIN_MENU);
		this.application = application;
		feintInterface.initializeWithoutLoggingIn();
		this.camera = camera;
		// Order matters here: settings takes its x from exit, feint from settings, and play from
		// feint, so each of those calls must stay after the button it reads.
		createMainBack();

		createButtonExit();

		createButtonSettings();

		createButtonFeint();

		createButtonPlay();

		createButtonCredits();

		createButtonHelp();
		createAevumButtons();

		// Listeners are attached only after every button exists; the navigation ones just pass a
		// scene constant to changeScene.
		buttonPlay.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_CHOOSE_GAME_MODE);
			}
		});

		buttonExit.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// finishHandler is static and may be unset, in which case the exit click does
				// nothing.
				if (WreckingBallerApplication.finishHandler != null) {
					WreckingBallerApplication.finishHandler.finish();
				}
			}
		});

		buttonFeint.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (feintInterface != null)
					feintInterface.openDashboard();
			}
		});
		buttonSettings.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {

				changeScene(Constants.SCENE_SETTINGS);
			}
		});
		buttonCredits.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {

				changeScene(Constants.SCENE_CREDITS);
			}
		});
		buttonHelp.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_HELP);
			}
		});
		// Both link buttons only forward a fixed page address to the application's openLink.
		buttonFacebookAevum.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				application
						.openLink("http://www.facebook.com/samplepage");
			}
		});
		buttonTwitterAevum.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				application.openLink("http://twitter.com/samplestudio");
			}
		});
		// Music starts on first construction; beforeSetScene starts it again each time this scene
		// is set later.
		application.playMenuMusic();
	}

	@Override
	public void beforeSetScene(int screenID) {
		application.playMenuMusic();
	}

	/**
	 * Sits in the bottom-right corner: with a camera width of 100 the button is 8 wide, x = 100 -
	 * 1.2 * 8 = 90.4, and y = camera height / 30.
	 */
	public void createButtonCredits() {
		buttonCredits = new WrckButton(application.getAssetsFactory()
				.getAnimation(Constants.ASSET_BUTTON_SETTINGS),
				application.getAssetsFactory(), 150);
		buttonCredits.rotate(true);
		final float scale = cameraWidth * 0.08f;
		buttonCredits.setSize(scale, scale);
		buttonCredits.setPosition(
				WreckingBallerApplication.CAMERA_WIDTH - 1.2f
						* buttonCredits.getWidth(),
				WreckingBallerApplication.CAMERA_HEIGHT / 30f);

		// Must run after the credits button is sized and placed, because the sprite is centred on
		// it: at width 100 the sprite is 7.5 wide, so x = 90.4 + (8 - 7.5) / 2 = 90.65.
		mrbSprite = application.getAssetsFactory().getSprite(Constants.ASSET_ID_MRB);
		mrbSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.075f,
				WreckingBallerApplication.CAMERA_WIDTH * 0.075f);
		mrbSprite.setPosition(buttonCredits.getX()
				+ (buttonCredits.getWidth() - mrbSprite.getWidth()) / 2,
				buttonCredits.getY()
						+ (buttonCredits.getHeight() - mrbSprite.getHeight())
						/ 2);

	}

	/**
	 * Both buttons share one size, 0.1 of the camera width, and sit at 5% of the camera height; at
	 * width 100 they start at x = 5 and x = 18, leaving a gap of 3.
	 */
	public void createAevumButtons() {
		final float scale = cameraWidth * 0.10f;
		buttonTwitterAevum = new Button(application.getAssetsFactory()
				.getAnimation(Constants.ASSET_BUTTON_TWITTER));
		buttonTwitterAevum.setSize(scale, scale);
		buttonTwitterAevum.setPosition(cameraWidth * 0.05f, cameraHeight * 0.05f);

		buttonFacebookAevum = new Button(application.getAssetsFactory()
				.getAnimation(Constants.ASSET_BUTTON_FACEBOOK));
		buttonFacebookAevum.setSize(scale, scale);
		buttonFacebookAevum.setPosition(0.18f * cameraWidth, cameraHeight * 0.05f);
	}

	/**
	 * Top-left corner: at width 100 the button is 11 wide, x = 11 / 1.7 ≈ 6.47, and y = camera
	 * height - 11 so its top touches the camera top.
	 */
	public void createButtonExit() {
		buttonExit = new WrckButton(application.getAssetsFactory().getAnimation(
				71), application.getAssetsFactory(),
				0);
		final float scale = cameraWidth * 0.11f;
		buttonExit.setSize(scale, scale);
		buttonExit.setPosition(scale / 1.7f, cameraHeight - buttonExit.getHeight());
	}

	/**
	 * Reads buttonSettings, so it runs after createButtonSettings; at width 100, x = 16.37 + 11 -
	 * 1 = 26.37, overlapping settings by one unit.
	 */
	public void createButtonFeint() {
		buttonFeint = new WrckButton(application.getAssetsFactory().getAnimation(
				82), application.getAssetsFactory(), 0);
		final float scale = cameraWidth * 0.11f;
		buttonFeint.setSize(scale, scale);
		buttonFeint.setPosition(
				buttonSettings.getX() + buttonSettings.getWidth() - 1f, cameraHeight
						- buttonFeint.getHeight());
	}

	/**
	 * At width 100 the button is 8 wide and x = 100 - 9.6 - 7.12 = 83.28, next to the credits
	 * button on the bottom row.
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
	 * Reads buttonFeint, so it runs after createButtonFeint; at width 100 the button is 15 wide
	 * and x = 26.37 + 15 / 1.64 ≈ 35.52, top edge at the camera top.
	 */
	public void createButtonPlay() {
		buttonPlay = new WrckButton(application.getAssetsFactory().getAnimation(
				70), application.getAssetsFactory(),
				70f);
		buttonPlay.rotate(true);
		final float scale = cameraWidth * 0.15f;
		buttonPlay.setSize(scale, scale);
		final float playX = buttonFeint.getX() + buttonPlay.getWidth() / 1.64f;
		final float playY = cameraHeight - buttonPlay.getHeight();
		buttonPlay.setPosition(playX, playY);
	}

	/**
	 * Reads buttonExit; at width 100, x = 6.47 + 11 - 1.1 = 16.37, slightly overlapping exit, and
	 * the width serves as height because the button is square.
	 */
	public void createButtonSettings() {
		buttonSettings = new WrckButton(application.getAssetsFactory()
				.getAnimation(Constants.ASSET_BUTTON_SETTINGS),
				application.getAssetsFactory(), 150);
		buttonSettings.rotate(true);
		final float scale = cameraWidth * 0.11f;
		buttonSettings.setSize(scale, scale);
		final float settingsX = buttonExit.getX() + buttonExit.getWidth() - 1.1f;
		final float settingsY = cameraHeight - buttonSettings.getWidth() * 1;
		buttonSettings.setPosition(settingsX, settingsY);
	}

	/**
	 * The background is stretched from the origin over the whole camera rectangle, whatever the
	 * texture's own proportions.
	 */
	public void createMainBack() {
		background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_MAIN_MENU_BACKGROUND);
		background.setBounds(0, 0, cameraWidth, cameraHeight);
	}

	@Override
	public void dispose() {
		// Set before anything is released so touch events arriving during or after dispose skip
		// the buttons.
		disposing = true;
		// A Sprite has no dispose of its own, so its texture is released directly.
		background.getTexture().dispose();
		background = null;
		buttonExit.dispose();
		buttonExit = null;
		buttonFeint.dispose();
		buttonFeint = null;
		buttonPlay.dispose();
		buttonPlay = null;
		buttonSettings.dispose();
		buttonSettings = null;
		buttonCredits.dispose();
		buttonCredits = null;
		buttonFacebookAevum.dispose();
		buttonFacebookAevum = null;
		buttonTwitterAevum.dispose();
		buttonTwitterAevum = null;
		mrbSprite.getTexture().dispose();
		buttonHelp.dispose();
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
		// Drawing order is the layer order: background first, buttons over it, and the extra
		// sprite last.
		spriteBatch.begin();
		background.draw(spriteBatch);
		buttonExit.render(spriteBatch, deltaTime);
		buttonSettings.render(spriteBatch, deltaTime);
		buttonCredits.render(spriteBatch, deltaTime);
		buttonPlay.render(spriteBatch, deltaTime);
		buttonFeint.render(spriteBatch, deltaTime);
		buttonHelp.render(spriteBatch, deltaTime);
		buttonFacebookAevum.render(spriteBatch, deltaTime);
		buttonTwitterAevum.render(spriteBatch, deltaTime);
		// Drawn after the credits button so it stays visible on top of the button it is centred
		// on.
		mrbSprite.draw(spriteBatch);
		spriteBatch.end();
	}

	@Override
	public void resume() {
		application.playMenuMusic();
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (!disposing) {
			// Converts the screen pixel position, with y pointing down, into the camera's world
			// units that the buttons were placed in.
			camera.unproject(touchPoint.set(screenX, screenY, 0));
			buttonPlay.onActionDown(touchPoint.x, touchPoint.y);
			buttonExit.onActionDown(touchPoint.x, touchPoint.y);
			buttonFeint.onActionDown(touchPoint.x, touchPoint.y);
			buttonSettings.onActionDown(touchPoint.x, touchPoint.y);
			buttonCredits.onActionDown(touchPoint.x, touchPoint.y);
			buttonHelp.onActionDown(touchPoint.x, touchPoint.y);
			buttonTwitterAevum.onActionDown(touchPoint.x, touchPoint.y);
			buttonFacebookAevum.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (!disposing) {
			camera.unproject(touchPoint.set(screenX, screenY, 0));
			buttonPlay.onActionMove(touchPoint.x, touchPoint.y);
			buttonExit.onActionMove(touchPoint.x, touchPoint.y);
			buttonFeint.onActionMove(touchPoint.x, touchPoint.y);
			buttonSettings.onActionMove(touchPoint.x, touchPoint.y);
			buttonCredits.onActionMove(touchPoint.x, touchPoint.y);
			buttonHelp.onActionMove(touchPoint.x, touchPoint.y);
			buttonTwitterAevum.onActionMove(touchPoint.x, touchPoint.y);
			buttonFacebookAevum.onActionMove(touchPoint.x, touchPoint.y);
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
		// The chain stops at the first button whose onActionUp returns true, so buttons later in
		// the list get no release for that touch; reordering it changes which button wins.
		return buttonPlay.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonExit.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonFeint.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonSettings.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonCredits.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonHelp.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonTwitterAevum.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonFacebookAevum.onActionUp(touchPoint.x, touchPoint.y);
	}

	@Override
	public void update(float deltaTime, Camera camera) {
		// Every button is advanced with the frame time and receives this scene.
		buttonPlay.update(deltaTime, this);
		buttonExit.update(deltaTime, this);
		buttonFeint.update(deltaTime, this);
		buttonSettings.update(deltaTime, this);
		buttonCredits.update(deltaTime, this);
		buttonHelp.update(deltaTime, this);
		buttonTwitterAevum.update(deltaTime, this);
		buttonFacebookAevum.update(deltaTime, this);
	}
}
