/*
 * Checks the settings scene: the Music, Sound and graphics toggles, the crane selector and where
 * Back leads. State is read through GameTest.field, which is given a chain of private field names,
 * and through phone.data, which reads WreckingBallerApplication's stored values. The helpers read
 * the menu music's volume from Robolectric's MediaPlayer shadow, a toggle's isOn flag and the
 * lives counter's tile. The restart case boots a second Phone and expects the stored values to
 * bring back the toggles, the music and the graphics quality as they were left.
 */
package com.torvavik.wrckb;

import static com.torvavik.wrckb.GameTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.widgets.OnOffButton;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Settings. */
@RunWith(PhoneRunner.class)
public class SettingsTest {

    /**
     * The left channel stands for the menu music's volume: 0 after Music is turned off and 1 after
     * it is turned back on.
     */
    private static float menuVolume(Phone phone) {
        MediaPlayer player = field(phone.app.menuMusic, "player");
        return shadowOf(player).getLeftVolume();
    }

    /**
     * Looks the button up on whatever screen is current, so it is only meaningful while settings
     * is on screen.
     */
    private static boolean isOn(Phone phone, String button) {
        OnOffButton b = field(phone.app, "currentScreen", button);
        return b.isOn;
    }

    /**
     * The first element's tileIndex is read as the number shown; the checks here expect 3 and 5.
     */
    private static int livesShown(Phone phone) {
        Object[] houses = field(phone.app, "currentScreen", "lifesNumber", "decimalHouses");
        return (Integer) field(houses[0], "tileIndex");
    }

    @Test
    public void togglesAreStoredFollowedAndKeptAfterARestart() {
        Phone phone = GameTest.menu();
        GameScreen.setSoundVolumeOff(); // as in a new process: no GameScreen built yet, whatever ran before in this sandbox
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        // All three toggles start on.
        assertTrue(isOn(phone, "buttonMusic") && isOn(phone, "buttonSound") && isOn(phone, "buttonGFX"));

        phone.tapButton("buttonMusic");
        // Keys 1, 2 and 8 hold music, sound and graphics, and each reads 0 after its toggle is
        // turned off.
        assertEquals(0, phone.data(1));
        assertEquals(0f, menuVolume(phone), 0f);
        // A touch that starts off the toggle and is released on it is no click.
        OnOffButton music = field(phone.app, "currentScreen", "buttonMusic");
        // Screen x of the toggle's middle, in world units times SCALE (15 pixels a unit): a button
        // at x 10 with width 4 lands at 180.
        float x = (music.getX() + music.getWidth() / 2) * Phone.SCALE;
        // Goes down on the bottom row, HEIGHT - 1, and moves in 3 steps onto the toggle's centre
        // before lifting.
        phone.drag(x, Phone.HEIGHT - 1, x, (music.getY() + music.getHeight() / 2) * Phone.SCALE, 3);
        assertEquals(0, phone.data(1));
        phone.tapButton("buttonSound");
        assertEquals(0, phone.data(2));
        assertEquals(0, GameScreen.getSoundVolume());
        phone.tapButton("buttonGFX");
        assertEquals(0, phone.data(8));
        // Turning graphics off takes the asset factory out of high definition at once.
        assertFalse((Boolean) field(phone.app, "assetsFactory", "isHighDefinition"));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);

        // A second boot on the same stored data keeps the music silent, graphics low and all three
        // toggles off.
        Phone again = GameTest.menu();
        assertFalse(again.app.menuMusic.isPlaying());
        assertFalse((Boolean) field(again.app, "assetsFactory", "isHighDefinition"));
        GameTest.tapTo(again, "buttonSettings", 8);
        assertFalse(isOn(again, "buttonMusic") || isOn(again, "buttonSound") || isOn(again, "buttonGFX"));

        // Turning each toggle back on writes 1 and brings back volume 1 and high definition.
        again.tapButton("buttonMusic");
        assertEquals(1, again.data(1));
        assertEquals(1f, menuVolume(again), 0f);
        again.tapButton("buttonSound");
        assertEquals(1, again.data(2));
        assertEquals(1, GameScreen.getSoundVolume());
        again.tapButton("buttonGFX");
        assertEquals(1, again.data(8));
        assertTrue((Boolean) field(again.app, "assetsFactory", "isHighDefinition"));
    }

    @Test
    public void backReturnsToTheSceneThatOpenedSettings() {
        Phone phone = GameTest.menu();
        // Progress is written to the stored data before any campaign scene opens; the tap on level
        // 2's button then leads to that level's objectives.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 2);
        WreckingBallerApplication.setData(phone.app.levels.getLevelDataBaseRankingID(5), 1);
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        phone.tap(CampaignTest.levelButton(phone, 2));
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
        // Settings opened from the objectives is left with the back key and returns there.
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        phone.back();
        assertEquals(Constants.SCENE_CAMPAIGN_OBJECTIVES, phone.app.getCurrentSceneId());
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        // In play, settings is reached through pause and its Back button returns to pause.
        GameTest.tapTo(phone, "buttonPause", Constants.SCENE_PAUSE_GAME);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_PAUSE_GAME);
    }

    @Test
    public void craneCyclesThroughOwnedCranesAndSetsTheLives() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        phone.tapButton("buttonCraneSettings");
        // With nothing stored for another crane, the selector shows 3 lives and key 4 stays 0.
        assertEquals(3, livesShown(phone));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);
        assertEquals(0, phone.data(4));

        // With 2 stored under CUSTOM2 and a ranking for level 5, three taps show 5, 3 and 5 lives,
        // and leaving stores 2 in key 4.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2, 2);
        WreckingBallerApplication.setData(phone.app.levels.getLevelDataBaseRankingID(5), 1);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        phone.tapButton("buttonCraneSettings");
        assertEquals(5, livesShown(phone));
        phone.tapButton("buttonCraneSettings");
        assertEquals(3, livesShown(phone));
        phone.tapButton("buttonCraneSettings");
        assertEquals(5, livesShown(phone));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);
        assertEquals(2, phone.data(4));

        // The chosen crane carries into play: the arcade starts with 5 lives, and the player's
        // crane holds 2 in customNormalCrane.
        GameTest.arcade(phone);
        assertEquals(5, GameTest.lives(GameTest.game(phone)));
        assertEquals(2, (int) (Integer) field(phone.app, "currentScreen", "player", "crane", "customNormalCrane"));
        GameTest.tapTo(phone, "buttonPause", Constants.SCENE_PAUSE_GAME);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        // One tap from pause shows 5 lives, and after Back to pause key 4 is still 2.
        phone.tapButton("buttonCraneSettings");
        assertEquals(5, livesShown(phone));
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_PAUSE_GAME);
        assertEquals(2, phone.data(4));
    }
}
