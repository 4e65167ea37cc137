/*
 * Menu scene where the player chooses arcade or campaign play, or goes to settings, exits, returns
 * to the main menu or opens the Feint dashboard. The constructor builds sprites and buttons in a
 * fixed order, because the top-row buttons take their x from the button before them (settings from
 * exit, Feint from settings, back from Feint), then attaches click listeners that mostly switch
 * scenes through changeScene. Each entry into the scene runs beforeSetScene, which restarts menu
 * music, shows or hides the arcade button from stored ranking data and widens both play buttons'
 * hit areas. Touch events are unprojected into camera coordinates in the shared touchPoint and
 * forwarded to every button until dispose sets the disposing flag.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class ChooseGameModeScene extends Screen {
	
	private Sprite background;
	private WrckButton buttonPlayArcade, buttonPlayCampaign, buttonExit, buttonBack;
	private WrckButton buttonSettings, buttonFeint;
	/**
	 * Lock overlay drawn over the arcade row; it is hidden by moving it off-screen, not by
	 * skipping its draw.
	 */
	private Sprite locked_arcade;

	/**
	 * All layout below is expressed as fractions or multiples of these two camera sizes.
	 */
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
	// Update phase
	Vector3 touchPoint = new Vector3();

	// Displose phase
	private boolean disposing;

	private final WreckingBallerApplication application;
	private final Levels levels;

	/**
	 * Used only to unproject touch coordinates; the Camera passed to update is ignored.
	 */
	private final OrthographicCamera camera;

	/**
	 * Constructor, creates the scene's sprites and buttons and sets their listeners.
	 * 
	 */
	public ChooseGameModeScene(final WreckingBallerApplication application, OrthographicCamera camera, final ISceneManager sceneManager,
							   final Levels levels, final FeintInterface feintInterface) {
		super(sceneManager, Constants.SCENE_CHOOSE_GAME_MODE);
		this.application = application;
		this.levels = levels;
		this.camera = camera;
		
		// Order matters: createButtonSettings reads buttonExit, createButtonFeint reads
		// buttonSettings and createButtonBack reads buttonFeint, so moving any of these earlier
		// dereferences a null field.
		createChooseGameModeBack();
		createLockedArcade();
		createButtonExit();
		createButtonPlayArcade();
		createButtonPlayCampaign();
		createButtonSettings();
		createButtonFeint();
		createButtonBack();
		
		/*
		 * Listens when ButtonPlayArcade is clicked.
		 */
		buttonPlayArcade.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// The arcade level is selected on levels first, then the scene switches to the
				// game scene.
				levels.changeLevel(Constants.LEVEL_ARCADE);
				changeScene(Constants.SCENE_GAME);
			}
		});
		
		buttonPlayCampaign.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Campaign only switches scene; no level is chosen here.
				changeScene(Constants.SCENE_CAMPAIGN_GLOBAL);
			}
		});
		
		/*
		 * Listens when ButtonExit is clicked.
		 */
		buttonExit.setListener(new Button.ButtonListener() {
			// finishHandler is a static field that may be null, in which case the click does
			// nothing.
			@Override
			public void onClick(Button button) {
				// Exit the game
				if (WreckingBallerApplication.finishHandler != null)
					WreckingBallerApplication.finishHandler.finish();
			}
		});
		
		/*
		 * Returns to scene 1
		 */
		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Always returns to the main menu, unlike the credits scene, which returns to
				// whichever scene it was entered from.
				changeScene(Constants.SCENE_MAIN_MENU);
			}
		});
		
		/*
		 * Listens when ButtonSettings is clicked.
		 * Loads the Settings screen
		 */
		buttonSettings.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_SETTINGS);
			}
		});
		
		buttonFeint.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// With no feintInterface the button still renders and receives touches but its
				// click does nothing.
				if (feintInterface != null) {
					feintInterface.openDashboard();
				}
			}
		});
	}

	/**
	 * The screen id argument is unused; because this runs on every entry, the unlock check is
	 * repeated each time the scene is shown.
	 */
	@Override
	public void beforeSetScene(int currentScreenID) {
		//Plays the menu music when you enter the scene
		application.playMenuMusic();
	
		/*
		 * Checks whether level 5 has ranking data. If so, Play Arcade
		 * will appear to the user, otherwise it stays locked.
		 */
		if (WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_5)) != Constants.RANKING_NONE) {
			// Moves the lock one full camera width to the left, wholly off-screen; the else branch
			// never moves it back, so once unlocked it stays hidden for the life of this scene
			// object.
			locked_arcade.setPosition(-cameraWidth, locked_arcade.getY()); // removes the lock from arcade
			buttonPlayArcade.setVisible(true);
		}
		else{
			// While level 1_5 still reads RANKING_NONE only the lock band is seen in the arcade
			// row.
			buttonPlayArcade.setVisible(false);
		}
		
		/*
		 * Sets the collision boundaries for the button play arcade and play campaign
		 */
		buttonPlayArcade.setCollisionArea(0, //X
										  buttonPlayArcade.getY(), //Y
										  buttonPlayArcade.getX() + buttonPlayArcade.getWidth(),  //width
										  buttonPlayArcade.getHeight()  //height
										);
		
		// For both play buttons the hit area starts at x = 0 and its width is the button's right
		// edge, so it covers the whole band from the left screen edge to the button, at the
		// button's own y and height. Example with an 800 wide camera: arcade x = 506.67 and size
		// 72, so touches from x 0 to 578.67 count.
		buttonPlayCampaign.setCollisionArea(0, //X
				  						    buttonPlayCampaign.getY(), //Y
				  						    buttonPlayCampaign.getX() + buttonPlayCampaign.getWidth(),  //width
				  						    buttonPlayCampaign.getHeight()  //height
				  						   );
	}

	/**
	 * Button Back, it rotates and its function is to go
	 * to scene 1.
	 */
	public void createButtonBack() {
		// The float passed last differs per button (30f here, 0f for exit, 150f for settings) and
		// is paired with rotate(true) on the two rotating buttons.
		buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(
				155), application.getAssetsFactory(), 30f);
		buttonBack.rotate(true);
		float buttonBackScale = cameraWidth * 0.11f;
		buttonBack.setSize(buttonBackScale, buttonBackScale);
		// Placed one Feint width divided by 1.15 to the right of Feint, so the two overlap
		// slightly. Chain at width 800 (size 88): exit x = 80, settings x = 166.9, Feint x =
		// 253.8, back x = 253.8 + 76.52 = 330.3; all sit flush with the top edge.
		buttonBack.setPosition(	buttonFeint.getX() + buttonFeint.getWidth() / 1.15f,
								cameraHeight - buttonBack.getHeight());
	}

	/**
	 * Button Exit, its function is to close the game.
	 */
	public void createButtonExit() {
		buttonExit = new WrckButton(application.getAssetsFactory().getAnimation(
									71), application.getAssetsFactory(), 0f);
		float buttonExitScale = WreckingBallerApplication.CAMERA_WIDTH * 0.11f;
		buttonExit.setSize(buttonExitScale, buttonExitScale);
		// x is the button size divided by 1.1 and y puts the button's top on the camera's top
		// edge.
		buttonExit.setPosition(	buttonExitScale / 1.1f,
								cameraHeight - buttonExit.getHeight());

	}

	/**
	 * Feint Button. Creates a button to access de Feint Platform
	 */
	public void createButtonFeint() {
		buttonFeint = new WrckButton(application.getAssetsFactory().getAnimation(
				82), application.getAssetsFactory(), 0f);
		float scale = cameraWidth * 0.11f;
		buttonFeint.setSize(scale, scale);
		// The 1.1f here is subtracted in world units, not used as a divisor, so each top-row
		// button overlaps its left neighbour by 1.1 units.
		buttonFeint.setPosition(buttonSettings.getX() + buttonSettings.getWidth() - 1.1f,
								cameraHeight - buttonFeint.getHeight());
	}
	
	/**
	 * Button that leads to the arcade level if unlocked
	 */
	public void createButtonPlayArcade() {
		buttonPlayArcade = new WrckButton(application.getAssetsFactory().getAnimation(
				70), application.getAssetsFactory(), 0f);
		final float buttonPlayArcadeScale = cameraWidth * 0.09f;
		// Arcade sits right of centre: at 800 x 480 it is at x = 400 + 106.67 = 506.67 and y = 480
		// / 1.637 ≈ 293.2, with size 72 (9% of width, smaller than the 11% top row).
		float buttonplayArcadePosX = (cameraWidth / 2) + (cameraWidth / 7.5f); 
		float buttonplayArcadePosY = (cameraHeight / 1.637f);
		buttonPlayArcade.setSize(buttonPlayArcadeScale, 
							 	 buttonPlayArcadeScale);
		buttonPlayArcade.setPosition(buttonplayArcadePosX, buttonplayArcadePosY);
	}

	public void createButtonPlayCampaign() {
		// Uses the same animation index as the arcade button, so both play buttons look alike and
		// differ only in position.
		buttonPlayCampaign = new WrckButton(application.getAssetsFactory().getAnimation(
				70), application.getAssetsFactory(), 0f);
		final float buttonPlayCampaignScale = cameraWidth * 0.09f;
		// Anchored from the right edge: at width 800, x = 800 − 72 × 2.7 = 605.6; y at height 480
		// is about 191.2.
		float buttonplayCampaignPosX = cameraWidth - (buttonPlayCampaignScale * 2.7f); 
		float buttonplayCampaignPosY = (cameraHeight / 2.51f);
		buttonPlayCampaign.setSize(buttonPlayCampaignScale, 
								   buttonPlayCampaignScale);
		buttonPlayCampaign.setPosition(buttonplayCampaignPosX, buttonplayCampaignPosY);
	}
	
	public void createButtonSettings() {
		buttonSettings = new WrckButton(application.getAssetsFactory().getAnimation(
				78), application.getAssetsFactory(), 150f);
		// Settings rotates like the back button.
		buttonSettings.rotate(true);
		float buttonSettingsScale = cameraWidth * 0.11f;
		buttonSettings.setSize(buttonSettingsScale, buttonSettingsScale);
		buttonSettings.setPosition(	buttonExit.getX() + buttonExit.getWidth() - 1.1f,
									cameraHeight - buttonSettings.getHeight());
	}
	
	/**
	 * Game choose mode Background.
	 */
	public void createChooseGameModeBack() {
		// The background is stretched to the full camera size whatever the texture's aspect ratio.
		background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_CHOOSE_GAME_MODE_BACKGROUND);
		background.setBounds(	0, 0, WreckingBallerApplication.CAMERA_WIDTH,
								WreckingBallerApplication.CAMERA_HEIGHT);
	}
	
	public void createLockedArcade() {
		locked_arcade = application.getAssetsFactory().getSprite(Constants.ASSET_LOCKED_ARCADE);
		// Full-width band whose y and height are fractions of camera height: at height 480 it
		// spans y ≈ 287.4 to 375.5, enclosing the arcade button (≈ 293.2 to 365.2).
		float posY = cameraHeight/1.67f;
		float ScaleX = cameraWidth;
		float ScaleY = cameraHeight/5.4468f;
		locked_arcade.setSize(ScaleX, ScaleY);
		locked_arcade.setPosition(0, posY);
				
	}

	/**
	 * Disposes of all dynamically allocated resources. {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Set first so that touch handlers arriving during or after disposal skip the buttons.
		disposing = true;
		background.getTexture().dispose();
		buttonExit.dispose();
		buttonFeint.dispose();
		buttonPlayArcade.dispose();
		buttonPlayCampaign.dispose();
		buttonSettings.dispose();
		buttonBack.dispose();
		locked_arcade.getTexture().dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean keyDown(int keycode) {
		// Key events are not handled; returning false lets libGDX offer them to any other input
		// processor.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pause() {
		// Pausing the app pauses menu music; resume below restarts it.
		application.pauseMenuMusic();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		// Draw order sets layering: background, then the lock band, then buttons on top of both.
		spriteBatch.begin();
		this.background.draw(spriteBatch);
		this.locked_arcade.draw(spriteBatch);
		this.buttonExit.render(spriteBatch, deltaTime);
		this.buttonBack.render(spriteBatch, deltaTime);
		this.buttonPlayArcade.render(spriteBatch, deltaTime);
		this.buttonPlayCampaign.render(spriteBatch, deltaTime);
		this.buttonSettings.render(spriteBatch, deltaTime);
		this.buttonFeint.render(spriteBatch, deltaTime);
		spriteBatch.end();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void resume() {
		application.playMenuMusic();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Got the Touch, check every button to see if have been pressed.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!disposing) {
			// Converts window pixels (y pointing down) into camera world coordinates in place,
			// reusing touchPoint instead of allocating per event; false is returned so the event
			// stays unhandled for other processors.
			camera.unproject(touchPoint.set(x, y, 0));
			this.buttonPlayArcade.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonPlayCampaign.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonExit.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonSettings.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonFeint.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!disposing) {
			// Drag events go through the same unprojection so buttons can track a finger moving on
			// or off them.
			camera.unproject(touchPoint.set(x, y, 0));
			this.buttonPlayArcade.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonPlayCampaign.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonExit.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonSettings.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonFeint.onActionMove(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	/**
	 * Got the Up Touch, passes it to every button.
	 * 
	 * @param x
	 * @param y
	 * @param pointer
	 * @param button
	 * @return false while disposing, true otherwise
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Returns false while disposing and true otherwise, marking the release as handled.
		if (disposing) {
			return false;
		}
		camera.unproject(touchPoint.set(x, y, 0));
		
		this.buttonPlayArcade.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonPlayCampaign.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonExit.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonBack.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonSettings.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonFeint.onActionUp(touchPoint.x, touchPoint.y);
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void update(float deltaTime, Camera camera) {

		// Each button is updated with this scene; the Camera argument plays no part.
		this.buttonExit.update(deltaTime, this);
		this.buttonBack.update(deltaTime, this);
		this.buttonFeint.update(deltaTime, this);
		this.buttonPlayArcade.update(deltaTime, this);
		this.buttonPlayCampaign.update(deltaTime, this);
		this.buttonSettings.update(deltaTime, this);
	}

}
