/*
 * Shows the settings screen: a background, sound, music and graphics on/off toggles, a back button
 * and a crane picker with its lives count, all sized as fractions of the camera. The constructor
 * builds the widgets in a fixed order, because each one is placed relative to one made before it,
 * and then attaches listeners that write the player's choices into the application's stored data.
 * Touch events are unprojected through the camera and handed to every button. The back button
 * saves the selected crane and returns to the screen recorded in beforeSetScene. The cranes list
 * and currentCraneSpriteRowID are shared by the crane button, the back button and the texture
 * logic.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.numbers.NumbersTxtWITHOUTSIGNAL;
import com.torvavik.wrckb.player.Crane;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.torvavik.wrckb.utils.widgets.OnOffButton;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class SettingsScene extends Screen {

	final float								cameraHeight				= WreckingBallerApplication.CAMERA_HEIGHT,
											cameraWidth					= WreckingBallerApplication.CAMERA_WIDTH;
	Vector3									touchPoint					= new Vector3();
	private Sprite							background;
	private WrckButton						buttonBack, buttonCraneSettings;
	/**
	 * Index into cranes, not the crane constant itself; the value at this index is what gets
	 * stored and drawn.
	 */
	private int								currentCraneSpriteRowID;
	/**
	 * Set when dispose starts; the touch handlers check it so no widget receives input after its
	 * resources are released.
	 */
	private boolean							disposing;
	private AnimatedSprite					lifesAnimatedSprite, craneSprite;
	private NumbersTxtWITHOUTSIGNAL			lifesNumber;
	private OnOffButton						buttonMusic, buttonSound, buttonGFX;
	private final WreckingBallerApplication	application;
	private final OrthographicCamera		camera;
	/**
	 * Holds the values read from the two custom crane slots, in order: index 0 is the first slot
	 * and index 1 the second. Negative entries are skipped by the crane button.
	 */
	private final ArrayList<Integer>		cranes;
	/**
	 * Screen id that changeScene returns to. It is 1 until beforeSetScene records the caller. The
	 * value 9 switches the crane to the shifted, dimmed frames and makes the crane button do
	 * nothing.
	 */
	private int								previousScreen;

	public SettingsScene(final WreckingBallerApplication application,
			final OrthographicCamera camera, final ISceneManager sceneManager) {
		super(sceneManager, Constants.SCENE_SETTINGS);
		this.application = application;
		this.camera = camera;
		cranes = new ArrayList<Integer>();
		previousScreen = 1;
		// Order matters: sound is placed from music's position, GFX from sound's, and the crane
		// button from GFX's, so these calls cannot be reordered.
		createSettingsBack();
		createButtonMusic();
		createButtonBack();
		createButtonSound();
		createButtonGFX();
		createButtonCraneSettings();
		buttonSound.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button button) {
				WreckingBallerApplication.setSoundOnOff();

			}
		});
		buttonMusic.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button button) {
				WreckingBallerApplication.setMusicOnOff();
				application.setMusicVolumeOnOff();
			}
		});
		buttonBack.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button button) {
				// Stores the crane value at the selected row, not the row index, so that a later
				// setCranes can find the row again by matching values.
				WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT, cranes.get(currentCraneSpriteRowID));
				changeScene(previousScreen);
			}
		});
		buttonGFX.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button button) {
				final boolean isHighDefinition;
				// Flips the stored flag: any positive value becomes 0 and is sent as low
				// definition; zero or negative becomes 1 and is sent as high definition.
				if(WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION) > 0){
					isHighDefinition = false;
					WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION, 0);
				} else {
					isHighDefinition=true;
					WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION, 1);
				}
				application.setIsHighDefinition(isHighDefinition);

			}
		});
		buttonCraneSettings.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button button) {
				if (previousScreen != 9) {
					// The row index starts one past the current row and moves forward, wrapping to
					// 0 at the end of the list. It stops at the first entry that is not negative,
					// or when it comes back to the starting row. For example, with cranes [0, -1]
					// and current row 0, the index goes 1 (skipped), wraps to 0 and stops with
					// nothing changed.
					int initialValueCheckForLoop = currentCraneSpriteRowID;
					currentCraneSpriteRowID++;
					int currentCraneSpriteConst = 0;
					// cycle to the next owned crane; negative entries are skipped
					while (currentCraneSpriteRowID != initialValueCheckForLoop) {
						if (currentCraneSpriteRowID == cranes.size()) {
							currentCraneSpriteRowID = 0;
						}
						if (cranes.get(currentCraneSpriteRowID) < 0) {
							currentCraneSpriteRowID = (currentCraneSpriteRowID + 1) % cranes.size();
						} else {
							initialValueCheckForLoop = currentCraneSpriteRowID;
							currentCraneSpriteConst = cranes.get(currentCraneSpriteRowID);
							changeCraneImagesTexture(currentCraneSpriteConst);
							// Crane constant 0 shows 3 lives and any other constant shows 5, the
							// same rule that createButtonCraneSettings applies at startup.
							if (currentCraneSpriteConst == 0) {
								lifesNumber.showNumbers(3);
							} else {
								lifesNumber.showNumbers(5);
							}
						}
					}

				}

			}
		});
	}

	@Override
	public void beforeSetScene(final int currentScreenID) {
		previousScreen = currentScreenID;
		// The texture is taken from the list as it stands before the rebuild. setCranes then
		// re-reads both stored slots and may move the row index to the slot that matches the saved
		// crane.
		final int currentCraneSpriteConst = cranes.get(this.currentCraneSpriteRowID);
		changeCraneImagesTexture(currentCraneSpriteConst);
		cranes.clear();
		setCranes();

	}

	/**
	 * This method does not update cranesId. The array with id's is updated
	 * with the beforeSetScene method.
	 */
	public void changeCraneImagesTexture(final int craneConstant) {
		// With previous screen 9, frames come from the next entry and the sprite is tinted grey at
		// 0.7 alpha; for example, constant 1 uses CRANE_FRAMES[2] instead of CRANE_FRAMES[1], so
		// craneConstant + 1 must be a valid index.
		if (previousScreen == 9) {
			craneSprite.setAnimationFrames(Crane.CRANE_FRAMES[craneConstant + 1]);
			craneSprite.setColor(0.4f, 0.4f, 0.4f, 0.7f);
		} else {
			craneSprite.setAnimationFrames(Crane.CRANE_FRAMES[craneConstant]);
			craneSprite.setColor(1f, 1f, 1f, 1f);
		}
	}

	public void createButtonBack() {
		buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_BACK_CICLE),
				application.getAssetsFactory(), 0);
		// A square whose side is 11% of the camera width. For example, with width 100 it is 11 by
		// 11, at x 0 and y equal to the height minus 22.
		final float buttonBackScale = cameraWidth * 0.11f;
		buttonBack.setSize(buttonBackScale, buttonBackScale);
		buttonBack.setPosition(0, cameraHeight - 2 * buttonBackScale);
	}

	public void createButtonCraneSettings() {
		final float craneScaleX = WreckingBallerApplication.CAMERA_WIDTH / 10f * 1.5f, craneScaleY = craneScaleX * 1.05f, buttonCraneScale = cameraWidth * 0.15f, lifeUpScaleX = cameraWidth / 22 * 2, lifeUpScaleY = lifeUpScaleX;
		// Starting at row 0 means that if neither stored slot matches the saved crane, the first
		// slot is shown.
		currentCraneSpriteRowID = 0;
		WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT);
		setCranes();
		final int currentCraneSpriteConst = this.cranes.get(this.currentCraneSpriteRowID);
		buttonCraneSettings = new WrckButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_EMPTY),
				application.getAssetsFactory(), 0);
		buttonCraneSettings.setSize(buttonCraneScale, buttonCraneScale);
		// Reads buttonGFX's y, so createButtonGFX must already have run.
		buttonCraneSettings.setPosition(0.515f * cameraWidth, buttonGFX.getY() + cameraHeight
				/ 10);
		craneSprite = application.getAssetsFactory().getAnimation(Constants.ASSET_ANIMATION_CRANE);
		craneSprite.setSize(craneScaleX, craneScaleY);
		// Offsets the crane a quarter of the button's width and height inside the button's
		// lower-left corner.
		craneSprite.setPosition(buttonCraneSettings.getX() + 0.25f
				* buttonCraneSettings.getWidth(), buttonCraneSettings.getY() + 0.25f
				* buttonCraneSettings.getHeight());
		changeCraneImagesTexture(currentCraneSpriteConst);
		lifesNumber = new NumbersTxtWITHOUTSIGNAL(
				application.getAssetsFactory(), WreckingBallerApplication.CAMERA_WIDTH, 2, 0.3f
						* cameraWidth, buttonCraneSettings.getY() + 0.65f
						* buttonCraneSettings.getHeight());
		lifesNumber.setColor(1f, 1f, 0.817f, 1f);
		if (currentCraneSpriteConst == 0) {
			lifesNumber.showNumbers(3);
		} else {
			lifesNumber.showNumbers(5);
		}
		lifesAnimatedSprite = application.getAssetsFactory().getAnimation(Constants.ASSET_LIFE_BALL);
		lifesAnimatedSprite.setSize(lifeUpScaleX, lifeUpScaleY);
		lifesAnimatedSprite.setPosition(0.36f * cameraWidth, lifesNumber.getY()
				- (0.15f * lifesAnimatedSprite.getHeight()));

	}

	public void createButtonGFX() {
		buttonGFX = new OnOffButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_GFX));
		final float buttonGFXScaleX = cameraWidth * 0.18f, buttonGFXScaleY = buttonGFXScaleX;
		buttonGFX.setSize(buttonGFXScaleX, buttonGFXScaleY);
		buttonGFX.setPosition(0.62f * cameraWidth, buttonSound.getY() + cameraHeight / 11);
		// A stored value below 1 shows the toggle as off. Music and sound use a 0.5 threshold on
		// the same integer data, so in all three cases zero or a negative value means off.
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION) < 1) {
			buttonGFX.setOff();
		}
	}

	public void createButtonMusic() {
		buttonMusic = new OnOffButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_MUSIC));
		final float buttonMusicOnOffScaleX = cameraWidth * 0.15f, buttonMusicOnOffScaleY = buttonMusicOnOffScaleX;
		buttonMusic.setSize(buttonMusicOnOffScaleX, buttonMusicOnOffScaleY);
		buttonMusic.setPosition(0.63f * cameraWidth, 0.34f * cameraHeight);
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_MUSIC) < 0.5f) {
			buttonMusic.setOff();
		}
	}

	public void createButtonSound() {
		buttonSound = new OnOffButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_SOUND));
		final float buttonSoundOnOffScaleX = cameraWidth * 0.15f, buttonSoundOnOffScaleY = buttonSoundOnOffScaleX;
		buttonSound.setSize(buttonSoundOnOffScaleX, buttonSoundOnOffScaleY);
		// Shares music's x and sits a tenth of the camera height above it, which is why
		// createButtonMusic must come first.
		buttonSound.setPosition(buttonMusic.getX(), buttonMusic.getY() + cameraHeight / 10);
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SOUND) < 0.5f) {
			buttonSound.setOff();
		}
	}

	public void createSettingsBack() {
		background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_SETTINGS_BACKGROUND);
		background.setBounds(0f, 0f, WreckingBallerApplication.CAMERA_WIDTH,
				WreckingBallerApplication.CAMERA_HEIGHT);
	}

	@Override
	public void dispose() {
		disposing = true;
		craneSprite.dispose();
		// The background is a plain sprite, so its texture is released directly.
		background.getTexture().dispose();
		buttonBack.dispose();
		buttonCraneSettings.dispose();
		buttonMusic.dispose();
		buttonGFX.dispose();
		buttonSound.dispose();
		lifesAnimatedSprite.dispose();
		lifesNumber.dispose();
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
	public void present(SpriteBatch spriteBatch, float delta) {
		spriteBatch.begin();
		background.draw(spriteBatch);
		buttonBack.render(spriteBatch, delta);
		buttonSound.render(spriteBatch, delta);
		buttonCraneSettings.render(spriteBatch, delta);
		buttonMusic.render(spriteBatch, delta);
		buttonGFX.render(spriteBatch, delta);
		lifesNumber.render(spriteBatch, delta);
		// The life icon is always drawn as frame 1 rather than animated.
		lifesAnimatedSprite.drawFrame(1, spriteBatch);
		craneSprite.animate(spriteBatch, delta);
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

	private void setCranes() {
		// The saved crane is boxed, but comparing it to the int id unboxes it, so the comparison
		// is numeric.
		final Integer value = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT);
		int counter = 0;
		int id;
		id = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM);
		cranes.add(id);
		// If both slots hold the saved value, the second check overwrites this one and row 1 wins.
		// For example, saved 2 with slots 0 and 2 gives cranes [0, 2] and row 1.
		if (id == value) {
			currentCraneSpriteRowID = counter;
		}
		counter++;
		id = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2);
		cranes.add(id);
		if (id == value) {
			currentCraneSpriteRowID = counter;
		}
		counter++;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!disposing) {
			// Converts the screen pixel position to world coordinates in place, reusing touchPoint
			// so no vector is allocated per event.
			camera.unproject(touchPoint.set(x, y, 0));
			buttonSound.onActionDown(touchPoint.x, touchPoint.y);
			buttonMusic.onActionDown(touchPoint.x, touchPoint.y);
			buttonGFX.onActionDown(touchPoint.x, touchPoint.y);
			buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			buttonCraneSettings.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!disposing) {
			camera.unproject(touchPoint.set(x, y, 0));
			buttonSound.onActionMove(touchPoint.x, touchPoint.y);
			buttonMusic.onActionMove(touchPoint.x, touchPoint.y);
			buttonGFX.onActionMove(touchPoint.x, touchPoint.y);
			buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			buttonCraneSettings.onActionMove(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!disposing) {
			camera.unproject(touchPoint.set(x, y, 0));
			buttonSound.onActionUp(touchPoint.x, touchPoint.y);
			buttonMusic.onActionUp(touchPoint.x, touchPoint.y);
			buttonGFX.onActionUp(touchPoint.x, touchPoint.y);
			buttonBack.onActionUp(touchPoint.x, touchPoint.y);
			buttonCraneSettings.onActionUp(touchPoint.x, touchPoint.y);
			// Reports the release as handled only while the scene is live; after dispose starts,
			// false lets other processors see it.
			return true;
		}
		return false;
	}

	@Override
	public void update(float delta, Camera camera) {
		// Only the back and crane buttons get per-frame updates, and each receives this scene.
		buttonBack.update(delta, this);
		buttonCraneSettings.update(delta, this);
	}

	public void onBackPressedDuringSettings() {
		// Leaves the same way as the back button, but without saving the selected crane.
		changeScene(previousScreen);
	}

}
