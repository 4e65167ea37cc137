/*
 * Builds Box2D bodies, and the fixture definitions they use, from rectangles given by a lower-left
 * corner and a size. Those rectangles can come as plain floats, a Rectangle, a Sprite or an
 * AnimatedSprite. Each box overload funnels into one float-based builder, and each circle overload
 * into another. Both builders move the corner to the centre, create the body in the world, attach
 * a temporary shape through the caller's FixtureDef, then dispose that shape. createFixture
 * prepares that FixtureDef, so callers typically call it first and pass its result in. The
 * FixtureDef passed in is changed: its shape field is set on every call.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsFactory {
    
    /**
     * Reads the sprite's current position and size, so the sprite must already be placed and sized
     * before the body is made.
     */
    public static Body createBoxBody(final AnimatedSprite dynamicBox, final World physicsWorld, final BodyType dynamicbody, final FixtureDef craneFixtureDef) {
        return createBoxBody(dynamicBox.getX(), dynamicBox.getY(), dynamicBox.getWidth(), dynamicBox.getHeight(), physicsWorld, dynamicbody, craneFixtureDef); 
    }
    
    /**
     * Creates a box body whose lower-left corner is at (x, y).
     */
    public static Body createBoxBody(final float x, final float y, final float width, final float height, 
            final World physicsWorld, final BodyType bodyType, final FixtureDef bodyFixture) {

        final BodyDef boxBodyDef = new BodyDef();
        boxBodyDef.type = bodyType;
        //position of the body
        boxBodyDef.position.x = width/2 + x;
        // Box2D places a body at its centre, so half the size is added to the corner. For example,
        // x=10 and width=4 give a centre x of 12, and y=0 and height=6 give a centre y of 3.
        boxBodyDef.position.y = height/2 + y;
        final Body body = physicsWorld.createBody(boxBodyDef);
        final PolygonShape boxPoly = new PolygonShape();             
        final float halfWidth  = width * 0.5f;
        final float halfHeight = height * 0.5f;
        // setAsBox takes half extents, so a 4 by 6 box is set as 2 by 3 around the body origin.
        boxPoly.setAsBox(halfWidth, halfHeight);
        // createFixture copies the shape's data, which is why the shape can be disposed right
        // after. The order of setting the shape, creating the fixture, then disposing must be
        // kept.
        bodyFixture.shape = boxPoly;
        body.createFixture(bodyFixture);
        boxPoly.dispose();
        
        return body;
    }
    
    public static Body createBoxBody(final Rectangle dynamicBox, final World physicsWorld, final BodyType dynamicbody, final FixtureDef craneFixtureDef) {
        return createBoxBody(dynamicBox.getX(), dynamicBox.getY(), dynamicBox.getWidth(), dynamicBox.getHeight(), physicsWorld, dynamicbody, craneFixtureDef); 
    }
    
    public static Body createBoxBody(final Sprite dynamicBox, final World physicsWorld, final BodyType dynamicbody, final FixtureDef craneFixtureDef) {
        return createBoxBody(dynamicBox.getX(), dynamicBox.getY(), dynamicBox.getWidth(), dynamicBox.getHeight(), physicsWorld, dynamicbody, craneFixtureDef); 
    }
    
    /**
     * Only the width is passed on, so the sprite's height is ignored and the circle's diameter
     * equals its width.
     */
    public static Body createCircleBody(final World physicsWorld, final AnimatedSprite aniSprite,
            final BodyType bodyType, final FixtureDef circleFixtureDef) {
        return createCircleBody(physicsWorld, aniSprite.getX(), aniSprite.getY(), aniSprite.getWidth(), bodyType, circleFixtureDef);
    }
    
    /**
     * Creates a circle body with diameter width whose bounding box has its
     * lower-left corner at (x, y).
     */
    public static Body createCircleBody(final World physicsWorld, final float x, final float y,
            final float width, final BodyType bodyType, final FixtureDef circleFixtureDef) {
        final BodyDef circleBodyDef = new BodyDef();
        circleBodyDef.type = bodyType;
        //position of the body
        circleBodyDef.position.x = width/2 + x;
        // Using width for Y too
        circleBodyDef.position.y = width/2 + y;
        final Body circleBody = physicsWorld.createBody(circleBodyDef);
        final CircleShape circlePoly = new CircleShape();
        circleFixtureDef.shape = circlePoly;
        final float halfWidth = width * 0.5f;
        // The radius is half the width, matching the centre offset. Width 8 at (0, 0) gives a
        // centre of (4, 4) and a radius of 4, so the circle fills the square whose lower-left
        // corner is (x, y).
        circlePoly.setRadius(halfWidth);
        circleBody.createFixture(circleFixtureDef);
        circlePoly.dispose();
        
        return circleBody;
    }
    
    /**
     * The rectangle's height is ignored, so a non-square rectangle yields a circle sized by its
     * width.
     */
    public static Body createCircleBody(final World physicsWorld, final Rectangle dynamicRect,
            final BodyType bodyType, final FixtureDef circleFixtureDef) {
        return createCircleBody(physicsWorld, dynamicRect.getX(), dynamicRect.getY(),
                dynamicRect.getWidth(), bodyType, circleFixtureDef);
    }
    
    /**
     * elasticity becomes Box2D restitution. Two fixtures collide only if each one's categoryBits
     * overlap the other's maskBits, unless they share a non-zero groupIndex: a positive shared
     * group always collides, and a negative one never does.
     */
    public static FixtureDef createFixture(final float density, final float elasticity, final float friction,
            final boolean isSensor, final short categoryBits, final short maskBits, final short groupIndex) {
        final FixtureDef fixture = new FixtureDef();
        fixture.density = density;
        fixture.restitution = elasticity;
        fixture.friction = friction;
        fixture.isSensor = isSensor;
        // filter is the FixtureDef's own Filter object, so setting its fields here changes the
        // returned definition directly.
        final Filter filter = fixture.filter;
        filter.categoryBits = categoryBits;
        filter.maskBits = maskBits;
        filter.groupIndex = groupIndex;    
        
        return fixture;
    }
}
