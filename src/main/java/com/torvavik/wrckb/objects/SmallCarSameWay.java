/*
 * A small car with a vertically flipped sprite that moves with the player's direction. Its physics
 * velocity comes from the game speed through a fixed table. It respawns in a narrow central band
 * well above the top of the camera.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.math.MathUtils;

public class SmallCarSameWay extends SmallCarOppositeWay {

	public SmallCarSameWay(int type) {
		super(type);
	}
	
	public void create(float cameraWidth, float cameraHeight, AssetsFactory assets) {
		super.create(cameraWidth, cameraHeight, assets);
		objectAnimatedSprite.setFlipped(false, true);
	}
	
	@Override
	public void onGameUpdate(float speed) {
		carVelocity = 0.0f;
		
		if (!isHitted) {
			// Speeds are matched with exact float equality; any speed not listed gives 3.3, and a
			// hit car gets 0. For example, a speed of 5.0 gives carVelocity 1.8 and a body y
			// velocity of -8.1.
			if (speed == 3.0f) {
				carVelocity = 0.9f;
			} else if (speed == 4.35f) {
				carVelocity = 1.2f;
			} else if (speed == 5.0f) {
				carVelocity = 1.8f;
			} else if (speed == 6.5f) {
				carVelocity = 2.0f;
			} else if (speed == 7.8f) {
				carVelocity = 2.2f;
			} else if (speed == 8.7f) {
				carVelocity = 2.5f;
			} else if (speed == 9.7f) {
				carVelocity = 2.7f;
			} else if (speed == 10.0f) {
				carVelocity = 3.0f;
			} else {
				carVelocity = 3.3f;
			}
		}
		
		// The body velocity is set only when the value changes, not on every frame.
		if (carVelocity != this.speed) {
			this.speed = carVelocity;
			auxVec.y = -4.5f * carVelocity;
			auxVec.x = 0.0f;
			
			physicsBody.setLinearVelocity(auxVec);
		}
		
		checkHorn();
	}
	
	@Override
	public void resetPosition(float cameraWidth, float cameraHeight, Objects objects, int objectSpawnRate) {
		super.resetPosition(cameraWidth, cameraHeight, objects, objectSpawnRate);
		
		// After Car repositions it, carVelocity is added to the current speed.
		setSpeed(speed + carVelocity);
	}
	
	public void setRandomPositions(Objects objects, int currentObjectSpawnRate) {
		// X lies within CAMERA_WIDTH/10 either side of the centre, offset by half the sprite
		// width. Y lies between 1.5 and 2.5 camera heights above GAME_CAMERA_TOP.
		randomPositionX = MathUtils.random(WreckingBallerApplication.CAMERA_WIDTH / 2 -
				WreckingBallerApplication.CAMERA_WIDTH / 10 - objectAnimatedSprite.getWidth() / 2,
				WreckingBallerApplication.CAMERA_WIDTH / 2 +
				WreckingBallerApplication.CAMERA_WIDTH / 10 - objectAnimatedSprite.getWidth() / 2);
		positionY = MathUtils.random(WreckingBallerApplication.GAME_CAMERA_TOP + 1.5f * WreckingBallerApplication.CAMERA_HEIGHT, 
				WreckingBallerApplication.GAME_CAMERA_TOP + 2.5f * WreckingBallerApplication.CAMERA_HEIGHT);
	}
}
