// Stand-in for the Tapjoy SDK (not available here): answers a display ad request.
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
    void getDisplayAdResponse(View view);

    void getDisplayAdResponseFailed(String error);
}
