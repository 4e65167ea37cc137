/*
 * Base for one animated story panel. It holds a background sprite sized from the camera
 * dimensions, a visibility flag, a timer that accumulates frame time, and timestamps that
 * subclasses use to sequence their phases. The manager polls the finished flag to advance the
 * chain.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public abstract class StoryScene {
    protected final WreckingBallerApplication application;
    protected int sceneID;
    protected final OrthographicCamera camera;
    protected Sprite background;
    protected boolean backgroundVisible = false;
    /**
     * effectIncrement is the current scale factor applied to initialBackgroundWidth and
     * initialBackgroundHeight. moment1 to moment4 hold innerTimer values at phase changes, and
     * subclasses treat 0 as not yet reached.
     */
    protected float effectIncrement, innerTimer, moment1, moment2, moment3, moment4, initialBackgroundWidth, initialBackgroundHeight;

    final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
    final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
    public boolean finished = false;
    Vector3 touchPoint = new Vector3();

    public StoryScene(WreckingBallerApplication context, OrthographicCamera camera, ISceneManager sceneChanger,
                      int sceneID, int backgroundID) {
        this.application = context;
        this.sceneID = sceneID;
        this.camera = camera;
        // createBackground is overridable and is called from this constructor, so a subclass
        // override runs before the subclass constructor body and cannot rely on values that body
        // sets.
        createBackground(backgroundID);
    }

    public void createBackground(int textureIndex) {
        background = application.getAssetsFactory().getSprite(textureIndex);
        // Two views wide and one view high at the origin; initialBackgroundWidth and
        // initialBackgroundHeight record this as the base for later scaling.
        background.setBounds(0, 0, 2 * WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
        initialBackgroundWidth = background.getWidth();
        initialBackgroundHeight = background.getHeight();
    }

    public void dispose() {
        background.getTexture().dispose();
    }

    public void render(SpriteBatch batch, float deltaTime) {
        if (backgroundVisible)
            background.draw(batch);
    }

    public void update(float deltaTime, Camera screenCamera) {
        innerTimer += deltaTime;
    }
}
