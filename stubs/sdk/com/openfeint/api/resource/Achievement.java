// Stand-in for the OpenFeint SDK (its service is gone): unlocked achievement ids are kept in
// memory, and a new Achievement reads its state back from them.
package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;

public class Achievement {
    private static final Set<String> UNLOCKED = new HashSet<String>();

    public abstract static class UnlockCB {
        public abstract void onSuccess(boolean newUnlock);

        public abstract void onFailure(String exceptionMessage);
    }

    public final String resourceID;
    public boolean isUnlocked;

    public Achievement(String resourceID) {
        this.resourceID = resourceID;
        synchronized (UNLOCKED) {
            isUnlocked = UNLOCKED.contains(resourceID);
        }
    }

    /**
     * Calls back at once and never fails, unlike OpenFeint's server round trip.
     */
    public void unlock(UnlockCB cb) {
        boolean newUnlock;
        synchronized (UNLOCKED) {
            newUnlock = UNLOCKED.add(resourceID);
        }
        isUnlocked = true;
        cb.onSuccess(newUnlock);
    }
}
