// Stand-in for the Tapjoy SDK (not available here): a featured app offer.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
}
