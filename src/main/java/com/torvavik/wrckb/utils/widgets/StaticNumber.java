/*
 * Turns an integer into a reversed list of region indexes when setValue is called, and draws them
 * left to right, one sprite width apart. Each digit value is used directly as a region index, so
 * regions must hold the digit images at 0 to 9, plus the sign regions named in the constructor.
 * render moves the sprite for each item and puts it back at its starting x afterward.
 */
package com.torvavik.wrckb.utils.widgets;

import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Displays an integer by drawing one texture region per digit, optionally preceded by a sign.
 * 
 */
public class StaticNumber extends Sprite implements Drawable {
	public static final int NUMBER_DISPLAY_SIGNAL = 1;

	protected int value;

	protected TextureRegion[] regions;

	protected byte[] indexes;

	protected int totalItemsToRender;
	protected int attributes;
	protected boolean visible;

	private final int plusSignIdx;
	private final int minusSignIdx;
    private final int mulSignIdx;

	public StaticNumber(TextureRegion[] regions, int plusSignIdx, int minusSignIdx, int mulSignIdx) {
		super(regions[0]);
		this.regions = regions;
		this.plusSignIdx = plusSignIdx;
		this.minusSignIdx = minusSignIdx;
		this.mulSignIdx = mulSignIdx;
		visible = true;
		indexes = new byte[10];
	}

	/**
	 * Digits are stored least significant first, with the sign last. For example, -305 with the
	 * sign flag gives 5, 0, 3, then minusSignIdx, and a count of 4. A value of 0 stores no digits.
	 */
	private void computeValue() {
		int aux = Math.abs(value);
		int index = 0;

		while (aux > 0) {
			this.indexes[index++] = (byte) (aux % 10);
			aux /= 10;
		}

		if ((attributes & NUMBER_DISPLAY_SIGNAL) == NUMBER_DISPLAY_SIGNAL) {
			this.indexes[index++] = (byte) ((value >= 0) ? plusSignIdx : minusSignIdx);
		}

		totalItemsToRender = index;
	}

	public void dispose() {
		this.regions[0].getTexture().dispose();
	}

	public final int getAttributes() {
		return attributes;
	}

	public int getValue() {
		return value;
	}

	public final boolean isVisible() {
		return visible;
	}

	public void render(SpriteBatch spriteBatch, float updateTime) {
		if (visible) {
			float itemX = getX();
            float itemWidth= getWidth();
			if (totalItemsToRender != 0) {
				// j walks the list backward, so the sign and highest digit land at x and each
				// later item one width further right.
				for (int i = 0, j = totalItemsToRender - 1; j >= 0; j--) {
					setPosition(itemX + i * itemWidth, getY());
					setRegion(regions[indexes[j]]);
					this.draw(spriteBatch);
					++i;
				}
			} else {
				// With nothing stored, the sprite draws whatever region it currently holds.
				this.draw(spriteBatch);
			}

            setPosition(itemX, getY());
		}
	}

	public final void setAttributes(int attributes) {
		this.attributes = attributes;
	}

	public void setValue(int newValue) {
		this.value = newValue;
		this.computeValue();
	}

	public final void setVisible(boolean aNewBoolean) {
		this.visible = aNewBoolean;
	}

	@Override
	public void update(float updateTime, Screen currentScreen) {

	}
}
