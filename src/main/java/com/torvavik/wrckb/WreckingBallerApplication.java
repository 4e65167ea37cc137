/*
 * Runs the game as a libGDX application and is also the scene manager that every scene calls back
 * into. create() loads the three music tracks, the physics world, the sprite batch and cache, and
 * two y-down cameras, then shows the logo scene. setScene() builds the next scene, passes it the
 * previous scene id, sends input to it, disposes the outgoing scene and sets the ad visibility.
 * render() updates and draws whichever scene is current. Music and sound settings are read and
 * toggled through a static game database, which must be set before create() runs.
 */
package com.torvavik.wrckb;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.ad.AdController;
import com.torvavik.wrckb.assets.NormalAssetFactory;
import com.torvavik.wrckb.db.IGameDataBase;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.link.LinkInterface;
import com.torvavik.wrckb.screens.CampaignGlobalScene;
import com.torvavik.wrckb.screens.CampaignLocalScene;
import com.torvavik.wrckb.screens.CampaignObjectivesScene;
import com.torvavik.wrckb.screens.ChooseGameModeScene;
import com.torvavik.wrckb.screens.CreditsScene;
import com.torvavik.wrckb.screens.GameOverScene;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.screens.HelpScreen;
import com.torvavik.wrckb.screens.LogoScene;
import com.torvavik.wrckb.screens.MainMenuScene;
import com.torvavik.wrckb.screens.PauseScene;
import com.torvavik.wrckb.screens.SettingsScene;
import com.torvavik.wrckb.screens.StorySceneManager;
import com.torvavik.wrckb.utils.ApplicationFinishHandler;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The same instance is passed to each scene both as the listener and as the ISceneManager, so
 * scenes switch scenes and control music through it.
 */
public class WreckingBallerApplication implements ApplicationListener, ISceneManager {

	//Logo scene -- first to load
	private LogoScene logoScene;
	
	// Main menu
	private MainMenuScene mainMenuScene;
	
	private ChooseGameModeScene chooseGameModeScene;

	/**
	 * A new instance of each campaign scene is built on every visit, so no campaign scene keeps
	 * state between visits.
	 */
	private CampaignGlobalScene campaignGlobalScene;
	private CampaignLocalScene campaignLocalScene;

	private CampaignObjectivesScene campaignObjectiveScene;
	
	// Game scene (gameplay)
	private GameScreen gameScene;

	private StorySceneManager storyScene;
	

	
	// Settings
	public static SettingsScene settingsScene;
	
	// Credits
	public static CreditsScene creditsScene;
	
	private HelpScreen help1Scene;
	
	// Game Over Scene
	private GameOverScene gameOverScene;
	
	//Pause Scene
	private PauseScene pauseScene;
	
	// Application finish handler
	public static ApplicationFinishHandler finishHandler;
	
	private FeintInterface feintInterface;
	
	// Application camera
	public OrthographicCamera camera;
	
	/**
	 * Only GameScreen and StorySceneManager receive this camera; render() projects the batch with
	 * camera only.
	 */
	private OrthographicCamera gameCamera;
	
	// Current active screen
	private Screen currentScreen;

	// Screen dimensions
	public static float SCREEN_WIDTH, SCREEN_HEIGHT;
	
	// Camera dimensions
	public static float CAMERA_WIDTH, CAMERA_HEIGHT, GAME_CAMERA_TOP, GAME_CAMERA_BOTTOM;
	
	/**
	 * Supplied by the constructor; setScene() calls it on every scene change to show or hide the
	 * ad.
	 */
	private AdController adController;
	
	
	/**
	 * The null check lets this run before create() has loaded the menu music.
	 */
	public void pauseMenuMusic()
	{
		if(menuMusic!=null && menuMusic.isPlaying())
			menuMusic.pause();
	}
	
	/**
	 * The volume is forced to 1 rather than taken from the stored music value; the track is
	 * started only if it is not already playing.
	 */
	public void playGameMusic()
	{
		if(WreckingBallerApplication.isMusicEnabled() && !gameMusic.isPlaying())
		{
			gameMusic.setVolume(1);
			gameMusic.play();
		}
	}
	
	/**
	 * Stopping a playing track first makes play() restart it from the beginning; the game music is
	 * paused so it can resume later.
	 */
	public void playGameOverMusic()
	{
		 if(gameOverMusic.isPlaying()) {
			 gameOverMusic.stop();
		 }
		if(WreckingBallerApplication.isMusicEnabled())
		{
			gameMusic.pause();
			gameOverMusic.setVolume(1);
			gameOverMusic.play();
		}
	}
	
	public boolean isGameOverMusicRunning()
	{
		return gameOverMusic.isPlaying();
	}
	
