/*
 * Shows a run of full-screen help pages one sprite at a time, with sprite ids from 294 to 298, and
 * back and next buttons that step between them. beforeSetScene records the scene it came from.
 * Leaving from the first page goes to the main menu, while the last page and the back key return
 * to the recorded scene. A recorded value of 11 is sent to the campaign objectives scene instead.
 * Touches are unprojected through gameCamera before they reach the buttons.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen extends Screen {
	
	private boolean disposing;
	
	private final WreckingBallerApplication application;
	
	private final Camera gameCamera;
	
	/**
	 * Stays within 294 to 298, which gives five pages. The button listeners are the only code that
	 * changes it.
	 */
	int currentScreenIdx = 294;
	Sprite currentScreenSprite;
	
	private final Vector3 posVector;
	
	private int previousScreen;
	
	private Button buttonBack;
	private WrckButton buttonNext;
	
	public HelpScreen(final WreckingBallerApplication application,
			final ISceneManager sceneManager, final Camera gameCamera) {
		super(sceneManager, Constants.SCENE_HELP);

		this.application = application;
		this.gameCamera = gameCamera;

		posVector = new Vector3();
		
		// Used as the return scene until beforeSetScene records a real one.
		previousScreen = 1;

		currentScreenSprite = this.application.getAssetsFactory().getSprite(currentScreenIdx);
		currentScreenSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);

		createButtons();
	}
	
	@Override
	public void beforeSetScene(int currentScreenID) {
		previousScreen = currentScreenID;
	}
	
	private void createButtons() {
		/* Buttons */
		buttonBack = new WrckButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_BACK),
				application.getAssetsFactory(), 0);
		buttonNext = new WrckButton(
				application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_PLAY),
				application.getAssetsFactory(), 0);
		// The next button reuses the play asset, set to rotate.
		buttonNext.rotate(true);

		float buttonBackScale = WreckingBallerApplication.CAMERA_WIDTH * 0.07f;
		buttonBack.setSize(buttonBackScale, buttonBackScale);
		// The back button sits at the left edge, two button sizes short of the camera height. The
		// next button is placed the same way at the right edge.
		buttonBack.setPosition(0.0f, WreckingBallerApplication.CAMERA_HEIGHT - buttonBackScale*2);

		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Back on the first page leaves the help scene. On any other page it loads the
				// previous sprite and resizes it to fill the screen.
				if(currentScreenIdx > 294){
					currentScreenIdx--;
					
					currentScreenSprite = application.getAssetsFactory().getSprite(currentScreenIdx);
					currentScreenSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
					
					buttonNext.setVisible(true);
				}
				else{
					changeScene(Constants.SCENE_MAIN_MENU);
				}
			}
		});

		buttonNext.setSize(buttonBackScale, buttonBackScale);
		buttonNext.setPosition(WreckingBallerApplication.CAMERA_WIDTH - buttonBackScale*2,
				WreckingBallerApplication.CAMERA_HEIGHT - buttonBackScale*2);

		buttonNext.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Next on the last page leaves instead of loading a sprite past 298.
				if(currentScreenIdx < 298){
					currentScreenIdx++;
					
					currentScreenSprite = application.getAssetsFactory().getSprite(currentScreenIdx);
					currentScreenSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
				}
				else{	
					// Follows the same routing rule as onBackPressedDuringHelp.
					if (previousScreen == 11) {
						changeScene(Constants.SCENE_CAMPAIGN_OBJECTIVES);
					} else {
						changeScene(previousScreen);
					}
				}
			}
		});
	}
	
	@Override
	public void dispose() {
		disposing = true;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		clearScreen(1.0f, 1.0f, 1.0f, 1.0f);

		spriteBatch.begin();
		currentScreenSprite.draw(spriteBatch);
		buttonBack.render(spriteBatch, deltaTime);
		buttonNext.render(spriteBatch, deltaTime);
		spriteBatch.end();
	}

	@Override
	public void resume() {

	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Converts screen coordinates to the button's space before hit testing. Both buttons see
		// every touch.
		gameCamera.unproject(posVector.set(x, y, 0));

		buttonBack.onActionDown(posVector.x, posVector.y);
		buttonNext.onActionDown(posVector.x, posVector.y);

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Once dispose has run, releases no longer reach the buttons.
		if (!disposing) {
			gameCamera.unproject(posVector.set(x, y, 0));

			buttonBack.onActionUp(posVector.x, posVector.y);
			buttonNext.onActionUp(posVector.x, posVector.y);
		}
		return false;
	}

	@Override
	public void update(float deltaTime, Camera camera) {
		buttonBack.update(deltaTime, this);
		buttonNext.update(deltaTime, this);
	}
	
	public void onBackPressedDuringHelp() {
		if (previousScreen == 11) {
			changeScene(Constants.SCENE_CAMPAIGN_OBJECTIVES);
		} else {
			changeScene(previousScreen);			
		}
	}
}
