/*
 * Digit tile that sinks a little on each game update, with the step chosen from the current game
 * speed, and that can be reset to the Y it started at.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Screen;

public class DecimalHouseThatMove extends DecimalHouse {

    private float speed;

    public DecimalHouseThatMove(AssetsFactory assetsFactory, float cameraWidth, float posX, float posY) {
        super(assetsFactory, cameraWidth, posX, posY);
        // Records the start Y so resetPositionY can return the tile there after it has fallen.
        initialY = posY;
        this.speed = 0.2f;
    }

    public void onGameUpdate(float speedMod) {
        // Picks the falling speed that matches the current game speed
        if (speedMod == 3) {
            speed = 0.2f;
        } else if (speedMod == 4.35f) {
            speed = 0.25f;
        } else if (speedMod == 5f) {
            speed = 0.3f;
        } else if (speedMod == 6.5f) {
            speed = 0.35f;
        } else if (speedMod == 7.8f) {
            speed = 0.4f;
        } else if (speedMod == 8.7f) {
            speed = 0.4f;
        } else if (speedMod == 9.7f) {
            speed = 0.45f;
        } else if (speedMod == 10f) {
            speed = 0.5f;
        } else {
            speed = 0.55f;
        }
        // Called once per update, so with speedMod 5 the tile drops 0.3 units per call.
        this.setY(getY() - speed);
    }

    @Override
    public void update(float delta, Screen screen) {
        //Nothing to do here...
    }
}