	/**
	 * The stored value is an int, so the 0.5 test means 1 plays at full volume and 0 plays
	 * nothing. An already playing track is not restarted.
	 */
	public void playMenuMusic()
	{
		int data = getData(Constants.DATABASE_ROW_ID_MUSIC);
		if (data > 0.5 && !menuMusic.isPlaying()) {
			menuMusic.setVolume(data);
			menuMusic.play();
		}
	}

    /**
     * stop() rewinds the track, so the play() inside playMenuMusic starts it from the start.
     */
    public void playMenuMusicFromBeginning() {
        menuMusic.stop();
        playMenuMusic();
    }
	
	/**
	 * Reapplies the stored value as the volume, 0 muting and 1 restoring it, without starting or
	 * stopping the track.
	 */
	public void setMusicVolumeOnOff()
	{
		menuMusic.setVolume(getData(Constants.DATABASE_ROW_ID_MUSIC));
	}
	
	
	/**
	 * Throws NullPointerException if setGameDatabase() has not been called yet.
	 */
	public static int getData(int rowID)
	{
		return gameDatabase.getParameter(rowID);
	}
	
	
	public static IGameDataBase getGameDatabase()
	{
		return gameDatabase;
	}

    /**
     * Reads database row 1 directly rather than the music row constant used elsewhere.
     */
    public static boolean isMusicEnabled() {
        return (gameDatabase.getParameter(1) > 0.5f);
    }
	
	public static void setData(int rowID, int data)
	{
		gameDatabase.setParameter(rowID, data);
	}
	
	/**
	 * Throws NullPointerException before create(), since the asset factory is only built there.
	 */
	public void setIsHighDefinition(boolean isHd){
		assetsFactory.setIsHighDefinition(isHd);
	}
	
	/**
	 * Flips row 1 between 0 and 1; it does not touch any playing track.
	 */
	public static void setMusicOnOff()
	{
		if (gameDatabase.getParameter(1) < 0.5f) {
			gameDatabase.setParameter(1,1);
		} else {
			gameDatabase.setParameter(1,0);
		}
	}
	
	/**
	 * Row 2 holds the sound flag: GameScreen's volume is toggled first, and its new value is then
	 * stored.
	 */
	public static void setSoundOnOff()
	{
		if (gameDatabase.getParameter(2) < 0.5f) {
	          GameScreen.setSoundVolumeOn();
		} else {
			GameScreen.setSoundVolumeOff();
		}
		gameDatabase.setParameter(2,GameScreen.getSoundVolume());
	}

	
	/**
	 * A height of 32 * 1.7791 gives about 56.93 world units, a portrait frame matching the
	 * reference ratio in getProportion().
	 */
	public WreckingBallerApplication(AdController adController) {
		this.adController = adController;

        CAMERA_WIDTH = 32;
        CAMERA_HEIGHT = CAMERA_WIDTH*1.7791f;
	}

	@Override
	public void create() {

		//Get metrics
	    SCREEN_WIDTH = Gdx.graphics.getWidth();
		SCREEN_HEIGHT = Gdx.graphics.getHeight();

		//Get audio

		assetsFactory = new NormalAssetFactory();
        menuMusic = assetsFactory.getMusic(Constants.ASSET_MUSIC_MENU);
		menuMusic.setLooping(true);
		menuMusic.setVolume(getData(Constants.DATABASE_ROW_ID_MUSIC));

        gameMusic = assetsFactory.getMusic(Constants.ASSET_MUSIC_IN_GAME);
		gameMusic.setLooping(true);
		gameMusic.setVolume(getData(Constants.DATABASE_ROW_ID_MUSIC));

        gameOverMusic = assetsFactory.getMusic(Constants.ASSET_MUSIC_GAME_OVER);
		gameOverMusic.setVolume(getData(Constants.DATABASE_ROW_ID_MUSIC));
		
		// The negative viewport heights below make y grow downward, so this positive gravity pulls
		// bodies down the screen.
		physicsWorld = new World(new Vector2(0, 9.80655f), true);
		spriteCache = new SpriteCache();
		spriteBatch = new SpriteBatch();
		camera = new OrthographicCamera(CAMERA_WIDTH, -CAMERA_HEIGHT);
		gameCamera = new OrthographicCamera(CAMERA_WIDTH, -CAMERA_HEIGHT);

		// Centring the camera makes the view span x from 0 to 32 and y from 0 to about 56.93.
		camera.position.set(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, 0);
		
		gameCamera.position.set(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, 0);

        // The logo scene is the only scene built here; currentScreen is still null, so setScene
        // disposes nothing. levels is created after it and is not passed to the logo scene.
        logoScene = new LogoScene(this, camera, this);
        setScene(Constants.SCENE_LOGO);
		levels = new Levels();
	}

