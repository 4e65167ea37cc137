/*
 * Checks the counters behind achievements: target, avoidable and enemy-car destruction counts are
 * saved and read back after a restart, and crossing a threshold shows its toast once and unlocks
 * the achievement. Unlocking every other achievement also unlocks the final award. Tests seed
 * saved counts just below a threshold so that one destroyed building crosses it. They read private
 * state through reflection, play with GameTest's careful player, and read toasts back from the
 * phone's record of what it showed.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.resource.Achievement;
import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;
import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.FeintAchievement;
import com.torvavik.wrckb.utils.FeintInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** Achievements. */
@RunWith(PhoneRunner.class)
public class AchievementsTest {

    /**
     * Compared whole with contains and equals, so each must match the shown toast text character
     * for character.
     */
    private static final String SENOR = "More than 1000 target buildings destroyed!";
    private static final String DESPICABLE = "More than 500 avoidable buildings destroyed  Very very bad bud!";
    private static final String ALL = "Success on all other achievements! You're a M...F...!";

    /** Opens level 2 of the campaign from the main menu and starts it. */
    private static GameScreen secondLevel(Phone phone) {
        // Seeding the last level as 2 before the menus open lets the level 2 button be tapped on
        // the local campaign screen.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 2);
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        phone.tap(CampaignTest.levelButton(phone, 2));
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        return GameTest.game(phone);
    }

    private static FeintAchievements counts(GameScreen game) {
        return ReflectionHelpers.getField(game, "feintAchievements");
    }

    private static List<String> toasts(Phone phone) {
        List<String> toasts = new ArrayList<>();
        for (String seen : phone.seen) {
            // Entries look like "toast: text"; substring(7) drops that seven-character prefix.
            if (seen.startsWith("toast: ")) {
                toasts.add(seen.substring(7));
            }
        }
        return toasts;
    }

    @Test
    public void destroyedBuildingsAreCountedAndKeptAfterARestart() {
        Phone phone = GameTest.menu();
        secondLevel(phone);
        // Plays until at least one target building has been destroyed.
        GameScreen game = GameTest.playUntil(phone, played -> counts(played).getQntTargetBuildindsDestroyed() > 0);
        FeintAchievements counts = counts(game);
        int targets = counts.getQntTargetBuildindsDestroyed();
        assertTrue(targets > 0);
        // While the game is still running, the level's save step is called directly, so the saved
        // slots can be compared below.
        if (phone.app.getCurrentSceneId() == Constants.SCENE_GAME) {
            phone.app.levels.setCurrentLevelObjectivesAchievements(game);
        }
        // Saved slots 10, 12 and 14 must hold the three counts. Slot 9, which the next test sees
        // become 1 when the 1000-target achievement unlocks, must still be -1.
        assertEquals(targets, phone.data(10));
        assertEquals(counts.getQntAvoidableBuildindsDestroyed(), phone.data(12));
        assertEquals(counts.getQntEnemyCarsDestroyed(), phone.data(14));
        assertEquals(-1, phone.data(9));

        // A fresh start must read the saved target count back into the new game's counter.
        Phone again = GameTest.menu();
        assertEquals(targets, counts(secondLevel(again)).getQntTargetBuildindsDestroyed());
    }

    @Test
    public void anAchievementShowsItsToastOnceAndIsUnlocked() {
        Phone phone = GameTest.menu();
        // Seeded at 999, so the first target destroyed brings the count to 1000.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED, 999);
        secondLevel(phone);
        GameTest.playUntil(phone, played -> counts(played).getQntTargetBuildindsDestroyed() >= 1000);
        assertTrue(toasts(phone).contains(SENOR));
        assertEquals(1, phone.data(9));
        assertTrue(new Achievement("1074692").isUnlocked);

        // Reporting the already-unlocked achievement again must add no toast.
        FeintInterface feint = ReflectionHelpers.getField(phone.app, "feintInterface");
        int shown = toasts(phone).size();
        feint.newAchievement(FeintAchievements.getFeintAchievement("1074692"));
        phone.frames(1);
        assertEquals(shown, toasts(phone).size());
    }

    @Test
    public void countsReachTheirAchievementOnlyOnTheExactCount() {
        Phone phone = GameTest.menu();
        // The counter built below is expected to start from this 498.
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED, 498);
        FeintAchievements counts = new FeintAchievements(
                (FeintInterface) ReflectionHelpers.getField(phone.app, "feintInterface"));
        // The test expects the saved value to change only at exactly 500. Going 498 to 499 leaves
        // 498 stored, 499 to 500 writes 500 and unlocks, and 500 to 501 leaves 500 with no second
        // toast. Each frames(1) runs a frame so that any toast from the increment is recorded
        // before the check.
        counts.incrementQntAvoidableBuildindsDestroyed();
        phone.frames(1);
        assertEquals(498, phone.data(12));
        assertFalse(toasts(phone).contains(DESPICABLE));
        counts.incrementQntAvoidableBuildindsDestroyed();
        phone.frames(1);
        assertEquals(500, phone.data(12));
        assertEquals(1, phone.data(11));
        assertTrue(new Achievement("1075002").isUnlocked);
        counts.incrementQntAvoidableBuildindsDestroyed();
        phone.frames(1);
        assertEquals(500, phone.data(12));
        assertEquals(1, toasts(phone).stream().filter(DESPICABLE::equals).count());
    }

    @Test
    public void allAchievementsUnlockTheAwardOnce() {
        Phone phone = GameTest.menu();
        FeintInterface feint = ReflectionHelpers.getField(phone.app, "feintInterface");
        // The award's saved slot starts at -1.
        assertEquals(-1, phone.data(26));
        // Reports every achievement except the final award itself, which the game must then unlock
        // on its own.
        for (FeintAchievement achievement : FeintAchievements.FEINT_ACHIEVEMENTS) {
            if (!achievement.getFeintAchievemenWrckID().equals(FeintAchievements.FEINT_ACHIEVEMENT_WRCK_MF_ID)) {
                feint.newAchievement(achievement);
            }
        }
        phone.frames(1);
        assertEquals(1, phone.data(26));
        assertTrue(new Achievement(FeintAchievements.FEINT_ACHIEVEMENT_WRCK_MF_ID).isUnlocked);
        assertTrue(toasts(phone).contains(ALL));
        // Reporting an achievement again after the award must not repeat the award's toast.
        feint.newAchievement(FeintAchievements.FEINT_ACHIEVEMENTS[0]);
        phone.frames(1);
        assertEquals(1, toasts(phone).stream().filter(ALL::equals).count());
    }
}
