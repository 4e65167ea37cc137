/*
 * Base for scenes that also receive input as an InputProcessor. It stores the scene manager and
 * this scene's ID, and forwards scene changes to that manager. Lifecycle, update and drawing are
 * left to subclasses, while clearScreen fills the colour buffer with one colour through GL20.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Screen implements InputProcessor {
	final private ISceneManager sceneManager;
	final public int sceneID;

	protected Screen(final ISceneManager sceneManager, final int sceneID) {
		this.sceneManager = sceneManager;
		this.sceneID = sceneID;
	}

	/**
	 * Delegates to the manager given to the constructor, so a null manager there makes this throw
	 * a NullPointerException.
	 */
	public final void changeScene(final int scene) {
		sceneManager.setScene(scene);
	}

	public abstract void beforeSetScene(final int scene);

	protected final void clearScreen(final float red, final float green,
			final float blue, final float alpha) {
		final GL20 gl = Gdx.gl;
		gl.glClearColor(red, green, blue, alpha);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	public abstract void dispose();

	public final ISceneManager getSceneManager() {
		return sceneManager;
	}

	public abstract void pause();

	public abstract void present(final SpriteBatch spriteBatch,
			final float Interpolation);

	public abstract void resume();

	/**
	 * @return Whether an ad may be shown over this screen.
	 */
	public boolean showAd() {
		// Subclasses override this to return false where no ad should appear.
		return true;
	}

	public abstract void update(final float secondsElapsed,
			final Camera worldCamera);
}
