/*
 * Shows the game-over screen: a background, an arcade score panel, four animated buttons (exit,
 * back, play, help) and a "new record" tab that slides in and out. The constructor builds every
 * sprite, wires each button's click to a scene change or an app finish, then loads the score. Each
 * frame, update advances the button animations and present draws everything in one batch. Touch
 * events are unprojected through the camera into world coordinates and passed to every button. The
 * disposing flag stops touch handling once teardown has begun.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.hud.WrckNumber;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class GameOverScene extends Screen {
    /**
     * Seconds the tab waits at its slid-in position before it slides back. It is static and
     * public, so it is shared by every instance.
     */
    public static float TAB_NEW_RECORD_RESPITE = 1.3f;
    /**
     * Minimum time between position steps. At 0 the check in tabNewRecordRecalculatePositions
     * passes whenever the frame time is not negative, so the tab moves one step each frame.
     */
    public static float TAB_NEW_RECORD_SLICE = 0;
    final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
    final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
    /**
     * Reused by all three touch handlers. Each event overwrites it, so no vector is allocated per
     * event.
     */
    Vector3 touchPoint = new Vector3();
    private final WreckingBallerApplication application;
    private final OrthographicCamera camera;
    private final Levels levels;
    private final WrckNumber pontuation;
    private Sprite background;
    private WrckButton buttonBack;
    private WrckButton buttonExit;
    private WrckButton buttonHelp;
    private WrckButton buttonPlay;
    private boolean disposing;
    private Sprite pointsMarker;
    private Sprite tabNewRecord;
    /**
     * Current x of the tab while it moves. It changes by cameraWidth / 30 per step.
     */
    private float tabNewRecordDeslocX;
    /**
     * True while the tab slides in or holds; false while it slides back out.
     */
    private boolean tabNewRecordGo;
    private float tabNewRecordInitialX;
    private float tabNewRecordRespiteCounter;
    /**
     * Gates both moving and drawing the tab. loadPoints sets it and tabNewRecordInitialize clears
     * it.
     */
    private boolean tabNewRecordShow;
    private float tabNewRecordSliceCounter;

    public GameOverScene(WreckingBallerApplication application, OrthographicCamera camera, ISceneManager manager, Levels levels) {
        super(manager, Constants.SCENE_GAME_OVER);
        this.application = application;
        this.camera = camera;
        this.levels = levels;
        // Order matters here. createButtonBack reads buttonExit.getX() and createButtonPlay reads
        // buttonBack.getX(). createTabNewRecord clears tabNewRecordShow, so loadPoints must run
        // after it or a new record would be hidden.
        createBackAndPointsMarker();
        createButtonExit();
        createButtonBack();
        createButtonPlay();
        createTabNewRecord();
        createButtonHelp();
        this.buttonPlay.setListener(new Button.ButtonListener() {
            public void onClick(Button button) {
                GameOverScene.this.changeScene(Constants.SCENE_GAME);
            }
        });
        this.buttonBack.setListener(new Button.ButtonListener() {
            public void onClick(Button button) {
                GameOverScene.this.onBackPressedDuringGameOver();
            }
        });
        this.buttonExit.setListener(new Button.ButtonListener() {
            public void onClick(Button button) {
                // Without a finish handler, clicking exit does nothing.
                if (WreckingBallerApplication.finishHandler != null) {
                    WreckingBallerApplication.finishHandler.finish();
                }
            }
        });
        this.buttonHelp.setListener(new Button.ButtonListener() {
            public void onClick(Button button) {
                GameOverScene.this.changeScene(Constants.SCENE_HELP);
            }
        });
        this.pontuation = new WrckNumber(this.application.getAssetsFactory());
        // Each digit is a square about 1/17.8 of the camera width.
        this.pontuation.setSize(WreckingBallerApplication.CAMERA_WIDTH / 17.8f, WreckingBallerApplication.CAMERA_WIDTH / 17.8f);
        loadPoints();
    }

    public void createButtonHelp() {
        this.buttonHelp = new WrckButton(this.application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_INTERROGATION), this.application.getAssetsFactory(), 0.0f);
        this.buttonHelp.rotate(false);
        float buttonSettingsScale = this.cameraWidth * 0.08f;
        this.buttonHelp.setSize(buttonSettingsScale, buttonSettingsScale);
        // Button size is w = 0.08 * width, so x = width - 1.2w - 0.89w = width - 2.09w, about
        // 0.833 * width. The y value keeps it near the bottom edge.
        this.buttonHelp.setPosition((WreckingBallerApplication.CAMERA_WIDTH - (1.2f * this.buttonHelp.getWidth())) - (this.buttonHelp.getWidth() * 0.89f), WreckingBallerApplication.CAMERA_HEIGHT / 30.0f);
    }

    /**
     * Swaps game-over music for menu music. Arcade runs return to the mode chooser; any other
     * level returns to the campaign screen.
     */
    public void onBackPressedDuringGameOver() {
        this.application.stopGameOverMusic();
        this.application.playMenuMusic();
        if (this.levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
            changeScene(Constants.SCENE_CHOOSE_GAME_MODE);
        } else {
            changeScene(Constants.SCENE_CAMPAIGN_LOCAL);
        }
    }

    public void beforeSetScene(int currentScreenID) {
        // Menu music is started here only when game-over music is not already running.
        if (!this.application.isGameOverMusicRunning()) {
            this.application.playMenuMusic();
        }
    }

    public void createBackAndPointsMarker() {
        this.background = this.application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_GAME_OVER_BACKGROUND);
        this.background.setBounds(0.0f, 0.0f, this.cameraWidth, this.cameraHeight);
        // The marker is about 0.952 of the camera width and 0.64 of that tall, anchored at the
        // origin.
        float pScaleX = this.cameraWidth / 1.05f;
        this.pointsMarker = this.application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_GAME_OVER_POINTS_MARKER);
        this.pointsMarker.setBounds(0.0f, 0.0f, pScaleX, pScaleX * 0.64f);
    }

    public void createButtonBack() {
        this.buttonBack = new WrckButton(this.application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_BACK_CICLE), this.application.getAssetsFactory(), 150.0f);
        this.buttonBack.rotate(true);
        float buttonBackScale = this.cameraWidth * 0.11f;
        this.buttonBack.setSize(buttonBackScale, buttonBackScale);
        // Exit sits at width / 6.6 (about 0.152 * width) and scale is 0.11 * width. That puts back
        // at about 0.152 + 0.193 = 0.344 * width, in the top row.
        this.buttonBack.setPosition(this.buttonExit.getX() + (1.75f * buttonBackScale), this.cameraHeight - (2.0f * buttonBackScale));
    }

    public void createButtonExit() {
        this.buttonExit = new WrckButton(this.application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_EXIT), this.application.getAssetsFactory(), 0.0f);
        float buttonExitScale = this.cameraWidth * 0.11f;
        this.buttonExit.setSize(buttonExitScale, buttonExitScale);
        this.buttonExit.setPosition(this.cameraWidth / 6.6f, this.cameraHeight - (2.0f * buttonExitScale));
    }

    public void createButtonPlay() {
        this.buttonPlay = new WrckButton(this.application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_PLAY), this.application.getAssetsFactory(), 158.0f);
        float buttonPlayScale = this.cameraWidth * 0.15f;
        this.buttonPlay.setSize(buttonPlayScale, buttonPlayScale);
        // x is about 0.344 + 1.25 * 0.15 = 0.531 * width. Play is larger, so height - 2 * scale
        // places it lower than exit and back.
        this.buttonPlay.setPosition(this.buttonBack.getX() + (1.25f * buttonPlayScale), this.cameraHeight - (2.0f * buttonPlayScale));
    }

    public void createTabNewRecord() {
        this.tabNewRecord = this.application.getAssetsFactory().getSprite(Constants.ASSET_TAB_NEW_RECORD);
        // The tab spans almost the full camera width, less height / 100.
        float tabNewRecordScaleX = this.cameraWidth - (this.cameraHeight / 100.0f);
        float tabNewRecordScaleY = this.cameraHeight / 5.5f;
        // Starting x is minus the tab's own width, so the tab begins fully off-screen to the left.
        this.tabNewRecordInitialX = 0.0f - tabNewRecordScaleX;
        float tabNewRecordInitialY = this.cameraHeight / 17.0f;
        this.tabNewRecord.setBounds(this.tabNewRecordInitialX, tabNewRecordInitialY, tabNewRecordScaleX, tabNewRecordScaleY);
        tabNewRecordInitialize();
    }


    public void dispose() {
        // Set first so touch handlers ignore events while and after textures are released.
        this.disposing = true;
        this.background.getTexture().dispose();
        this.pointsMarker.getTexture().dispose();
        this.buttonBack.dispose();
        this.buttonExit.dispose();
        this.pontuation.dispose();
        this.buttonPlay.dispose();
        this.buttonHelp.dispose();
        this.tabNewRecord.getTexture().dispose();
    }


    public boolean keyDown(int keycode) {
        return false;
    }


    public boolean keyTyped(char character) {
        return false;
    }


    public boolean keyUp(int keycode) {
        return false;
    }

    public void loadPoints() {
        if (this.levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
            int highPointsAux;
            int highPoints = this.levels.getCurrentLevel().getHighScore();
            int highPointsDB = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_HIGH_SCORES);
            // A new record is declared when the stored value equals the level's high score. A
            // score of zero never counts.
            if (highPointsDB == highPoints && highPoints != 0) {
                this.tabNewRecordShow = true;
            }
            // count the digits of the stored score to shift the number left
            int highPointsDBLength = 0;
            highPointsAux = highPointsDB;
            // Counts digits of the stored score; zero or a negative value leaves the count at 0.
            // For 1234 the count is 4, so the number moves 3.6 units left.
            while (highPointsAux > 0) {
                highPointsDBLength++;
                highPointsAux /= 10;
            }
            this.pontuation.setValue(highPointsDB);
            // The base x is 0.6358 of the width minus the digit shift; y is 0.1439 of the height.
            this.pontuation.setPosition((WreckingBallerApplication.CAMERA_WIDTH * 0.6358f) - (highPointsDBLength * 0.9f), WreckingBallerApplication.CAMERA_HEIGHT * 0.1439f);
        }
    }

    public void pause() {
        this.application.pauseMenuMusic();
    }

    public void pointsMarkerRender(SpriteBatch spriteBatch) {
        // The score panel and the number appear only for the arcade level.
        if (this.levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
            this.pointsMarker.draw(spriteBatch);
        }
    }

    public void pontuationRender(SpriteBatch spriteBatch, float time) {
        if (this.levels.getCurrentLevelID() == Constants.LEVEL_ARCADE) {
            this.pontuation.render(spriteBatch, time);
        }
    }

    public void present(SpriteBatch spriteBatch, float time) {
        // Later draws cover earlier ones. The tab is drawn after the score so it slides over it,
        // and help is drawn last.
        spriteBatch.begin();
        this.background.draw(spriteBatch);
        pointsMarkerRender(spriteBatch);
        this.buttonExit.render(spriteBatch, time);
        this.buttonBack.render(spriteBatch, time);
        this.buttonPlay.render(spriteBatch, time);
        pontuationRender(spriteBatch, time);
        tabNewRecordRender(spriteBatch, time);
        this.buttonHelp.render(spriteBatch, time);
        spriteBatch.end();
    }

    public void resume() {
        this.application.playMenuMusic();
    }


    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Returns the tab to off-screen, sets it to slide in and hides it. After one full in-and-out
     * pass the tab stays hidden until tabNewRecordShow is set again.
     */
    public void tabNewRecordInitialize() {
        this.tabNewRecordDeslocX = this.tabNewRecordInitialX;
        this.tabNewRecordRespiteCounter = 0.0f;
        this.tabNewRecordSliceCounter = 0.0f;
        this.tabNewRecordGo = true;
        this.tabNewRecordShow = false;
    }

    public void tabNewRecordRecalculatePositions(float time) {
        // Frame time builds up until a slice is due; each due step resets the counter.
        this.tabNewRecordSliceCounter += time;
        if (this.tabNewRecordSliceCounter >= TAB_NEW_RECORD_SLICE) {
            this.tabNewRecordSliceCounter = 0.0f;
            if (this.tabNewRecordGo) {
                // The tab moves right by width / 30 per step until x reaches -width / 30, so it
                // rests within one step of the left edge. The return skips the respite timer while
                // the tab is still moving.
                if (this.tabNewRecord.getX() < (-this.cameraWidth) / 30.0f) {
                    this.tabNewRecordDeslocX += this.cameraWidth / 30.0f;
                    this.tabNewRecord.setPosition(this.tabNewRecordDeslocX, this.tabNewRecord.getY());
                    return;
                }
                // Respite time builds only from frames after the tab has arrived. Past 1.3
                // seconds, the direction flips to outward.
                this.tabNewRecordRespiteCounter += time;
                if (this.tabNewRecordRespiteCounter >= TAB_NEW_RECORD_RESPITE) {
                    this.tabNewRecordGo = false;
                }
            } else if (this.tabNewRecord.getX() > this.tabNewRecordInitialX) {
                this.tabNewRecordDeslocX -= this.cameraWidth / 30.0f;
                this.tabNewRecord.setPosition(this.tabNewRecordDeslocX, this.tabNewRecord.getY());
            } else {
                // Stepping left can overshoot past the start, so x is snapped back before the
                // reset.
                this.tabNewRecord.setPosition(this.tabNewRecordInitialX, this.tabNewRecord.getY());
                tabNewRecordInitialize();
            }
        }
    }

    public void tabNewRecordRender(SpriteBatch spriteBatch, float time) {
        if (this.tabNewRecordShow) {
            tabNewRecordRecalculatePositions(time);
            this.tabNewRecord.draw(spriteBatch);
        }
    }


    public boolean touchDown(int x, int y, int pointer, int button) {
        if (!this.disposing) {
            // Turns screen pixels into camera world coordinates, the space the buttons were placed
            // in. Each button gets the event; returning false leaves it unconsumed.
            this.camera.unproject(this.touchPoint.set(x, y, 0.0f));
            this.buttonPlay.onActionDown(this.touchPoint.x, this.touchPoint.y);
            this.buttonExit.onActionDown(this.touchPoint.x, this.touchPoint.y);
            this.buttonBack.onActionDown(this.touchPoint.x, this.touchPoint.y);
            this.buttonHelp.onActionDown(this.touchPoint.x, this.touchPoint.y);
        }
        return false;
    }


    public boolean touchDragged(int x, int y, int pointer) {
        if (!this.disposing) {
            // Move events follow the same unproject-then-broadcast path, so a button can track a
            // finger sliding on or off it.
            this.camera.unproject(this.touchPoint.set(x, y, 0.0f));
            this.buttonPlay.onActionMove(this.touchPoint.x, this.touchPoint.y);
            this.buttonExit.onActionMove(this.touchPoint.x, this.touchPoint.y);
            this.buttonBack.onActionMove(this.touchPoint.x, this.touchPoint.y);
            this.buttonHelp.onActionMove(this.touchPoint.x, this.touchPoint.y);
        }
        return false;
    }


    public boolean mouseMoved(int x, int y) {
        return false;
    }


    public boolean touchUp(int x, int y, int pointer, int button) {
        if (!this.disposing) {
            // On release each button gets the point; this is where the listeners set in the
            // constructor can fire.
            this.camera.unproject(this.touchPoint.set(x, y, 0.0f));
            this.buttonPlay.onActionUp(this.touchPoint.x, this.touchPoint.y);
            this.buttonExit.onActionUp(this.touchPoint.x, this.touchPoint.y);
            this.buttonBack.onActionUp(this.touchPoint.x, this.touchPoint.y);
            this.buttonHelp.onActionUp(this.touchPoint.x, this.touchPoint.y);
        }
        return false;
    }

    public void update(float time, Camera camera) {
        // Advances each button's animation by the frame time, passing this screen to the button.
        this.buttonExit.update(time, this);
        this.buttonBack.update(time, this);
        this.buttonPlay.update(time, this);
        this.buttonHelp.update(time, this);
    }
}
