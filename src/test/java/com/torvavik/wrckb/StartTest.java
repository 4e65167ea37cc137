/*
 * Boots the app and checks its start: the application is a WrckApplication with ACRA's error
 * reporter, the first scene is the logo, and within 400 frames it reaches the main menu with the
 * menu music playing.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.device.Phone;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.torvavik.wrckb.device.PhoneRunner;

/** Start. */
@RunWith(PhoneRunner.class)
public class StartTest {

    @Test
    public void logoMovesOnToTheMenuByItselfWithMusic() {
        Phone phone = Phone.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof WrckApplication);
        assertNotNull(ACRA.getErrorReporter());
        assertEquals(Constants.SCENE_LOGO, phone.app.getCurrentSceneId());
        assertTrue(phone.waitForScene(Constants.SCENE_MAIN_MENU, 400));
        // The scene is checked first on each observed frame, so the boot frame's scene is always
        // the first entry.
        assertEquals("scene 0", phone.seen.get(0));
        assertTrue(phone.app.menuMusic.isPlaying());
    }
}
