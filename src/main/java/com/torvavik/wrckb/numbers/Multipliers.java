/*
 * Shows a multiplier as its digits followed, one tile further left, by the multiplication tile,
 * and remembers the value last shown.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;

public class Multipliers extends NumbersThatMoveTxt {

    private int multiplier;

    public Multipliers(AssetsFactory assetsFactory, float cameraWidth, int qntOfNumbers, float x, float y) {
        super(assetsFactory, cameraWidth, qntOfNumbers, x, y);
        this.multiplier = 1;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void showNumbers(int MULTIPLIER) {
        // Digits come from the absolute value, so a negative multiplier shows no sign while the
        // multiplier field keeps it.
        int auxMultiplier = Math.abs(MULTIPLIER);
        this.multiplier = MULTIPLIER;
        int aux, i = 0;

        while (i < qntOfNumbers
                && auxMultiplier > 0) {
            aux = auxMultiplier % 10;
            decimalHouses[i].setCurrentTileIndex(aux);
            auxMultiplier /= 10;
            decimalHouses[i].setVisible(true);
            i++;
        }

        // The multiplication tile takes the first free house and becomes the last visible one for
        // getWidth and setPosition; 0 writes no digits, so it lands at index 0, and with too many
        // digits it is left out.
        if (i < qntOfNumbers) {
            decimalHouses[i].setCurrentTileIndex(Constants.NUMBERS_MULT);
            decimalHouses[i].setVisible(true);
            lastDecimalHouseVisible = i;
            i++;
        }

        while (i < qntOfNumbers) {
            decimalHouses[i].setVisible(false);
            i++;
        }
    }
}
