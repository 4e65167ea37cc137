// Stand-in for the OpenFeint SDK (its service is gone): the game's hooks into it; none is called.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
