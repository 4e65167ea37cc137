/*
 * Button drawn on top of a gear sprite twice its size; the gear turns half a degree per update in
 * the direction set by rotate. setSize doubles the gear, and setPosition anchors the gear and
 * offsets the button so it sits centered on it. render draws the gear first, so the button appears
 * above it. The position and size getters report the gear, not the button.
 */
package com.torvavik.wrckb.hud;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Button drawn over a gear.
 * The gear turns a little on every update.
 *
 */
public class WrckButton extends Button {
    private final Sprite gear;
    private boolean isRotatingRight;

    public WrckButton(AnimatedSprite animatedSprite, AssetsFactory assets, float rotation) {
        super(animatedSprite);
        gear = new Sprite(assets.getSprite(Constants.ASSET_ID_GEAR));
        gear.setRotation(rotation);
    }

    public void dispose() {
        // The gear's texture is reference counted, so this releases only the reference it took.
        gear.getTexture().dispose();
        super.dispose();
    }

    public float getHeight() {
        return gear.getHeight();
    }

    public float getWidth() {
        return gear.getWidth();
    }

    public float getX() {
        return gear.getX();
    }

    public float getY() {
        return gear.getY();
    }

    @Override
    public void render(SpriteBatch spriteBatch, float deltaTime) {
        if (isVisible()) {
            gear.draw(spriteBatch);
        }
        super.render(spriteBatch, deltaTime);
    }

    public void rotate(boolean dir) {
        isRotatingRight = dir;
    }

    @Override
    public void setPosition(float x, float y) {
        gear.setPosition(x, y);
        // Half-size offsets center the button within the double-size gear only if setSize ran
        // first. For example, a 40x40 button at (0,0) gets an 80x80 gear at (0,0) and sits at
        // (20,20).
        super.setPosition(x + super.getWidth() / 2, y + super.getHeight() / 2);
    }

    @Override
    public void setSize(float width, float height) {
        gear.setSize(width * 2, height * 2);
        super.setSize(width, height);
    }

    @Override
    public void update(float deltaTime, Screen screen) {
        // The origin is reset on each update, so the gear keeps rotating about its center after
        // any resize.
        gear.setOrigin(gear.getWidth() / 2, gear.getHeight() / 2);
        gear.setRotation(gear.getRotation() + (isRotatingRight ? 0.5f : -0.5f));
        super.update(deltaTime, screen);
    }

}
