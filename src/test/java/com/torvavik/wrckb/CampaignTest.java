/*
 * Walks the campaign through the simulated phone: opening world 1 and its level buttons, the
 * story, help and objectives pages before a level, and victory and defeat. Other checks cover how
 * saved rankings and points change and unlock later levels and the arcade mode. Saved values are
 * seeded through WreckingBallerApplication.setData to reach late levels or unlock states quickly.
 * The screens' private fields are read through GameTest.field and reflection. The last test runs
 * the levels' own high-score self-check with assertions enabled.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;
import com.torvavik.wrckb.hud.ButtonCampaign;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.storyScreens.StoryScene;
import com.torvavik.wrckb.storyScreens.StoryScene105;
import com.torvavik.wrckb.utils.AnimatedSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** The campaign, its story and the high-score self-check. */
@RunWith(PhoneRunner.class)
public class CampaignTest {

    /**
     * From a fresh start, taps through to world 1's local level screen; AchievementsTest uses
     * levelButton on that screen as well.
     */
    static Phone area() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        return phone;
    }

    /**
     * The current screen's cities array is indexed from 0, so level n is cities[n - 1]. This only
     * works while the current screen has a cities field.
     */
    static ButtonCampaign levelButton(Phone phone, int level) {
        Object[] cities = GameTest.field(phone.app, "currentScreen", "cities");
        return GameTest.field(cities[level - 1], "buttonPlayLevel");
    }

    @Test
    public void firstLevelVictoryStoresTheRankingAndUnlocksTheNext() {
        Phone phone = area();
        Levels levels = phone.app.levels;
        assertTrue(levelButton(phone, 1).isUnlocked);
        assertFalse(levelButton(phone, 2).isUnlocked);
        // A locked level's button must not change the scene.
        phone.tap(levelButton(phone, 2));
        assertEquals(Constants.SCENE_CAMPAIGN_LOCAL, phone.app.getCurrentSceneId());
        phone.tap(levelButton(phone, 1));
        assertEquals(Constants.SCENE_STORY, phone.app.getCurrentSceneId());
        GameTest.tapTo(phone, "buttonSkip", Constants.SCENE_HELP);
        // The loop runs five times, from 294 through 298, tapping Next once per help page; after
        // that the objectives page must be showing.
        for (int page = 294; page <= 298; page++) {
            phone.tapButton("buttonNext");
        }
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        assertEquals(1, levels.getCurrentLevelID());
        // Runs 3000 frames of careful play, retried after game over up to the limit in
        // GameTest.play.
        GameTest.play(phone, 3000);
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
        // A ranking of 0 or more means one was stored; unset slots read -1, as GameDatabaseTest
        // shows. Saved slot 7 must become 2, and the level 2 button is then unlocked.
        assertTrue(phone.data(levels.getLevelDataBaseRankingID(1)) >= 0);
        assertTrue(phone.data(levels.getCurrentLevelDataBasePointsID(1)) > 0);
        assertEquals(2, phone.data(7));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CAMPAIGN_LOCAL);
        assertTrue(levelButton(phone, 2).isUnlocked);
    }

    @Test
    public void storyPlaysItsPagesThenHelpThenObjectives() {
        Phone phone = area();
        phone.tap(levelButton(phone, 1));
        assertEquals(Constants.SCENE_STORY, phone.app.getCurrentSceneId());
        phone.back();
        assertEquals(Constants.SCENE_CAMPAIGN_LOCAL, phone.app.getCurrentSceneId());
        phone.tap(levelButton(phone, 1));
        Object story = ReflectionHelpers.getField(phone.app, "currentScreen");
        StoryScene first = ReflectionHelpers.getField(story, "currentFirstScreen");
        // Waits up to 3000 frames for the story to reach its StoryScene105 page.
        for (int f = 0; f < 3000 && !(first instanceof StoryScene105); f++) {
            phone.frames(1);
            first = ReflectionHelpers.getField(story, "currentFirstScreen");
        }
        assertTrue(first instanceof StoryScene105);
        // The lock waits for a touch.
        for (int f = 0; f < 600 && !(Boolean) ReflectionHelpers.getField(first, "balloonAndLockBorderVisible"); f++) {
            phone.frames(1);
        }
        phone.frames(200);
        assertSame(first, ReflectionHelpers.getField(story, "currentFirstScreen"));
        Sprite lock = ReflectionHelpers.getField(first, "lockBorder");
        // The lock's centre is projected from camera space to screen pixels. Touch y counts from
        // the top, so it is flipped with HEIGHT - y.
        Vector3 at = phone.app.camera.project(new Vector3(lock.getX() + lock.getWidth() / 2,
                lock.getY() + lock.getHeight() / 2, 0));
        phone.tap(at.x, Phone.HEIGHT - at.y);
        assertTrue(phone.waitForScene(Constants.SCENE_HELP, 3000));
        // The finished lock scene waited for the last one and was released once, at the end.
        Sprite background = ReflectionHelpers.getField(first, "background");
        // Follows texture.reference.referenceCount; 0 means the page's background texture was
        // released once the story ended.
        assertEquals(0, (short) GameTest.<Short>field(background.getTexture(), "reference", "referenceCount"));
        phone.back();
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
    }

    @Test
    public void areaLevelsObjectivesAndDefeat() {
        Phone phone = GameTest.menu();
        // Seeds last level 11 and a ranking of 2 for level 2, so later areas and level 2's trophy
        // can be checked without playing.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 11);
        WreckingBallerApplication.setData(phone.app.levels.getLevelDataBaseRankingID(2), 2);
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        // Leaving and reopening the global screen must still lead on to the local one.
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        // The local screen opens on area 2, where level 11 is then tapped; buttonBackCicle goes
        // back to area 1.
        assertEquals(2, (int) (Integer) GameTest.field(phone.app, "currentScreen", "currentArea"));
        phone.tapButton("buttonBackCicle");
        assertEquals(1, (int) (Integer) GameTest.field(phone.app, "currentScreen", "currentArea"));
        assertTrue(levelButton(phone, 10).isUnlocked);
        Object[] cities = GameTest.field(phone.app, "currentScreen", "cities");
        AnimatedSprite trophy = GameTest.field(cities[1], "trophyLevel");
        // Level 2's trophy, ranked 2 above, must have a red channel of exactly 1.
        assertEquals(1f, trophy.getColor().r, 0f);
        phone.tapButton("buttonNextArea");
        assertEquals(2, (int) (Integer) GameTest.field(phone.app, "currentScreen", "currentArea"));
        // Level 11 skips the story and opens its objectives directly.
        phone.tap(levelButton(phone, 11));
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
        assertEquals(11, phone.app.levels.getCurrentLevelID());
        phone.back();
        assertEquals(Constants.SCENE_CAMPAIGN_LOCAL, phone.app.getCurrentSceneId());
        phone.tap(levelButton(phone, 11));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CAMPAIGN_LOCAL);
        phone.tap(levelButton(phone, 11));
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        GameScreen game = GameTest.game(phone);
        // nullifyLifes followed by one reduceLife ends the game whatever lives were left.
        game.player.nullifyLifes();
        game.player.reduceLife();
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CAMPAIGN_LOCAL);
        phone.back();
        assertEquals(Constants.SCENE_CAMPAIGN_GLOBAL, phone.app.getCurrentSceneId());
        phone.back();
        assertEquals(Constants.SCENE_CHOOSE_GAME_MODE, phone.app.getCurrentSceneId());
    }

    @Test
    public void rankingsAreKeptOnlyWhenBetterAndUnlockWhatFollows() {
        Phone phone = area();
        Levels levels = phone.app.levels;
        // Level 21 starts locked.
        assertFalse(levelButton(phone, 21).isUnlocked);
        phone.tap(levelButton(phone, 1));
        phone.back();
        // The last level is seeded, then the world is left and reopened so its buttons are rebuilt
        // with level 2 unlocked.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 2);
        phone.back();
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        phone.tap(levelButton(phone, 2));
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        GameScreen game = GameTest.game(phone);

        // Level 5's save rules: the first save stores a ranking of 0 or more, and a preset 99999
        // points survives a later save. Once the ranking is reset to -1, the next save writes the
        // same ranking again.
        levels.changeLevel(Constants.LEVEL_1_5);
        levels.setCurrentLevelObjectivesAchievements(game);
        int ranking = phone.data(levels.getLevelDataBaseRankingID(5));
        assertTrue(ranking >= 0);
        WreckingBallerApplication.setData(levels.getCurrentLevelDataBasePointsID(5), 99999);
        levels.setCurrentLevelObjectivesAchievements(game);
        assertEquals(99999, phone.data(levels.getCurrentLevelDataBasePointsID(5)));
        WreckingBallerApplication.setData(levels.getLevelDataBaseRankingID(5), -1);
        levels.setCurrentLevelObjectivesAchievements(game);
        assertEquals(ranking, phone.data(levels.getLevelDataBaseRankingID(5)));

        // Saving LEVEL_1_S2 must set saved slots 6 and 4 to 2.
        levels.changeLevel(Constants.LEVEL_1_S2);
        levels.setCurrentLevelObjectivesAchievements(game);
        assertEquals(2, phone.data(6));
        assertEquals(2, phone.data(4));

        game.player.nullifyLifes();
        game.player.reduceLife();
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        // With level 5 ranked 2, the rebuilt local screen must show level 21 unlocked.
        WreckingBallerApplication.setData(levels.getLevelDataBaseRankingID(5), 2);
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CAMPAIGN_LOCAL);
        assertTrue(levelButton(phone, 21).isUnlocked);
        phone.back();
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
        // Arcade opens because level 5 now has a ranking, as GameTest.arcade also relies on.
        GameTest.tapTo(phone, "buttonPlayArcade", Constants.SCENE_GAME);
    }

    @Test
    public void highScoreSelfCheckPassesWithAssertions() {
        Phone phone = Phone.start();
        // Checks that Java assertions are on for Levels; otherwise the asserts inside the
        // self-check would not run and the call would pass without checking anything.
        assertTrue(Levels.class.desiredAssertionStatus());
        phone.app.levels.testHighScoreComparation();
    }
}
