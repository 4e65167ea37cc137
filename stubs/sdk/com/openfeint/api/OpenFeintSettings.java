// Stand-in for the OpenFeint SDK (its service is gone): the game's credentials and options.
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {
    public OpenFeintSettings(String name, String productKey, String productSecret, String clientAppId,
            Map<String, Object> options) {
    }
}
