/*
 * Keeps one instance of every level, switches the current one by selector constant, and reads and
 * writes progress through the integer get/setData store of WreckingBallerApplication, whose keys
 * are built by adding base constants to level IDs. When a level ends,
 * setCurrentLevelObjectivesAchievements saves the achievement counters and adds the objective
 * bonuses to the points. It writes the objective results, ranking and points only when
 * validateHighScoreForCurrentLevel finds the run beats what is stored. setFeintAchievements must
 * be called before that method and changeLevel must have chosen a level, since both fields are
 * used without null checks. fetchLastLevelID loads the unlock marker that recalculateLastLevel
 * advances.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.FeintInterface;

import java.util.ArrayList;

/**
 * Holds a list of {@link Level}s. Controls changes between {@link Level}s and
 * make available information about all of them.
 *
 */
public class Levels {

    /**
     * Null until changeLevel gets a known selector or testHighScoreComparison replaces it, so
     * getCurrentLevel can return null before then.
     */
    private Level currentLevel;
    /**
     * Used to build storage keys, so changeLevel sets it together with currentLevel. The validator
     * reads the ranking key through the level's own getLevelID() but the points key through this
     * field, so the two need to agree.
     */
    private int currentLevelID;
    /**
     * Holds the default 0 until fetchLastLevelID copies the stored row into it.
     */
    private int lastLevelID;
    /**
     * Null until setFeintAchievements runs, and setCurrentLevelObjectivesAchievements calls it
     * without checking.
     */
    private FeintAchievements feintAchievements;
    /**
     * Package-private and only assigned by setFeintAchievements.
     */
    FeintInterface feintInterface;

    /**
     * All available levels.
     */
    private final Level arcade = new Arcade(this), level_1_1 = new Level_1_1(this), level_1_10 = new Level_1_10(this), level_1_11 = new Level_1_11(this), level_1_12 = new Level_1_12(this), level_1_13 = new Level_1_13(this), level_1_14 = new Level_1_14(this), level_1_15 = new Level_1_15(
            this), level_1_16 = new Level_1_16(this), level_1_17 = new Level_1_17(this), level_1_18 = new Level_1_18(this), level_1_19 = new Level_1_19(this), level_1_2 = new Level_1_2(this), level_1_20 = new Level_1_20(this), level_1_3 = new Level_1_3(
            this), level_1_4 = new Level_1_4(this), level_1_5 = new Level_1_5(this), level_1_6 = new Level_1_6(this), level_1_7 = new Level_1_7(this), level_1_8 = new Level_1_8(this), level_1_9 = new Level_1_9(this);
    /**
     * Every level is built at field initialisation and gets this object, so constructing Levels
     * builds all 27 levels (arcade, 20 regular, 3 bonus and 3 secret). The arrays below must stay
     * after these fields, because initializers run in textual order.
     */
    final Level level_1_b1 = new Level_1_B1(this), level_1_b2 = new Level_1_B2(
            this), level_1_b3 = new Level_1_B3(this);
    private final Level level_1_s1 = new Level_1_S1(this), level_1_s2 = new Level_1_S2(this), level_1_s3 = new Level_1_S3(this);

    /**
     * World 1 bonus levels array.
     */
    public Level[] world1BonusLevels = { level_1_b1, level_1_b2, level_1_b3 };

    /**
     * World 1 regular levels array
     */
    public Level[] world1Levels = { level_1_1, level_1_2, level_1_3, level_1_4, level_1_5, level_1_6, level_1_7, level_1_8, level_1_9, level_1_10, level_1_11, level_1_12, level_1_13, level_1_14, level_1_15, level_1_16, level_1_17, level_1_18, level_1_19, level_1_20 };

    /**
     * World 1 secret levels array.
     */
    public Level[] world1SecretLevels = { level_1_s1, level_1_s2, level_1_s3 };

