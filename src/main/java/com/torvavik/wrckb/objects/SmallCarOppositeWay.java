/*
 * A small car that takes its size from the camera width. Type SmallCarOppositeWay1 uses animation
 * asset 36 and any other type uses 37, and every small car has a horn sound. On reset, the
 * animation goes back to the first car sprite set before Car repositions it.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;

public class SmallCarOppositeWay extends Car {

	public SmallCarOppositeWay(int type) {
		super(type);
	}

	public void create(float cameraWidth, float cameraHeight, AssetsFactory assets) {
		// The width is one ninth of the camera width and the height is 1.45 times that; for
		// example, a camera width of 18 gives 2 by 2.9.
		final float carScaleX = cameraWidth / 18 * 2.0f;
		final float carScaleY = carScaleX * 1.45f;
		
		final int objectAsset = getType() == Objects.SmallCarOppositeWay1 ? 36 : 37;
		
		objectAnimatedSprite = assets.getAnimation(objectAsset);
		objectAnimatedSprite.setSize(carScaleX, carScaleY);
		
		sound = assets.getSound(Constants.ASSET_SOUND_CAR);
		hornSound = assets.getSound(Constants.ASSET_SOUND_SMALL_CAR_HORN);
	}
	
	public void resetPosition(float cameraWidth, float cameraHeight, Objects objects, int objectSpawnRate) {
		objectAnimatedSprite.setAnimationFrames(CAR_SPRITES[0]);
		super.resetPosition(cameraWidth, cameraHeight, objects, objectSpawnRate);
	}
}
