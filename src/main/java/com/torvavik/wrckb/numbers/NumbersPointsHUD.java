/*
 * Score display that writes the current points at full opacity and fills the higher places with
 * the objective's remaining digits at 30% alpha, so the points appear to climb toward the target.
 */
package com.torvavik.wrckb.numbers;

import com.torvavik.wrckb.utils.AssetsFactory;

public class NumbersPointsHUD extends NumbersTxtWITHOUTSIGNAL {

    /**
     * Target score; unless setObjectivePoints is called first it stays 0 and no faded digits
     * appear.
     */
    private int objectivePoints = 0;

    public NumbersPointsHUD(AssetsFactory assetsFactory, float cameraWidth, int qntOfNumbers, float x, float y) {
        super(assetsFactory, cameraWidth, qntOfNumbers, x, y);
    }

    @Override
    public int getLength(int points) {
        int aux = 10;
        int i = 1;
        while (i < qntOfNumbers
                && aux <= (objectivePoints + points)) {
            aux *= 10;
            i++;
        }
        return i;
    }

    public void setObjectivePoints(int objectivePoints) {
        this.objectivePoints = objectivePoints;
    }

    @Override
    public void showNumbers(int POINTS) {
        int auxPOINTS = POINTS;
        int auxObjectivePoints = objectivePoints;
        if (POINTS > 0) {
            auxPOINTS = Math.abs(auxPOINTS);
            int aux, i = 0;

            while (i < qntOfNumbers
                    && auxPOINTS > 0) {
                aux = auxPOINTS % 10;
                decimalHouses[i].setCurrentTileIndex(aux);
                auxPOINTS /= 10;
                // Drops one objective digit for each points digit, so the faded part starts at the
                // next higher place.
                auxObjectivePoints /= 10;
                decimalHouses[i].setVisible(true);
                decimalHouses[i].setColor(1, 1, 1, 1);
                i++;
            }
            // With objective 1500 and points 42, indexes 0 and 1 hold an opaque 2 and 4, then the
            // remaining 15 gives a faded 5 at index 2 and 1 at index 3.
            while (i < qntOfNumbers
                    && auxObjectivePoints > 0) {
                aux = auxObjectivePoints % 10;
                decimalHouses[i].setCurrentTileIndex(aux);
                auxObjectivePoints /= 10;
                decimalHouses[i].setVisible(true);
                decimalHouses[i].setColor(1, 1, 1, 0.3f);
                i++;
            }


            while (i < qntOfNumbers) {
                decimalHouses[i].setVisible(false);
                i++;
            }
        } else {
            // Zero or negative points show an opaque 0 and skip the objective's units digit before
            // fading the rest.
            decimalHouses[0].setCurrentTileIndex(0);
            decimalHouses[0].setColor(1, 1, 1, 1);
            decimalHouses[0].setVisible(true);
            auxObjectivePoints /= 10;
            int i = 1;
            while (i < qntOfNumbers
                    && auxObjectivePoints > 0) {
                int aux = auxObjectivePoints % 10;
                decimalHouses[i].setCurrentTileIndex(aux);
                auxObjectivePoints /= 10;
                decimalHouses[i].setVisible(true);
                decimalHouses[i].setColor(1, 1, 1, 0.3f);
                i++;
            }
            while (i < qntOfNumbers) {
                decimalHouses[i].setCurrentTileIndex(0);
                decimalHouses[i].setVisible(false);
                i++;
            }
        }
    }
}
