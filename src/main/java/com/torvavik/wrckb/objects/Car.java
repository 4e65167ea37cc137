/*
 * An enemy car that drives down the screen at a velocity chosen from the current parallax speed,
 * sounds its horn once while inside the camera band, and switches to a one-shot explosion
 * animation when hit. onGameUpdate picks the velocity each frame and pushes it to the physics body
 * only when it changes. resetPosition re-arms the horn and the normal frames before the base reset
 * runs.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.audio.Sound;

public class Car extends WrckBObject{
	
	/**
	 * Row 0 holds the frames looped while moving, and row 1 holds the frames played once after
	 * setExploding.
	 */
	protected final static int[][] CAR_SPRITES = {
		  	{0, 1, 2, 3},
		  	{4, 5, 6, 7, 8, 9, 10, 11}
  	};
	
	protected AnimatedSprite carExplodingAnimatedSprite;
	protected float carVelocity;
	protected float speed = 0;
	protected Sound hornSound;
	protected boolean hasPlayedHornSound;


	public Car(int type){
		super(type);
		
	}

	protected void checkHorn() {
		float y = physicsBody.getPosition().y;
		// The horn plays at most once per pass, and only while the body's y lies strictly between
		// the two camera limits.
		if(hornSound != null && !hasPlayedHornSound && y < WreckingBallerApplication.GAME_CAMERA_BOTTOM
				&& y > WreckingBallerApplication.GAME_CAMERA_TOP) {
			hornSound.play(GameScreen.getSoundVolume());
			hasPlayedHornSound = true;
		}
	}
	
	@Override
	public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
		float x = subscreenWidth/9 * 2f;
		float y = x * 1.222f;
		objectAnimatedSprite = factory.getAnimation(Constants.ASSET_CAR);
		objectAnimatedSprite.setSize(x, y);
		objectAnimatedSprite.setAnimationFrames(CAR_SPRITES[0]);
		
		sound = factory.getSound(Constants.ASSET_SOUND_CAR);
		hornSound = factory.getSound(Constants.ASSET_SOUND_CAR_HORN);
	}

	@Override
	public int getKind() {
		return Objects.KIND_ENEMY;
	}

	@Override
	public void onGameUpdate(float parallaxSpeed) {
		carVelocity = 0;
		if(!isHitted){
			// The velocity is chosen by exact float matches, so a parallax speed missing from this
			// list, such as 5.5, falls through to 3.3. A car that has been hit keeps 0.
			if (parallaxSpeed == 3f)
				carVelocity = 0.9f;
			else if (parallaxSpeed == 4.35f)
				carVelocity = 1.2f;
			else if (parallaxSpeed == 5f )
				carVelocity = 1.8f;
			else if (parallaxSpeed == 6.5f )
				carVelocity = 2f;
			else if (parallaxSpeed == 7.8f )
				carVelocity = 2.2f;
			else if (parallaxSpeed == 8.7f )
				carVelocity = 2.5f;
			else if (parallaxSpeed == 9.7f )
				carVelocity = 2.7f;
			else if (parallaxSpeed == 10f )
				carVelocity = 3f;
			else
				carVelocity = 3.3f;
		}
		
		// Comparing with the cached speed avoids setting the same velocity on the body every
		// frame.
		if(carVelocity!=speed) {
			speed = carVelocity;
			auxVec.y = carVelocity;
			auxVec.x = 0;
			physicsBody.setLinearVelocity(auxVec);
		}

		checkHorn();
		
		
	}

	@Override
	public void resetPosition(float cameraWidth, float cameraHeight, Objects objects, int multiplier) {
		objectAnimatedSprite.setAnimationFrames(CAR_SPRITES[0]);
		setSpeed(speed + carVelocity);
		hasPlayedHornSound = false;
		super.resetPosition(cameraWidth, cameraHeight, objects, multiplier);
	}
	
	public void setExploding(){
		isHitted = true;
		objectAnimatedSprite.setLooping(false);
		objectAnimatedSprite.setLastFrameAndDeltaTimeZero();
		objectAnimatedSprite.setAnimationFrames(CAR_SPRITES[1]);
		
	}
	
	public void setVisibleExploding(boolean val){
		carExplodingAnimatedSprite.setVisible(val);
	}
}
