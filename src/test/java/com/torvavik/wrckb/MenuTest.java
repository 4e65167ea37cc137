package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** The menus, the quit dialog, the back key and the ads. */
@RunWith(PhoneRunner.class)
public class MenuTest {

    private static void backTo(Phone phone, int scene) {
        phone.back();
        assertEquals(scene, phone.app.getCurrentSceneId());
    }

    private static String last(Phone phone) {
        List<String> seen = phone.seen;
        return seen.get(seen.size() - 1);
    }

    @Test
    public void mainMenuButtonsOpenTheirScenesAndPages() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonPlay", 2);
        backTo(phone, 1);
        GameTest.tapTo(phone, "buttonSettings", 8);
        backTo(phone, 1);
        GameTest.tapTo(phone, "buttonCredits", 10);
        backTo(phone, 1);
        GameTest.tapTo(phone, "buttonHelp", 291);
        backTo(phone, 1);
        phone.tapButton("buttonTwitterAevum");
        assertEquals("page: http://twitter.com/samplestudio", last(phone));
        phone.tapButton("buttonFacebookAevum");
        assertEquals("page: http://www.facebook.com/samplepage", last(phone));
        FeintEnabler feint = ReflectionHelpers.getField(phone.app, "feintInterface");
        assertFalse(feint.initialized);
        phone.tapButton("buttonFeint");
        assertTrue(feint.initialized);
        phone.tapButton("buttonExit");
        assertEquals("dialog: Quit / Really quit?", last(phone));
    }

    @Test
    public void quitDialogAnswers() {
        Phone phone = GameTest.menu();
        phone.back();
        assertEquals("dialog: Quit / Really quit?", last(phone));
        phone.dialog("No");
        assertFalse(phone.activity.isFinishing());
        assertEquals(1, phone.app.getCurrentSceneId());
        phone.back();
        phone.dialog("Rate");
        assertEquals("page: https://market.android.com/details?id=com.torvavik.wrckb&feature=search_result",
                last(phone));
        assertFalse(phone.activity.isFinishing());
        phone.back();
        phone.dialog("Yes");
        assertTrue(phone.activity.isFinishing());
        assertEquals("finished", last(phone));
    }

    @Test
    public void backKeyFollowsTheScenes() {
        Phone phone = Phone.start();
        backTo(phone, 1);
        GameTest.tapTo(phone, "buttonPlay", 2);
        GameTest.tapTo(phone, "buttonPlayCampaign", 5);
        GameTest.tapTo(phone, "buttonPlayWorld1", 6);
        backTo(phone, 5);
        backTo(phone, 2);
        GameTest.tapTo(phone, "buttonSettings", 8);
        backTo(phone, 2);
        backTo(phone, 1);
        GameTest.tapTo(phone, "buttonHelp", 291);
        phone.tapButton("buttonNext");
        backTo(phone, 1);
    }

    @Test
    public void chooseModeButtonsAndArcadeLock() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonPlay", 2);
        GameTest.tapTo(phone, "buttonPlayArcade", 2);
        GameTest.tapTo(phone, "buttonSettings", 8);
        GameTest.tapTo(phone, "buttonBack", 2);
        phone.tapButton("buttonFeint");
        assertTrue(((FeintEnabler) ReflectionHelpers.getField(phone.app, "feintInterface")).initialized);
        phone.tapButton("buttonExit");
        assertEquals("dialog: Quit / Really quit?", last(phone));
        phone.dialog("No");
        GameTest.tapTo(phone, "buttonPlayCampaign", 5);
        backTo(phone, 2);
        GameTest.tapTo(phone, "buttonBack", 1);

        GameTest.arcade(phone);
    }

    @Test
    public void creditsLinksAndBack() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonCredits", 10);
        String[] buttons = {"buttonTwitterAevum", "buttonSiteLinkAevum", "buttonFacebookAevum",
            "buttonTwitterNeppo", "buttonSiteLinkNeppo", "buttonFacebookNeppo"};
        String[] pages = {"http://twitter.com/examplestudio", "http://www.studio.example",
            "http://www.facebook.com/examplegamepage", "http://twitter.com/examplepartner",
            "http://www.partner.example", "http://www.facebook.com/pages/Example-Partner/100000000000000"};
        for (int i = 0; i < buttons.length; i++) {
            phone.tapButton(buttons[i]);
            assertEquals("page: " + pages[i], last(phone));
        }
        GameTest.tapTo(phone, "buttonBack", 1);
    }

    @Test
    public void helpPagesNextAndBack() {
        Phone phone = GameTest.menu();
        GameTest.tapTo(phone, "buttonHelp", 291);
        GameTest.tapTo(phone, "buttonBack", 1);
        GameTest.tapTo(phone, "buttonHelp", 291);
        for (int page = 294; page < 298; page++) {
            GameTest.tapTo(phone, "buttonNext", 291);
        }
        GameTest.tapTo(phone, "buttonBack", 291);
        GameTest.tapTo(phone, "buttonNext", 291);
        GameTest.tapTo(phone, "buttonNext", 1);
    }

    @Test
    public void adStripShowsOnMenusAndHidesInPlay() {
        Phone phone = GameTest.menu();
        assertTrue(phone.seen.contains("ad strip shown"));
        assertTrue(phone.isAdShown());
        GameTest.arcade(phone);
        phone.frames(2);
        assertFalse(phone.isAdShown());
        phone.back();
        assertEquals(9, phone.app.getCurrentSceneId());
        phone.frames(2);
        assertTrue(phone.isAdShown());
    }
}
