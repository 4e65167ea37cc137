/*
 * Plays a story shot in which the background grows in beside the camera, then the camera pans
 * right and the scene ends with the menu music paused. Each update call runs one branch of a phase
 * chain. moment1..moment3 are stamped as phases end, so each later phase starts a fixed delay
 * after the one before it.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class StoryScene106 extends StoryScene
{
	// Constructors _________________________________________________________
	public StoryScene106(WreckingBallerApplication application,
			OrthographicCamera camera, ISceneManager sceneManager, int sceneID,
			int backgroundID)
	{
		super(application, camera, sceneManager, sceneID, backgroundID);
		
		// Zero means a phase is not yet reached; moment2 == 0 also keeps the first branch from
		// running again when the pan later pushes the camera past 2.95 widths.
		moment2 = 0;
		moment3 = 0;
	}
	
	// Methods ______________________________________________________________
	@Override
	public void createBackground(int backgroundID)
	{
		background = application.getAssetsFactory().getSprite(backgroundID);
		
		background.setBounds(
				0,
				0,
				6 * WreckingBallerApplication.CAMERA_WIDTH,
				WreckingBallerApplication.CAMERA_HEIGHT);
		
		initialBackgroundWidth = background.getWidth();
		initialBackgroundHeight = background.getHeight();
	}
	
	@Override
	public void update(final float delta, Camera guiCam)
	{
		super.update(delta, guiCam);
		
		if(camera.position.x > 2.95f * WreckingBallerApplication.CAMERA_WIDTH && moment2 == 0)
		{
			// While the camera is right of 2.95 widths the background is pinned to it and moment1
			// is restamped, so growth starts 0.4 s after the last such call.
			moment1 = innerTimer;
			
			background.setPosition(
					camera.position.x, 
					0.165f * WreckingBallerApplication.CAMERA_HEIGHT);
			
			effectIncrement = 0.0001f;
		}
		else if(moment1 < innerTimer - 0.4f && moment2 == 0)
		{
			backgroundVisible = true;
			
			if(background.getX() > camera.position.x - WreckingBallerApplication.CAMERA_WIDTH / 2)
			{
				background.setPosition(
						background.getX() - 0.9209944f, 
						background.getY());
			}
			
			if(background.getY() > WreckingBallerApplication.CAMERA_WIDTH * 0.18f)
			{
				background.setPosition(
						background.getX(), 
						background.getY() - 0.19126134f);
			}
			
			// Starting from 0.0001, 19 steps of 0.04 reach 0.7601 and end the growth; the scale
			// then snaps to 0.8 and the sprite to half a camera width left of the camera.
			if(effectIncrement < 0.76f)
			{
				effectIncrement += 0.04f;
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
						camera.position.x - WreckingBallerApplication.CAMERA_WIDTH/2,
						WreckingBallerApplication.CAMERA_WIDTH * 0.18f);
				
				moment2 = innerTimer;
			}
		}
		else if(moment2 < innerTimer - 0.7f  && moment2 != 0)
		{
			if(camera.position.x < 6.69f * WreckingBallerApplication.CAMERA_WIDTH)
			{
				// Pans right 0.2 per call up to 6.69 camera widths, stamping moment3 on each step.
				camera.position.x += 0.2f;
				
				moment3 = innerTimer;
			}
			else if(moment3 < innerTimer - 1.0f && moment3 != 0)
			{
				// The scene ends 1 s after the last pan step; moment3 != 0 requires the pan to
				// have run at least once.
				finished = true;
				application.pauseMenuMusic();
			}
		}
	}
}
