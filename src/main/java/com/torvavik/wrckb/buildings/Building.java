/*
 * Pairs a per-building animated sprite with a static Box2D box body and tracks whether the
 * building has been hit. initialize must run before any method that touches the body, since the
 * body is created there. updatePosition moves body and sprite together and switches the body on.
 * update advances the animation, and render draws either the still first frame or the running
 * animation, skipping buildings whose body lies outside a vertical camera band.
 */
package com.torvavik.wrckb.buildings;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Building implements IBuilding {

    /**
     * Read only when initialize first creates a body, so it has to be assigned before any building
     * is initialized; every building's body uses this one object.
     */
    public static FixtureDef BUILDING_FIXTURE_DEF;

    /**
     * Half the sprite size after initialize resizes it; updatePosition adds these to the given
     * corner to place the body centre.
     */
    private float BUILDING_HALF_HEIGHT, BUILDING_HALF_WIDTH;

    private final Buildings.BuildingType buildingType;
    private final String buildingName;
    private final int buildingColor;
    private final int buildingID;
    private final int points;
    
    private boolean isHitted = false;
    private final AnimatedSprite buildingAnimatedSprite;
    private Rectangle buildingCollisionArea;

    private Sound sound;
    private World physicsWorld;
    private Body body;

    private final Vector2 auxVec = new Vector2();

    private final Buildings.BuildingType type;

    public Building(AnimatedSprite bAnimatedSprite, Buildings.BuildingType bType, String bName, BuildingDatabase.BuildingData b) {
        buildingType = bType;
        buildingName = bName;
        
        buildingColor = b.buildingColor;
        buildingID = b.buildingID;
        points = b.buildingPoints;

        // A new sprite object for each building, so the size, flip, position and animation calls
        // made later don't act on the object passed in.
        this.buildingAnimatedSprite = new AnimatedSprite(bAnimatedSprite);
        this.buildingAnimatedSprite.setOrigin(buildingAnimatedSprite.getWidth() / 2, buildingAnimatedSprite.getHeight() / 2);
        this.type = bType;
    }

    @Override
    public void dispose() {
        physicsWorld.destroyBody(body);
    }

    
    public void generateScale() {}

    @Override
    public int getBuildingIDColor() {
        return buildingColor;
    }

    @Override
    public int getBuildingIDNum() {
        return buildingID;
    }

    @Override
    public final Buildings.BuildingType getBuildingType() {
        return buildingType;
    }

    @Override
    public float getBuildingX() {
        // Returns the body centre, which updatePosition sets half a sprite size away from the
        // sprite's own position.
        return body.getPosition().x;
    }

    @Override
    public float getBuildingY() {
        return body.getPosition().y;
    }

    @Override
    public float getHeight() {
        return buildingAnimatedSprite != null ? buildingAnimatedSprite.getHeight() : 0;
    }

    public boolean getHitted() {
        return isHitted;
    }

    public final int getPoints() {
        return points;
    }

    public Buildings.BuildingType getType() {
        return type;
    }

    @Override
    public float getWidth() {
        return buildingAnimatedSprite != null ? buildingAnimatedSprite.getWidth() : 0;
    }

    @Override
    public void initialize(World physicsWorld, Sound sound) {
        this.physicsWorld = physicsWorld;

        // The sprite is made square at the camera width over 3.5; a camera 700 wide gives 200 by
        // 200.
        this.buildingAnimatedSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH / 3.5f, WreckingBallerApplication.CAMERA_WIDTH / 3.5f);

        // Made only on the first call: half the sprite width, and the resized sprite height over
        // 1.5, so about 100 by 133 in the 700-wide example.
        if (buildingCollisionArea == null) {
            buildingCollisionArea = new Rectangle(0, -180, WreckingBallerApplication.CAMERA_WIDTH / 7.0f, this.getHeight() / 1.5f);
        }

        // Created once per building, so a second initialize keeps the old body but replaces the
        // stored world and sound.
        if (body == null) {
            body = PhysicsFactory.createBoxBody(buildingCollisionArea, physicsWorld, BodyDef.BodyType.StaticBody,
                    BUILDING_FIXTURE_DEF);
        }

        this.sound = sound;

        this.body.setUserData(this);

        BUILDING_HALF_WIDTH = buildingAnimatedSprite.getWidth() / 2;
        BUILDING_HALF_HEIGHT = buildingAnimatedSprite.getHeight() / 2;

        // The body stays inactive until updatePosition, noHittedForced or setVisible(true) turns
        // it on.
        this.body.setActive(false);
    }

    @Override
    public boolean isFlipped() {
        return this.buildingAnimatedSprite.isFlippedHorizontal();
    }

    public boolean isInitialized() {
        return this.body != null;
    }

    @Override
    public void noHittedForced() {
        // Sets the flag directly, so unlike setHitted it neither plays a sound nor resets the
        // animation.
        isHitted = false;
        this.body.setActive(true);
    }

    @Override
    public void render(SpriteBatch canvas, float deltaTime) {
        // Not drawn when y is above GAME_CAMERA_BOTTOM plus 10 or below GAME_CAMERA_TOP minus 15.
        float buildingY = this.body.getPosition().y;
        if (buildingY > WreckingBallerApplication.GAME_CAMERA_BOTTOM + 10 || 
        		buildingY < WreckingBallerApplication.GAME_CAMERA_TOP - 15) {
            return;
        }
        if (!this.isHitted) {
        	this.buildingAnimatedSprite.drawFrame(0, canvas);
        } else {
        	this.buildingAnimatedSprite.animate(canvas, deltaTime);
        }
    }

    @Override
    public void setFlipped(boolean flip) {
        this.buildingAnimatedSprite.setFlipped(flip, false);
    }

    @Override
    public void setHitted(boolean hitted, float volume) {

        // Acts only on a change, so repeated hits play the sound once; either transition turns
        // looping off and resets the animation through setLastFrameAndDeltaTimeZero.
        if (hitted != isHitted) {
            if (hitted) {
                sound.play(volume);
            }
            this.buildingAnimatedSprite.setLooping(false);
            this.buildingAnimatedSprite.setLastFrameAndDeltaTimeZero();
            isHitted = hitted;
        }

    }

    @Override
    public void setSpeed(float value) {
    }

    @Override
    public void setVisible(boolean flag) {
        this.buildingAnimatedSprite.setVisible(flag);
        // An inactive Box2D body takes part in no collisions, so a hidden building can't be hit.
        this.body.setActive(flag);
    }

    @Override
    public String toString() {
        return "Building [buildingName=" + buildingName + "]";
    }

    @Override
    public void update(float deltaTime, Screen screen) {
        this.buildingAnimatedSprite.update(deltaTime);
    }

    @Override
    public void updatePosition(float x, float y) {
        // Example: with a 200 by 200 sprite, updatePosition(50, 300) puts the body centre at (150,
        // 400) and the sprite at (50, 300).
        auxVec.x = BUILDING_HALF_WIDTH + x;
        auxVec.y = BUILDING_HALF_HEIGHT + y;
        body.setTransform(auxVec, 0);
        this.body.setActive(true);
        // Moving to not-hit plays no sound, because sound only plays on entering the hit state.
        this.setHitted(false, 1.0f);
        this.buildingAnimatedSprite.setPosition(x, y);
    }



}
