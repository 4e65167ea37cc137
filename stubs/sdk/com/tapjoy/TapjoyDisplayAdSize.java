// Stand-in for the Tapjoy SDK (not available here): display ad sizes.
package com.tapjoy;

public class TapjoyDisplayAdSize {
    public static final String TJC_AD_BANNERSIZE_640X100 = "640x100";
}
