/*
 * Second panel, running alongside StoryScene101 on the shared camera. It stays hidden until the
 * camera reaches 1.1 × CAMERA_WIDTH, then grows its background into place, pans the camera on to
 * 1.7 × CAMERA_WIDTH and flings the background away while rotating it. Each phase is gated by a
 * moment field stamped once when the previous phase ends.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class StoryScene102 extends StoryScene {
    public StoryScene102(WreckingBallerApplication context, OrthographicCamera camera, ISceneManager sceneManager,
                         int sceneID, int backgroundID) {
        super(context, camera, sceneManager, sceneID, backgroundID);

        // Zero marks a phase not yet reached; update tests moment2 == 0 and moment3 == 0 to choose
        // the active phase.
        moment2 = 0;
        moment3 = 0;
    }

    @Override
    public void update(float deltaTime, Camera screenCamera) {
        super.update(deltaTime, screenCamera);
        // While the camera is short of the threshold, moment1 tracks the clock, so the 0.5 s wait
        // counts from the end of the pan.
        if (camera.position.x < 1.1f * WreckingBallerApplication.CAMERA_WIDTH)
            moment1 = innerTimer;
        else if (moment1 < innerTimer - 0.5f && moment2 == 0) {
            // Shown at 0.4 scale, the background moves right 0.7 per update from x = 0 at height
            // 0.55 × CAMERA_HEIGHT. It takes about 0.75 × CAMERA_WIDTH / 0.7 updates before
            // moment2 is stamped.
            if (background.getX() < 0.75f * WreckingBallerApplication.CAMERA_WIDTH) {
                backgroundVisible = true;
                effectIncrement = 0.4f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                background.setPosition(background.getX() + 0.7f, 0.55f * WreckingBallerApplication.CAMERA_HEIGHT);
            } else moment2 = innerTimer;
        } else if (moment2 < innerTimer - 0.7f && moment2 != 0 && moment3 == 0) {
            if (background.getX() > 0.6f * WreckingBallerApplication.CAMERA_WIDTH)
                background.setPosition(background.getX() - 0.29f, background.getY());

            if (background.getY() > WreckingBallerApplication.CAMERA_WIDTH * 0.18f)
                background.setPosition(background.getX(), background.getY() - 1.42f);
            if (effectIncrement < 0.78f) {
                effectIncrement += 0.02f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
            } else {
                effectIncrement = 0.8f;
                background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                background.setPosition(0.6f * WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_WIDTH * 0.18f);
                moment3 = innerTimer;
            }
        } else if (moment3 < innerTimer - 0.5f && moment3 != 0) {
            if (camera.position.x < 1.7f * WreckingBallerApplication.CAMERA_WIDTH) {
                camera.position.x += 0.2f;
                moment4 = innerTimer;
            } else if (moment4 < innerTimer - 0.5f) {
                if (effectIncrement > 0.4f) {
                    effectIncrement -= 0.02f;
                    background.setSize(effectIncrement * initialBackgroundWidth, effectIncrement * initialBackgroundHeight);
                    background.setPosition(background.getX() + 1.1f, background.getY() + 0.1f);
                } else if (moment4 < innerTimer - 1.5f) {
                    background.setPosition(background.getX() - 6.5f, background.getY() + 6.9f);
                    background.rotate(1.5f);
                    if (background.getY() > 2 * WreckingBallerApplication.CAMERA_HEIGHT) {
                        finished = true;
                    }
                }
            }
        }
    }
}
