// Stand-in for the OpenFeint SDK (its service is gone): the dashboard has nothing to show.
package com.openfeint.api.ui;

public class Dashboard {
    public static void open() {
    }
}
