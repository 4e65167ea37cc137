/*
 * Player ball: a dynamic Box2D circle that the player drags with a mouse joint anchored to an
 * empty ground body. initialize must run before any other method, because it builds the sprite,
 * size fields, touch area, ground body and ball body. Touches go through handleTouch to the inner
 * BallTouchSprite, which unprojects the point through the camera and tests it against touchArea.
 * On a grab it makes the ball heavy and creates the joint; on release it does the reverse,
 * reporting hold, move and release to MrB. Each update copies body position and rotation to the
 * sprite and recentres the touch area. The ball type and half extents are static, so they are
 * shared across instances.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.OverlapTester;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.TouchListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

public class Ball implements Drawable, TouchListener {
	
	/**
	 * These type constants index rows of BALL_IMAGES and are passed to changeBallImageTexture.
	 */
	public static final int NORMAL_BALL = 0;
    public static final int FLOWER_BALL = 1;
    public static final int SPIKED_BALL = 2;
    public static final int INVENCIBLE_BALL = 3;
    public static final int LIFE_BALL = 4;
    public static final int BOMB_BALL = 5;

    /**
     * These values are fixture densities; after resetMassData the mass follows from them. The ball
     * is heavy while held and light after release.
     */
    private static final float BALL_HEAVY_MASS = 50.0f;

    private static final float BALL_SLIM_MASS = 0.5f;

    /**
     * Each row lists the animation frame indices for the type with the same index;
     * INVENCIBLE_BALL, for example, cycles frames 0 to 4.
     */
    private static final int[][] BALL_IMAGES = {
        {5},
        {7},
        {8},
        {0,1,2,3,4},
        {5,6},
        {9,10}
    };

    /**
     * Assigned in the static block at the end of the class; initialize forces its restitution to 0
     * before building the body.
     */
    public static final FixtureDef CIRCLE_FIXTURE_DEF;

    /**
     * Written by initialize through this, so the most recently initialized ball sets them for
     * everyone.
     */
    public static float BALL_HALF_WIDTH;
    public static float BALL_HALF_HEIGHT;

    private static int currentType;

    public static boolean isBallSpiked() {
        return currentType == SPIKED_BALL;
    }

    private boolean animating;
    private BallTouchSprite ballImage;
    private int ballImageRadius;

    private Objectives objectives;

    private Body body;

    /**
     * Empty body used only as the fixed first body of the drag joint.
     */
    private Body ground;

    private final Vector2 auxVector = new Vector2();

    private World physicsWorld;

    /**
     * A square 2.5 times the sprite size, recentred on the body every update so it is easier to
     * grab than the sprite itself.
     */
    private Rectangle touchArea;

    public void animateBall() {
        this.animating = true;
    }

    public void changeBallImageTexture(final int ballImageNum) {
        currentType = ballImageNum;
        // An index outside 0 to 5 throws an ArrayIndexOutOfBoundsException after currentType has
        // already been changed.
        this.ballImage.animate(BALL_IMAGES[ballImageNum]);
        if (this.objectives != null) {
            this.objectives.warnObjective(this, this);
        }
    }

    public void dispose() {
        this.physicsWorld.destroyBody(this.body);
        this.physicsWorld.destroyBody(this.ground);
        this.ballImage.dispose();
    }

    public int getBallImageRadius() {
        return this.ballImageRadius;
    }

    public final Body getBallPhysicsBody() {
        return this.body;
    }

    public float getBallSpriteHeight() {
        return this.ballImage.getHeight();
    }

    public int getBallType() {
        return currentType;
    }
    
    public float getHeight(){
    	return this.ballImage.getHeight();
    }
    
    public Vector2 getPosition(){
    	return this.body.getPosition();
    }
    
    public float getRotation(){
    	return this.body.getAngle();
    }
    
    public float getWidth() {
    	return this.ballImage.getWidth();
    	
    }

    public boolean handleTouch(final boolean isDown, final Vector3 touchPoint) {
        // Returns whether the touch fell inside touchArea, whether or not a drag started.
        return this.ballImage.handleTouch(isDown, touchPoint);
    }

    public void initialize(final AssetsFactory assets, final float width, final float height, final MrB mrb, World physicsWorld, final OrthographicCamera camera) {
       
    	this.physicsWorld = physicsWorld;
    	
        // The sprite's edge is 13% of the given width; a width of 10 gives a sprite of 1.3 and a
        // touch area of 3.25.
        final float radius = width * 0.13f;

        this.ballImage = new BallTouchSprite(this, assets, mrb, physicsWorld, camera);
        // The sprite is sized before the half extents are read and before it is handed to
        // createCircleBody.
        this.ballImage.setSize(radius, radius);

        this.BALL_HALF_WIDTH = this.ballImage.getWidth() / 2.0f;
        this.BALL_HALF_HEIGHT = this.ballImage.getHeight() / 2.0f;
        
        this.touchArea = new Rectangle(0, 0, radius * 2.5f, radius * 2.5f);

        this.changeBallImageTexture(NORMAL_BALL);
        
        this.ground= physicsWorld.createBody(new BodyDef());
        
        this.CIRCLE_FIXTURE_DEF.restitution = 0;
        this.body = PhysicsFactory.createCircleBody(physicsWorld, this.ballImage, BodyDef.BodyType.DynamicBody, CIRCLE_FIXTURE_DEF);
        this.body.setUserData(this);
        
        this.animating = false;
    }

    public boolean isBeingDragged() {
        return this.ballImage.isBeingDragged();
    }

    public void jump() {
    	
        // Impulse of 200 along negative y at the centre of mass; the true flag wakes the body.
        this.body.applyLinearImpulse(this.auxVector.set(0, -200), this.body.getWorldCenter(), true);
        
    }

    public void render(final SpriteBatch spriteBatch, final float updateTime) {
        
    	// The animated frame is always drawn. When not animating, the first animation frame is
    	// then drawn over it.
    	this.ballImage.render(spriteBatch, updateTime);
        
    	if (this.animating) {
            this.ballImage.render(spriteBatch, updateTime);
        } else {
            this.ballImage.drawFrame(this.ballImage.getAnimationFrame(0), spriteBatch);
        }
    }

    public void reset() {
    	// Ends any drag: releases the joint, restores the light density and reports the release.
    	this.ballImage.destroyJoints();
    }

    public void setBallImageColor(final Color craneColor) {
        this.ballImage.setColor(craneColor);
    }
    
    public void setBallImageColor(float fr, float fg, float fb, float fa){
    	this.ballImage.setColor(fr, fg, fb, fa);
    }

    public void setObjectives(final Objectives objectives) {
        this.objectives = objectives;
    }

    public void setPosition(final float x, final float y) {
        // x and y are the sprite's corner, so the body centre is offset by half the sprite size.
        this.auxVector.x = this.ballImage.getWidth() / 2.0f + x;
        this.auxVector.y = this.ballImage.getHeight() / 2.0f + y;
        this.body.setTransform(this.auxVector, this.body.getAngle());
        this.ballImage.setPosition(x, y);
    }

    /**
     * Ends any drag and zeroes both velocities. It then advances the whole world by one 1/60 s
     * step with 100 velocity and 100 position iterations.
     */
    public void stopBall() {
        this.ballImage.stop();
        this.body.setLinearVelocity(this.auxVector.set(0.0f, 0.0f));
        this.body.setAngularVelocity(0.0f);
        
        this.ballImage.stop();

        this.physicsWorld.step(0.016666668f, 100, 100);
    }

    public void stopBallAnimation() {
        this.animating = false;
    }

    public void update(final float updateTime, final Screen currentScreen) {
        final Vector2 position = body.getPosition();

        // Runs first, so a replayed touch moves the joint target before the sprite is synced to
        // the body.
        this.ballImage.update(updateTime, currentScreen);
        this.ballImage.setPosition(position.x - this.BALL_HALF_WIDTH, position.y - this.BALL_HALF_HEIGHT);
        // The origin at the half extents makes the sprite rotate about its centre; the body angle
        // is in radians, hence the conversion.
        this.ballImage.setOrigin(this.BALL_HALF_WIDTH, this.BALL_HALF_HEIGHT);
        this.ballImage.setRotation((float) Math.toDegrees(body.getAngle()));
        
        this.touchArea.setX(position.x - this.touchArea.getWidth() / 2.0f);
        this.touchArea.setY(position.y - this.touchArea.getHeight() / 2.0f);
    }

    private static final class BallTouchSprite extends AnimatedSprite implements Drawable, TouchListener {

        /**
         * Non-null exactly while a drag is in progress, which is what isBeingDragged reports.
         */
        private MouseJoint mouseJoint;

        private boolean isDown = false;

        private final World physicsWorld;

        private final OrthographicCamera gameCamera;

        private final Vector2 target;

        private final Vector3 projectedTouchPoint;

        /**
         * Raw screen coordinates, kept so update can replay them through the camera.
         */
        private final Vector3 lastTouchPoint;

        private final Ball ball;
        
        private final MrB mrb;

        
        public BallTouchSprite(final Ball ball, final AssetsFactory assets, final MrB mrb, final World physicsWorld, final OrthographicCamera gameCamera) {
            super(assets.getAnimation(Constants.ASSET_BALL_SPRITESHEET));
            this.physicsWorld = physicsWorld;
            this.gameCamera = gameCamera;
            this.target = new Vector2(0, 0);
            this.projectedTouchPoint = new Vector3(0, 0, 0);
            this.lastTouchPoint = new Vector3(0, 0, 0);
            this.ball = ball;
            this.mrb = mrb;
        }

        public void animate(final int[] framesToRender) {
            this.framesToRender = framesToRender;
        }

        /**
         * maxForce is 500 times the current mass, which handleTouch has already raised. The target
         * starts at the ball's centre, so the ball does not jump on grab.
         */
        private MouseJoint createJoint() {
        	
            final MouseJointDef mouseJointDef = new MouseJointDef();
            mouseJointDef.bodyA = this.ball.ground;
            mouseJointDef.bodyB = this.ball.body;
            mouseJointDef.maxForce = 500f * this.ball.body.getMass();
            
            mouseJointDef.collideConnected = false;
            mouseJointDef.target.set(this.ball.body.getWorldCenter());

            return (MouseJoint) this.physicsWorld.createJoint(mouseJointDef);
            
        }

        public void destroyJoints() {
            this.stop();
        }

        @Override
        public boolean handleTouch(final boolean isDown, final Vector3 touchPoint) {
            this.lastTouchPoint.x = touchPoint.x;
            this.lastTouchPoint.y = touchPoint.y;
            
            // Converts screen coordinates to world coordinates through the game camera.
            this.gameCamera.unproject(this.projectedTouchPoint.set(touchPoint.x, touchPoint.y, 0));
            final boolean isColliding = OverlapTester.pointInRectangle(this.ball.touchArea, this.projectedTouchPoint.x, this.projectedTouchPoint.y);
            
            if(isDown && !this.isDown) {
                if (isColliding) {
                	
                    // The ball gets heavy while it is held
                    this.ball.body.getFixtureList().get(0).setDensity(BALL_HEAVY_MASS);
                    this.ball.body.resetMassData();

                    this.mouseJoint = this.createJoint();
                    this.mrb.onBallHold();
                    
                    this.isDown = true;
                }
            } else if (isDown && this.isDown) {
                if (this.mouseJoint != null) {
                    this.target.x = this.projectedTouchPoint.x;
                    this.target.y = this.projectedTouchPoint.y;
                    this.mouseJoint.setTarget(this.target);
                    this.mrb.onBallMove(this.projectedTouchPoint.x, this.projectedTouchPoint.y);
                } else if (isColliding && this.isDown == true) {
                    // Rebuilds a missing joint while still held, without raising the density
                    // again.
                    this.mouseJoint = this.createJoint();
                    this.mrb.onBallHold();
                }
            } else if (this.mouseJoint != null) {
                this.stop();
            }
            
            return isColliding;
        }

        public boolean isBeingDragged() {
            return this.mouseJoint != null;
        }

        public void render(final SpriteBatch spriteBatch, final float updateTime) {
            this.animate(spriteBatch, updateTime);
        }

        /**
         * The density is restored and mass recomputed only if a joint existed. isDown is cleared
         * in every case.
         */
        public void stop() {
            if (this.mouseJoint != null) {
                this.physicsWorld.destroyJoint(this.mouseJoint);
                this.mouseJoint = null;
                this.ball.body.getFixtureList().get(0).setDensity(BALL_SLIM_MASS);
                this.ball.body.resetMassData();
                this.mrb.onBallRelease();
            }
            // The hold ends with the joint, so update stops replaying the old touch.
            this.isDown = false;
        }

        @Override
        public void update(final float updateTime, final Screen currentScreen) {
        	
            if(this.isDown) {
                // The last raw touch is replayed each frame while held, so the unprojected target
                // keeps up when the camera moves even without new input. stop() and destroyJoints()
                // end the hold.
                this.handleTouch(this.isDown, this.lastTouchPoint);
            }
            // Advances the sprite animation after any replayed touch.
            super.update(updateTime);
        }
    }

    static {
        // Runs at class load, so the final field is set before any initialize call uses it.
        CIRCLE_FIXTURE_DEF = PhysicsFactory.createFixture(0.5f, 0f, 0.2f, false, (short) 0x0002, (short) 0x0006, (short) 0x0000);
    }
}
