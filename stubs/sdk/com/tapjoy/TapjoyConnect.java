// Stand-in for the Tapjoy SDK (not available here). No ad network is reached: there is never a
// featured app nor a display ad, so every request answers through its failure callback.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
    private static TapjoyConnect instance;

    private String bannerAdSize;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier) {
        notifier.getFeaturedAppResponseFailed("no featured app");
    }

    /**
     * Shows nothing, unlike Tapjoy's full-screen ad.
     */
    public void showFeaturedAppFullScreenAd() {
    }

    public void setBannerAdSize(String size) {
        bannerAdSize = size;
    }

    public void getDisplayAd(TapjoyDisplayAdNotifier notifier) {
        notifier.getDisplayAdResponseFailed("no display ad of size " + bannerAdSize);
    }
}