    public AssetsFactory getAssetsFactory(){
        return assetsFactory;
    }
	
	@Override
	public void dispose() {
		// Set first so that render() stops using the scene and the resources disposed below.
		disposing = true;
		currentScreen.dispose();
    	gameMusic.stop();
		gameMusic.dispose();
    	gameOverMusic.stop();
		gameOverMusic.dispose();
		menuMusic.stop();
		menuMusic.dispose();
		assetsFactory.dispose();
		spriteBatch.dispose();
		spriteCache.dispose();
		physicsWorld.dispose();
	}


	public int getCurrentSceneId() {
		return currentScreen.sceneID;
	}
	
	/**
	 * For example, a 1080x1920 screen gives 1.77916 / 1.7778 ≈ 1.0008, while a taller 1080x2340
	 * screen gives 1.77916 / 2.1667 ≈ 0.821.
	 */
	public float getProportion() {

		// Ratio between the reference aspect ratio and the real screen aspect ratio
		return 1.77916f / (SCREEN_HEIGHT / SCREEN_WIDTH);
	}
	
	/**
	 * The current screen must be a GameScreen, or the cast throws ClassCastException; the
	 * game-over track is paused first.
	 */
	public void onBackPressedDuringGame()
	{
		stopGameOverMusic();

		GameScreen currentGameScene = (GameScreen)currentScreen;
	
		currentGameScene.onBackPressedDuringGame();
		
	}
	
	/**
	 * The zero-argument touchUp is sent to the story screen before leaving it, so it ends any
	 * touch still in progress.
	 */
	public void onBackPressedDuringStory() {

		currentScreen.touchUp(0, 0, 0, 0);
		setScene(Constants.SCENE_CAMPAIGN_LOCAL);
	}
	
/**
 * As with the other back-press handlers, the cast requires the matching scene to be current.
 */
public void onBackPressedDuringSettings()
{
	SettingsScene currentSettingsScene = (SettingsScene)currentScreen;
	
	currentSettingsScene.onBackPressedDuringSettings();
	
}

public void onBackPressedDuringGameOver()
{
	GameOverScene currentGameOverScene = (GameOverScene)currentScreen;
	
	currentGameOverScene.onBackPressedDuringGameOver();
	
}

public void onBackPressedDuringHelp()
{
	HelpScreen currentHelpScreen = (HelpScreen)currentScreen;
	
	currentHelpScreen.onBackPressedDuringHelp();
	
}

	public void openLink(String address) {
		link.openLink(address);
	}

	public void pause() {
		currentScreen.pause();
	}

	/**
	 * The scene updates before camera.update(), so camera moves it makes take effect in the same
	 * frame's projection.
	 */
	public void render() {
		if (!disposing){
			currentScreen.update(Gdx.graphics.getDeltaTime(), camera);
			camera.update();
			spriteBatch.setProjectionMatrix(camera.combined);
			currentScreen.present(spriteBatch, Gdx.graphics.getDeltaTime());
		}
	}

