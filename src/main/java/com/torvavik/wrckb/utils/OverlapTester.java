package com.torvavik.wrckb.utils;

import com.badlogic.gdx.math.Rectangle;

/**
 * Overlap tests between simple shapes.
 */
public class OverlapTester {

	/**
	 * @return Whether the point lies inside the rectangle, its edges included.
	 */
	public static boolean pointInRectangle(final Rectangle r, final float x, final float y) {
		// Edges count: a point exactly at r.x + r.width or r.y + r.height returns true.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
