/*
 * A flower enemy with a timer that moves on a kinematic body whose collision box covers only part
 * of its sprite, and renders frame 4 once hit. When its timer fires, it clears the player's
 * flowery state and restores the normal ball and crane textures unless another object is still
 * animating the player.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Flower extends WrckBObject {
	
	private final static float SPEED = 10f;
	
	private Rectangle buildingCollisionArea;

	public Flower(){
		super(2);
		timerEnabled = true;
	}

	@Override
	public void changeAnimation() {
	}

    @Override
	protected void onTimer() {
        player.setNOTFlowery();

        if(!player.isAnimatedByOtherObject(this)){
            player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
            player.getCrane().changeCraneImagesTexture(Crane.Normal);
        }
    }

    @Override
	public void create(float subscreenWidth, float subscreenHeight, AssetsFactory factory) {
		float x = subscreenWidth/22 * 2f;
		float y = x;
		objectAnimatedSprite = factory.getAnimation(Constants.ASSET_FLOWER_BALL);
		objectAnimatedSprite.setSize(x,y);
		
		sound = factory.getSound(Constants.ASSET_SOUND_FLOWER);
	}

	@Override
	public void createPhysicsBody(World physicsWorld) {
		// The box is computed once, from the sprite's position and size on the first call, and
		// reused afterwards. It starts a third of the width in, is 3/5 as wide and half as tall,
		// so a 100 by 100 sprite at (0,0) gives x 33.3, width 60 and height 50.
		if(buildingCollisionArea == null)
			buildingCollisionArea = new Rectangle(objectAnimatedSprite.getX() + objectAnimatedSprite.getWidth()/3f, objectAnimatedSprite.getY(),
					(objectAnimatedSprite.getWidth() * 3f)/5f, objectAnimatedSprite.getHeight() / 2f);
		
		BODY_FIXTURE.restitution = 0f;
		physicsBody = PhysicsFactory.createBoxBody(buildingCollisionArea, physicsWorld, BodyDef.BodyType.KinematicBody, BODY_FIXTURE);
		physicsBody.setUserData(this);
	}

	@Override
	public void doRender(SpriteBatch spriteBatch, float deltaTime) {
		if(isHitted){
			objectAnimatedSprite.drawFrame(4, spriteBatch);
		}else{
			objectAnimatedSprite.animate(spriteBatch, deltaTime);
		}
	}

	@Override
	public int getKind() {
		return Objects.KIND_ENEMY;
	}

	@Override
	public void initialize(Player player) {
		setSpeed(SPEED);
		super.initialize(player);
	}

	@Override
	public void onGameUpdate(float parallaxSpeed) {
		// Whenever the vertical velocity is not 10, the body is set to move straight along y at
		// the parallax speed.
		if(physicsBody.getLinearVelocity().y!=SPEED){
			auxVec.x = 0;
			auxVec.y = parallaxSpeed;
			physicsBody.setLinearVelocity(auxVec);
		}
	}
	
	public void resetFlowerBallTimer(){
		scheduleTimerFromNow(4f);
	}
}
