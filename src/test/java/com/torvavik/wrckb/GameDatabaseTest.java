/*
 * Checks that the saved-data store writes its defaults on the first initialize without overwriting
 * values set later, and that those values survive dispose and a new instance on the same activity.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved data. */
@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    @Test
    public void defaultsAreWrittenOnceAndValuesAreKept() {
        WreckingBaller activity = Robolectric.buildActivity(WreckingBaller.class).get();
        GameDatabase db = new GameDatabase(activity);
        db.initialize();
        assertEquals(1, db.getParameter(0));
        assertEquals(-1, db.getParameter(26));
        assertEquals(0, db.getParameter(10));

        db.setParameter(10, 7);
        db.setParameter(3, 1234);
        // A second initialize must keep the values set above rather than restore the defaults.
        db.initialize();
        assertEquals(7, db.getParameter(10));
        assertEquals(1234, db.getParameter(3));
        db.dispose();

        GameDatabase reopened = new GameDatabase(activity);
        reopened.initialize();
        assertEquals(7, reopened.getParameter(10));
        assertEquals(1234, reopened.getParameter(3));
        // An id with no stored value, such as 99, reads -1.
        assertEquals(-1, reopened.getParameter(99));
        reopened.dispose();
    }
}
