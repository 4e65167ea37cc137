/*
 * Shows a short animation in the top-left corner of the screen, with an optional sound. After
 * setShow(true), render plays the animation for OZIRES_DURATION seconds of render time. It then
 * hides itself and resets its timer so it can be shown again, while update does nothing.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Ozires implements Drawable {

    /**
     * Seconds the animation stays visible. The field is public and not final, so a change affects
     * every instance.
     */
    public static float OZIRES_DURATION=1.3f;
    private final Sound sound;
    private float oziresTimeElapsed=0f;
    private boolean show=false;
    private final AnimatedSprite oziresAnimatedSprite;

    public Ozires(AssetsFactory assets){
        float scaleX=WreckingBallerApplication.CAMERA_WIDTH/8.22f*2f;
        // The height keeps a 0.863 ratio to the width, and the y position puts the sprite's top
        // edge at the camera's top.
        float scaleY=scaleX*0.863f;
        this.oziresAnimatedSprite= assets.getAnimation(Constants.ASSET_OZIRES);
        oziresAnimatedSprite.setSize(scaleX,scaleY);
        oziresAnimatedSprite.setPosition(0, WreckingBallerApplication.CAMERA_HEIGHT-scaleY);
        this.sound = assets.getSound(Constants.ASSET_SOUND_OZIRES);
    }

    public boolean isShow() {
        return show;
    }

    public void playSound(float volume){
        // If the sound asset is absent, playing is skipped.
        if(sound!=null){
            sound.play(volume);
        }
    }

    @Override
    public void render(SpriteBatch sb, float deltaTime) {
        if(show){
            // Time counts only while shown. The frame that passes the duration draws nothing and
            // resets, so the next setShow(true) starts from zero.
            oziresTimeElapsed+=deltaTime;
            if(oziresTimeElapsed<=OZIRES_DURATION) {
                oziresAnimatedSprite.animate(sb, deltaTime);
            }else {
                oziresTimeElapsed= 0f;
                show=false;
            }
        }
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void update(float deltaTime, Screen currentScreen) {

    }
}
