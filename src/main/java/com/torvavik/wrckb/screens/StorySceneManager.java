/*
 * Plays the first chapter's story as a chain of scenes drawn in overlapping pairs over a tinted
 * full-screen backdrop, with a skip button on top. The constructor loads scenes 101 and 102,
 * starts looping story music and wires the skip button. beforeSetScene either resumes that music
 * or, when arriving from the game on LEVEL_1_20, swaps in the ending scene. Each update advances
 * both scenes, which share and move storyCamera, and shifts the pair forward when the first
 * finishes. present draws the story with storyCamera and the button with the fixed camera, and
 * touch input is unprojected through the matching camera.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.storyScreens.StoryScene;
import com.torvavik.wrckb.storyScreens.StoryScene101;
import com.torvavik.wrckb.storyScreens.StoryScene102;
import com.torvavik.wrckb.storyScreens.StoryScene103;
import com.torvavik.wrckb.storyScreens.StoryScene104;
import com.torvavik.wrckb.storyScreens.StoryScene105;
import com.torvavik.wrckb.storyScreens.StoryScene106;
import com.torvavik.wrckb.storyScreens.StoryScene1TheEnd;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class StorySceneManager extends Screen {
    private final ISceneManager sceneManager;
    private final WreckingBallerApplication application;
    /**
     * Passed to every scene this class builds. Scenes pan it by moving position.x, and later
     * scenes wait for the x that earlier ones reach, so its position is the hand-off between them.
     */
    protected final OrthographicCamera storyCamera;
    /**
     * Fixed camera for the skip button. It is centred once in the constructor and never moved
     * here, so the button keeps its place while storyCamera pans.
     */
    private final OrthographicCamera camera;
    private final Levels levels;

    /**
     * The pair of live scenes. Both are updated each frame and the first is drawn over the second,
     * but only the first's finished flag moves the chain forward.
     */
    private StoryScene currentFirstScreen;
    private StoryScene currentSecondScreen;

    private Button buttonSkip;
    private Sprite blendSprite;
    private Pixmap pm;
    /**
     * Set by dispose so the touch handlers stop forwarding to the button after it has been
     * released and nulled.
     */
    private boolean disposing;

    public Music storyMusic;
    /**
     * Scratch vector shared by every unproject call. Each use resets it with set(x, y, 0) first,
     * because unproject overwrites it in place.
     */
    Vector3 touchPoint = new Vector3();

    public StorySceneManager(WreckingBallerApplication app, OrthographicCamera storyCamera, OrthographicCamera campaignView3, ISceneManager sceneManager, int id, Levels levels) {
        super(sceneManager, id);
        this.application = app;
        this.storyCamera = storyCamera;
        this.camera = campaignView3;
        this.sceneManager = sceneManager;
        this.levels = levels;

        createBackground();

        this.camera.position.x = WreckingBallerApplication.CAMERA_WIDTH / 2.0f;
        this.camera.position.y = WreckingBallerApplication.CAMERA_HEIGHT / 2.0f;

        // Scenes measure their pan thresholds from this start: StoryScene101 pans from
        // CAMERA_WIDTH / 2 up to 1.1 × CAMERA_WIDTH.
        this.storyCamera.position.x = WreckingBallerApplication.CAMERA_WIDTH / 2.0f;

        currentFirstScreen = new StoryScene101(app, storyCamera, sceneManager, Constants.SCENE_STORY_1_01, Constants.ASSET_SCENE_STORY_1_01);
        currentSecondScreen = new StoryScene102(app, storyCamera, sceneManager, Constants.SCENE_STORY_1_02, Constants.ASSET_SCENE_STORY_1_02);

        if (storyMusic == null) {
            storyMusic = app.getAssetsFactory().getMusic(Constants.ASSET_MUSIC_STORY);
            storyMusic.setLooping(true);
            storyMusic.setVolume(WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_MUSIC));
            storyMusic.play();
        }

        createButtonPlay();
        // Skipping is ignored while the ending plays. Otherwise storyCamera is recentred on both
        // axes before the scene changes to SCENE_HELP.
        buttonSkip.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                if (!(currentFirstScreen instanceof StoryScene1TheEnd)) {
                    storyCamera.position.x = WreckingBallerApplication.CAMERA_WIDTH / 2.0f;
                    storyCamera.position.y = WreckingBallerApplication.CAMERA_HEIGHT / 2.0f;

                    changeScene(Constants.SCENE_HELP);
                }
            }
        });
    }

    /**
     * Called with the id of the scene being left. Arriving from SCENE_GAME on LEVEL_1_20 hides the
     * skip button and replaces only the first scene with the ending, without starting the music.
     * Any other arrival pauses the menu music, replays the story music at the stored music volume
     * and tints the backdrop.
     */
    @Override
    public void beforeSetScene(int currentScreenID) {
        if ( currentScreenID == Constants.SCENE_GAME &&
                levels.getCurrentLevelID() == Constants.LEVEL_1_20 )
        {
            buttonSkip.setVisible(false);
            currentFirstScreen = new StoryScene1TheEnd(application, storyCamera, sceneManager, Constants.SCENE_STORY_1_THE_END, Constants.ASSET_SCENE_STORY_1_THE_END);
        } else {
            int musicVolume = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_MUSIC);
            application.pauseMenuMusic();
            storyMusic.setVolume(musicVolume);
            storyMusic.play();

            // The white texture multiplied by this colour gives a backdrop that is almost black
            // with a brown cast.
            blendSprite.setColor(0.05f, 0.025f, 0.0125f, 1.0f);
        }
    }

    /**
     * The 2×2 pixmap is filled white so that the sprite's colour alone decides what the backdrop
     * shows. The sprite is stretched to one camera view and moved in update to follow storyCamera.
     * pm is kept so dispose can free it.
     */
    public void createBackground() {
        pm = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
        pm.setColor(1, 1, 1, 1.0f);
        pm.fill();
        blendSprite = new Sprite(new Texture(pm));
        blendSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
    }

    /**
     * The skip button is a square 15% of CAMERA_WIDTH wide, inset 1% of the width and height from
     * the bottom-left. For an 800×480 view that gives 120×120 at (8, 4.8). The constructor
     * attaches its listener afterwards.
     */
    public void createButtonPlay() {
        buttonSkip = new Button(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_SKIP));
        float scale = WreckingBallerApplication.CAMERA_WIDTH * 0.15f;
        buttonSkip.setSize(scale, scale);

        float posX = 0.01f * WreckingBallerApplication.CAMERA_WIDTH;
        float posY = 0.01f * WreckingBallerApplication.CAMERA_HEIGHT;
        buttonSkip.setPosition(posX, posY);
    }

    @Override
    public void dispose() {
        // Raised first so touch callbacks arriving during or after release skip the button.
        disposing = true;
        storyMusic.dispose();
        blendSprite.getTexture().dispose();
        pm.dispose();
        currentFirstScreen = null;
        currentSecondScreen = null;
        buttonSkip.dispose();
        buttonSkip = null;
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

    /**
     * Pauses only while playing, so calling it when the music is already paused or stopped does
     * nothing.
     */
    public void pauseMusic() {
        if (storyMusic.isPlaying())
            storyMusic.pause();
    }

    /**
     * In the story pass, storyCamera draws the backdrop, then the second scene, then the first, so
     * the first scene appears on top. The button pass switches to the fixed camera, refreshing its
     * combined matrix first, which keeps the button fixed on screen.
     */
    @Override
    public void present(SpriteBatch batch, float deltaTime) {
        batch.setProjectionMatrix(storyCamera.combined);
        batch.begin();
        blendSprite.draw(batch);
        currentSecondScreen.render(batch, deltaTime);
        currentFirstScreen.render(batch, deltaTime);
        batch.end();

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        buttonSkip.render(batch, deltaTime);
        batch.end();
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Scene 105 is the only scene given touches, in storyCamera coordinates, and the button still
     * reacts alongside it. During the ending, presses are dropped. Returning false leaves the
     * event unconsumed.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (!disposing) {
            if (currentFirstScreen instanceof StoryScene105) {
                storyCamera.unproject(touchPoint.set(x, y, 0));
                StoryScene105 scene = (StoryScene105) currentFirstScreen;
                scene.touchDown(touchPoint.x, touchPoint.y, pointer, button);

                camera.unproject(touchPoint.set(x, y, 0));
                buttonSkip.onActionDown(touchPoint.x, touchPoint.y);
            } else if (!(currentFirstScreen instanceof StoryScene1TheEnd)) {
                camera.unproject(touchPoint.set(x, y, 0));
                buttonSkip.onActionDown(touchPoint.x, touchPoint.y);
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // Drags reach the button even during the ending, unlike touchDown and touchUp.
        if (!disposing) {
            camera.unproject(touchPoint.set(x, y, 0));
            buttonSkip.onActionMove(touchPoint.x, touchPoint.y);
        }

        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (!disposing && !(currentFirstScreen instanceof StoryScene1TheEnd)) {
            camera.unproject(touchPoint.set(x, y, 0));
            buttonSkip.onActionUp(touchPoint.x, touchPoint.y);
        }

        return false;
    }

    @Override
    public void update(float deltaTime, Camera camera) {
        buttonSkip.update(deltaTime, this);
        // The finished first scene is disposed. The chain continues by its type: 101 queues 103,
        // 102 queues 104, 103 queues 105 and 104 queues 106. A finished 105 waits for 106. When
        // the second scene has also finished, the story ends and scene 291 is opened.
        if (currentFirstScreen.finished
                && (currentSecondScreen.finished || !(currentFirstScreen instanceof StoryScene105))) {
            // Example of the wait: with (105, 106) live, a finished 105 stays drawn until 106 also
            // finishes. Both are then disposed below, and the story leaves to SCENE_HELP.
            currentFirstScreen.dispose();
            // On LEVEL_1_20, where beforeSetScene installs the ending, the first scene's finish
            // stops the music and returns to SCENE_CAMPAIGN_GLOBAL with storyCamera's y recentred.
            if (levels.getCurrentLevelID() != Constants.LEVEL_1_20) {
                // If the second scene has already finished when the first does, the chain ends
                // here instead of shifting, whichever pair is live.
                if (!currentSecondScreen.finished) {
                    // Shift the scene pair forward: the second scene becomes the first and the next one is queued
                    if (currentFirstScreen instanceof StoryScene101) {
                        currentFirstScreen = currentSecondScreen;
                        currentSecondScreen = new StoryScene103(application, storyCamera, sceneManager, Constants.SCENE_STORY_1_03, Constants.ASSET_SCENE_STORY_1_03);
                    } else if (currentFirstScreen instanceof StoryScene102) {
                        currentFirstScreen = currentSecondScreen;
                        currentSecondScreen = new StoryScene104(application, storyCamera, sceneManager, Constants.SCENE_STORY_1_04, Constants.ASSET_SCENE_STORY_1_04);
                    } else if (currentFirstScreen instanceof StoryScene103) {
                        currentFirstScreen = currentSecondScreen;
                        currentSecondScreen = new StoryScene105(application, storyCamera, sceneManager, Constants.SCENE_STORY_1_05, Constants.ASSET_SCENE_STORY_1_05, this);
                    } else if (currentFirstScreen instanceof StoryScene104) {
                        currentFirstScreen = currentSecondScreen;
                        currentSecondScreen = new StoryScene106(application, storyCamera, sceneManager, Constants.SCENE_STORY_1_06, Constants.ASSET_SCENE_STORY_1_06);
                    }
                } else {
                    currentSecondScreen.dispose();
                    storyMusic.stop();
                    storyCamera.position.x = WreckingBallerApplication.CAMERA_WIDTH / 2.0f;
                    changeScene(Constants.SCENE_HELP);
                }
            } else {
                storyCamera.position.y = WreckingBallerApplication.CAMERA_HEIGHT / 2.0f;
                storyMusic.stop();
                changeScene(Constants.SCENE_CAMPAIGN_GLOBAL);
            }
        }
        // Both scenes update every frame, first then second, against the shared storyCamera and
        // with the frame time read from Gdx.graphics. The backdrop is then placed at the camera
        // centre minus half a view, so it covers the view wherever a scene has panned.
        if (currentFirstScreen != null && currentSecondScreen != null) {
            currentFirstScreen.update(Gdx.graphics.getDeltaTime(), storyCamera);
            currentSecondScreen.update(Gdx.graphics.getDeltaTime(), storyCamera);
            blendSprite.setPosition(storyCamera.position.x - WreckingBallerApplication.CAMERA_WIDTH / 2.0f,
                    storyCamera.position.y - WreckingBallerApplication.CAMERA_HEIGHT / 2.0f);
        }
    }
}
