/*
 * A variant of Easel with its own type id. It runs Easel's create, then replaces the sprite and
 * sound and resizes them; for example, a camera width of 10 gives 2.3 by about 1.673.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;

public class Tires extends Easel {

	public Tires() {
		type = Objects.Tires;
	}
	
	public void create(float cameraWidth, float cameraHeight, AssetsFactory assets) {
		super.create(cameraWidth, cameraHeight, assets);

		objectAnimatedSprite = assets.getAnimation(Constants.ASSET_TIRES);
		sound = assets.getSound(Constants.ASSET_SOUND_TIRES);

		final float sizeH = cameraWidth / 10 * 2.3f;
		final float sizeV = sizeH * 0.7273f;
		
		objectAnimatedSprite.setSize(sizeH, sizeV);
	}
}
