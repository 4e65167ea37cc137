/*
 * Declares a touch handler that gets whether a touch happened and where.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.math.Vector3;

public interface TouchListener {
	public boolean handleTouch(final boolean wasTouched, final Vector3 touchPosition);
}
