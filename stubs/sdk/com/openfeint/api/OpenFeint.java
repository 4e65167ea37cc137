// Stand-in for the OpenFeint SDK (its service is gone): starting it only records the settings;
// achievements and scores are kept in memory by the resource classes.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
    private static OpenFeintSettings settings;

    public static void initialize(Context context, OpenFeintSettings openFeintSettings, OpenFeintDelegate delegate) {
        settings = openFeintSettings;
    }

    public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings openFeintSettings,
            OpenFeintDelegate delegate) {
        settings = openFeintSettings;
    }
}
