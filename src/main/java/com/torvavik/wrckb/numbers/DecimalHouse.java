/*
 * Draws one square tile from the numbers animation, picking the frame by a stored tile index, so a
 * row of these can spell out a number. Position, size and colour live in the wrapped sprite and
 * are read back through it. Only the tile index, scale, visibility and a reset Y are kept here.
 * The owning NumbersTxt classes set the index and visibility, then call render each frame; update
 * does nothing.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DecimalHouse implements Drawable {

    /**
     * Default tile edge length, the camera width split into 17.8 tiles; the row classes also use
     * it as the horizontal spacing between digits.
     */
    public static final float NORMAL_TILE_SCALE = WreckingBallerApplication.CAMERA_WIDTH / 17.8f;

    /**
     * Frame of the numbers animation drawn by render; the row classes store a digit 0 to 9 here,
     * or one of their sign and letter tile constants.
     */
    protected int tileIndex;
    /**
     * Y that resetPositionY returns to; it stays 0 in this class and is set by
     * DecimalHouseThatMove.
     */
    protected float initialY = 0;
    protected float tileScale = NORMAL_TILE_SCALE;

    /**
     * The sprite that draws the digit tiles.
     */
    protected AnimatedSprite numberAnimatedSprite;

    /**
     * Whether it can be drawn
     */
    private boolean visible;

    /**
     * Default constructor
     *
     * @param assetsFactory is responsible to return the number animation
     * @param cameraWidth camera's width (not used)
     * @param posX position in the X axis
     * @param posY position in the Y axis
     */
    public DecimalHouse(AssetsFactory assetsFactory, float cameraWidth, float posX, float posY) {
        numberAnimatedSprite = new AnimatedSprite(assetsFactory.getAnimation(Constants.ASSET_NUMBERS));
        numberAnimatedSprite.setSize(tileScale, tileScale);
        numberAnimatedSprite.setPosition(posX, posY);
        visible = true;
    }

    /**
     * Dispose the sprites.
     */
    public void dispose() {
        numberAnimatedSprite.dispose();
    }

    public Color getColor() {
        return numberAnimatedSprite.getColor();
    }

    public float getHeight() {
        return numberAnimatedSprite.getHeight();
    }

    public float getTileScale() {
        return tileScale;
    }

    public float getWidth() {
        return numberAnimatedSprite.getWidth();
    }

    public float getX() {
        return numberAnimatedSprite.getX();
    }

    public float getY() {
        return numberAnimatedSprite.getY();
    }

    @Override
    public void render(SpriteBatch spriteBatch, float delta) {
        // A hidden tile keeps its index and position, so setVisible(true) shows the last value
        // again.
        if (visible) {
            numberAnimatedSprite.drawFrame(this.tileIndex, spriteBatch);
        }
    }

    public void resetPositionX(float posX) {
        numberAnimatedSprite.setPosition(posX, numberAnimatedSprite.getY());
    }

    public void resetPositionY() {
        numberAnimatedSprite.setPosition(numberAnimatedSprite.getX(), initialY);
    }

    /**
     * Scales cumulatively: factor 2 applied twice turns a 10-unit tile into 40, and width and
     * height stay equal.
     */
    public void rezise(float factor) {
        tileScale *= factor;
        numberAnimatedSprite.setSize(tileScale, tileScale);
    }

    public void setColor(Color color) {
        numberAnimatedSprite.setColor(color);
    }

    public void setColor(float r, float g, float b, float a) {
        numberAnimatedSprite.setColor(r, g, b, a);
    }

    public void setCurrentTileIndex(int index) {
        this.tileIndex = index;
    }

    public void setPosition(float x, float y) {
        numberAnimatedSprite.setPosition(x, y);
    }

    public void setVisible(boolean b) {
        this.visible = b;
    }

    public void setY(float y) {
        numberAnimatedSprite.setPosition(numberAnimatedSprite.getX(), y);
    }

    @Override
    public void update(float delta, Screen screen) {
        //Nothing to do here...
    }
}
