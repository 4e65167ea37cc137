/*
 * A touch button whose state byte, up or down, chooses the frame that render draws. Input arrives
 * through onActionDown, onActionMove and onActionUp, all in the coordinates the collision
 * rectangle uses. The press flag set on a hit down is what move and up check, so a drag or release
 * only counts for a press that began inside. A release inside a visible, pressed button goes to
 * the listener. The hit area comes from the sprite bounds at the first test, unless
 * setCollisionArea set it before.
 */
package com.torvavik.wrckb.utils.widgets;

import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Button extends AnimatedSprite implements Drawable {

	public static final byte BUTTON_STATE_UP = 0;
	public static final byte BUTTON_STATE_DOWN = 1;

	/**
	 * Also serves as the frame index for render; subclasses add further values.
	 */
	protected byte currentState = BUTTON_STATE_UP;

	protected ButtonListener listener;

	/**
	 * True from an onActionDown that hit until the next onActionUp.
	 */
	protected boolean pressed;

	/**
	 * Created lazily; once set it does not follow later moves or resizes of the sprite unless
	 * setCollisionArea is called again.
	 */
	protected Rectangle spriteRectangle;

	public Button(AnimatedSprite aNewButton) {
		super(aNewButton);
	}

	public void changeState() {
		if (this.currentState == BUTTON_STATE_UP) {
			this.currentState = BUTTON_STATE_DOWN;
		} else {
			this.currentState = BUTTON_STATE_UP;
		}
	}

	public void changeStateUp() {
		// Only moves down to up; a button already up stays up.
		if (this.currentState == BUTTON_STATE_DOWN) {
			this.currentState = BUTTON_STATE_UP;
		}
	}

	/**
	 * Edges are inclusive: with x 10 and width 20, any aX from 10 to 30 hits, and the same holds
	 * for y.
	 */
	protected final boolean collides(float aX, float aY) {
		if (this.spriteRectangle == null) {
			this.spriteRectangle = new Rectangle(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		}

		float minX = spriteRectangle.x;
		float maxX = spriteRectangle.x + spriteRectangle.width;
		float minY = spriteRectangle.y;
		float maxY = spriteRectangle.y + spriteRectangle.height;

		if (aX <= maxX && aX >= minX && aY <= maxY && aY >= minY) {
			return true;
		} else {
			return false;
		}
	}

	public final void setCollisionArea(float aX, float aY, float aWidth, float aHeight) {
		if (this.spriteRectangle == null) {
			this.spriteRectangle = new Rectangle(aX, aY, aWidth, aHeight);
		} else {
			this.spriteRectangle.setX(aX);
			this.spriteRectangle.setY(aY);
			this.spriteRectangle.setWidth(aWidth);
			this.spriteRectangle.setHeight(aHeight);
		}
	}

	public int getState() {
		return currentState;
	}

	public boolean onActionDown(float x, float y) {
		if (collides(x, y)) {
			currentState = BUTTON_STATE_DOWN;
			pressed = true;
			return true;
		} else {
			return false;
		}
	}

	public void onActionMove(float x, float y) {
		// Dragging off a held button shows it up, and dragging back on while still pressed shows
		// it down again.
		if (collides(x, y) && pressed) {
			currentState = BUTTON_STATE_DOWN;
		} else {
			currentState = BUTTON_STATE_UP;
		}
	}

	/**
	 * A click needs the press to have started on the button and the release to land on it while
	 * visible. It returns true even with no listener, and then the state is left down. Every
	 * release ends the press.
	 */
	public boolean onActionUp(float x, float y) {
		final boolean wasPressed = pressed;
		pressed = false;
		if (wasPressed && collides(x, y) && this.isVisible()) {
			if (this.listener != null) {
				// Set before the callback so the listener sees the button up and can still change
				// the state itself.
				this.currentState = BUTTON_STATE_UP;

				this.listener.onClick(this);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void render(SpriteBatch spriteBatch, float updateTime) {
		this.drawFrame(this.currentState, spriteBatch);
	}

	public void reset() {
		// Restores visibility and state but leaves the press flag as it is.
		this.setVisible(true);
		this.currentState = BUTTON_STATE_UP;
	}

	public void setListener(ButtonListener aListener) {
		this.listener = aListener;
	}

	@Override
	public void update(float updateTime, Screen currentScreen) {
	}

	public static interface ButtonListener {
		public void onClick(Button aNewButton);
	}

}
