/*
 * Unsigned variant of the digit row: positive numbers show only their digits and anything else
 * shows a single 0. It adds digit counting and horizontal re-spacing.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.utils.AssetsFactory;

public class NumbersTxtWITHOUTSIGNAL extends NumbersTxt {

    public NumbersTxtWITHOUTSIGNAL(AssetsFactory assetsFactory, float CAMERA_WIDTH, int qntOfNumbers, float x, float y) {
        super(assetsFactory, CAMERA_WIDTH, qntOfNumbers, x, y);
    }

    @Override
    public void dispose() {
        for (DecimalHouse numberAnimatedSprite : decimalHouses) {
            numberAnimatedSprite.dispose();
        }
    }

    /**
     * Digit count of number, at least 1 and capped at qntOfNumbers: 999 gives 3, 1000 gives 4, and
     * 0 or negatives give 1.
     */
    public int getLength(int number) {
        int aux = 10;
        int i = 1;
        while (i < qntOfNumbers
                && aux <= number) {
            aux *= 10;
            i++;
        }

        return i;

    }

    /**
     * Re-spaces the houses width apart, leftward from x, leaving each Y unchanged.
     */
    public void resetPositionX(float x, float width) {
        for (int i = 0; i < qntOfNumbers; i++) {
            decimalHouses[i].resetPositionX(x - i * width);
        }
    }

    @Override
    public void showNumbers(int number) {
        int auxSCORE = number;
        int i;
        if (number > 0) {
            auxSCORE = Math.abs(auxSCORE);
            int aux;
            i = 0;

            // Houses past the last digit are hidden, so 42 in 5 houses leaves indexes 2 to 4
            // unseen.
            while (i < qntOfNumbers
                    && auxSCORE > 0) {
                aux = auxSCORE % 10;
                decimalHouses[i].setCurrentTileIndex(aux);
                auxSCORE /= 10;
                decimalHouses[i].setVisible(true);
                i++;
            }

            while (i < qntOfNumbers) {
                decimalHouses[i].setVisible(false);
                i++;
            }
        } else {
            decimalHouses[0].setCurrentTileIndex(0);
            decimalHouses[0].setVisible(true);
            for (i = 1; i < qntOfNumbers; i++) {
                decimalHouses[i].setCurrentTileIndex(0);
                decimalHouses[i].setVisible(false);
            }
        }

    }

}
