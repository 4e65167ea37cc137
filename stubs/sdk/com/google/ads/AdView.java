// Stand-in for the AdMob SDK (not available here): a view that loads a banner. No ad network is
// reached; loadAd delivers a blank banner to the listener from the main thread's queue.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and never fails, unlike AdMob, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onReceiveAd(AdView.this);
                }
            }
        });
    }
}
