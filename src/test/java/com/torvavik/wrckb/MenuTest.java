/*
 * Drives the menus through a Phone. Each test starts from GameTest.menu() or Phone.start(), taps
 * named buttons or presses back, and checks either the current scene id or the newest line in
 * phone.seen. Phone writes a line to seen for each scene change, each dialog as "dialog: title /
 * message", each opened page as "page: " plus the intent's data, each change of the ad strip and
 * the end of the activity, so last(phone) reads the most recent event. The Feint checks reach the
 * app's private feintInterface field by reflection.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** The menus, the quit dialog, the back key and the ads. */
@RunWith(PhoneRunner.class)
public class MenuTest {

    /**
     * Phone.back() calls onBackPressed and then plays three frames, so the scene id is read only
     * after those frames have run.
     */
    private static void backTo(Phone phone, int scene) {
        phone.back();
        assertEquals(scene, phone.app.getCurrentSceneId());
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, which can't occur after a boot: the first
     * observed frame always records the scene, because Phone starts its scene at
     * Integer.MIN_VALUE.
     */
    private static String last(Phone phone) {
        List<String> seen = phone.seen;
        return seen.get(seen.size() - 1);
    }

    @Test
    public void mainMenuButtonsOpenTheirScenesAndPages() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        backTo(phone, Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        backTo(phone, Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonCredits", Constants.SCENE_CREDITS);
        backTo(phone, Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        backTo(phone, Constants.SCENE_MAIN_MENU);
        phone.tapButton("buttonTwitterAevum");
        assertEquals("page: http://twitter.com/samplestudio", last(phone));
        phone.tapButton("buttonFacebookAevum");
        assertEquals("page: http://www.facebook.com/samplepage", last(phone));
        // Read before the tap, so that the check after it shows the tap set initialized, not
        // startup.
        FeintEnabler feint = ReflectionHelpers.getField(phone.app, "feintInterface");
        assertFalse(feint.initialized);
        phone.tapButton("buttonFeint");
        assertTrue(feint.initialized);
        // Exit opens the same quit dialog that the back key opens on the main menu.
        phone.tapButton("buttonExit");
        assertEquals("dialog: Quit / Really quit?", last(phone));
    }

    @Test
    public void quitDialogAnswers() {
        Phone phone = GameTest.menu();
        // On the main menu, back asks before quitting instead of leaving at once.
        phone.back();
        assertEquals("dialog: Quit / Really quit?", last(phone));
        // Phone.dialog maps Yes to the neutral button, Rate to the positive button and anything
        // else to the negative one; No leaves the app on the main menu.
        phone.dialog("No");
        assertFalse(phone.activity.isFinishing());
        assertEquals(Constants.SCENE_MAIN_MENU, phone.app.getCurrentSceneId());
        phone.back();
        // Rate opens the store page but, like No, doesn't finish the activity.
        phone.dialog("Rate");
        assertEquals("page: https://market.android.com/details?id=com.torvavik.wrckb&feature=search_result",
                last(phone));
        assertFalse(phone.activity.isFinishing());
        phone.back();
        phone.dialog("Yes");
        assertTrue(phone.activity.isFinishing());
        // Once isFinishing is seen, Phone marks itself finished and plays no more frames, so
        // "finished" stays the last entry.
        assertEquals("finished", last(phone));
    }

    @Test
    public void backKeyFollowsTheScenes() {
        // Starts on the logo scene, where back skips ahead to the main menu.
        Phone phone = Phone.start();
        backTo(phone, Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        GameTest.tapTo(phone, "buttonPlayWorld1", Constants.SCENE_CAMPAIGN_LOCAL);
        backTo(phone, Constants.SCENE_CAMPAIGN_GLOBAL);
        backTo(phone, Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        backTo(phone, Constants.SCENE_CHOOSE_GAME_MODE);
        backTo(phone, Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        phone.tapButton("buttonNext");
        // After one Next in help, the back key still returns straight to the main menu, not to the
        // first help page.
        backTo(phone, Constants.SCENE_MAIN_MENU);
    }

    @Test
    public void chooseModeButtonsAndArcadeLock() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        // Tapping Arcade here leaves the scene on choose mode, in contrast to the GameTest.arcade
        // call at the end.
        GameTest.tapTo(phone, "buttonPlayArcade", Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        // The Back button in settings returns to the scene that opened settings, here choose mode.
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
        // Choose mode has its own Feint and Exit buttons, with the same effects as on the main
        // menu.
        phone.tapButton("buttonFeint");
        assertTrue(((FeintEnabler) ReflectionHelpers.getField(phone.app, "feintInterface")).initialized);
        phone.tapButton("buttonExit");
        assertEquals("dialog: Quit / Really quit?", last(phone));
        phone.dialog("No");
        GameTest.tapTo(phone, "buttonPlayCampaign", Constants.SCENE_CAMPAIGN_GLOBAL);
        // The back key from the campaign map goes one scene back, while choose mode's Back button
        // goes to the main menu.
        backTo(phone, Constants.SCENE_CHOOSE_GAME_MODE);
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);

        GameTest.arcade(phone);
    }

    @Test
    public void creditsLinksAndBack() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonCredits", Constants.SCENE_CREDITS);
        // buttons and pages pair up by index; the loop runs over buttons, so pages must be at
        // least as long.
        String[] buttons = {"buttonTwitterAevum", "buttonSiteLinkAevum", "buttonFacebookAevum",
            "buttonTwitterNeppo", "buttonSiteLinkNeppo", "buttonFacebookNeppo"};
        String[] pages = {"http://twitter.com/examplestudio", "http://www.studio.example",
            "http://www.facebook.com/examplegamepage", "http://twitter.com/examplepartner",
            "http://www.partner.example", "http://www.facebook.com/pages/Example-Partner/100000000000000"};
        for (int i = 0; i < buttons.length; i++) {
            phone.tapButton(buttons[i]);
            assertEquals("page: " + pages[i], last(phone));
        }
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);
    }

    @Test
    public void helpPagesNextAndBack() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_MAIN_MENU);
        GameTest.tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        // Four taps of Next; page only counts them, and each tap must keep the scene on help.
        for (int page = 294; page < 298; page++) {
            GameTest.tapTo(phone, "buttonNext", Constants.SCENE_HELP);
        }
        // From a later page, Back stays in help, unlike on the first page, where it returned to
        // the main menu.
        GameTest.tapTo(phone, "buttonBack", Constants.SCENE_HELP);
        GameTest.tapTo(phone, "buttonNext", Constants.SCENE_HELP);
        // Trace: from page 0, four Nexts reach page 4, Back returns to 3, Next goes to 4, and a
        // Next there leaves for the main menu.
        GameTest.tapTo(phone, "buttonNext", Constants.SCENE_MAIN_MENU);
    }

    @Test
    public void adStripShowsOnMenusAndHidesInPlay() {
        Phone phone = GameTest.menu();
        // Phone records "ad strip shown" only on an observed frame where the strip is visible, so
        // its presence proves the menus showed the strip.
        assertTrue(phone.seen.contains("ad strip shown"));
        assertTrue(phone.isAdShown());
        GameTest.arcade(phone);
        // Two more observed frames let the game scene's hidden strip be seen before the check.
        phone.frames(2);
        assertFalse(phone.isAdShown());
        // Back during play pauses instead of leaving, and the strip shows again on the pause
        // scene.
        phone.back();
        assertEquals(Constants.SCENE_PAUSE_GAME, phone.app.getCurrentSceneId());
        phone.frames(2);
        assertTrue(phone.isAdShown());
    }
}
