// Stand-in for the Tapjoy SDK (not available here): its log switch.
package com.tapjoy;

public class TapjoyLog {
    private static boolean enabled;

    public static void enableLogging(boolean enable) {
        enabled = enable;
    }
}
