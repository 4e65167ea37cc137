/*
 * A pickup that gives the player the spiked effect for five seconds. Its body is kept at a
 * constant upward y velocity of SPEED. When the timer ends, the spiked state is cleared; if no
 * other object animates the player, it also resets the multiplier and restores the normal ball and
 * crane textures. setGameScreen must have been called before onTimer runs; Objects does this when
 * it first builds the object.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class SpikedBall extends WrckBObject {
	
	private static final float SPEED = 5.0f;
	
	private GameScreen gameScreen;
	
	public SpikedBall() {
		super(Objects.SpikeBall);
		timerEnabled = true;
	}
	
	public void create(float cameraWidth, float cameraHeight, AssetsFactory assets) {
		float objectSize = cameraWidth / 22 * 2;
		objectAnimatedSprite = assets.getAnimation(Constants.ASSET_SPIKED_BALL);
		objectAnimatedSprite.setSize(objectSize, objectSize);
		sound = assets.getSound(Constants.ASSET_SOUND_SPIKE);
	}
	
	protected void doRender(SpriteBatch spriteBatch, float updateAnimationTime) {
		// Once hit, only frame 1 is drawn instead of the animation.
		if (isHitted) {
			objectAnimatedSprite.drawFrame(1, spriteBatch);
		} else {
			objectAnimatedSprite.animate(spriteBatch, updateAnimationTime);
		}
	}

	public int getKind() {
		return Objects.KIND_ITEM;
	}
	
	@Override
	public void initialize(Player player) {
		super.initialize(player);
		
		// setSpeed runs after super.initialize, so 10.0f is the value the ball is left with.
		setSpeed(10.0f);
	}
	
	@Override
	public void onGameUpdate(float parallaxSpeed) {
		// The velocity is replaced only when its y differs from SPEED, so a new Vector2 is not
		// built on every frame.
		if (physicsBody.getLinearVelocity().y != SPEED) {
			physicsBody.setLinearVelocity(new Vector2(0.0f, SPEED));
		}
	}	
	
	@Override
	protected void onTimer() {
		player.setNOTSpiked();

		//To avoid problem with simultaneous effects
		if (!player.isAnimatedByOtherObject(this)) {
			gameScreen.resetMultiplier();
			
			player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
			player.getCrane().changeCraneImagesTexture(Crane.Normal);
		}
	}
	
	public void resetSpikedBallTimer() {
		// Each pickup restarts the five-second timer from the current time.
		scheduleTimerFromNow(5.0f);
	}
	
	public void setGameScreen(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}
}
