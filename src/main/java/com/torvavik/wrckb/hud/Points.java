/*
 * Tracks the player's score and animates each award as a floating number. addPointsToPlayer drops
 * a colored value into one of four reusable slots, update drifts visible slots downward while
 * fading them, and onGameUpdate banks a slot into the total once it has fallen past its end
 * height. The total is clamped between 0 and the objective, then redrawn and recentered. speed is
 * set from the camera speed in onGameUpdate and read by update.
 */
package com.torvavik.wrckb.hud;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.numbers.DecimalHouse;
import com.torvavik.wrckb.numbers.Multipliers;
import com.torvavik.wrckb.numbers.NumbersPointsHUD;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Manages the points the players does when hitting blocks and destroying buildings
 *
 */
public class Points implements Drawable {

    /**
     * Size of the slot pool. pointsToAdd, buildingPointsEndY and multipliers are parallel arrays
     * indexed by the same slot.
     */
    private static final int QNT_NUMBERS_THAT_MOVE = 4;
    private final WrckNumber[] pointsToAdd;
    private final float[] buildingPointsEndY;
    private final Multipliers[] multipliers;
    private final NumbersPointsHUD currentPointsTxt;
    /**
     * Multiplier shown beside side-column awards. Banking reads each slot's own Multipliers object
     * instead.
     */
    private int multiplier = 1;
    private int points = 0;
    /**
     * Next slot to fill, cycling 0 to 3. A fifth award arriving before the first is banked
     * overwrites slot 0 and its pending value.
     */
    private int pontuationIndex;
    /**
     * Stays 0 until onGameUpdate runs, so floating numbers do not move before the first game
     * update.
     */
    private float speed;

    public Points(AssetsFactory factory) {
        //points text
        currentPointsTxt = new NumbersPointsHUD(factory, WreckingBallerApplication.CAMERA_WIDTH, Constants.NORMAL_QNT_OF_DECIMAL_HOUSES,
                WreckingBallerApplication.CAMERA_WIDTH / 1.9f,
                WreckingBallerApplication.CAMERA_HEIGHT / 35);
        currentPointsTxt.showNumbers(0);

        pointsToAdd = new WrckNumber[QNT_NUMBERS_THAT_MOVE];
        buildingPointsEndY = new float[QNT_NUMBERS_THAT_MOVE];
        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            pointsToAdd[i] = new WrckNumber(factory);
            pointsToAdd[i].setAttributes(1);
            pointsToAdd[i].setSize(
                    DecimalHouse.NORMAL_TILE_SCALE,
                    DecimalHouse.NORMAL_TILE_SCALE);
            pointsToAdd[i].setVisible(false);
        }
        pontuationIndex = 0;

