/*
 * Shows the campaign world-selection menu: a full-screen background, three world buttons, a back
 * button and two translucent "coming soon" overlays, all sized from the camera width and height.
 * The constructor builds every visual and then attaches click listeners; world 1 switches to the
 * local campaign scene and back returns to game-mode selection. Each frame, update advances the
 * button animations and present draws them, while the touch callbacks convert screen coordinates
 * through the camera and pass the result to every button. A disposing flag, set in dispose, makes
 * the touch callbacks skip all button work once teardown has started.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.ButtonCampaign;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class CampaignGlobalScene extends Screen {

	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
	/**
	 * Reused for every touch event so converting coordinates does not allocate a new vector each
	 * time.
	 */
	Vector3 touchPoint = new Vector3();

	private ButtonCampaign buttonPlayWorld1;
	private ButtonCampaign buttonPlayWorld2;
	private ButtonCampaign buttonPlayWorld3;
	private WrckButton buttonBack;
	private Sprite background;
	private Sprite comingSoon1, comingSoon2;
	private final WreckingBallerApplication application;
	private boolean disposing;
	private final OrthographicCamera camera;
	public Levels levels;

	public CampaignGlobalScene(WreckingBallerApplication application, OrthographicCamera camera, ISceneManager sceneManager, Levels levels) {
		super(sceneManager, Constants.SCENE_CAMPAIGN_GLOBAL);
		this.application = application;

		// These builders read application and the camera sizes, so they must run after application
		// is assigned; they never touch camera or levels, which are set afterwards.
		createCampaignGlobalBack();
		createComingSoonWords();
		createButtonBack();
		createButtonPlay();
		this.camera = camera;
		this.levels = levels;

		buttonPlayWorld1.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_CAMPAIGN_LOCAL);
			}
		});
		buttonPlayWorld2.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {

			}
		});
		buttonPlayWorld3.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {

			}
		});

		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				changeScene(Constants.SCENE_CHOOSE_GAME_MODE);
			}
		});

	}
	
	@Override
	public void beforeSetScene(int currentScreenID) {
		// Starts the menu music whenever this scene is entered; pause and resume stop and restart
		// the same music.
		application.playMenuMusic();
	}

	public void createButtonBack() {
		buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_BACK_CICLE), application.getAssetsFactory(), 0);

		// A square 8% of the camera width; with width 800 the side is 64.
		final float buttonBackSize = cameraWidth * 0.08f;

		buttonBack.setSize(buttonBackSize, buttonBackSize);
		// Sits at the left edge with its top one button-size below the screen top, because y = H -
		// 2·size puts the top edge at H - size.
		buttonBack.setPosition(0, cameraHeight - 2 * buttonBackSize);
	}

	public void createButtonPlay() {
		// Gives 0.1876 of the camera width; with width 800 each world button is about 150 wide,
		// and the height ratio below makes it about 217 tall.
		final float buttonWidth = 2 * cameraWidth * 0.0938f; // width ratio of
		// play button in
		// image
		final float buttonHeight = buttonWidth * 1.445f; // ratio of height/width
		// for play button
		final AssetsFactory assetsFactory = application.getAssetsFactory();

		buttonPlayWorld1 = new ButtonCampaign(assetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_CAMPAIGN_FRONT));
		// Only world 1 gets an unlocked state and animation; worlds 2 and 3 keep the defaults of
		// ButtonCampaign.
		buttonPlayWorld1.changeStateByUnlocked();
		buttonPlayWorld1.setAnimate(true);

		buttonPlayWorld1.setSize(buttonWidth, buttonHeight);
		buttonPlayWorld1.setPosition(cameraWidth / 3.5f, cameraHeight / 10);
		// The touch area is set in camera units independently of the drawn size, covering 80% of
		// the width and 27% of the height near the bottom, so it is much larger than the visible
		// button.
		buttonPlayWorld1.setCollisionArea(0.1f * cameraWidth, 0.05f * cameraHeight, 0.8f * cameraWidth, 0.27f * cameraHeight);

		buttonPlayWorld2 = new ButtonCampaign(assetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_CAMPAIGN_DIR));

		buttonPlayWorld2.setSize(buttonWidth, buttonHeight);
		buttonPlayWorld2.setPosition(cameraWidth / 2.2f, cameraHeight / 2.3f);

		buttonPlayWorld3 = new ButtonCampaign(assetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_CAMPAIGN_ESQ));

		buttonPlayWorld3.setSize(buttonWidth, buttonHeight);
		buttonPlayWorld3.setPosition(cameraWidth / 3.2f, cameraHeight / 1.4f);
	}

	public void createCampaignGlobalBack() {
		background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_CAMPAIGN_GLOBAL_BACKGROUND);
		background.setBounds(0, 0, cameraWidth, cameraHeight);
	}

	public void createComingSoonWords(){
		comingSoon1 = application.getAssetsFactory().getSprite(Constants.ASSET_WORD_COMING_SOON);
		comingSoon2 = application.getAssetsFactory().getSprite(Constants.ASSET_WORD_COMING_SOON);
		// About 0.714 of the camera width, with height about 0.145 of it; with width 800 that is
		// about 571 by 116.
		final float comSoonWidth = cameraWidth / 1.4f;
		final float comSoonHeight = comSoonWidth * 0.203f;
		// Each overlay takes the same y as the world 2 or world 3 button and starts a third of its
		// own width left of that button; with width 800 the first starts at 363.6 - 190.5 ≈ 173.
		comingSoon1.setBounds(cameraWidth / 2.2f - comSoonWidth/3, cameraHeight / 2.3f, comSoonWidth, comSoonHeight);
		comingSoon2.setBounds(cameraWidth / 3.2f - comSoonWidth/3, cameraHeight / 1.4f, comSoonWidth, comSoonHeight);
		// Alpha 0.7 leaves the world buttons beneath partly visible.
		comingSoon1.setColor(1,1,1,0.7f);
		comingSoon2.setColor(1,1,1,0.7f);
	}

	@Override
	public void dispose() {
		// Set first so touch callbacks arriving during or after teardown skip the buttons.
		disposing = true;
		background.getTexture().dispose();
		comingSoon1.getTexture().dispose();
		comingSoon2.getTexture().dispose();
		buttonBack.dispose();
		buttonPlayWorld1.dispose();
		buttonPlayWorld2.dispose();
		buttonPlayWorld3.dispose();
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
		application.pauseMenuMusic();
	}

	@Override
	public void present(SpriteBatch batch, float deltaTime) {
		batch.begin();

		background.draw(batch);

		buttonPlayWorld1.render(batch, deltaTime);
		buttonPlayWorld2.render(batch, deltaTime);
		buttonPlayWorld3.render(batch, deltaTime);

		// Drawn after the world buttons so the overlays lie on top of them, and before the back
		// button so it stays above everything.
		renderComingSoon(batch);
		buttonBack.render(batch, deltaTime);

		batch.end();

	}
	
	public void renderComingSoon(SpriteBatch batch){
		// shown once level 20 has ranking data stored
		if (WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_20)) > Constants.RANKING_NONE){
			comingSoon1.draw(batch);
			comingSoon2.draw(batch);
		}
	}

	@Override
	public void resume() {
		application.playMenuMusic();
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!disposing) {
			// Turns window pixel coordinates, whose y grows downward, into camera world
			// coordinates matching the sizes and positions set on the buttons.
			camera.unproject(touchPoint.set(x, y, 0));
			buttonPlayWorld1.onActionDown(touchPoint.x, touchPoint.y);
			buttonPlayWorld2.onActionDown(touchPoint.x, touchPoint.y);
			buttonPlayWorld3.onActionDown(touchPoint.x, touchPoint.y);
			buttonBack.onActionDown(touchPoint.x, touchPoint.y);
		}
		// Returns false even after handling, so the press is still reported as unconsumed.
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!disposing) {
			camera.unproject(touchPoint.set(x, y, 0));
			buttonPlayWorld1.onActionMove(touchPoint.x, touchPoint.y);
			buttonPlayWorld2.onActionMove(touchPoint.x, touchPoint.y);
			buttonPlayWorld3.onActionMove(touchPoint.x, touchPoint.y);
			buttonBack.onActionMove(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!disposing) {
			camera.unproject(touchPoint.set(x, y, 0));
			buttonPlayWorld1.onActionUp(touchPoint.x, touchPoint.y);
			buttonPlayWorld2.onActionUp(touchPoint.x, touchPoint.y);
			buttonPlayWorld3.onActionUp(touchPoint.x, touchPoint.y);
			buttonBack.onActionUp(touchPoint.x, touchPoint.y);
			// Only touch-up reports the event as handled, and only while the scene is not being
			// disposed.
			return true;
		}
		return false;
	}

	@Override
	public void update(float deltaTime, Camera camera) {
		// The back button receives this scene along with the frame time, whereas the world buttons
		// are given only the time.
		buttonBack.update(deltaTime, this);
		buttonPlayWorld1.update(deltaTime);
		buttonPlayWorld2.update(deltaTime);
		buttonPlayWorld3.update(deltaTime);
	}

}
