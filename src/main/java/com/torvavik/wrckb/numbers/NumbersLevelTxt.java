/*
 * Shows a level number without a sign. Levels above LEVEL_MAX are the six special codes, drawn as
 * a digit plus a B or S letter tile. Zero or negative levels show 0.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;

public class NumbersLevelTxt extends NumbersTxtWITHOUTSIGNAL {

    public NumbersLevelTxt(AssetsFactory assetsFactory, float cameraWidth, int qntOfNumbers, float x, float y) {
        super(assetsFactory, cameraWidth, qntOfNumbers, x, y);
    }

    @Override
    public void showNumbers(int LEVEL) {
        // Special levels need at least two houses: index 0, the rightmost, takes the digit, and
        // index 1, just left of it, takes the letter.
        if (LEVEL > Constants.LEVEL_MAX) {
            int i = 0;
            if (LEVEL == Constants.LEVEL_1_B1 || LEVEL == Constants.LEVEL_1_S1) {
                decimalHouses[i].setCurrentTileIndex(1);
            } else if (LEVEL == Constants.LEVEL_1_B2 || LEVEL == Constants.LEVEL_1_S2) {
                decimalHouses[i].setCurrentTileIndex(2);
            } else if (LEVEL == Constants.LEVEL_1_B3 || LEVEL == Constants.LEVEL_1_S3) {
                decimalHouses[i].setCurrentTileIndex(3);
            }
            // A level above LEVEL_MAX that is none of the six keeps whatever tile index 0 showed
            // before.
            decimalHouses[i].setVisible(true);
            i++;

            // The three B codes get the B tile; every other special level gets the S tile.
            if (LEVEL == Constants.LEVEL_1_B1 || LEVEL == Constants.LEVEL_1_B2 || LEVEL == Constants.LEVEL_1_B3) {
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_B);
            } else {
                decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_S);
            }
            decimalHouses[i].setVisible(true);
            i++;

            while (i < qntOfNumbers) {
                decimalHouses[i].setVisible(false);
                i++;
            }
        } else if (LEVEL > 0) {
            int auxLEVEL = Math.abs(LEVEL);
            int aux, i = 0;

            // Writes digits least significant first from index 0, so 205 with 4 houses gives 5, 0,
            // 2 and hides index 3.
            while (i < qntOfNumbers
                    && auxLEVEL > 0) {
                aux = auxLEVEL % 10;
                decimalHouses[i].setCurrentTileIndex(aux);
                auxLEVEL /= 10;
                decimalHouses[i].setVisible(true);
                i++;
            }

            while (i < qntOfNumbers) {
                decimalHouses[i].setVisible(false);
                i++;
            }
        } else {
            // Zero or negative levels show a single 0 in the rightmost house.
            decimalHouses[0].setCurrentTileIndex(0);
            decimalHouses[0].setVisible(true);
            for (int i = 1; i < qntOfNumbers; i++) {
                decimalHouses[i].setCurrentTileIndex(0);
                decimalHouses[i].setVisible(false);
            }
        }
    }
}
