// Stand-in for the AdMob SDK (not available here): an ad source, as handed to AdListener.
package com.google.ads;

public interface Ad {
}
