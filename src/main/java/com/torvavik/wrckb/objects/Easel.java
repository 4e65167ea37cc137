/*
 * A stationary enemy easel that adds no velocity of its own. It shows frame 0 until hit, then
 * plays its animation once without looping.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Easel extends WrckBObject {
	
	public Easel(){
		super(1);
		
	}
	
	@Override
	public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
		// Width is a fifth of the subscreen width and height is 0.684 of that, so a subscreen
		// width of 500 gives 100 by 68.4.
		float x = subscreenWidth/10 * 2f;
		float y = x * 0.684f;
		objectAnimatedSprite = factory.getAnimation(Constants.ASSET_EASEL);
		objectAnimatedSprite.setSize(x,y);
		
		sound = factory.getSound(Constants.ASSET_SOUND_EASEL);
	}

	@Override
	public int getKind() {
		return Objects.KIND_ENEMY;
	}

	@Override
	public void onGameUpdate(float parallaxSpeed) {
		
	}

	@Override
	public void doRender(SpriteBatch spriteBatch, float deltaTime) {
		if(!isHitted)
			objectAnimatedSprite.drawFrame(0, spriteBatch);
		else
			objectAnimatedSprite.animate(spriteBatch, deltaTime);
	}
	
	@Override
	public void setHitted(boolean hitted) {
		// Only a hit changes the animation; clearing the flag leaves the animation as it is.
		if(hitted){
			objectAnimatedSprite.setLooping(false);
			objectAnimatedSprite.setLastFrameAndDeltaTimeZero();
		}
		super.setHitted(hitted);
	}
}
