// Stand-in for the Tapjoy SDK (not available here): answers a featured app request.
package com.tapjoy;

public interface TapjoyFeaturedAppNotifier {
    void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredApp);

    void getFeaturedAppResponseFailed(String error);
}
