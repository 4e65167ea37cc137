/*
 * Plays a timed game-over explosion: fourteen animated explosion sprites appear in stages over
 * EFFECT_DURATION seconds while explosion sounds repeat. createTextures must run before update,
 * render or dispose, since it is the only place the sprite fields are assigned. Each render call
 * advances effectTimeElapsed, picks which sprites to draw from where that time falls in the
 * duration, and then calls effectPlaySound. reset zeroes the timers and the sound counter so the
 * same instance can be played again.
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

public class GameOverEffect implements Drawable {

	 //Animated sprites
	 private AnimatedSprite exp0AnimatedSprite, exp1AnimatedSprite, exp2AnimatedSprite, exp3AnimatedSprite,exp4AnimatedSprite, exp5AnimatedSprite, exp6AnimatedSprite;
	 /**
	  * The expB sprites use the second explosion asset at three times the size and sit below the
	  * screen centre, while the exp sprites above use the first asset.
	  */
	 private AnimatedSprite expB0AnimatedSprite, expB1AnimatedSprite, expB2AnimatedSprite, expB3AnimatedSprite,expB4AnimatedSprite, expB5AnimatedSprite, expB6AnimatedSprite;

     /**
      * volume stays 0 until setVolume is called. soundCounter is a second clock, separate from
      * effectTimeElapsed, that only effectPlaySound advances.
      */
     private float volume, effectTimeElapsed, soundCounter;
     /**
      * Public, static and not final, so a change rescales every stage threshold in render and
      * effectPlaySound for all instances.
      */
     public static float EFFECT_DURATION = 2.5f;
     private final Sound exp0Sound, exp1Sound;
     /**
      * A sound plays once every this many effectPlaySound calls, so the sound rate follows the
      * frame rate, not elapsed time.
      */
     final int COUNTER_OF_SOUND_COUNTER_MAX = 10;
     private int counterOfSoundCounter = 0;
	 
    /**
     * Height comes from the application constant, while createTextures takes the width as a
     * parameter, which shadows the cameraWidth field.
     */
    final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
    final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;

	 
	/**
	 * Only the sounds are loaded here, and the sprites stay null until createTextures.
	 */
	public GameOverEffect(AssetsFactory assetsFactory) {
		effectTimeElapsed = 0f;
		soundCounter = 0f;
        exp0Sound = assetsFactory.getSound(Constants.ASSET_SOUND_EXP_0);
        exp1Sound = assetsFactory.getSound(Constants.ASSET_SOUND_EXP_1);
     }

	 /**
	  * Create the explosion sprites, sized and placed relative to the given camera width
	  */
	 public void createTextures(AssetsFactory assets, float cameraWidth) {
		 
		 // Sizes scale with the camera width. For example, a width of 480 gives an expSize of
		 // 127.68 and a bigExpSize of 383.04. Every offset below is a multiple of expSize, so the
		 // layout keeps its shape at any width.
		 float expSize = cameraWidth * 0.266f, bigExpSize = expSize * 3f;
		 
		 // Explosions frames for exp animations
	     exp0AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp0AnimatedSprite.setSize(expSize, expSize);
	    
	     exp0AnimatedSprite.setPosition(cameraWidth/2, cameraHeight/2);
	     
	     exp1AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp1AnimatedSprite.setSize(expSize, expSize);
	     
	     exp1AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.7f, cameraHeight/2 + expSize*0.3f);

	     exp2AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp2AnimatedSprite.setSize(expSize, expSize);
	 
	     exp2AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.5f, cameraHeight/2 + expSize*0.95f);

	     exp3AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp3AnimatedSprite.setSize(expSize, expSize);
	 
	     exp3AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.6f, cameraHeight/2 + expSize*1.25f);
	     
	     exp4AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp4AnimatedSprite.setSize(expSize, expSize);
	 
	     exp4AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.95f,cameraHeight/2  + expSize*0.65f);
	     
	     exp5AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp5AnimatedSprite.setSize(expSize, expSize);
	     
	     exp5AnimatedSprite.setPosition(cameraWidth/2 - expSize*1.25f, cameraHeight/2 + expSize*0.7f);
	     
	     exp6AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_0);
	     exp6AnimatedSprite.setSize(expSize, expSize);
	     
	     exp6AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.3f, cameraHeight/2 + expSize*1.5f);
	     
	     //////////////////////////////
		 // Explosions frames for expB animations
	     expB0AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB0AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     // Each B offset is a multiple of expSize, not bigExpSize, so the large sprites overlap
	     // each other heavily.
	     expB0AnimatedSprite.setPosition(cameraWidth/2,cameraHeight/2 - expSize*0.78f);
	     
	     expB1AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB1AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB1AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.78f, cameraHeight/2 - expSize*1.17f);

	     expB2AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB2AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB2AnimatedSprite.setPosition(cameraWidth/2 - expSize*1.17f, cameraHeight/2 - expSize*1.56f);
	     
	     expB3AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB3AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB3AnimatedSprite.setPosition(cameraWidth/2 - expSize*1.56f, cameraHeight/2 - expSize*1.95f);
	     
	     expB4AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB4AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB4AnimatedSprite.setPosition(cameraWidth/2 - expSize*1.95f, cameraHeight/2 - expSize*2.39f);
	     
	     expB5AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB5AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB5AnimatedSprite.setPosition(cameraWidth/2 - expSize*0.78f, cameraHeight/2 - expSize*2.74f);
	     
	     expB6AnimatedSprite = assets.getAnimation(Constants.ASSET_EXP_1);
	     expB6AnimatedSprite.setSize(bigExpSize,bigExpSize);
	     
	     expB6AnimatedSprite.setPosition(cameraWidth/2 - expSize*1.17f, cameraHeight/2 - expSize*2.5f);
		 
	 }
	

	 /**
	  * Advances the frames of all fourteen sprites on every call, whether or not render currently
	  * draws them.
	  */
	 @Override
	public void update(float deltaTime, Screen gameScreen) {
		

		exp0AnimatedSprite.update(deltaTime);
		exp1AnimatedSprite.update(deltaTime);
		exp2AnimatedSprite.update(deltaTime);
		exp3AnimatedSprite.update(deltaTime);
		exp4AnimatedSprite.update(deltaTime);
		exp5AnimatedSprite.update(deltaTime);
		exp6AnimatedSprite.update(deltaTime);
		//////
		expB0AnimatedSprite.update(deltaTime);
		expB1AnimatedSprite.update(deltaTime);
		expB2AnimatedSprite.update(deltaTime);
		expB3AnimatedSprite.update(deltaTime);
		expB4AnimatedSprite.update(deltaTime);
		expB5AnimatedSprite.update(deltaTime);
		expB6AnimatedSprite.update(deltaTime);
		
	}
	


	@Override
	public void render(SpriteBatch spriteBatch, float deltaTime) {
		
		// With a duration of 2.5, the stage limits are 0.5, 1.0, 1.5 and 2.0 seconds, and the
		// inner checks add a sprite at 0.25, 0.75, 1.25 and 1.75 seconds.
		effectTimeElapsed += deltaTime;
		
		// In the first stage, up to 0.5 s, exp0 is drawn, and exp5 and expB6 join it after 0.25 s.
		if (this.effectTimeElapsed <= EFFECT_DURATION * 0.2) {
					
			exp0AnimatedSprite.animate(spriteBatch, deltaTime);

			if (this.effectTimeElapsed > (EFFECT_DURATION * 0.1)) {
				
				exp5AnimatedSprite.animate(spriteBatch, deltaTime);

				expB6AnimatedSprite.animate(spriteBatch, deltaTime);

			}
			
		} else if ((this.effectTimeElapsed > (EFFECT_DURATION * 0.2) && this.effectTimeElapsed <= (EFFECT_DURATION * 0.4) )) {
			
			// Main explosion
			exp1AnimatedSprite.animate(spriteBatch, deltaTime);

			exp6AnimatedSprite.animate(spriteBatch, deltaTime);

			// Explosions 
			if (this.effectTimeElapsed > (EFFECT_DURATION * 0.3)) {
				
				expB0AnimatedSprite.animate(spriteBatch, deltaTime);

				expB4AnimatedSprite.animate(spriteBatch, deltaTime);
			}

			
		} else if ((this.effectTimeElapsed > (EFFECT_DURATION * 0.4) && this.effectTimeElapsed <= (EFFECT_DURATION * 0.6) )) {

			exp2AnimatedSprite.animate(spriteBatch, deltaTime);

			// Explosions for explosion type B
			if (this.effectTimeElapsed > (EFFECT_DURATION * 0.5)) {
				
				expB1AnimatedSprite.animate(spriteBatch, deltaTime);
				
			}
			
		} 
		
		
		// This is a separate if rather than part of the else chain, but its range starts where the
		// chain ends, so only one stage is drawn per frame.
		if ((this.effectTimeElapsed > (EFFECT_DURATION * 0.6) && this.effectTimeElapsed <= (EFFECT_DURATION * 0.8) )) {

			expB1AnimatedSprite.animate(spriteBatch, deltaTime);
			
			exp3AnimatedSprite.animate(spriteBatch, deltaTime);
			
			// Explosions for explosion type B
			if (this.effectTimeElapsed > (EFFECT_DURATION * 0.7)) {
				
				expB2AnimatedSprite.animate(spriteBatch, deltaTime);
			
				expB5AnimatedSprite.animate(spriteBatch, deltaTime);
				
			}
			
		} 
		

		
		// This last stage has no upper bound, so expB5, exp2 and expB1 keep drawing for as long as
		// render is called. The caller can check getEffectTimeElapsed to decide when to stop.
		if (this.effectTimeElapsed > (EFFECT_DURATION *0.8)) {

			expB5AnimatedSprite.animate(spriteBatch, deltaTime);

			exp2AnimatedSprite.animate(spriteBatch, deltaTime);

			expB1AnimatedSprite.animate(spriteBatch, deltaTime);

		} 
		
		// Sound is driven from render, so it only advances on frames that are drawn.
		effectPlaySound(deltaTime);
		
	}




	/**
	 * The width and height arguments are not read. Only the timers and the sound counter are
	 * reset, and the sprites keep their positions and animation state.
	 */
	public void reset(float cameraWidth, float cameraHeight) {
		effectTimeElapsed = 0f;
		soundCounter = 0f;
		counterOfSoundCounter = 0;
		
	}



	/**
	 * Each sprite is disposed exactly once, so calling this before createTextures would fail on
	 * the null fields.
	 */
	public void dispose() {

		exp0AnimatedSprite.dispose();
		 exp1AnimatedSprite.dispose();
		 exp2AnimatedSprite.dispose();
		 exp3AnimatedSprite.dispose();
		 exp4AnimatedSprite.dispose();
		 exp5AnimatedSprite.dispose();
		 exp6AnimatedSprite.dispose();
		 //////
		 expB0AnimatedSprite.dispose();
		 expB1AnimatedSprite.dispose();
		 expB2AnimatedSprite.dispose();
		 expB3AnimatedSprite.dispose();
		 expB4AnimatedSprite.dispose();
		 expB5AnimatedSprite.dispose();
		 expB6AnimatedSprite.dispose();
		
	}



	public float getEffectTimeElapsed() {
		return effectTimeElapsed;
	}
	
	/**
	 * Setting the time lets a caller jump straight to a later stage. soundCounter is left
	 * unchanged.
	 */
	public void setEffectTimeElapsed(float effectTimeElapsed) {
		this.effectTimeElapsed = effectTimeElapsed;
	}

	/**
	 * Every call adds deltaTime and one tick, and a sound plays on every tenth tick before the
	 * counter restarts.
	 */
	public void effectPlaySound(float deltaTime) {
		soundCounter += deltaTime;
		
		++counterOfSoundCounter;
		
		// Up to half the duration (1.25 s at 2.5) only exp0Sound plays. After that, each tenth
		// tick plays both sounds together.
		if (soundCounter <= EFFECT_DURATION * 0.5) {
			if (counterOfSoundCounter >= COUNTER_OF_SOUND_COUNTER_MAX) {
				
				this.exp0Sound.play(volume);
				
				counterOfSoundCounter = 0;
			}

		} else {
			if (counterOfSoundCounter >= COUNTER_OF_SOUND_COUNTER_MAX) {
				this.exp1Sound.play(volume);
				this.exp0Sound.play(volume);

				counterOfSoundCounter = 0;
			}
		}

	}

	/**
	 * The value is passed straight to Sound.play, which takes a volume from 0 to 1.
	 */
	public void setVolume(float volume) {
		this.volume = volume;
		
	}


}
