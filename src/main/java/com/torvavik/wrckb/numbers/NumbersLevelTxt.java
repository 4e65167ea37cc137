package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.utils.AssetsFactory;

public class NumbersLevelTxt extends NumbersTxtWITHOUTSIGNAL {

    public NumbersLevelTxt(AssetsFactory assetsFactory, float cameraWidth, int qntOfNumbers, float x, float y) {
        super(assetsFactory, cameraWidth, qntOfNumbers, x, y);
    }

    @Override
    public void showNumbers(int LEVEL) {
        // Levels above 20 show a digit followed by tile 13 (21 to 23) or tile 14 (24 and above).
        if (LEVEL > 20) {
            int i = 0;
            if (LEVEL == 21 || LEVEL == 24) {
                decimalHouses[i].setCurrentTileIndex(1);
            } else if (LEVEL == 22 || LEVEL == 25) {
                decimalHouses[i].setCurrentTileIndex(2);
            } else if (LEVEL == 23 || LEVEL == 26) {
                decimalHouses[i].setCurrentTileIndex(3);
            }
            decimalHouses[i].setVisible(true);
            i++;

            if (LEVEL == 21 || LEVEL == 22 || LEVEL == 23) {
                decimalHouses[i].setCurrentTileIndex(13);
            } else {
                decimalHouses[i].setCurrentTileIndex(14);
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
            decimalHouses[0].setCurrentTileIndex(0);
            decimalHouses[0].setVisible(true);
            for (int i = 1; i < qntOfNumbers; i++) {
                decimalHouses[i].setCurrentTileIndex(0);
                decimalHouses[i].setVisible(false);
            }
        }
    }
}
