/*
 * Runs a story shot that zooms the background in and pans the camera left, then holds on a pulsing
 * lock prompt until the player taps it. update advances innerTimer itself and walks a phase chain
 * driven by time stamps, while touchDown sets the unlocked flag that the last phase waits for. The
 * first tap pauses the story music and restarts the menu music. After a short hold the prompt
 * hides and the background shrinks until finished is set. render draws the balloon and border over
 * the background only while the prompt flag is on.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.screens.StorySceneManager;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class StoryScene105 extends StoryScene
{
	// Constants ____________________________________________________________
	private final static float MAGIC_NUMBER = 500f;
	
	// Private Fields _______________________________________________________
	private final StorySceneManager storySceneManager;

	private final Sprite unlockBalloon, lockBorder;
	
	/**
	 * Set by the last phase while it waits for the tap and cleared 0.2 s after the tap; touchDown
	 * and render both check it.
	 */
	private boolean balloonAndLockBorderVisible = false;
	/**
	 * increment chooses the pulse direction; unlocked is set by the first tap on the lock and
	 * never cleared.
	 */
	private boolean increment = false, unlocked = false;
	
	/**
	 * Starts at 5 so the pulse moves at a visible speed from its first call; touchDown resets it
	 * to 0 to time the 0.2 s hold after a tap.
	 */
	private float secondsElapsed;
	/**
	 * Border alpha for the pulse, bouncing between about 0.2 and 0.9; it starts at 0, so the first
	 * calls count up.
	 */
	private float effectIncrementLock;
	
	// Constructors _________________________________________________________
	public StoryScene105(WreckingBallerApplication application,
			OrthographicCamera camera, ISceneManager sceneManager, int sceneID,
			int backgroundID, StorySceneManager storySceneManager)
	{
		super(application, camera, sceneManager, sceneID, backgroundID);
		
		this.storySceneManager = storySceneManager;
		
		final float balloonWidth = 0.7f * WreckingBallerApplication.CAMERA_WIDTH;
		final float balloonHeight = WreckingBallerApplication.CAMERA_HEIGHT / 4.5625f;
		final float lockBorderWidth = 0.792f * WreckingBallerApplication.CAMERA_WIDTH;
		final float lockBorderHeight = 0.688f * WreckingBallerApplication.CAMERA_WIDTH;
		
		unlockBalloon = this.application.getAssetsFactory().getSprite(Constants.ASSET_LOCK_BALLOON);
		unlockBalloon.setSize(balloonWidth, balloonHeight);
		unlockBalloon.setPosition(
				2.8f * WreckingBallerApplication.CAMERA_WIDTH,
				0.2f * WreckingBallerApplication.CAMERA_HEIGHT);
		
		lockBorder = this.application.getAssetsFactory().getSprite(Constants.ASSET_LOCK_BORDER);
		lockBorder.setSize(lockBorderWidth, lockBorderHeight);
		lockBorder.setPosition(
				2.831f * WreckingBallerApplication.CAMERA_WIDTH,
				0.4925f * WreckingBallerApplication.CAMERA_HEIGHT);
		lockBorder.setColor(1, 1, 0, 1);
		
		secondsElapsed = 5;
		effectIncrement = 0;
		moment2 = 0;
		moment3 = 0;
		moment4 = 0;
	}
	
	/**
	 * True when the point lies inside the lock border's rectangle, with the edges included.
	 */
	protected final boolean collidesWithLock(float x, float y)
	{
		float lockTopRightX = lockBorder.getX();
		float balloonTopRightX = lockBorder.getX() + lockBorder.getWidth();
		float lockTopRightY = lockBorder.getY();
		float balloonTopRightY = lockBorder.getY() + lockBorder.getHeight();
		
		return x <= balloonTopRightX && x >= lockTopRightX &&
				y <= balloonTopRightY && y >= lockTopRightY;
	}
	
	@Override
	public void createBackground(int backgroundID)
	{
		background = application.getAssetsFactory().getSprite(backgroundID);
		
		// The background spans six camera widths by one camera height, and these values become the
		// base that effectIncrement scales.
		background.setBounds(
				0,
				0,
				6 * WreckingBallerApplication.CAMERA_WIDTH,
				WreckingBallerApplication.CAMERA_HEIGHT);
		
		initialBackgroundWidth = background.getWidth();
		initialBackgroundHeight = background.getHeight();
	}
	
	@Override
	public void render(final SpriteBatch spriteBatch, final float delta)
	{
		background.draw(spriteBatch);
		
		if(balloonAndLockBorderVisible)
		{
			unlockBalloon.draw(spriteBatch);
			
			lockBorder.draw(spriteBatch);
		}
	}
	
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		// The lock takes touches only once its prompt is shown.
		if(balloonAndLockBorderVisible && collidesWithLock(x, y))
		{
			// Each tap on the lock restarts the 0.2 s hold that comes before the prompt is hidden.
			secondsElapsed = 0;
			
			// Only the first tap switches the music, so repeated taps don't restart the menu
			// track.
			if(!unlocked)
			{
				unlocked = true;
				storySceneManager.pauseMusic();
				application.playMenuMusicFromBeginning();
			}
		}
		
		// Returns false whether or not the lock was hit.
		return false;
	}
	
	@Override
	public void update(float delta, Camera guiCam)
	{
		// The timer is advanced here because this override does not call super.update.
		innerTimer += delta;
		
		// moment3 == 0 keeps this branch from running again when the camera later pans left below
		// 5.9 widths.
		if(camera.position.x < 5.9f * WreckingBallerApplication.CAMERA_WIDTH &&
				moment3 == 0)
		{
			moment1 = innerTimer;
			
			background.setPosition(
					camera.position.x, 
					0.65f * WreckingBallerApplication.CAMERA_HEIGHT);
			
			// The size uses the previous effectIncrement before it is reset to 0.0001, so the very
			// first call sizes the sprite to zero.
			background.setSize(
					effectIncrement * initialBackgroundWidth, 
					effectIncrement * initialBackgroundHeight);
			
			effectIncrement = 0.0001f;
		}
		else if(moment1 < innerTimer - 0.9f && moment2 == 0)
		{
			// Starting from 0.0001, eight steps of 0.05 reach 0.4001 and end this phase, and each
			// step moves the sprite 7.9 units left.
			if(effectIncrement < 0.4f)
			{
				backgroundVisible = true;
				
				effectIncrement += 0.05f;
				background.setSize(
						effectIncrement * initialBackgroundWidth, 
						effectIncrement * initialBackgroundHeight);
				
				background.setPosition(
						background.getX() - 7.9f,
						0.565f * WreckingBallerApplication.CAMERA_HEIGHT);
			}
			else
			{
				moment2 = innerTimer;
			}
		}
		else if(moment2 < innerTimer - 0.6f  && moment2 != 0 && moment3 == 0)
		{
			if(background.getX() > camera.position.x - 4.5f * 
					WreckingBallerApplication.CAMERA_WIDTH)
			{
				background.setPosition(
						background.getX() - 2.3f, 
						background.getY());
			}
			
			if(background.getY() > WreckingBallerApplication.CAMERA_WIDTH * 0.18f)
			{
				background.setPosition(
						background.getX(), 
						background.getY() - 1.32f);
			}
			
			// The sprite slides left and down while growing by 0.02 per call up to 0.78, then it
			// is snapped to 0.8 and to a fixed spot.
			if(effectIncrement < 0.78f)
			{
				effectIncrement += 0.02f;
				background.setSize(
						effectIncrement * initialBackgroundWidth, 
						effectIncrement * initialBackgroundHeight);
			}
			else
			{
				effectIncrement = 0.8f;
				background.setSize(
						effectIncrement * initialBackgroundWidth, 
						effectIncrement * initialBackgroundHeight);
				
				background.setPosition(
						2.45f * WreckingBallerApplication.CAMERA_WIDTH,
						WreckingBallerApplication.CAMERA_WIDTH * 0.18f);
				
				moment3 = innerTimer;
			}
		}
		else if(moment3 < innerTimer - 0.5f && moment3 != 0)
		{
			if(camera.position.x > 3.0f * WreckingBallerApplication.CAMERA_WIDTH && !finished)
			{
				// Pans left 0.3 per call down to 3 camera widths, restamping moment4 so the prompt
				// appears 0.5 s after the pan stops.
				camera.position.x -= 0.3f;
				
				moment4 = innerTimer;
			}
			else if(moment4 < innerTimer - 0.5f)
			{
				secondsElapsed += delta;
				
				if(unlocked)
				{
					// Once tapped, the border turns green, with its alpha taken from the
					// background scale, which is 0.8 at this point.
					lockBorder.setColor(0, 1, 0, effectIncrement);
					
					if(secondsElapsed > 0.2f)
					{
						balloonAndLockBorderVisible = false;
						
						if(effectIncrement > 0.01f)
						{
							// The shrink starts 1.5 s after the pan ended; each step holds the
							// camera at 2.9 widths while the background drifts right and up.
							if(moment4 < innerTimer - 1.5f)
							{
								effectIncrement -= 0.05f;
								background.setSize(
										effectIncrement * initialBackgroundWidth,
										effectIncrement * initialBackgroundHeight);
								
								background.setPosition(
										background.getX() + 1.5f,
										background.getY() + 1.9f);
								
								camera.position.x = 2.9f * WreckingBallerApplication.CAMERA_WIDTH;
							}
						}
						else
						{
							finished = true;
						}
					}
				}
				else
				{
					balloonAndLockBorderVisible = true;
					
					// The alpha step is secondsElapsed / 500, so the pulse speeds up the longer
					// the prompt waits; at 10 s each call moves the alpha by 0.02.
					if(effectIncrementLock > 0.9f)
						increment = false;
					else if(effectIncrementLock < 0.2f)
						increment = true;
					
					if(increment)
						effectIncrementLock += secondsElapsed / MAGIC_NUMBER;
					else
						effectIncrementLock -= secondsElapsed / MAGIC_NUMBER;
					
					lockBorder.setColor(1, 1, 0, effectIncrementLock);
				}
			}
		}
	}
}
