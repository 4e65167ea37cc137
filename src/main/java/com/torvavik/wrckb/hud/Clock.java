/*
 * Drawable countdown clock that plugs into TimedDeferrable timing. Its expiration time is whatever
 * setClockExpirationTime stored, onTimer hides it, and process reports true once it is hidden.
 * playFor_X_Seconds shows a non-looping 32-frame run paced to the given duration; update advances
 * the animation and render draws it. reset restores the showing flag and looping but leaves the
 * sprite hidden until the next playFor_X_Seconds.
 */
package com.torvavik.wrckb.hud;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.objectives.TimedDeferrable;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * It manages the clock drop when in the map.
 * It extends the timedDeferrable
 *
 */
public class Clock extends TimedDeferrable implements Drawable {

	private final AnimatedSprite clockAnimatedSprite;
	private boolean showing;
	/**
	 * Stays 0 until setClockExpirationTime is called; getExpirationTime returns it unchanged.
	 */
	private int clockTime = 0;
	
	public Clock(AssetsFactory factory) {		
		showing = true;
		// Square side equal to two eighteenths of the camera width.
		float size = (WreckingBallerApplication.CAMERA_WIDTH / 18) * 2;
		clockAnimatedSprite = factory.getAnimation(Constants.ASSET_CLOCK);
		clockAnimatedSprite.setSize(size, size);
		clockAnimatedSprite.setVisible(false);
	}
	
	@Override
	public int getExpirationTime() {
		return clockTime;
	}
	
	@Override
	public void onTimer() {
		clockAnimatedSprite.setVisible(false);
		this.showing = false;
	}

	public void playFor_X_Seconds(int xSeconds) {
		clockAnimatedSprite.setLooping(false);
		clockAnimatedSprite.setLastFrameAndDeltaTimeZero();
		clockAnimatedSprite.setVisible(true);
		clockAnimatedSprite.resetAnimation();
		// the animation has 32 frames spread over the given seconds
		float time = xSeconds / 32f;
		clockAnimatedSprite.setFrameDuration(time);
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen screen, int levelId) {
		// Becomes true after onTimer or setExpired(true) clears showing, and goes back to false
		// after reset.
		return !showing;
	}

	@Override
	public void render(SpriteBatch spriteBatch, float deltaTime) {
		clockAnimatedSprite.animate(spriteBatch, deltaTime);
	}

	@Override
	public void reset(MrB mrb) {
		super.reset(mrb);
		this.showing = true;
		clockAnimatedSprite.setLooping(true);
		clockAnimatedSprite.setLastFrameAndDeltaTimeZero();
	}
	
	public void setExpired(boolean value) {
		// Passing false does nothing, so this cannot bring back a hidden clock.
		if(value){
			showing = false;
			clockAnimatedSprite.setVisible(false);
		}
	}

	public void setClockExpirationTime(int value) {
		this.clockTime = value;
	}
	
	public void setPosition(float x, float y) {
		clockAnimatedSprite.setPosition(x, y);
	}
	
	public float getHeight() {
		return clockAnimatedSprite.getHeight();
	}
	
	public float getWidth() {
		return clockAnimatedSprite.getWidth();
	}
	
	/**
	 * Disposes the clock animation.
	 */
	public void dispose() {
		clockAnimatedSprite.dispose();
	}

	@Override
	public void update(float deltaTime, Screen screen) {
		clockAnimatedSprite.update(deltaTime);
	}
}
