/*
 * Third panel, queued once StoryScene101 finishes. It stays hidden until the shared camera reaches
 * 1.7 × CAMERA_WIDTH, then rises into view and settles at scale 0.8. Next it pans the camera on to
 * 5.4 × CAMERA_WIDTH, shrinks slowly and finally slides off to the right.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class StoryScene103 extends StoryScene {
    public StoryScene103(WreckingBallerApplication context, OrthographicCamera camera, ISceneManager sceneChanger,
                         int sceneID, int backgroundID) {
        super(context, camera, sceneChanger, sceneID, backgroundID);
        moment2 = 0;
        moment3 = 0;
    }

    public void createBackground(int backgroundID) {
        background = application.getAssetsFactory().getSprite(backgroundID);
        // Six views wide and one high, which is the base for every later scaling.
        background.setBounds(0, 0, 6 * WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
        initialBackgroundWidth = background.getWidth();
        initialBackgroundHeight = background.getHeight();
    }

    @Override
    public void update(float deltaTime, Camera screenCamera) {
        super.update(deltaTime, screenCamera);

        if (camera.position.x < 1.7f * WreckingBallerApplication.CAMERA_WIDTH) {
            moment1 = innerTimer;
            // Parked with its top edge at y = 0, just below the view, with its x following the
            // camera so that the rise starts under the camera's current position.
            background.setPosition(camera.position.x, -initialBackgroundHeight);
        } else if (moment1 < innerTimer - 0.5f && moment2 == 0) {
            // Once shown at 0.4 scale, it rises 0.8 per update from -CAMERA_HEIGHT and drifts left
            // 0.1 each time. Reaching 0.3 × CAMERA_HEIGHT takes about 1.3 × CAMERA_HEIGHT / 0.8
            // updates.
            if (background.getY() < 0.3f * WreckingBallerApplication.CAMERA_HEIGHT) {
                backgroundVisible = true;
                effectIncrement = 0.4f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                background.setPosition(background.getX() - 0.1f, background.getY() + 0.8f);
            } else moment2 = innerTimer;
        } else if (moment2 < innerTimer - 0.5f && moment2 != 0 && moment3 == 0) {
            // It slides left 0.35 per update until x reaches camera.position.x − CAMERA_WIDTH / 2,
            // and down 0.65 until y is 0.18 × CAMERA_WIDTH, while the scale grows by 0.02. The
            // snap at 0.78 pins it to that point at scale 0.8.
            if (background.getX() > camera.position.x - WreckingBallerApplication.CAMERA_WIDTH / 2.0f)
                background.setPosition(background.getX() - 0.35f, background.getY());

            if (background.getY() > WreckingBallerApplication.CAMERA_WIDTH * 0.18f)
                background.setPosition(background.getX(), background.getY() - 0.65f);
            if (effectIncrement < 0.78f) {
                effectIncrement += 0.02f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
            } else {
                effectIncrement = 0.8f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                background.setPosition(camera.position.x - WreckingBallerApplication.CAMERA_WIDTH / 2.0f, WreckingBallerApplication.CAMERA_WIDTH * 0.18f);
                moment3 = innerTimer;
            }
        } else if (moment3 < innerTimer - 0.5f && moment3 != 0) {
            if (camera.position.x < 5.4f * WreckingBallerApplication.CAMERA_WIDTH) {
                camera.position.x += 0.2f;
                moment4 = innerTimer;
            } else if (moment4 < innerTimer - 0.5f) {
                if (effectIncrement > 0.4f) {
                    // This shrink is much slower than in the other panels: 0.003 per update takes
                    // about 133 updates to go from 0.8 to 0.4.
                    effectIncrement -= 0.003f;
                    background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                    background.setPosition(background.getX() + 0.6f, background.getY() + 0.16f);
                } else if (moment4 < innerTimer - 1) {
                    background.setPosition(background.getX() + 0.9f, background.getY());
                    if (background.getX() > camera.position.x + WreckingBallerApplication.CAMERA_WIDTH)
                        finished = true;
                }
            }
        }
    }
}
