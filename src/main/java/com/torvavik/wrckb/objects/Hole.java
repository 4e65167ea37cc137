/*
 * A stationary hole enemy that shows frame 0 until hit and then plays its animation once.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Hole extends WrckBObject {

    public Hole() {
        super(3);
    }

    @Override
    public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
        float x = subscreenWidth/10 * 2f;
        // Height is truncated to a whole number, so a subscreen width of 500 gives width 100 and
        // height (int) 96.7 = 96.
        float y = (int) (x * 0.967f);
        objectAnimatedSprite = factory.getAnimation(Constants.ASSET_HOLE);
        objectAnimatedSprite.setSize(x,y);

        sound = factory.getSound(Constants.ASSET_SOUND_HOLE);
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
        // Looping is turned off and the frame is reset on every call, whether the flag is being
        // set or cleared.
        objectAnimatedSprite.setLooping(false);
        objectAnimatedSprite.setLastFrameAndDeltaTimeZero();
        super.setHitted(hitted);
    }
}
