package com.torvavik.wrckb.objectives;

/**
 * An object that runs an action when its timer expires.
 */
public interface Deferrable {
	public int getExpirationTime();

	public void onTimer();
}
