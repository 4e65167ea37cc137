/*
 * An invincibility item that falls at a fixed vertical velocity and renders frame 4 once hit. When
 * its timer fires, it clears the player's invincible state. If no other object is still animating
 * the player, it also resets the game screen's multiplier and restores the normal ball and crane
 * textures, so setGameScreen must be called before the timer can fire.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Invencible extends WrckBObject {

    private final static float SPEED = 5f;

    /**
     * This field is set through setGameScreen and read only from onTimer.
     */
    private GameScreen gameScreen;

    public Invencible() {
        super(4);
        timerEnabled = true;
    }

    @Override
    public void changeAnimation() {
    }

    @Override
    protected void onTimer() {
        player.setNOTInvencible();
        if (!player.isAnimatedByOtherObject(this)) {
            gameScreen.resetMultiplier();
            player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
            player.getCrane().changeCraneImagesTexture(Crane.Normal);
        }
    }

    @Override
    public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
        objectAnimatedSprite = factory.getAnimation(Constants.ASSET_INVENCIBLE_BALL);
        sound = factory.getSound(Constants.ASSET_SOUND_INVENCIBLE);
        // Width and height are both 2/22 of the subscreen width, so a subscreen width of 440 gives
        // a 40 by 40 sprite.
        float x = subscreenWidth/22 * 2f;
        float y = x;
        objectAnimatedSprite.setSize(x, y);

        objectAnimatedSprite.setPosition(randomPositionX, positionY);
    }


    @Override
    public void doRender(SpriteBatch spriteBatch, float deltaTime) {
        Vector2 position = physicsBody.getPosition();
        if (position.y > -1.0f || position.y < WreckingBallerApplication.CAMERA_HEIGHT) {
            if (isHitted) {
                objectAnimatedSprite.drawFrame(4, spriteBatch);
            } else {
                objectAnimatedSprite.animate(spriteBatch, deltaTime);
            }
        }

    }

    @Override
    public int getKind() {
        return Objects.KIND_ITEM;
    }

    @Override
    public void initialize(Player player) {
        // Passes three times SPEED, which is 15, to setSpeed, while onGameUpdate holds the body's
        // vertical velocity at 5.
        setSpeed(SPEED * 3f);
        super.initialize(player);
    }


    @Override
    public void onGameUpdate(float parallaxSpeed) {
        // The velocity is rewritten only when it differs from 5, which avoids setting it every
        // frame.
        if (physicsBody.getLinearVelocity().y != SPEED) {
            auxVec.x = 0;
            auxVec.y = SPEED;
            physicsBody.setLinearVelocity(auxVec);
        }
    }


    public void resetInvencibleBallTimer() {
        scheduleTimerFromNow(5f);
    }

    public void setGameScreen(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }
}
