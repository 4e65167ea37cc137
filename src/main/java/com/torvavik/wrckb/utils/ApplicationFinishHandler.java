/*
 * Declares one callback, finish, that takes no arguments and returns nothing.
 */
package com.torvavik.wrckb.utils;

public interface ApplicationFinishHandler {
	public void finish();
}
