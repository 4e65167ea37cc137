/*
 * Null-object IBuilding: every setter, lifecycle and physics hook has an empty body, so a caller
 * can hold one of these in place of a real building without null checks. Queries return fixed
 * answers: not flipped, id number and id color 0, position (0, 0), and type NONE.
 */
package com.torvavik.wrckb.buildings;

import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Building placeholder that neither draws nor does anything.
 *
 */
public class NullBuilding implements IBuilding {

    @Override
    public void setFlipped(boolean flipped) {
    }

    @Override
    public boolean isFlipped() {
        return false;
    }

    @Override
    public int getBuildingIDNum() {
        return 0;
    }

    @Override
    public int getBuildingIDColor() {
        return 0;
    }

    @Override
    public void initialize(World world, Sound buildingDestructionSound) {
    }

    @Override
    public void updatePosition(float x, float y) {
    }

    @Override
    public void update(float deltaTime, Screen screen) {
    }

    @Override
    public void render(SpriteBatch spriteBatch, float deltaTime) {
    }

    @Override
    public void setHitted(boolean value, float projMaxSpeed) {
    }

    @Override
    public void noHittedForced() {
    }

    @Override
    public float getBuildingX() {
        return 0.0f;
    }

    @Override
    public float getBuildingY() {
        return 0.0f;
    }

    @Override
    public float getHeight() {
        // Size is the only nonzero answer, 100 high by 150 wide, so anything sizing or spacing
        // from this placeholder gets a real area while its position stays at the origin.
        return 100;
    }

    @Override
    public float getWidth() {
        return 150;
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public Buildings.BuildingType getBuildingType() {
        return Buildings.BuildingType.NONE;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setSpeed(float speed) {
    }
}
