/*
 * A life-up item that falls at a steady vertical velocity and renders frame 4 once hit. When its
 * short timer fires, it clears the player's lifely state and restores the normal ball and crane
 * textures unless another object still animates the player. The speed field is protected, so a
 * subclass can replace it in its constructor before initialize and onGameUpdate read it.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class LifeUp extends WrckBObject {

    private final static float LIFE_UP_SPEED = 5f;

    /**
     * Read by initialize and by onGameUpdate, which holds the body's vertical velocity at this
     * value.
     */
    protected float speed = LIFE_UP_SPEED;

    public LifeUp() {
        super(5);
        timerEnabled = true;
    }

    @Override
    public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
        float x = subscreenWidth/22 * 2f;
        float y = x;
        objectAnimatedSprite = factory.getAnimation(Constants.ASSET_LIFE_BALL);
        objectAnimatedSprite.setSize(x, y);

        // Places the sprite at the base's random x and positionY, using the values they hold when
        // create runs.
        objectAnimatedSprite.setPosition(randomPositionX, positionY);

        sound = factory.getSound(Constants.ASSET_SOUND_LIFEUP);
    }

    @Override
    public int getKind() {
        return Objects.KIND_ITEM;
    }

    @Override
    public void initialize(Player player) {
        setSpeed(speed);
        super.initialize(player);
    }

    @Override
    public void onGameUpdate(float parallaxSpeed) {
        if (physicsBody.getLinearVelocity().y != speed) {
            auxVec.x = 0;
            auxVec.y = speed;
            physicsBody.setLinearVelocity(auxVec);
        }
    }

    @Override
    protected void onTimer() {
        player.setNOTLifely();
        if (!player.isAnimatedByOtherObject(this)) {
            player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
            player.getCrane().changeCraneImagesTexture(Crane.Normal);
        }
    }

    public void resetLifeUpTimer() {
        // A delay of 1, shorter than the 4 or 5 used by the other timed balls.
        scheduleTimerFromNow(1f);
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

}
