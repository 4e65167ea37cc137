/*
 * Shows a logo stretched over the whole camera area on a white background, then asks the scene
 * manager for the main menu once the logo has been shown long enough. update adds each frame's
 * time to elapsed, and present draws the logo. beforeSetScene resets the timer so each visit waits
 * the full time again. dispose releases the texture and sets a flag that stops both drawing and
 * the scene change. All the input handlers return false, so this scene consumes no input.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * First scene: shows the logo over the whole camera area, then moves on to the main menu by
 * itself.
 */
public class LogoScene extends Screen {

	/**
	 * Seconds the logo stays on screen before the main menu opens.
	 */
	private static final float LOGO_TIME = 3.0f;

	/**
	 * Sized to the camera's width and height, so it covers the view whatever the texture's own
	 * proportions.
	 */
	private final Sprite logo;

	private float elapsed;

	/**
	 * Set once dispose has run; present and update check it so the released texture is not drawn
	 * and no further scene change is asked for.
	 */
	private boolean disposing;

	public LogoScene(final WreckingBallerApplication application, final Camera camera,
			final ISceneManager sceneManager) {
		super(sceneManager, Constants.SCENE_LOGO);

		logo = application.getAssetsFactory().getSprite(Constants.ASSET_LOGO_AEVUM);
		logo.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
	}

	@Override
	public void beforeSetScene(int scene) {
		// Without this reset, a second visit would carry over the old elapsed time and leave at
		// once.
		elapsed = 0;
	}

	@Override
	public void dispose() {
		disposing = true;
		logo.getTexture().dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		if (!disposing) {
			// The screen is cleared to opaque white, so any area the logo texture leaves
			// transparent shows white.
			clearScreen(1.0f, 1.0f, 1.0f, 1.0f);
			spriteBatch.begin();
			logo.draw(spriteBatch);
			spriteBatch.end();
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void update(float deltaTime, Camera camera) {
		// elapsed keeps growing past LOGO_TIME, so every update from then on asks for the menu
		// again; at 60 updates a second of about 0.0167 s each, the first request comes after
		// about 180 updates.
		elapsed += deltaTime;
		if (!disposing && elapsed >= LOGO_TIME) {
			changeScene(Constants.SCENE_MAIN_MENU);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning false from this and each handler below leaves the event to any other input
		// processor.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