	/**
	 * Sets the batch to pixel coordinates and ignores the arguments; the next render() replaces
	 * this with the camera projection.
	 */
	public void resize(int width, int height) {
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void resume() {
		currentScreen.resume();
	}
	
	public void setFeintInterface(FeintInterface feintInterface){
		this.feintInterface = feintInterface;
	}

	public final void setFinishHandler(ApplicationFinishHandler finishHandler) {
		WreckingBallerApplication.finishHandler = finishHandler;
	}
	
	/**
	 * The database is initialized as soon as it is set, before any getData() call.
	 */
	public void setGameDatabase(IGameDataBase newGameDatabase)
	{
		gameDatabase = newGameDatabase;
		gameDatabase.initialize();
	}

	public void setLink(LinkInterface link) {
		this.link = link;
	}

	/**
	 * @param sceneId
	 *            Id of the desired scene
	 */
	public void setScene(int sceneId) {

        // Input is detached while scenes change, so the outgoing scene gets no events during the
        // switch.
        Gdx.input.setInputProcessor(null);
		Screen lastScene = null;

		if (currentScreen != null) {
			lastScene = currentScreen;
		}

		switch (sceneId) {
		case Constants.SCENE_LOGO:
            logoScene.beforeSetScene(0);
			currentScreen = logoScene;
			break;
		
		case Constants.SCENE_MAIN_MENU:
			
			mainMenuScene = new MainMenuScene(this, camera, this, feintInterface);
            // Every case except the logo reads currentScreen.sceneID, so it needs a scene to be
            // current already.
            mainMenuScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = mainMenuScene;
			
			break;
			
			case Constants.SCENE_CHOOSE_GAME_MODE:
			
			chooseGameModeScene = new ChooseGameModeScene(this, camera, this, levels, feintInterface);
            chooseGameModeScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = chooseGameModeScene;
			
			break;

		case Constants.SCENE_GAME:
			
			// Returning from the pause scene reuses the existing GameScreen so the running match
			// keeps its state; from any other scene the previous game is disposed and a fresh one
			// built. A game that is the current screen is disposed once, below, with the others.
			if (!(lastScene instanceof PauseScene)) {
				if (gameScene != null && gameScene != lastScene){
					gameScene.dispose();
				}
				gameScene = new GameScreen(this, camera, gameCamera,
						physicsWorld, spriteCache, this, levels, feintInterface);
			}
			gameScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = gameScene;
			break;

		case Constants.SCENE_GAME_OVER:
			
			gameOverScene = new GameOverScene(this, camera, this, levels);
            gameOverScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = gameOverScene;
			
			break;
		case Constants.SCENE_CAMPAIGN_GLOBAL:
			
			campaignGlobalScene = new CampaignGlobalScene(this, camera, this, levels);
            campaignGlobalScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = campaignGlobalScene;
			
			break;

        case Constants.SCENE_CAMPAIGN_LOCAL:

            campaignLocalScene = new CampaignLocalScene(this, camera, this, levels);
            campaignLocalScene.beforeSetScene(currentScreen.sceneID);
            currentScreen = campaignLocalScene;

            break;

        case Constants.SCENE_CAMPAIGN_OBJECTIVES:

            campaignObjectiveScene = new CampaignObjectivesScene(this, camera, this, levels, feintInterface);
            campaignObjectiveScene.beforeSetScene(currentScreen.sceneID);
            currentScreen = campaignObjectiveScene;

            break;

		case Constants.SCENE_SETTINGS:

			settingsScene = new SettingsScene(this, camera, this);
            settingsScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = settingsScene;
			
			break;

		case Constants.SCENE_PAUSE_GAME:
		
			// The pause scene wraps the current game, so gameScene must exist; the game is told it
			// is being paused before the pause scene takes over.
			pauseScene = new PauseScene(this, camera, gameScene, this, gameScene.levels, feintInterface);
			gameScene.beforeSetPauseScene();
            pauseScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = pauseScene;
		
			break;

		case Constants.SCENE_CREDITS:

			creditsScene = new CreditsScene(this, camera, this, this);
            creditsScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = creditsScene;
			
			break;
			
		case Constants.SCENE_STORY:


			storyScene = new StorySceneManager(this, camera, gameCamera, this, Constants.SCENE_STORY, levels);
			storyScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = storyScene;
			
			break;
			
		case Constants.SCENE_HELP:
		
			help1Scene = new HelpScreen(this, this, camera);
            help1Scene.beforeSetScene(currentScreen.sceneID);
			currentScreen = help1Scene;
		
			break;
		}

        Gdx.input.setInputProcessor(currentScreen);

		// Do not dispose previous scene if pause scene was launched
		if (lastScene != null && sceneId != Constants.SCENE_PAUSE_GAME) {
			lastScene.dispose();
			
			if(lastScene == gameScene)
			{
				// The disposed GameScreen reference is cleared so case 3 does not dispose it a
				// second time; a game that case 3 has just built in its place is kept.
				gameScene = null;
			}
		}
		
		// Each scene decides through showAd() whether the banner is shown or hidden.
		if(!currentScreen.showAd())
		{
			adController.hideAd();
		}
		else if (currentScreen.showAd()) 
		{
			adController.showAd();
		}

	}
	
	/**
	 * This pauses rather than stops, so a later playGameOverMusic() finds the track not playing
	 * and resumes it from the paused position.
	 */
	public void stopGameOverMusic()
	{
		gameOverMusic.pause();
	}

	public void pauseGameMusic()
	{
		gameMusic.pause();
	}
	
	public void stopGameMusic()
	{
		gameMusic.stop();
	}
	/**
	 * True once dispose() begins; render() checks it before touching the scene.
	 */
	private boolean disposing;
	/**
	 * Static so the static settings helpers and other classes can reach one shared database.
	 */
	private static IGameDataBase gameDatabase;
	public Music gameMusic;
    public Music gameOverMusic;
    public Music menuMusic;
	public SpriteCache spriteCache;
	public SpriteBatch spriteBatch;
	private World physicsWorld;
    private NormalAssetFactory assetsFactory;
	public Levels levels;
	private LinkInterface link;
	
}
