/*
 * Opens the story. A wide background is shown from the start while the shared camera pans right,
 * then the background shrinks and slides off to the right until finished is set.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class StoryScene101 extends StoryScene {
    public StoryScene101(WreckingBallerApplication context, OrthographicCamera camera, ISceneManager sceneManager, int sceneID, int backgroundID) {
        super(context, camera, sceneManager, sceneID, backgroundID);
        effectIncrement = 1;
        backgroundVisible = true;
    }

    public void createBackground(int texture) {
        background = application.getAssetsFactory().getSprite(texture);
        background.setBounds(0, 0.1f * WreckingBallerApplication.CAMERA_HEIGHT, 5 * WreckingBallerApplication.CAMERA_WIDTH, 0.8f * WreckingBallerApplication.CAMERA_HEIGHT);
        // Recorded 10% wider than the set width, so the first shrink step (0.98 × 1.1 ≈ 1.08)
        // still leaves the background slightly wider than it began.
        initialBackgroundWidth = background.getWidth() * 1.1f;
        initialBackgroundHeight = background.getHeight();
    }

    @Override
    public void update(float deltaTime, Camera screenCamera) {
        super.update(deltaTime, screenCamera);

        // Steps are applied per call and are not scaled by deltaTime. After 0.7 s the camera moves
        // 0.2 per update from CAMERA_WIDTH / 2, so reaching 1.1 × CAMERA_WIDTH takes 3 ×
        // CAMERA_WIDTH updates. moment1 keeps the last panning time.
        if (camera.position.x < 1.1f * WreckingBallerApplication.CAMERA_WIDTH) {
            if (innerTimer > 0.7f) {
                camera.position.x += 0.2f;
                moment1 = innerTimer;
            }
        } else if (moment1 < innerTimer - 0.5f) {
            // Starting 0.5 s after panning stops, the scale drops by 0.02 per update from 1 to
            // 0.4, about 30 updates. The slide-out starts once that shrink is done and 1 s has
            // passed.
            if (effectIncrement > 0.4f) {
                effectIncrement -= 0.02f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                background.setPosition(background.getX() + 0.95f, background.getY() + 0.1f);
            } else if (moment1 < innerTimer - 1) {
                background.setPosition(background.getX() + 0.7f, background.getY());
                if (background.getX() > camera.position.x + WreckingBallerApplication.CAMERA_WIDTH) {
                    finished = true;
                }
            }
        }
    }
}
