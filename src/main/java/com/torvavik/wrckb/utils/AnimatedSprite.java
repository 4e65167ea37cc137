package com.torvavik.wrckb.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Sprite that picks one of several texture regions each draw from accumulated time, optionally
 * through a custom frame order.
 */
public class AnimatedSprite extends Sprite implements Disposable {
	protected float deltaTime;
	private boolean flippedHorizontal, flippedVertical;
	private int lastFrame;
	protected float frameDuration;
	protected TextureRegion[] textures;
	private boolean visible, looping;
	protected int[] framesToRender;
	private boolean changedPosition;

	/**
	 * Constructor to "copy" an AnimatedSprite, sharing its frames.
	 * 
	 * @param animatedSpriteExtended
	 *            The original object.
	 */
	public AnimatedSprite(AnimatedSprite animatedSpriteExtended) {
		super(animatedSpriteExtended);
		// Frames and frame order are shared by reference with the source, not copied, so changing
		// either array affects both sprites.
		textures = animatedSpriteExtended.textures;
		framesToRender = animatedSpriteExtended.framesToRender;
		frameDuration = animatedSpriteExtended.frameDuration;
		changedPosition = animatedSpriteExtended.changedPosition;
		visible = true;
		looping = true;
	}

	/**
	 * Creates a sprite that cycles through the given key frames.
	 * 
	 * @param frameDuration
	 *            How long each frame is shown.
	 * @param keyFrames
	 *            The frames; the first one is shown initially.
	 */
	public AnimatedSprite(float frameDuration, TextureRegion... keyFrames) {
		super(keyFrames[0]);
		this.frameDuration = frameDuration;
		textures = keyFrames;
		visible = true;
		looping = true;
	}

	public void update(float updateTime) {
		// Time only advances here; animate() never adds its stateTime argument, so update() must
		// be called every tick.
		deltaTime += updateTime;
	}

	public void animate(SpriteBatch batch, float stateTime) {
		if (visible) {
			// Example: deltaTime 0.35 with frameDuration 0.1 gives frame index 3. A frameDuration
			// of zero makes the float division infinite and the cast gives Integer.MAX_VALUE.
			int frameNumber = (int) (deltaTime / frameDuration);
			if (framesToRender != null) {
				// framesToRender maps the running index to a texture index, so its entries must be
				// valid indices into textures.
				frameNumber = framesToRender[frameNumber % framesToRender.length];
				if (!looping)
					// a non-looping animation never goes back to an earlier frame
					if (frameNumber < lastFrame)
						frameNumber = lastFrame;
			} else {
				frameNumber = frameNumber % textures.length;
				if (!looping)
					// a non-looping animation never goes back to an earlier frame
					if (frameNumber < lastFrame)
						frameNumber = lastFrame;
			}
			setRegion(textures[frameNumber]);
			// flip runs after setRegion because setRegion replaces the region's texture
			// coordinates, discarding earlier flips.
			flip(flippedHorizontal, flippedVertical);
			draw(batch);
			// Remembered so a non-looping animation can hold its furthest frame; resetAnimation
			// and setLastFrameAndDeltaTimeZero clear it.
			lastFrame = frameNumber;
		}
	}

	@Override
	public void dispose() {
		// Disposes the texture of the current region, which other sprites sharing the same frames
		// may still be using.
		getTexture().dispose();
	}

	public void drawFrame(int frame, SpriteBatch batch) {
		if (visible) {
			setRegion(textures[frame]);
			flip(flippedHorizontal, flippedVertical);
			draw(batch);
		}
	}

	public int getAnimationFrame(int frame) {
		// Throws if no frame order has been set.
		return framesToRender[frame];
	}

	public final boolean isFlippedHorizontal() {
		return flippedHorizontal;
	}

	public final boolean isFlippedVertical() {
		return flippedVertical;
	}

	public boolean isLooping() {
		return looping;
	}

	public boolean isVisible() {
		return visible;
	}

	public void resetAnimation() {
		lastFrame = 0;
	}

	public void setAnimationFrames(int[] frames) {
		framesToRender = frames;
	}

	public void setFlipped(boolean x, boolean y) {
		flippedHorizontal = x;
		flippedVertical = y;
	}

	public void setFrameDuration(float frameDuration) {
		this.frameDuration = frameDuration;
	}

	/**
	 * Sets whether the animation loops.
	 * 
	 * @param looping
	 *            The looping variable.
	 */
	public void setLooping(boolean looping) {
		if (looping != this.looping) {
			this.looping = looping;
		}
	}

	/**
	 * Restarts the animation from its first frame on the next draw.
	 */
	public void setLastFrameAndDeltaTimeZero() {
		lastFrame = 0;
		deltaTime = 0;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
