// Stand-in for the OpenFeint SDK (its service is gone): starting it does nothing;
// achievements and scores are kept in memory by the resource classes.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
    public static void initialize(Context context, OpenFeintSettings openFeintSettings, OpenFeintDelegate delegate) {
    }

    public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings openFeintSettings,
            OpenFeintDelegate delegate) {
    }
}
