/*
 * Plays a timed story shot in which the background zooms in, holds, then shrinks away while the
 * camera pans right. Each update call runs one branch of an if/else-if chain, comparing innerTimer
 * against the moment1..moment4 stamps. Each stamp is written as a phase ends, so the next phase
 * waits a fixed delay after it. Every size is effectIncrement times the initial background size,
 * and every movement step is a fixed amount per update call.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class StoryScene104 extends StoryScene
{
	// Private Fields _______________________________________________________
	private boolean duringMoment4;

	// Constructors _________________________________________________________
	public StoryScene104(WreckingBallerApplication application,
			OrthographicCamera camera, ISceneManager sceneManager, int sceneID,
			int backgroundID)
	{
		super(application, camera, sceneManager, sceneID, backgroundID);
		
		// Zero marks a phase as not yet reached, and the later branches test these stamps against
		// zero.
		moment2 = 0;
		moment3 = 0;
		
		duringMoment4 = true;
	}
	
	// Methods ______________________________________________________________
	@Override
	public void update(final float delta, Camera guiCam)
	{
		super.update(delta, guiCam);
		
		if(camera.position.x < 5.4f * WreckingBallerApplication.CAMERA_WIDTH)
		{
			// Restamped on every call while the camera is left of the threshold, so the 2.5 s wait
			// below counts from the last such call.
			moment1 = innerTimer;
			
			background.setPosition(
					camera.position.x - 2 * WreckingBallerApplication.CAMERA_WIDTH, 
					0.48f * WreckingBallerApplication.CAMERA_HEIGHT);
		}
		else if(moment1 < innerTimer - 2.5f  && moment2 == 0)
		{
			// At 0.4 scale the background slides right 0.9 units per call until its x reaches 5
			// camera widths, and then moment2 is stamped.
			if(background.getX() < 5 * WreckingBallerApplication.CAMERA_WIDTH)
			{
				backgroundVisible = true;
				
				effectIncrement = 0.4f;
				background.setSize(
						effectIncrement * initialBackgroundWidth, 
						effectIncrement * initialBackgroundHeight);
				
				background.setPosition(
						background.getX() + 0.9f,
						0.48f * WreckingBallerApplication.CAMERA_HEIGHT);
			}
			else
			{
				moment2 = innerTimer;
			}
		}
		else if(moment2 < innerTimer - 0.7f  && moment2 != 0 && moment3 == 0)
		{
			if(background.getX() > camera.position.x - WreckingBallerApplication.CAMERA_WIDTH / 2)
			{
				background.setPosition(
						background.getX() - 0.2f, 
						background.getY());
			}
			
			if(background.getY() > WreckingBallerApplication.CAMERA_WIDTH * 0.18f)
			{
				background.setPosition(
						background.getX(), 
						background.getY() - 0.55f);
			}
			
			// Starting from 0.4, steps of 0.01 pass 0.79 after about 40 calls; the scale is then
			// snapped to exactly 0.8 and the sprite moved to a fixed spot.
			if(effectIncrement < 0.79f)
			{
				effectIncrement += 0.01f;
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
						4.9f * WreckingBallerApplication.CAMERA_WIDTH,
						WreckingBallerApplication.CAMERA_WIDTH * 0.18f);
				
				moment3 = innerTimer;
			}
		}
		else if(moment3 < innerTimer - 0.5f && moment3 != 0)
		{
			if(camera.position.x < 5.9f * WreckingBallerApplication.CAMERA_WIDTH && !finished)
			{
				// The pan restamps moment4 on each call, so the shrink below waits 0.5 s after the
				// pan stops; !finished keeps the pan from resuming once the scene is done.
				camera.position.x += 0.2f;
				
				moment4 = innerTimer;
			}
			else if(moment4 < innerTimer - 0.5f)
			{
				// The first shrink takes 0.02 per call from 0.8 down to about 0.4, roughly 20
				// calls, while the sprite drifts right and up.
				if(effectIncrement > 0.4f && duringMoment4)
				{
					effectIncrement -= 0.02f;
					background.setSize(
							effectIncrement * initialBackgroundWidth,
							effectIncrement * initialBackgroundHeight);
					
					background.setPosition(
							background.getX() + 1.1f,
							background.getY() + 0.1f);
				}
				else if(effectIncrement > 0.01f)
				{
					// The faster 0.05 shrink holds off until 1.5 s after the pan, and the scene is
					// finished once the scale is at most 0.01.
					if(moment4 < innerTimer - 1.5f)
					{
						duringMoment4 = false;
						
						effectIncrement -= 0.05f;
						background.setSize(
								effectIncrement * initialBackgroundWidth,
								effectIncrement * initialBackgroundHeight);
						
						background.setPosition(
								background.getX() + 1.5f,
								background.getY() + 1.9f);
					}
				}
				else
				{
					finished = true;
				}
			}
		}
	}
}
