/*
 * Declares one method that switches to a scene by its int ID.
 */
package com.torvavik.wrckb.utils;

public interface ISceneManager {
	public void setScene(final int scene);
}
