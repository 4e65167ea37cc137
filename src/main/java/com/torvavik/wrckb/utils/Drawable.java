/*
 * Contract for objects that draw with a SpriteBatch and advance by elapsed time within a Screen.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Drawable {
	public void render(final SpriteBatch spriteBatch, final float stateTime);

	public void update(final float updateTime, final Screen currentScreen); 
}
