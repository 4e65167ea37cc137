// Stand-in for the Tapjoy SDK (not available here): its log switch.
package com.tapjoy;

public class TapjoyLog {
    public static void enableLogging(boolean enable) {
    }
}
