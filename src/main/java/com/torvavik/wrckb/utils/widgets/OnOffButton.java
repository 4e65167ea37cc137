/*
 * A toggle button that keeps an on/off flag beside the press state and uses two extra frame
 * values, 2 and 3, for the off look. Pressing while on shows frame 1, and pressing while off shows
 * frame 3. A release inside a pressed button flips the flag and the frame, then calls the
 * listener. With no listener nothing flips, but the release still returns true.
 */
package com.torvavik.wrckb.utils.widgets;

import com.torvavik.wrckb.utils.AnimatedSprite;

public class OnOffButton extends Button {
    public static final byte BUTTON_STATE_OFF_UP = 2;
    public static final byte BUTTON_STATE_ON_DOWN = 3;

    public boolean isOn = true;

    public OnOffButton(AnimatedSprite aNewButton) {
        super(aNewButton);
    }

    public boolean onActionDown(float x, float y) {
        if (collides(x, y)) {
            if (isOn) {
                currentState = BUTTON_STATE_DOWN;
            } else {
                currentState = BUTTON_STATE_ON_DOWN;
            }

            pressed = true;
            return true;
        } else {
            return false;
        }
    }

    public void onActionMove(float x, float y) {
        if (collides(x, y) && pressed) {
            currentState = isOn ? BUTTON_STATE_DOWN : BUTTON_STATE_ON_DOWN;
        } else {
            currentState = isOn ? BUTTON_STATE_UP : BUTTON_STATE_OFF_UP;
        }
    }

    public boolean onActionUp(float x, float y) {
        final boolean wasPressed = pressed;
        pressed = false;
        if (wasPressed && collides(x, y)) {
            if (listener != null) {
                if (this.isOn) {
                    this.currentState = BUTTON_STATE_OFF_UP;
                    this.isOn = false;
                } else {
                    this.currentState = BUTTON_STATE_UP;
                    this.isOn = true;
                }

                this.listener.onClick(this);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Switches to off without calling the listener.
     */
    public void setOff() {
        this.currentState = BUTTON_STATE_OFF_UP;
        this.isOn = false;
    }
}
