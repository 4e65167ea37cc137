/*
 * Credits scene with a background, a back button and two rows of three link buttons, each opening
 * one fixed web address through the application's openLink. beforeSetScene stores the scene id it
 * receives and the back button passes that id to changeScene, so back returns to the scene credits
 * was entered from. Touches are unprojected through the camera into the shared touchPoint and
 * forwarded to all seven buttons, and the disposing flag stops that once dispose has begun. The
 * six link buttons are plain Button; only back is a WrckButton.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class CreditsScene extends Screen {
	private Sprite background;
	private WrckButton buttonBack;
	/**
	 * Each row uses the same three animation indices (151, 148, 150) in the same order, so the two
	 * rows look alike and differ only in position and target address.
	 */
	private Button buttonTwitterAevum, buttonSiteLinkNeppo, buttonFacebookAevum;
	private Button buttonSiteLinkAevum, buttonTwitterNeppo, buttonFacebookNeppo;
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
	// Update phase
	Vector3 touchPoint = new Vector3();

	private boolean disposing;
	
	private final WreckingBallerApplication application;
	private final OrthographicCamera camera;
	/**
	 * Scene id the back button returns to; starts at 1 and is replaced on every entry by
	 * beforeSetScene.
	 */
	private int previousScreen;

	/**
	 * The application arrives twice: application supplies assets and music,
	 * wreckingBallerApplication is captured by the link listeners to call openLink.
	 */
	public CreditsScene(final WreckingBallerApplication application, OrthographicCamera camera,
						final ISceneManager sceneManager, final WreckingBallerApplication wreckingBallerApplication) {
		super(sceneManager, Constants.SCENE_CREDITS);
		this.application = application;
		this.camera = camera;
		// These four builders position their buttons from camera size alone, so unlike the
		// choose-mode scene their order does not matter.
		createBackground();
		createButtonBack();
		createAevumButtons();
		createNeppoButtons();
		this.previousScreen = 1;
		
		/*
		 *Open tab on the browser to follow the studio's Twitter.
		 */
		buttonTwitterAevum.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				// Each of the six link listeners passes one fixed address to openLink and changes
				// no scene state.
				wreckingBallerApplication.openLink("http://twitter.com/examplestudio");
				
			}
		});
		
		/*
		 * Open tab on the browser to go to the studio's website.
		 */
		buttonSiteLinkAevum.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				wreckingBallerApplication.openLink("http://www.studio.example");
			}
		});
		
		/*
		 * Open tab on the browser to follow the studio's Facebook.
		 */
		buttonFacebookAevum.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				wreckingBallerApplication.openLink("http://www.facebook.com/examplegamepage");
				
			}
		});
		
		/*
		 *Open tab on the browser to follow the partner's Twitter.
		 */
		buttonTwitterNeppo.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				wreckingBallerApplication.openLink("http://twitter.com/examplepartner");
				
			}
		});

		/*
		 * Open tab on the browser to go to the partner's website.
		 */
		buttonSiteLinkNeppo.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				wreckingBallerApplication.openLink("http://www.partner.example");
				
			}
		});
		
		/*
		 * Open tab on the browser to follow the partner's Facebook.
		 */
		buttonFacebookNeppo.setListener(new Button.ButtonListener() {
			
			@Override
			public void onClick(Button button) {
				wreckingBallerApplication.openLink("http://www.facebook.com/pages/Example-Partner/100000000000000");
				
			}
		});
		
		buttonBack.setListener(new Button.ButtonListener() {
		
			@Override
			public void onClick(Button button) {
				// previousScreen is read at click time, so it reflects the most recent entry
				// rather than its value at construction.
				changeScene(previousScreen);
				
			}
		});
	}
	
	@Override
	public void beforeSetScene(int currentScreenID) {
		// Overwrites the default of 1 with the id passed in on each entry.
		this.previousScreen = currentScreenID;
	}
	
	/**
	 * Creates the first 3 buttons, for the studio part.
	 * Creates Button 1 - Twitter
	 * Creates Button 2 - Website
	 * Creates Button 3 - Facebook
	 */
	public void createAevumButtons() {
		// Size is 15% of width and x steps by 0.20 of width, leaving 0.05 of width between
		// buttons. At 800 x 480: size 120, x = 104, 264 and 424, y = 177.6.
		float buttonsScale = cameraWidth * 0.15f;
		buttonTwitterAevum = new Button(application.getAssetsFactory().getAnimation(
									   151));
		buttonTwitterAevum.setSize(buttonsScale, buttonsScale);
		buttonTwitterAevum.setPosition(0.13f*cameraWidth, cameraHeight*0.37f);
		
		buttonSiteLinkAevum = new Button(application.getAssetsFactory().getAnimation(
				   						 148));
		buttonSiteLinkAevum.setSize(buttonsScale, buttonsScale);
		buttonSiteLinkAevum.setPosition(0.33f*cameraWidth, cameraHeight*0.37f);
		
		buttonFacebookAevum = new Button(application.getAssetsFactory().getAnimation(
									150));
		buttonFacebookAevum.setSize(buttonsScale, buttonsScale);
		buttonFacebookAevum.setPosition(0.53f*cameraWidth, cameraHeight*0.37f);
	}


	public void createBackground() {
		// The background is stretched to the full camera size whatever its texture's aspect ratio.
		background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_CREDITS_BACKGROUND);
		background.setBounds(	0, 
								0,
								WreckingBallerApplication.CAMERA_WIDTH, 
								WreckingBallerApplication.CAMERA_HEIGHT);
	}
	
	public void createButtonBack() {
		buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(
									155), application.getAssetsFactory(), 0f);
		float buttonBackScale = cameraWidth * 0.11f;
		buttonBack.setSize(buttonBackScale, buttonBackScale);
		// Left edge, one button height below the top: at 800 x 480 the size is 88 and y = 480 −
		// 176 = 304.
		buttonBack.setPosition(	0, 
								cameraHeight - (buttonBackScale*2f) );
	}
	
	/**
	 * Creates the last 3 buttons, for the partner part.
	 * Creates Button 1 - Twitter
	 * Creates Button 2 - Website
	 * Creates Button 3 - Facebook
	 */
	public void createNeppoButtons() {
		// Same spacing as the first row but shifted 0.22 of width right and placed at 0.87 of
		// height: at 800 x 480, x = 280, 440 and 600, y = 417.6.
		float buttonsScale = cameraWidth * 0.15f;
		buttonTwitterNeppo = new Button(application.getAssetsFactory().getAnimation(
									    151));
		buttonTwitterNeppo.setSize(buttonsScale, buttonsScale);
		buttonTwitterNeppo.setPosition(0.35f*cameraWidth, cameraHeight*0.87f);
		
		buttonSiteLinkNeppo = new Button(application.getAssetsFactory().getAnimation(
				   						 148));
		buttonSiteLinkNeppo.setSize(buttonsScale, buttonsScale);
		buttonSiteLinkNeppo.setPosition(0.55f*cameraWidth, cameraHeight*0.87f);
		
		buttonFacebookNeppo = new Button(application.getAssetsFactory().getAnimation(
										 150));
		buttonFacebookNeppo.setSize(buttonsScale, buttonsScale);
		buttonFacebookNeppo.setPosition(0.75f*cameraWidth, cameraHeight*0.87f);
	}

	/**
	 * Disposes of all dynamically allocated resources. {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Flag is raised first so the touch handlers, which check it, never reach the buttons
		// nulled below; present and update do not check it, so they must not run after dispose.
		disposing = true;

		// Only the background's texture is disposed here; each button disposes its own resources.
		background.getTexture().dispose();
		
		buttonBack.dispose();
		buttonBack = null;
		
		buttonTwitterAevum.dispose();
		buttonTwitterAevum = null;
		
		buttonSiteLinkAevum.dispose();
		buttonSiteLinkAevum = null;
		
		buttonFacebookAevum.dispose();
		buttonFacebookAevum = null;
		
		buttonTwitterNeppo.dispose();
		buttonTwitterNeppo = null;
		
		buttonSiteLinkNeppo.dispose();
		buttonSiteLinkNeppo = null;
		
		buttonFacebookNeppo.dispose();
		buttonFacebookNeppo = null;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean keyDown(int keycode) {
		// Key events are not handled; returning false lets libGDX pass them on.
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
		// Pausing the app pauses menu music; resume restarts it.
		application.pauseMenuMusic();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		// Background is drawn first so every button renders over it.
		spriteBatch.begin();
			background.draw(spriteBatch);
			buttonBack.render(spriteBatch, deltaTime);
			buttonTwitterAevum.render(spriteBatch, deltaTime);
			buttonSiteLinkAevum.render(spriteBatch, deltaTime);
			buttonFacebookAevum.render(spriteBatch, deltaTime);
			buttonTwitterNeppo.render(spriteBatch, deltaTime);
			buttonSiteLinkNeppo.render(spriteBatch, deltaTime);
			buttonFacebookNeppo.render(spriteBatch, deltaTime);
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
	 * {@inheritDoc}
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!disposing) {
			// Unprojects window pixels into camera world coordinates in place; false leaves the
			// event unhandled for other processors.
			camera.unproject(touchPoint.set(x, y, 0));
			this.buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonTwitterAevum.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonSiteLinkAevum.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonFacebookAevum.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonTwitterNeppo.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonSiteLinkNeppo.onActionDown(touchPoint.x, touchPoint.y);
			this.buttonFacebookNeppo.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!disposing) {
			// Drags follow the same path so each button can react as the finger moves on or off
			// it.
			camera.unproject(touchPoint.set(x, y, 0));
			this.buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonTwitterAevum.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonSiteLinkAevum.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonFacebookAevum.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonTwitterNeppo.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonSiteLinkNeppo.onActionMove(touchPoint.x, touchPoint.y);
			this.buttonFacebookNeppo.onActionMove(touchPoint.x, touchPoint.y);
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
	 * {@inheritDoc}
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Returns false while disposing and true otherwise; back receives the release last, after
		// the six link buttons.
		if (disposing)
			return false;
		camera.unproject(touchPoint.set(x, y, 0));
		this.buttonTwitterAevum.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonSiteLinkAevum.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonFacebookAevum.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonTwitterNeppo.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonSiteLinkNeppo.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonFacebookNeppo.onActionUp(touchPoint.x, touchPoint.y);
		this.buttonBack.onActionUp(touchPoint.x, touchPoint.y);
		return true;
	}

	/**
	 * Updates all elements on the screen such as buttons and verify that
	 * the user has pressed some of them.
	 */
	@Override
	public void update(float deltaTime, Camera camera) {
		// Each button is updated with this scene; the Camera argument is not used.
		this.buttonBack.update(deltaTime, this);
		this.buttonTwitterAevum.update(deltaTime, this);
		this.buttonSiteLinkAevum.update(deltaTime, this);
		this.buttonFacebookAevum.update(deltaTime, this);
		this.buttonTwitterNeppo.update(deltaTime, this);
		this.buttonSiteLinkNeppo.update(deltaTime, this);
		this.buttonFacebookNeppo.update(deltaTime, this);
	}
}
