/*
 * Base class for kinematic game objects, each pairing an AnimatedSprite with a Box2D body. A
 * subclass's create must supply the sprite. initialize then caches half extents, and
 * createPhysicsBody builds the body from the sprite. update copies the body position onto the
 * sprite each frame and runs an optional one-shot timer. resetPosition recycles an object further
 * along the track, using spawn heights shared through Objects.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public abstract class WrckBObject implements Drawable {
	
    /**
     * Shared by every instance; createPhysicsBody forces restitution to 0 on it before each body
     * is built, so a change here affects all subclasses.
     */
    protected static final FixtureDef BODY_FIXTURE = PhysicsFactory.createFixture(0f, 0f, 0f, true, (short) 0x0004, (short) 0x000A, (short) 0x0000);

    protected AnimatedSprite objectAnimatedSprite;

    protected int type;
    /**
     * Filled by initialize from the sprite size; setPosition adds them and update subtracts them,
     * converting between the sprite's corner and the body's centre.
     */
    protected float OBJECT_HALF_WIDTH;
    protected float OBJECT_HALF_HEIGHT;

    /**
     * Scratch vector reused by setPosition, nullSpeed and setSpeed, so no vector is allocated per
     * call.
     */
    protected Vector2 auxVec;

    protected boolean isHitted = false;

    protected Body physicsBody;

    /**
     * positionY and randomPositionX are written by setRandomPositions and consumed by
     * resetPosition.
     */
    protected float positionY;

    protected float randomPositionX;

    protected Sound sound;
    
    protected Player player;

    public WrckBObject(final int type) {
        this.type = type;
        this.auxVec = new Vector2();
    }

    public void animate() {
        objectAnimatedSprite.setLooping(true);
        objectAnimatedSprite.setLastFrameAndDeltaTimeZero();
    }

    public void changeAnimation() { }

    /**
     * Needs objectAnimatedSprite to be set first. A kinematic body moves only by the velocity it
     * is given, and the user data lets code holding the body reach this object.
     */
    public void createPhysicsBody(final World physicsWorld) {
        BODY_FIXTURE.restitution = 0;
        this.physicsBody = PhysicsFactory.createBoxBody(this.objectAnimatedSprite, physicsWorld, BodyDef.BodyType.KinematicBody, BODY_FIXTURE);
        this.physicsBody.setUserData(this);
    }

    public void deactiveSpeed() {
        // Deactivating the body takes it out of the simulation, so it neither moves nor collides
        // until setActive is called.
        this.physicsBody.setActive(false);
    }

    public void dispose(final World physicsWorld) {
        // After this, physicsBody must not be used again.
        physicsWorld.destroyBody(this.physicsBody);
    }

    protected void doRender(final SpriteBatch spriteBatch, final float updateTime) {
        this.objectAnimatedSprite.animate(spriteBatch, updateTime);
    }

    public int getType() {
        return this.type;
    }

    /**
     * Call after the sprite has its final size and before setPosition or update, which depend on
     * the half extents.
     */
    public void initialize(final Player player) {
    	this.player = player;
        this.OBJECT_HALF_WIDTH = this.objectAnimatedSprite.getWidth() / 2;
        this.OBJECT_HALF_HEIGHT = this.objectAnimatedSprite.getHeight() / 2;
    }

    public void nullSpeed() {
        this.auxVec.x = 0;
        this.auxVec.y = 0;
        this.physicsBody.setLinearVelocity(this.auxVec);
    }

    protected void onTimer() { }

    /**
     * An object without a sound is silently skipped.
     */
    public void playSound(final float volume) {
        if (this.sound != null) {
            this.sound.play(volume);
        }
    }

    /**
     * Culls drawing to a band around the camera: the body's y must be above GAME_CAMERA_TOP - 3
     * and below GAME_CAMERA_BOTTOM + 5.
     */
    @Override
    public final void render(final SpriteBatch spriteBatch, final float updateTime) {
        final Vector2 position = this.physicsBody.getPosition();
        if (position.y > (WreckingBallerApplication.GAME_CAMERA_TOP - 3.0f) &&
        		position.y < (WreckingBallerApplication.GAME_CAMERA_BOTTOM + 5.0f) ) {
            this.doRender(spriteBatch, updateTime);
        }
    }

    public void resetPosition(final float positionx, final float cameraWidth, Objects objects, int lvlDificulty) {
    	
    	// Must run first, so that setPosition below uses the freshly chosen coordinates.
    	setRandomPositions(objects, lvlDificulty);
        this.isHitted = false;
        this.objectAnimatedSprite.setLooping(true);
        this.objectAnimatedSprite.setLastFrameAndDeltaTimeZero();
        this.objectAnimatedSprite.setVisible(true);
        this.setPosition(this.randomPositionX, this.positionY);
    }

    /**
     * The deadline is taken relative to the accumulated timer. For example, innerTimer 2.0 plus
     * 1.5 gives 3.5, and onTimer fires on the first update after innerTimer exceeds 3.5.
     */
    protected void scheduleTimerFromNow(final float inGameSeconds) {
        this.innerTimerStartTime = this.innerTimer + inGameSeconds;
        this.innerTimerRunning = true;
    }

    public void setActive() {
        this.physicsBody.setActive(true);
    }

    /**
     * changeAnimation runs only on a false-to-true transition; setting the same value again does
     * nothing.
     */
    public void setHitted(final boolean value) {
        if (this.isHitted != value) {
            if (value) {
                this.changeAnimation();
            }
            this.isHitted = value;
        }
    }

    public void setPosition(final float positionX, final float positionY) {
        // The arguments are the sprite's corner; the body is placed at its centre and keeps its
        // current angle.
        this.physicsBody.setTransform(this.auxVec.set(this.OBJECT_HALF_WIDTH + positionX, this.OBJECT_HALF_HEIGHT + positionY), this.physicsBody.getAngle());
    }

    public void setRandomPositions(Objects objects, int lvlDificulty) {
    	
        // Uniform x between CAMERA_WIDTH/3.7 and CAMERA_WIDTH - CAMERA_WIDTH/2.1; a width of 10
        // gives about 2.70 to 5.24.
        randomPositionX = MathUtils.random(WreckingBallerApplication.CAMERA_WIDTH/3.7f, WreckingBallerApplication.CAMERA_WIDTH - (WreckingBallerApplication.CAMERA_WIDTH / 2.1f));
        float genY = 0;
        
        float lastEnemyPosition = objects.getLastEnemyPosition();
        float lastItemPosition = objects.getLastItemPosition();
        
        /**
         * Object positions depend on the spawn rate: 
         */
        int dif = lvlDificulty;
        
        // Points map to a level: below 3000 gives 0, below 5000 gives 1, below 8000 gives 2,
        // otherwise 3. For example, 4500 points gives 1.
        if (lvlDificulty == 4) { // Spawn rate 4: derive it from the player's points
        	
        	int playerPoints = objects.getPlayer().getPlayerPoints();
        	
        	if (playerPoints < 3000) {
        		dif = 0;
        	} else if (playerPoints < 5000) {
        		dif = 1;
        	} else if (playerPoints < 8000) {
        		dif = 2;
        	} else {
        		dif = 3;
        	}
        }
        
        /**
         * Determine enemy or item position based on dificulty
         */
        if (getKind() == Objects.KIND_ENEMY) {
        	// Each enemy spawns at least CAMERA_HEIGHT/6 beyond the previous one, and higher
        	// levels shrink the farthest gap. With height 20 and last position -100, level 0 picks
        	// from -140 to about -103.3. A level outside 0 to 3 leaves genY at 0.
        	switch (dif) {
	        	case 0:
	        		genY =  MathUtils.random(lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT*2), lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/6f));
	        	break;
	        	case 1:
	        		genY =  MathUtils.random(lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT), lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/6f));
	        	break;
	        	case 2:
	        		genY =  MathUtils.random(lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/3f), lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/6f));
	        	break;
	        	case 3:
	        		genY =  MathUtils.random(lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/4f), lastEnemyPosition - (WreckingBallerApplication.CAMERA_HEIGHT/6f));
	        	break;
        	}
        	// Storing the result chains spawns, so the next enemy is placed relative to this one.
        	objects.setLastEnemyPosition(genY);
        } else {
        	// Unlike enemies, item gaps grow with the level. At level 3, for instance, the gap is
        	// 10 to 20 camera heights.
        	switch (dif) {
        		case 0:
	        		genY =  MathUtils.random(lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*5), lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*2));
	        	break;
        		case 1:
	        		genY =  MathUtils.random(lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*10), lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*5));
	        	break;
        		case 2:
	        		genY =  MathUtils.random(lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*15), lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*7));
	        	break;
        		case 3:
	        		genY =  MathUtils.random(lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*20), lastItemPosition - (WreckingBallerApplication.CAMERA_HEIGHT*10));
	        	break;
        	}
        	objects.setLastItemPosition(genY);
        }
        
        positionY = genY;
    }


    public void setSpeed(float speed) {
        // The velocity is set only when the vertical speed changes, and x is always zeroed, so
        // objects move purely vertically.
        if(speed != this.physicsBody.getLinearVelocity().y) {
            this.auxVec.x = 0;
            this.auxVec.y = speed;
            this.physicsBody.setLinearVelocity(this.auxVec);
        }
    }

    public void setVisible(final boolean visible) {
        this.objectAnimatedSprite.setVisible(visible);
    }


    public void stopAnimating() {
        this.objectAnimatedSprite.setLooping(false);
    }

    @Override
    public void update(final float updateTime, final Screen currentScreen) {
        final Vector2 position = this.physicsBody.getPosition();
        this.objectAnimatedSprite.setPosition(position.x - this.OBJECT_HALF_WIDTH, position.y - this.OBJECT_HALF_HEIGHT);
        this.objectAnimatedSprite.update(updateTime);

        if (this.timerEnabled) {
            this.innerTimer += updateTime;
            // The comparison is strict and the running flag is cleared afterwards, so each
            // schedule fires onTimer exactly once.
            if (this.innerTimerRunning && this.innerTimer - this.innerTimerStartTime > 0) {
                this.onTimer();
                this.innerTimerRunning = false;
            }
        }
    }

    /**
     * Set by subclasses; while false the timer does not advance, so any scheduled callback waits.
     */
    protected boolean timerEnabled;
    private float innerTimer;
    private float innerTimerStartTime;
    private boolean innerTimerRunning;

    public abstract void create(final float cameraWidth, final float cameraHeight, final AssetsFactory assetsFactory);

    public abstract int getKind();

    public abstract void onGameUpdate(final float updateTime);
}