    /**
     * Maps a selector constant to its level and sets currentLevel and currentLevelID in the same
     * case, so the two never drift apart, then returns the chosen level. An unknown selector
     * changes neither field and returns whatever level is current, which is null before the first
     * valid call.
     */
    public Level changeLevel(int levelSelector) {
        Level l;
        switch (levelSelector) {
        case Constants.LEVEL_1_1:
            currentLevel = level_1_1;
            currentLevelID = Constants.LEVEL_1_1;
            l = level_1_1;
            break;
        case Constants.LEVEL_1_2:
            currentLevel = level_1_2;
            currentLevelID = Constants.LEVEL_1_2;
            l = level_1_2;
            break;
        case Constants.LEVEL_1_3:
            currentLevel = level_1_3;
            currentLevelID = Constants.LEVEL_1_3;
            l = level_1_3;
            break;
        case Constants.LEVEL_1_4:
            currentLevel = level_1_4;
            currentLevelID = Constants.LEVEL_1_4;
            l = level_1_4;
            break;
        case Constants.LEVEL_1_5:
            currentLevel = level_1_5;
            currentLevelID = Constants.LEVEL_1_5;
            l = level_1_5;
            break;
        case Constants.LEVEL_1_6:
            currentLevel = level_1_6;
            currentLevelID = Constants.LEVEL_1_6;
            l = level_1_6;
            break;
        case Constants.LEVEL_1_7:
            currentLevel = level_1_7;
            currentLevelID = Constants.LEVEL_1_7;
            l = level_1_7;
            break;
        case Constants.LEVEL_1_8:
            currentLevel = level_1_8;
            currentLevelID = Constants.LEVEL_1_8;
            l = level_1_8;
            break;
        case Constants.LEVEL_1_9:
            currentLevel = level_1_9;
            currentLevelID = Constants.LEVEL_1_9;
            l = level_1_9;
            break;
        case Constants.LEVEL_1_10:
            currentLevel = level_1_10;
            currentLevelID = Constants.LEVEL_1_10;
            l = level_1_10;
            break;
        case Constants.LEVEL_1_11:
            currentLevel = level_1_11;
            currentLevelID = Constants.LEVEL_1_11;
            l = level_1_11;
            break;
        case Constants.LEVEL_1_12:
            currentLevel = level_1_12;
            currentLevelID = Constants.LEVEL_1_12;
            l = level_1_12;
            break;
        case Constants.LEVEL_1_13:
            currentLevel = level_1_13;
            currentLevelID = Constants.LEVEL_1_13;
            l = level_1_13;
            break;
        case Constants.LEVEL_1_14:
            currentLevel = level_1_14;
            currentLevelID = Constants.LEVEL_1_14;
            l = level_1_14;
            break;
        case Constants.LEVEL_1_15:
            currentLevel = level_1_15;
            currentLevelID = Constants.LEVEL_1_15;
            l = level_1_15;
            break;
        case Constants.LEVEL_1_16:
            currentLevel = level_1_16;
            currentLevelID = Constants.LEVEL_1_16;
            l = level_1_16;
            break;
        case Constants.LEVEL_1_17:
            currentLevel = level_1_17;
            currentLevelID = Constants.LEVEL_1_17;
            l = level_1_17;
            break;
        case Constants.LEVEL_1_18:
            currentLevel = level_1_18;
            currentLevelID = Constants.LEVEL_1_18;
            l = level_1_18;
            break;
        case Constants.LEVEL_1_19:
            currentLevel = level_1_19;
            currentLevelID = Constants.LEVEL_1_19;
            l = level_1_19;
            break;
        case Constants.LEVEL_1_20:
            currentLevel = level_1_20;
            currentLevelID = Constants.LEVEL_1_20;
            l = level_1_20;
            break;
        case Constants.LEVEL_1_B1:
            currentLevel = level_1_b1;
            currentLevelID = Constants.LEVEL_1_B1;
            l = level_1_b1;
            break;
        case Constants.LEVEL_1_B2:
            currentLevel = level_1_b2;
            currentLevelID = Constants.LEVEL_1_B2;
            l = level_1_b2;
            break;
        case Constants.LEVEL_1_B3:
            currentLevel = level_1_b3;
            currentLevelID = Constants.LEVEL_1_B3;
            l = level_1_b3;
            break;
        case Constants.LEVEL_1_S1:
            currentLevel = level_1_s1;
            currentLevelID = Constants.LEVEL_1_S1;
            l = level_1_s1;
            break;
        case Constants.LEVEL_1_S2:
            currentLevel = level_1_s2;
            currentLevelID = Constants.LEVEL_1_S2;
            l = level_1_s2;
            break;
        case Constants.LEVEL_1_S3:
            currentLevel = level_1_s3;
            currentLevelID = Constants.LEVEL_1_S3;
            l = level_1_s3;
            break;
        case Constants.LEVEL_ARCADE:
            currentLevel = arcade;
            currentLevelID = Constants.LEVEL_ARCADE;
            l = arcade;
            break;

        default:
            // unknown selector keeps the current level
            l = currentLevel;
            break;
        }

        return l;
    }