        multipliers = new Multipliers[QNT_NUMBERS_THAT_MOVE];
        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            multipliers[i] = new Multipliers(factory, WreckingBallerApplication.CAMERA_WIDTH, 3,
                    WreckingBallerApplication.CAMERA_WIDTH / 1.9f,
                    WreckingBallerApplication.CAMERA_HEIGHT / 35);
            multipliers[i].setColor(0f, 1f, 0f, 1f);
            multipliers[i].rezise(0.8f);
            multipliers[i].setVisible(false);
        }
    }

    /**
     * Adds points to the total of points.
     *
     * @param deltaPoints The points to add.
     */
    public void addPointsToPlayer(int deltaPoints, float auxiliarPointsX, float auxiliarPointsY) {
        pointsToAdd[pontuationIndex].setValue(deltaPoints);
        // The slot banks once the number's Y drops below this value, that is, after it has
        // travelled the constant distance downward.
        buildingPointsEndY[pontuationIndex] = auxiliarPointsY - Constants.Y_DISTANCE_POINTS_FROM_THE_START_UNTIL_THE_END;

        //if he's on the left of the screen
        if (auxiliarPointsX < WreckingBallerApplication.CAMERA_WIDTH * 0.4f) {
            pointsToAdd[pontuationIndex].setPosition(WreckingBallerApplication.CAMERA_WIDTH / 12, auxiliarPointsY);
            multipliers[pontuationIndex].setPosition(WreckingBallerApplication.CAMERA_WIDTH / 12, auxiliarPointsY - Constants.Y_DISTANCE_BETWEEN_POINTS_AND_MULTIPLIER);
            if (multiplier > 1) {
                multipliers[pontuationIndex].showNumbers(multiplier);
            }
        }
        //if he's on the Right of the screen
        else if (auxiliarPointsX > 0.6f * WreckingBallerApplication.CAMERA_WIDTH) {
            pointsToAdd[pontuationIndex].setPosition(WreckingBallerApplication.CAMERA_WIDTH * 0.67f + WreckingBallerApplication.CAMERA_WIDTH / 12, auxiliarPointsY);
            multipliers[pontuationIndex].setPosition(WreckingBallerApplication.CAMERA_WIDTH * 0.67f + WreckingBallerApplication.CAMERA_WIDTH / 12, auxiliarPointsY - Constants.Y_DISTANCE_BETWEEN_POINTS_AND_MULTIPLIER);
            if (multiplier > 1) {
                multipliers[pontuationIndex].showNumbers(multiplier);
            }
        }
        //if he's in the middle of the screen
        else {
            pointsToAdd[pontuationIndex].setPosition(WreckingBallerApplication.CAMERA_WIDTH * 0.4f, auxiliarPointsY);
            // Middle awards show no multiplier and bank at x1, whatever the current multiplier is.
            multipliers[pontuationIndex].setMultiplier(1);
        }

        //see if we have negative or positive points.
        if (deltaPoints > 0)
            pointsToAdd[pontuationIndex].setColor(0f, 1f, 0f, 1f);
        else
            pointsToAdd[pontuationIndex].setColor(1f, 0.2f, 0.1f, 1f);

        pointsToAdd[pontuationIndex].setVisible(true);
        pontuationIndex++;
        if (pontuationIndex >= QNT_NUMBERS_THAT_MOVE) {
            pontuationIndex = 0;
        }
    }

    protected void onTimer() {
    }

    public int getMultiplier() {
        return multiplier;
    }

    public int getPoints() {
        return points;
    }

    public void setObjectivePoints(int objectivePoints) {
        currentPointsTxt.setObjectivePoints(objectivePoints);
        currentPointsTxt.showNumbers(0);
        float length = currentPointsTxt.getLength(points);
        // With L = getLength(points), x = CAMERA_WIDTH/2 + NORMAL_TILE_SCALE*(L/2 - 1), so L = 4
        // puts the text one tile scale right of center. It measures the current total even though
        // 0 is shown.
        currentPointsTxt.resetPositionX((WreckingBallerApplication.CAMERA_WIDTH / 2) + (DecimalHouse.NORMAL_TILE_SCALE * (length / 2) - (DecimalHouse.NORMAL_TILE_SCALE)), DecimalHouse.NORMAL_TILE_SCALE);
    }

    public void onGameUpdate(int objectivePoint, float cameraSpeed) {
        // Exact float matches map the listed camera speeds to a drift speed; for example, 6.5
        // gives 6.5/4 = 1.625. Any other value, such as 12, falls to the last branch and gives
        // about 2.14.
        if (cameraSpeed == 3f) {
            speed = cameraSpeed / 3;
        } else if (cameraSpeed == 4.35f) {
            speed = cameraSpeed / 3.3f;
        } else if (cameraSpeed == 5f) {
            speed = cameraSpeed / 3.6f;
        } else if (cameraSpeed == 6.5f) {
            speed = cameraSpeed / 4f;
        } else if (cameraSpeed == 7.8f) {
            speed = cameraSpeed / 4.3f;
        } else if (cameraSpeed == 8.7f) {
            speed = cameraSpeed / 4.6f;
        } else if (cameraSpeed == 9.7f) {
            speed = cameraSpeed / 5f;
        } else if (cameraSpeed == 10f) {
            speed = cameraSpeed / 5.3f;
        } else {
            speed = cameraSpeed / 5.6f;
        }

        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            // A slot banks only if it holds a nonzero value and has fallen past its end Y. Banking
            // clears its value to 0, so a slot cannot bank twice.
            if (pointsToAdd[i].getValue() != 0
                    && pointsToAdd[i].getY()
                    < buildingPointsEndY[i]) {
                points += pointsToAdd[i].getValue() * multipliers[i].getMultiplier();
                // The upper clamp runs before the lower one. For example, a total of 90 with
                // objective 100 plus an award of 20 x 1 ends at 100, and a total pushed negative
                // ends at 0.
                if (points > objectivePoint) {
                    points = objectivePoint;
                }
                if (points <= 0)
                    points = 0;
                float length = currentPointsTxt.getLength(points);
                currentPointsTxt.resetPositionX((WreckingBallerApplication.CAMERA_WIDTH / 2) + (DecimalHouse.NORMAL_TILE_SCALE * (length / 2) - (DecimalHouse.NORMAL_TILE_SCALE)), DecimalHouse.NORMAL_TILE_SCALE);
                currentPointsTxt.showNumbers(points);
                pointsToAdd[i].setVisible(false);
                pointsToAdd[i].setValue(0);
                multipliers[i].setMultiplier(1);
                multipliers[i].setVisible(false);
            }
        }
    }

    @Override
    public void render(SpriteBatch spriteBatch, float deltaTime) {
        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            pointsToAdd[i].render(spriteBatch, deltaTime);
            multipliers[i].render(spriteBatch, deltaTime);
        }
    }

    public void renderOnFixedCamera(SpriteBatch spriteBatch, float deltaTime) {
        currentPointsTxt.render(spriteBatch, deltaTime);
    }

    public void resetMultiplier() {
        multiplier = 1;
        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            multipliers[i].setMultiplier(1);
        }
    }

    public void resetPoints() {
        points = 0;
        // Hides all four slots but keeps their values. update moves only visible slots, so a
        // hidden slot no longer drifts toward its end Y.
        for (int i = 0; i < 4; i++) {
            pointsToAdd[i].setVisible(false);
            multipliers[i].setVisible(false);
        }
        currentPointsTxt.showNumbers(0);
    }

    /**
     * Changes only this field: slots already in flight are untouched, and later side-column awards
     * show the new value.
     */
    public void setMultiplier(int mult) {
        multiplier = mult;
    }

    @Override
    public void update(float deltaTime, Screen screen) {
        for (int i = 0; i < QNT_NUMBERS_THAT_MOVE; i++) {
            if (pointsToAdd[i].isVisible()) {
                WrckNumber pointSpritesToAdd = pointsToAdd[i];
                Multipliers multipliersSprites = multipliers[i];

                // The number drops 0.2 x speed per call regardless of deltaTime; camera speed 3
                // gives speed 1, so each update drops it 0.2. The multiplier is placed 1.8 above
                // the number's new Y.
                pointSpritesToAdd.setPosition(pointSpritesToAdd.getX(), pointSpritesToAdd.getY() - speed * 0.2f);
                multipliersSprites.setPosition(pointSpritesToAdd.getX(), pointSpritesToAdd.getY() - 0.2f + 2);

                Color pointsToAddColor = pointSpritesToAdd.getColor();

                // Alpha drops 0.005 per update, so a fully opaque number reaches zero after 200
                // updates. The multiplier copies that alpha so both fade together.
                pointsToAddColor.a -= 0.005f;

                pointSpritesToAdd.setColor(pointsToAddColor);
                multipliersSprites.setColor(multipliersSprites.getColor().r, multipliersSprites.getColor().g, multipliersSprites.getColor().b, pointsToAddColor.a);
            }
        }
    }
}
