/*
 * A bomb-ball power-up that reuses LifeUp's falling and item behaviour but loads its own animation
 * and sound and uses type 11. When its timer fires, it clears the player's bomber state rather
 * than the life-up state.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BombBall extends LifeUp {

    private static final float BOMB_BALL_SPEED = 5f;

    public BombBall() {
        super();
        // Overwrites the 5 set by the LifeUp constructor, so the object matches the factory code
        // 11.
        type = 11;
        speed = BOMB_BALL_SPEED;
        timerEnabled = true;
    }

    @Override
    public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
        // Width is 3/22 of the subscreen width and height is 1.2 times that, so a subscreen width
        // of 440 gives 60 by 72.
        float x = subscreenWidth/22 * 3f;
        float y = x * 1.2f;
        objectAnimatedSprite = factory.getAnimation(Constants.ASSET_BOMB_BALL);
        objectAnimatedSprite.setSize(x,y);
        objectAnimatedSprite.setPosition(randomPositionX,  positionY);
        objectAnimatedSprite.setFlipped(false, true);
        sound = factory.getSound(Constants.ASSET_SOUND_BOMB_BALL);
    }

    @Override
    public void doRender(SpriteBatch spriteBatch, float deltaTime) {
        if(!isHitted){
            objectAnimatedSprite.animate(spriteBatch, deltaTime);
        }
    }

    @Override
    protected void onTimer() {
        player.setNOTBomber();
        if(!player.isAnimatedByOtherObject(this)){
            player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
            player.getCrane().changeCraneImagesTexture(Crane.Normal);
        }
    }

    public void resetBombBallTimer(){
        scheduleTimerFromNow(5f);
    }
}
