/*
 * Shows four end images stacked upward and scrolls the camera up past them before ending.
 * createBackground places the sprites at rising heights, and render draws all four while
 * backgroundVisible is on. update holds for 0.7 s, then moves the camera up 0.12 units per call
 * until it reaches 4.1 camera heights. finished is set 2.5 s later.
 */
package com.torvavik.wrckb.storyScreens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.ISceneManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class StoryScene1TheEnd extends StoryScene
{
	protected Sprite background2;
	protected Sprite background3;
	protected Sprite background4;
	
	public StoryScene1TheEnd(WreckingBallerApplication application, OrthographicCamera camera, 
			ISceneManager sceneManager, int sceneID, int backgroundID)
	{
		super(application, camera, sceneManager, sceneID, backgroundID);
		
		// Scale 1 and visible from the start, since this scene has no zoom-in.
		this.effectIncrement = 1;
		backgroundVisible = true;
		
		// Zero lets the scroll branch run; once the scene ends, moment2 is stamped and the scroll
		// branch is skipped.
		moment2 = 0;
	}
	
	@Override public void createBackground(int backgroundID)
	{
		final float sizeX = cameraWidth;
		
		background = application.getAssetsFactory().getSprite(backgroundID);
		// The first three images are squares with side cameraWidth, placed at 0.3, 1.1 and 2.1
		// camera heights; the fourth uses the full camera size at 3.6 heights.
		background.setBounds(0, 0.3f * WreckingBallerApplication.CAMERA_HEIGHT, sizeX, sizeX);
		
		initialBackgroundWidth = background.getWidth();
		initialBackgroundHeight = background.getHeight();
		
		background2 = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_STORY_1_THE_END2);
		background2.setBounds(0, 1.1f * WreckingBallerApplication.CAMERA_HEIGHT, sizeX, sizeX);
		
		background3 = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_STORY_1_THE_END3);
		background3.setBounds(0, 2.1f * WreckingBallerApplication.CAMERA_HEIGHT, sizeX, sizeX);
		
		background4 = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_STORY_1_THE_END4);
		background4.setBounds(0, 3.6f * WreckingBallerApplication.CAMERA_HEIGHT, cameraWidth, cameraHeight);
	}
	
	@Override public void render(final SpriteBatch spriteBatch, final float delta)
	{
		if(backgroundVisible)
		{
			background.draw(spriteBatch);
			background2.draw(spriteBatch);
			background3.draw(spriteBatch);
			background4.draw(spriteBatch);
		}
	}
	
	@Override public void update(float delta, Camera guiCam)
	{
		super.update(delta, guiCam);
		
		if(camera.position.y < 4.1f * WreckingBallerApplication.CAMERA_HEIGHT && moment2 == 0)
		{
			if(innerTimer > 0.7f)
			{
				// moment1 is restamped on each scroll step, so the 2.5 s wait below counts from
				// the last step.
				camera.position.y += 0.12f;
				
				moment1 = innerTimer;
			}
		}
		else if(moment1 < innerTimer - 2.5f)
		{
			moment2 = innerTimer;
			finished = true;
		}
	}
}
