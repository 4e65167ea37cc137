/*
 * Contract for showing and hiding an ad; implementations supply both calls.
 */
package com.torvavik.wrckb.ad;

public interface AdController {

	void showAd();
	
	void hideAd();
}
