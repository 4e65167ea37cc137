/*
 * Floating score popup: a signed number whose tiles all fall together on each game update. The
 * constructor swaps in moving tiles. showNumbers(int, int) fills them and records the sign's
 * index, which setPosition and getWidth then use to lay out and measure only the visible run.
 * resetPosition returns each tile to the Y it was built at.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Screen;

public class NumbersThatMoveTxt extends NumbersTxt {

    /**
     * Set by setPosition to 20 units below the given y; this class only stores it for getEndY.
     */
    private float endY;
    /**
     * Index of the leftmost visible tile, which holds the sign or multiplier. Only
     * showNumbers(int, int) here and Multipliers.showNumbers set it, and it starts at 0.
     */
    protected int lastDecimalHouseVisible;

    public NumbersThatMoveTxt(AssetsFactory assetsFactory, float cameraWidth, int qntOfNumbers, float x, float y) {
        super(assetsFactory, cameraWidth, qntOfNumbers, x, y);
        // Replaces the array built by the NumbersTxt constructor, so onGameUpdate and
        // resetPosition can cast every house to DecimalHouseThatMove.
        decimalHouses = new DecimalHouseThatMove[this.qntOfNumbers];
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i] = new DecimalHouseThatMove(assetsFactory, cameraWidth, x - i * DecimalHouse.NORMAL_TILE_SCALE, y);
        }
    }

    public float getEndY() {
        return endY;
    }

    public int getLength(int POINTS) {
        int aux = 10;
        int i = 1;
        while (i < qntOfNumbers
                && aux <= POINTS) {
            aux *= 10;
            i++;
        }
        return i;
    }

    @Override
    public float getWidth() {
        return (lastDecimalHouseVisible + 1) * decimalHouses[0].getWidth();
    }

    public void onGameUpdate(float speed) {
        for (int i = 0; i < qntOfNumbers; i++) {
            DecimalHouseThatMove aux = (DecimalHouseThatMove) decimalHouses[i];
            aux.onGameUpdate(speed);
        }
    }

    public void resetPosition() {
        for (int i = 0; i < qntOfNumbers; i++) {
            DecimalHouseThatMove aux = (DecimalHouseThatMove) decimalHouses[i];
            aux.resetPositionY();
        }
    }

    @Override
    public void setPosition(float x, float y) {
        this.endY = (y - 20);
        int j = 0;
        // Lays the visible run out left to right, the sign at x and each lower digit one normal
        // tile further right: +42 puts '+' at x, 4 at x + scale and 2 at x + 2·scale.
        for (int i = lastDecimalHouseVisible; i >= 0; i--) {
            decimalHouses[i].setPosition(x + (j * DecimalHouse.NORMAL_TILE_SCALE), y);
            j++;
        }
    }

    /**
     *
     * @param POINTS Number to be printed on the screen.
     * @param combo The scoring addition combo multiplier.
     */
    public void showNumbers(int POINTS, int combo) {
        int auxSCORE = Math.abs(POINTS);
        int aux, i = 0;

        // points holds POINTS times combo while the tiles show POINTS alone, so 15 with combo 3
        // shows +15 and stores 45.
        this.points = POINTS * combo;
        while (i < qntOfNumbers && auxSCORE > 0) {
            aux = auxSCORE % 10;
            decimalHouses[i].setCurrentTileIndex(aux);
            auxSCORE /= 10;
            decimalHouses[i].setVisible(true);
            i++;
        }

        if (i < qntOfNumbers) {
            if(POINTS >= 0){
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_PLUS);
            }
            else{
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_MINUS);
            }
            decimalHouses[i].setVisible(true);
            lastDecimalHouseVisible = i;
            i++;
        }
        while (i < qntOfNumbers) {
            decimalHouses[i].setVisible(false);
            i++;
        }
    }

    @Override
    public void update(float delta, Screen screen) {
        //Nothing to do here...
    }
}
