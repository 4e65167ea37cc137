/*
 * Row of digit tiles that displays an integer with a trailing plus or minus tile. House 0 sits at
 * the given x and each later house one tile further left, so writing digits from index 0 upward
 * puts the least significant digit on the right. Render, colour, resize and visibility calls fan
 * out to every house, while the size and position getters read only house 0. Subclasses reuse the
 * array and override showNumbers to change what is written.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class NumbersTxt implements Drawable {

    /**
     * Value held for callers; this class changes it only through setPoints.
     */
    protected int points;
    protected int qntOfNumbers;
    protected DecimalHouse[] decimalHouses;

    public NumbersTxt(AssetsFactory assetsFactory, float CAMERA_WIDTH, int qntOfNumbers, float x, float y) {
        this.qntOfNumbers = qntOfNumbers;
        decimalHouses = new DecimalHouse[this.qntOfNumbers];
        for (int i = 0; i < this.qntOfNumbers; i++) {
            decimalHouses[i] = new DecimalHouse(assetsFactory, CAMERA_WIDTH, x - i * DecimalHouse.NORMAL_TILE_SCALE, y);
        }
    }

    public void dispose() {
        for (DecimalHouse numberAnimatedSprite : decimalHouses) {
            numberAnimatedSprite.dispose();
        }
    }

    public Color getColor() {
        return decimalHouses[0].getColor();
    }

    public float getHeight() {
        return decimalHouses[0].getHeight();
    }

    public int getPoints() {
        return points;
    }

    public float getWidth() {
        // Width of one tile, not of the whole row.
        return decimalHouses[0].getWidth();
    }

    public float getX() {
        return decimalHouses[0].getX();
    }

    public float getY() {
        return decimalHouses[0].getY();
    }

    @Override
    public void render(SpriteBatch spriteBatch, float delta) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].render(spriteBatch, delta);
        }
    }

    public void rezise(float factor) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].rezise(factor);
        }
    }

    public void setColor(Color color) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].setColor(color);
        }
    }

    public void setColor(float r, float g, float b, float a) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].setColor(r, g, b, a);
        }
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPosition(float x, float y) {
        for (int i = 0; i < qntOfNumbers; i++) {
            // Spaces houses by each one's current tileScale, so the gap follows rezise, and shifts
            // each down by its width.
            decimalHouses[i].setPosition(x - i * decimalHouses[i].getTileScale(), y - decimalHouses[i].getWidth());
        }
    }

    public void setPositionY(float y) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].setY(y - decimalHouses[i].getWidth());
        }
    }

    public void setVisible(boolean b) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].setVisible(b);
        }
    }

    /**
     *
     * @param POINTS Number to be printed on the screen.
     */
    public void showNumbers(int POINTS) {
        int auxSCORE = POINTS;
        auxSCORE = Math.abs(auxSCORE);
        int aux, i = 0;
        // Stops when the digits or the houses run out, so a number with more digits than houses
        // loses its high digits and gets no sign.
        while (i < qntOfNumbers && auxSCORE > 0) {
            aux = auxSCORE % 10;
            decimalHouses[i].setCurrentTileIndex(aux);
            auxSCORE /= 10;
            decimalHouses[i].setVisible(true);
            i++;
        }

        // -305 with 5 houses gives 5, 0, 3, a minus at index 3 and index 4 hidden; 0 writes no
        // digits, so the plus lands at index 0.
        if (i < qntOfNumbers) {
            if (POINTS >= 0) {
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_PLUS);
            } else {
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_MINUS);
            }
            decimalHouses[i].setVisible(true);
            i++;
        }

        while (i < qntOfNumbers) {
            decimalHouses[i].setVisible(false);
            i++;
        }
    }

    @Override
    public void update(float delta, Screen screen) {
        //nothing to do here...
    }
}
