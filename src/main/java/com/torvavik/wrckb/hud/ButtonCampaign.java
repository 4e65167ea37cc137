/*
 * Campaign button that ignores input until it is unlocked, so a locked button never goes down or
 * fires. changeStateByUnlocked enables input; onActionDown starts a press; onActionMove switches
 * the frame as the pointer leaves or returns; onActionUp fires the listener. render either plays
 * the sprite animation or draws the single frame indexed by currentState.
 */
package com.torvavik.wrckb.hud;

import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Button class used on the campaign.
 * We need to have an animated sprite on the locked state, a static sprite when is unlocked and when is pressed
 *
 */
public class ButtonCampaign extends Button {
	
	/**
	 * UP and UNLOCKED share frame 3, so a freshly unlocked button and a released one draw the same
	 * frame. LOCKED uses frame 0 and DOWN uses frame 2.
	 */
	public final static byte BUTTON_STATE_UP = 3;
	public final static byte BUTTON_STATE_DOWN = 2;
	public final static byte BUTTON_STATE_LOCKED = 0;
	public final static byte BUTTON_STATE_UNLOCKED = 3;
	
	public boolean isUnlocked;
	public boolean isAnimate;
	
	
	public interface ButtonListener {
		void onClick(ButtonCampaign button);
	}
	
	public ButtonCampaign(AnimatedSprite sprite){
		super(sprite);
		
		currentState = BUTTON_STATE_LOCKED;
		isUnlocked = false;
		isAnimate = false;
		framesToRender = new int[] { 1, 2 };
	}

    public void changeStateByUnlocked() {
        this.currentState = ButtonCampaign.BUTTON_STATE_UNLOCKED;
        this.isUnlocked = true;
    }
	
	@Override
	public boolean onActionDown(float x, float y) {
		boolean result = false;
		
		if (collides(x, y) && isUnlocked) {
			currentState = BUTTON_STATE_DOWN;
			pressed = true;
			result = true;
		}
		
		return result;
	}
	
	@Override
	public void onActionMove(float x, float y) {
		if(isUnlocked){
			if (collides(x, y) && pressed) {
				currentState = BUTTON_STATE_DOWN;
			}
			else {
				currentState = BUTTON_STATE_UP;
			}
		}
	}
	
	@Override
	public boolean onActionUp(float x, float y) {
		boolean result = false;
		final boolean wasPressed = pressed;
		// pressed is cleared before the checks, so any release ends the press, including one that
		// lands off the button and fires nothing.
		pressed = false;

		if (wasPressed && collides(x, y) && isVisible() && isUnlocked) {
			if (listener != null) {
                currentState = BUTTON_STATE_UP;
				listener.onClick(this);
			}

			result = true;

		}

		return result;
	}
	
	@Override
	public void render(SpriteBatch spriteBatch, float deltaTime) {
		if(isAnimate){	//we render animate
			animate(spriteBatch, deltaTime);
		}
		else{	//we render static
			drawFrame(currentState, spriteBatch);
		}
	}

	public void setAnimate(boolean value) {
		isAnimate = value;
	}
	
}