    /**
     * Reads the stored unlock marker. Call it before recalculateLastLevel, otherwise that method
     * compares against 0.
     */
    public void fetchLastLevelID() {
        lastLevelID = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID);
    }

    public Level getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Adds the base constant to the ID passed in, not to the field, so callers can build the key
     * of any level. For example, ID 3 gives 3 + DATABASE_OBJECTIVE_POINTS_ID_BASE.
     */
    public int getCurrentLevelDataBaseObjectivePointsID(int currentLevelIDn) {
        return (currentLevelIDn + Constants.DATABASE_OBJECTIVE_POINTS_ID_BASE);
    }

    /**
     * Points key for a level: the ID plus DATABASE_POINTS_ID_BASE. The validator reads it and
     * setCurrentLevelObjectivesAchievements writes it.
     */
    public int getCurrentLevelDataBasePointsID(int currentLevelIDn) {
        return (currentLevelIDn + Constants.DATABASE_POINTS_ID_BASE);
    }

    public int getCurrentLevelID() {
        return currentLevelID;
    }

    public int getLastLevelID() {
        return lastLevelID;
    }

    /**
     * Same mapping as changeLevel, but it changes no state and returns null for an unknown
     * selector. getLevelObjectivesAchievements calls getObjectives() on that result directly.
     */
    public Level getLevel(int levelSelector) {
        Level l;
        switch (levelSelector) {
        case Constants.LEVEL_1_1:
            l = level_1_1;
            break;
        case Constants.LEVEL_1_2:
            l = level_1_2;
            break;
        case Constants.LEVEL_1_3:
            l = level_1_3;
            break;
        case Constants.LEVEL_1_4:
            l = level_1_4;
            break;
        case Constants.LEVEL_1_5:
            l = level_1_5;
            break;
        case Constants.LEVEL_1_6:
            l = level_1_6;
            break;
        case Constants.LEVEL_1_7:
            l = level_1_7;
            break;
        case Constants.LEVEL_1_8:
            l = level_1_8;
            break;
        case Constants.LEVEL_1_9:
            l = level_1_9;
            break;
        case Constants.LEVEL_1_10:
            l = level_1_10;
            break;
        case Constants.LEVEL_1_11:
            l = level_1_11;
            break;
        case Constants.LEVEL_1_12:
            l = level_1_12;
            break;
        case Constants.LEVEL_1_13:
            l = level_1_13;
            break;
        case Constants.LEVEL_1_14:
            l = level_1_14;
            break;
        case Constants.LEVEL_1_15:
            l = level_1_15;
            break;
        case Constants.LEVEL_1_16:
            l = level_1_16;
            break;
        case Constants.LEVEL_1_17:
            l = level_1_17;
            break;
        case Constants.LEVEL_1_18:
            l = level_1_18;
            break;
        case Constants.LEVEL_1_19:
            l = level_1_19;
            break;
        case Constants.LEVEL_1_20:
            l = level_1_20;
            break;
        case Constants.LEVEL_1_B1:
            l = level_1_b1;
            break;
        case Constants.LEVEL_1_B2:
            l = level_1_b2;
            break;
        case Constants.LEVEL_1_B3:
            l = level_1_b3;
            break;
        case Constants.LEVEL_1_S1:
            l = level_1_s1;
            break;
        case Constants.LEVEL_1_S2:
            l = level_1_s2;
            break;
        case Constants.LEVEL_1_S3:
            l = level_1_s3;
            break;
        case Constants.LEVEL_ARCADE:
            l = arcade;
            break;

        default:
            l = null;
            break;
        }
        return l;
    }

    /**
     * Ranking key: the level ID plus DATABASE_RANKING_ID_BASE. It is read in the validator and
     * written after a high score.
     */
    public int getLevelDataBaseRankingID(int levelIDn) {
        return (levelIDn + Constants.DATABASE_RANKING_ID_BASE);
    }

    /**
     * Builds a matrix with one row per objective of the requested level and three stored ints per
     * row. The key is DATABASE_LEVELS_ID_BASE + levelArrayID*DATABASE_LEVEL_ID_BASE +
     * i*DATABASE_OBJECTIVE_ID_BASE + k, for k from 0 to 2.
     */
    public int[][] getLevelObjectivesAchievements(final int levelArrayID) {
        final ArrayList<AbstractObjective> allLevelObjectives = getLevel(
                levelArrayID).getObjectives();
        final int arraySize = allLevelObjectives.size();
        final int[][] curOA = new int[arraySize][3];
        // Offset of this level's block. It follows the same layout that
        // setCurrentLevelObjectivesAchievements writes, so both methods must change together.
        int thisList = levelArrayID * Constants.DATABASE_LEVEL_ID_BASE;
        // each objective uses three consecutive slots, objectives are 100 apart
        for (int i = 0, lev = 0; i < arraySize; i++, lev += Constants.DATABASE_OBJECTIVE_ID_BASE) {
            // Worked key: level 2, objective 1, slot 2 reads 2 + DATABASE_OBJECTIVE_ID_BASE +
            // 2*DATABASE_LEVEL_ID_BASE + DATABASE_LEVELS_ID_BASE.
            curOA[i][0] = WreckingBallerApplication.getData(0 + lev
                    + thisList + Constants.DATABASE_LEVELS_ID_BASE);
            curOA[i][1] = WreckingBallerApplication.getData(1 + lev
                    + thisList + Constants.DATABASE_LEVELS_ID_BASE);
            curOA[i][2] = WreckingBallerApplication.getData(2 + lev
                    + thisList + Constants.DATABASE_LEVELS_ID_BASE);
        }
        return curOA;
    }

    /**
     * Advances the unlock marker by one only when the level just finished is the furthest one
     * unlocked, and saves it straight away. With lastLevelID 4, finishing level 4 stores 5, while
     * replaying level 2 changes nothing.
     */
    public void recalculateLastLevel() {
        if (currentLevelID == lastLevelID) {
            lastLevelID++;
            WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, lastLevelID);
        }
    }

    /**
     * Called when the current level is finished. The counter saves, the completion flag and the
     * per-level unlock block at the end run on every call. The objective rows, ranking, points and
     * medal achievement are written only when the validator accepts the run.
     */
    public void setCurrentLevelObjectivesAchievements(final GameScreen gs) {

        final ArrayList<AbstractObjective> allLevelObjectives = getCurrentLevel()
                .getObjectives();
        final int arraySize = allLevelObjectives.size();
        // The points scored on the game screen are the start value, and objective bonuses are
        // added to them below.
        int points = gs.getPoints();
        // Here lev steps by DATABASE_OBJECTIVE_ID_BASE per objective and thisList is this level's
        // block offset, matching the read layout in getLevelObjectivesAchievements.
        int lev = 0, thisList = currentLevelID * Constants.DATABASE_LEVEL_ID_BASE;
        getCurrentLevel().setCompletedWithoutExiting();

        // These three achievement counters are saved whether or not the run becomes a high score.
        WreckingBallerApplication
                .setData(
                        Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED,
                        feintAchievements.getQntTargetBuildindsDestroyed());
        WreckingBallerApplication
                .setData(
                        Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED,
                        feintAchievements.getQntAvoidableBuildindsDestroyed());
        WreckingBallerApplication
                .setData(
                        Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED,
                        feintAchievements.getQntEnemyCarsDestroyed());

        // Each bonus is rounded separately before it is added, so bonuses of 12.4 and 7.6 add 12 +
        // 8 = 20.
        for (int i = 0; i < arraySize; i++)
            points += Math.round(allLevelObjectives.get(i).getBonus());

        // Both arrays are flat, with three ints per objective. The first comes from the store and
        // the second from the run that just ended, and the validator compares them slot by slot.
        final int[] thisLevelObjectivesAchievements = getCurrentLevel()
                .computeObjectivesRankingFromDb();
        final int[] thisLevelObjectivesAchievementsAsTheyAre = getCurrentLevel()
                .computeObjectivesRanking();
        if (validateHighScoreForCurrentLevel(points,
                thisLevelObjectivesAchievementsAsTheyAre,
                thisLevelObjectivesAchievements)) {
            // Slot k of objective i comes from flat index i*3+k. For example, objective 2, slot 1
            // writes index 7 to key 1 + 2*DATABASE_OBJECTIVE_ID_BASE + thisList +
            // DATABASE_LEVELS_ID_BASE.
            for (int i = 0; i < arraySize; i++) {
                WreckingBallerApplication.setData(0 + lev + thisList
                        + Constants.DATABASE_LEVELS_ID_BASE,
                        thisLevelObjectivesAchievementsAsTheyAre[i * 3]);
                WreckingBallerApplication.setData(1 + lev + thisList
                        + Constants.DATABASE_LEVELS_ID_BASE,
                        thisLevelObjectivesAchievementsAsTheyAre[(i * 3) + 1]);
                WreckingBallerApplication.setData(2 + lev + thisList
                        + Constants.DATABASE_LEVELS_ID_BASE,
                        thisLevelObjectivesAchievementsAsTheyAre[(i * 3) + 2]);
                lev += Constants.DATABASE_OBJECTIVE_ID_BASE;
            }

            // Any ranking other than the bronze and silver constants falls to the gold
            // achievement.
            switch (currentLevel.getRanking()) {
            case Constants.RANKING_BRONZE:
                feintAchievements.wrckFirstBronze();
                break;
            case Constants.RANKING_SILVER:
                feintAchievements.wrckFirstSilver();
                break;
            default:
                feintAchievements.wrckFirstGold();
                break;
            }

            // Ranking and total points, bonuses included, are stored only in this high-score
            // branch.
            WreckingBallerApplication.setData(
                    getLevelDataBaseRankingID(currentLevelID),
                    currentLevel.getRanking());
            WreckingBallerApplication.setData(
                    getCurrentLevelDataBasePointsID(currentLevelID), points);
        }

        // These per-level unlocks run after every finish of the listed levels, whether or not the
        // score was a new best.
        if (currentLevelID == Constants.LEVEL_1_1) {
            feintAchievements.wrckNoob();
        } else if (currentLevelID == Constants.LEVEL_1_5) {
            feintAchievements.unlockedArcade();
        } else if (currentLevelID == Constants.LEVEL_1_20) {
            feintAchievements.warnWrckStar(this);
            feintAchievements.warnWrckSuperStar(this);
            feintAchievements.warnWrckAddicted(this);
            feintAchievements.wrckAddicted();
        } else if (currentLevelID == Constants.LEVEL_1_S1) {
            feintAchievements.unlockedChampionsBuilding();
        } else if (currentLevelID == Constants.LEVEL_1_S2) {
            // Writes 2 to both crane settings rows before unlocking the achievement, so the change
            // holds even without a high score.
            WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2, 2);
            WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT, 2);
            feintAchievements.unlockedTankCrane();
        } else if (currentLevelID == Constants.LEVEL_1_S3) {
            feintAchievements.unlockedFatMan();
        }

    }

    /**
     * Must run before setCurrentLevelObjectivesAchievements, which calls feintAchievements
     * directly.
     */
    public void setFeintAchievements(final FeintInterface feintInt,
            final FeintAchievements fa) {
        feintInterface = feintInt;
        feintAchievements = fa;
    }

    /**
     * Tests high score comparison, using assert statements. All conditions must
     * past or one or more AssertionError will be thrown.
     */
    public void testHighScoreComparation() {
        // Installs an anonymous level with ID 1 as current and writes real store rows for ID 1
        // before each case. The validator calls sit inside assert statements, so they are
        // evaluated only when JVM assertions are enabled.
        final Level test = new Level(this, 1) {
            {
                levelID = 1;
            }

            @Override
            public int getObjectsSpawnRate() {
                return 1;
            }
        };

        currentLevel = test;
        currentLevelID = 1;
        WreckingBallerApplication.setData(
                getCurrentLevelDataBasePointsID(currentLevelID), 180);
        WreckingBallerApplication.setData(
                getLevelDataBaseRankingID(currentLevelID), 1);
        test.setRanking(2);
        // Case 1: the stored ranking is 1 and the level's ranking is 2, so the higher-ranking
        // branch returns true without reading the arrays.
        final int[] nowRanking = { 2, 200, 40, 2, 245, 11 };
        final int[] dbRanking = { 2, 194, 47, 2, 150, 18 };
        assert validateHighScoreForCurrentLevel(200, nowRanking, dbRanking);

        WreckingBallerApplication.setData(
                getLevelDataBaseRankingID(currentLevelID), 2);

        final int[] nowRanking2 = { 2, 0, 0, 2, 0, 0, 2, 0, 0 };
        final int[] dbRanking2 = { 2, 0, 0, 1, 0, 0, 2, 0, 0 };
        // Case 2: the rankings are equal at 2. The first slots compare 2,2,2 with 2,1,2, none is
        // lower, and the sums are 6 against 5, so the result is true.
        assert validateHighScoreForCurrentLevel(200, nowRanking2, dbRanking2);

        WreckingBallerApplication.setData(
                getLevelDataBaseRankingID(currentLevelID), 2);

        final int[] nowRanking3 = { 2, 0, 0, 1, 0, 0, 1, 0, 0 };
        final int[] dbRanking3 = { 2, 0, 0, 1, 0, 0, 2, 0, 0 };
        // Case 3: at index 3 the values are 1 and 1, but at index 6 the current 1 is below the
        // stored 2, so the loop returns false.
        assert !validateHighScoreForCurrentLevel(200, nowRanking3, dbRanking3);

        WreckingBallerApplication.setData(
                getCurrentLevelDataBasePointsID(currentLevelID), 150);
        WreckingBallerApplication.setData(
                getLevelDataBaseRankingID(currentLevelID), 2);

        final int[] nowRanking4 = { 2, 0, 0, 2, 0, 0, 2, 0, 0 };
        final int[] dbRanking4 = { 2, 0, 0, 2, 0, 0, 2, 0, 0 };
        // Case 4: the first slots are identical, with sums 6 and 6, so points decide, and 200
        // beats the stored 150.
        assert validateHighScoreForCurrentLevel(200, nowRanking4, dbRanking4);
    }

    /**
     * Checks if points and achievements are better than the highscore on DB.
     *
     * @param points
     *            current points.
     * @param currentObjectivesAchievements
     *            current objectives achievements.
     * @param dbObjectivesAchievements
     *            DB stored objectives achievements.
     * @return true if any of the current points or any of the current
     *         objectives achievements are better than the highscore on DB.
     */
    private boolean validateHighScoreForCurrentLevel(final int points,
            final int[] currentObjectivesAchievements,
            final int[] dbObjectivesAchievements) {

        // Reads the stored ranking through the level's own getLevelID().
        final Level lvl = getCurrentLevel();
        final int dbLvlRanking = WreckingBallerApplication
                .getData(getLevelDataBaseRankingID(lvl.getLevelID()));

        // With equal rankings, only the first int of each objective triple is compared, and the
        // other two are never looked at. Any objective scoring below its stored value rejects the
        // run at once.
        if (lvl.getRanking() == dbLvlRanking) {
            final int size = currentObjectivesAchievements.length;

            int achievementsSum = 0;
            int dbAchievementsSum = 0;
            // Steps through the current array by 3, so the stored array must be at least as long
            // as the current one.
            for (int i = 0; i < size; i += 3) {
                if (currentObjectivesAchievements[i] < dbObjectivesAchievements[i]) {
                    return false;
                }
                achievementsSum += currentObjectivesAchievements[i];
                dbAchievementsSum += dbObjectivesAchievements[i];
            }

            // When the objective sums tie, the points must be strictly greater than the stored
            // points, so an equal score is not saved again.
            if (achievementsSum == dbAchievementsSum) {
                return (points > WreckingBallerApplication
                        .getData(getCurrentLevelDataBasePointsID(currentLevelID)));
            }

            // No objective dropped and the sum grew, so the run counts as better whatever its
            // points.
            return true;
        } else if (lvl.getRanking() > dbLvlRanking) {
            return true;
        } else {
            return false;
        }
    }

}
