/*
 * Shows the objectives of the current campaign level: a background, the stored level points, a
 * bonus, secret or tutorial word with the level number, a trophy frame, four buttons and one talk
 * balloon per objective. The constructor builds the sprites and buttons and attaches their
 * listeners. beforeSetScene must run before each showing, because it rebuilds the balloons from
 * the current level and fills them from the stored ranking and achievement data. Each update
 * drives the buttons and a one-second tick counter, and present draws everything back to front.
 * Touch events are converted to world coordinates with the shared camera and passed to every
 * button.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.numbers.DecimalHouse;
import com.torvavik.wrckb.numbers.NumbersLevelTxt;
import com.torvavik.wrckb.numbers.NumbersTxtWITHOUTSIGNAL;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class CampaignObjectivesScene extends Screen {
    private final WreckingBallerApplication application;
    /**
     * Copies of the application's camera size; the layout below is expressed as fractions of these
     * two values.
     */
    final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
    final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
    private final OrthographicCamera camera;

    private Sprite background;
    public Levels levels;
    /**
     * Reused for every touch event, so unproject writes world coordinates into this one vector
     * instead of allocating a new one.
     */
    Vector3 touchPoint = new Vector3();

    private WrckButton buttonSettings;
    private WrckButton buttonExit;
    private WrckButton buttonBack;
    private WrckButton buttonPlay;

    private AnimatedSprite wordsBonusSecretTutorial;
    /**
     * Frame indices into the word animation; present passes the chosen one to drawFrame.
     */
    private final int WORD_BONUS = 0;
    private final int WORD_SECRET = 1;
    private final int WORD_TUTORIAL = 2;
    private int wordsBonusSecretTutorialChoosen;

    private final NumbersTxtWITHOUTSIGNAL levelPointsTxt;// cor, texto e posicao,
                                                          // iniciar no construtor
    private final NumbersLevelTxt levelNumberTxt;// cor, texto e posicao, iniciar no construtor
    /**
     * Frame of the trophies animation drawn by present; it is set to the stored ranking value, or
     * to 0 when the level has none.
     */
    private int i_trophy;
    private AnimatedSprite trophies;
    /**
     * One balloon per objective of the current level. objectivesQnt holds how many are live, and
     * the render, dispose and rebuild loops are bounded by it rather than by the array length.
     */
    private ObjectiveBalloon[] objectiveBalloons;

    private int objectivesQnt;

    /**
     * Timer state: innerTimer accumulates frame time, innerTimerStartTime is the moment of the
     * next tick, and secondsElapsed counts ticks since the scene was last entered from the game.
     */
    private int secondsElapsed;
    private float  innerTimerStartTime;
    private float innerTimer;

    /**
     * Ticks happen only while both flags are true; timerEnabled is switched off when the scene is
     * entered from any screen other than the game.
     */
    private boolean timerEnabled;
    private boolean innerTimerRunning;

    /**
     * Set by dispose so that later touch events are ignored instead of reaching released buttons.
     */
    private boolean disposing;

    /**
     * The create calls must come before the listeners and before trophies.setColor, since those
     * lines dereference the fields the create methods assign.
     */
    public CampaignObjectivesScene(final WreckingBallerApplication application, final OrthographicCamera camera,
            ISceneManager iSceneManager, Levels levels, FeintInterface feintInterface) {
        super(iSceneManager, Constants.SCENE_CAMPAIGN_OBJECTIVES);

        this.application = application;
        this.camera = camera;
        this.levels = levels;
        createCampaignObjectivesBack();
        createButtonExit();
        createButtonSettings();
        createButtonBack();
        createButtonPlay();

        createTrophies();
        createWordsBonusSecretTutorial();

        buttonSettings.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                changeScene(Constants.SCENE_SETTINGS);
            }
        });
        this.buttonExit.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                // The exit button does nothing when no finish handler has been registered with the
                // application.
                if (WreckingBallerApplication.finishHandler != null) {
                    WreckingBallerApplication.finishHandler.finish();
                }
            }
        });
        this.buttonPlay.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                changeScene(Constants.SCENE_GAME);
            }
        });
        this.buttonBack.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {

                changeScene(Constants.SCENE_CAMPAIGN_LOCAL);
            }
        });

        // The points text is anchored at 88% of the width and a fifteenth of the height. A level
        // whose stored points are zero or negative shows 0 in near-black.
        levelPointsTxt = new NumbersTxtWITHOUTSIGNAL(this.application.getAssetsFactory(),
                WreckingBallerApplication.CAMERA_WIDTH, 8, 88 * WreckingBallerApplication.CAMERA_WIDTH / 100,
                WreckingBallerApplication.CAMERA_HEIGHT / 15);

        if (WreckingBallerApplication.getData(
                this.levels.getCurrentLevelDataBasePointsID(this.levels.getCurrentLevelID())) <= 0) {
            levelPointsTxt.showNumbers(0);
            levelPointsTxt.setColor(0.1f, 0.1f, 0.1f, 1);
        } else {
            levelPointsTxt.showNumbers(WreckingBallerApplication
                    .getData(this.levels.getCurrentLevelDataBasePointsID(this.levels.getCurrentLevelID())));
        }

        levelNumberTxt = new NumbersLevelTxt(this.application.getAssetsFactory(),
                WreckingBallerApplication.CAMERA_WIDTH, 3, 22 * WreckingBallerApplication.CAMERA_WIDTH / 100,
                WreckingBallerApplication.CAMERA_HEIGHT / 16);
        // Starts at 0 and is doubled in size; customizeLevelNumbers later sets the actual digits
        // and color for the current level.
        levelNumberTxt.showNumbers(0);
        levelNumberTxt.rezise(2f);
        levelNumberTxt.resetPositionX(levelNumberTxt.getX(), DecimalHouse.NORMAL_TILE_SCALE * 120 / 100);

        // Until beforeSetScene reads a ranking, the trophy shows frame 0, darkened almost to
        // black.
        i_trophy = 0;
        trophies.setColor(0.05f, 0.05f, 0.05f, 1);

        timerEnabled = true;
        innerTimerRunning = true;

    }

    /**
     * Receives the id of the screen being left. Coming back from the game hides Play, shifts the
     * buttons right and restarts the auto-return timer; from any other screen Play is shown and
     * the timer is turned off. In both cases the balloons are rebuilt for the current level and
     * are lit or darkened depending on whether a ranking is stored.
     */
    @Override
    public void beforeSetScene(int currentScreenID) {
        if (currentScreenID == Constants.SCENE_GAME) {

            this.buttonPlay.setVisible(false);

            buttonsVictoryPosition();
            this.secondsElapsed = 0;
            timerEnabled = true;
            innerTimerRunning = true;
            // Rebases the timer to zero while keeping the time left until the pending tick. With
            // innerTimer at 10.3 and the next tick at 10.8, the start becomes 0.5 once innerTimer
            // is cleared, so the next tick still comes half a second later.
            innerTimerStartTime -= innerTimer;
            innerTimer = 0;

        } else {
            this.buttonPlay.setVisible(true);

            buttonsInitialPosition();
            timerEnabled = false;
        }
        this.application.playMenuMusic();
        // Must come before the loops below, which index objectiveBalloons up to the freshly
        // updated objectivesQnt.
        createObjectives();

        // Each row holds three values per objective, read in order as the reached-objective id,
        // the points and the time.
        int[][] achievements = this.levels.getLevelObjectivesAchievements(this.levels.getCurrentLevelID());

        int reachedObjectiveId = 0;
        int pts = 0;
        int objectivetime = 0;
        // RANKING_NONE marks a level with no stored result; any other value is used directly as
        // the trophy frame.
        if (WreckingBallerApplication.getData(this.levels.getLevelDataBaseRankingID(this.levels.getCurrentLevelID())) != Constants.RANKING_NONE) {
            i_trophy = WreckingBallerApplication
                    .getData(this.levels.getLevelDataBaseRankingID(this.levels.getCurrentLevelID()));
            trophies.setColor(1, 1, 1, 1);

            for (int obj = 0, co = 0; obj < objectivesQnt; obj++) {

                // co walks 0, 1, 2 across the row and is reset to 0 at the end of each iteration
                // for the next objective.
                reachedObjectiveId = achievements[obj][co++];
                pts = achievements[obj][co++];
                objectivetime = achievements[obj][co];

                this.levels.getCurrentLevel().getObjectives().get(obj)
                        .setAchievements(reachedObjectiveId, pts, objectivetime);

                // A full white tint lights the balloon; calculatePositions then places its trophy,
                // points and time items relative to the balloon.
                objectiveBalloons[obj].setObjectivesAchievements(1f, 1f, 1f, 1f);
                objectiveBalloons[obj].calculatePositions();
                co = 0;
            }

            setLevelPoints();

        } else {

            // With no ranking, the trophy, the points and every balloon are darkened, and each
            // objective's achievements are cleared to zeros so values from a previously shown
            // level don't carry over.
            i_trophy = 0;
            trophies.setColor(0.05f, 0.05f, 0.05f, 1f);
            levelPointsTxt.showNumbers(0);
            levelPointsTxt.setColor(0.1f, 0.1f, 0.1f, 1);

            for (int obj = 0; obj < objectivesQnt; obj++) {

                pts = 0;
                objectivetime = 0;
                reachedObjectiveId = 0;

                this.levels.getCurrentLevel().getObjectives().get(obj)
                        .setAchievements(reachedObjectiveId, pts, objectivetime);

                objectiveBalloons[obj].setObjectivesAchievements(0.05f, 0.05f, 0.05f, 1f);
                objectiveBalloons[obj].calculatePositions();
            }
        }

        // Runs last because it reads the current level id and resets the visibility of the word
        // and the number.
        this.customizeLevelNumbers();
    }

    /**
     * Layout with Play visible. With a width of 480, scaleX is 52.8 and each small button sits
     * 1.76 * 52.8 = 92.9 right of the previous one: Exit at 26.4, Settings at 119.3 and Back at
     * 212.3. Play goes at 212.3 + 1.25 * 72 = 302.3 and sits lower because it is larger.
     */
    public void buttonsInitialPosition() {
        float scaleX = cameraWidth * 0.11f;
        float scaleXPointBT = (cameraWidth * 0.15f);

        buttonExit.setPosition(0 + scaleX / 2.0f, cameraHeight - 2 * scaleX);
        buttonSettings.setPosition(buttonExit.getX() + 1.76f * scaleX, cameraHeight - 2 * scaleX);
        buttonBack.setPosition(buttonSettings.getX() + 1.76f * scaleX, cameraHeight - 2 * scaleX);
        buttonPlay.setPosition(buttonBack.getX() + 1.25f * scaleXPointBT, cameraHeight - 2 * scaleXPointBT);
    }

    /**
     * Layout after a game, when Play is hidden. The row starts at 1.7 * scaleX instead of half of
     * scaleX, which moves all three buttons 1.2 * scaleX to the right.
     */
    public void buttonsVictoryPosition() {
        float scaleX = cameraWidth * 0.11f;
        buttonExit.setPosition(0 + 1.7f * scaleX, cameraHeight - 2 * scaleX);
        buttonSettings.setPosition(buttonExit.getX() + 1.76f * scaleX, cameraHeight - 2 * scaleX);
        buttonBack.setPosition(buttonSettings.getX() + 1.76f * scaleX, cameraHeight - 2 * scaleX);
    }

    public void createButtonBack() {

        // Each small button is a square of 11% of the camera width. Only Exit gets a position at
        // creation; the others are placed by buttonsInitialPosition or buttonsVictoryPosition.
        buttonBack = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_BACK_CICLE), application.getAssetsFactory(), 146);
        buttonBack.rotate(true);
        float scaleX = cameraWidth * 0.11f;
        buttonBack.setSize(scaleX, scaleX);
    }

    public void createButtonExit() {

        buttonExit = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_EXIT), application.getAssetsFactory(), 144);
        buttonExit.rotate(true);
        float scaleX = cameraWidth * 0.11f;


        buttonExit.setSize(scaleX, scaleX);
        buttonExit.setPosition(0 + scaleX / 2.0f, cameraHeight - 2 * scaleX);
    }

    public void createButtonPlay() {
        // Play is larger than the other buttons, a square of 15% of the camera width.
        buttonPlay = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_PLAY), application.getAssetsFactory(), 160);
        float scaleX = cameraWidth * 0.15f;
        buttonPlay.setSize(scaleX, scaleX);
    }

    public void createButtonSettings() {

        buttonSettings = new WrckButton(application.getAssetsFactory().getAnimation(Constants.ASSET_BUTTON_SETTINGS), application.getAssetsFactory(), 4);
        float scaleX = cameraWidth * 0.11f;
        buttonSettings.setSize(scaleX, scaleX);

    }

    public void createCampaignObjectivesBack() {
        // Stretched over the whole camera area.
        background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_BACKGROUND);
        background.setBounds(0, 0, cameraWidth, cameraHeight);

    }

    /**
     * Rebuilds the balloons for the current level. A balloon is 4.45 thirty-fifths of the camera
     * width wide; for example, a width of 700 gives 20 per unit and 89 in all.
     */
    public void createObjectives() {
        float scaleFactor = 35;

        float factorX = WreckingBallerApplication.CAMERA_WIDTH / scaleFactor;
        float objAchWidth = 4.45f * factorX;
        // The balloons of an earlier entry are released before they are replaced.
        for (int i = 0; i < objectivesQnt; i++) {
            // On the first call objectivesQnt is still 0, so this loop is skipped and the array,
            // still null then, is never read.
            objectiveBalloons[i].dispose();
        }
        objectivesQnt = levels.getCurrentLevel().getObjectives().size();
        objectiveBalloons = new ObjectiveBalloon[objectivesQnt];

        for (int i = 0; i < objectivesQnt; i++) {
            // Each balloon gets its objective's render pipeline and its index, which sets how far
            // up the screen it is stacked.
            objectiveBalloons[i] = new ObjectiveBalloon(application.getAssetsFactory(), objAchWidth,
                    this.levels.getCurrentLevel().getObjectives().get(i).getObjectiveRenderPipeline(),
                    i);
        }
    }

    public void createTrophies() {
        // The trophy is a quarter of the camera width wide and about 4.8% taller than wide, placed
        // at width / 2.7 on the bottom edge.
        trophies = application.getAssetsFactory().getAnimation(Constants.ASSET_CAMPAIGN_TROPHIES_BIG);
        float scaleX = cameraWidth / 4.0f;
        float scaleY = scaleX * 1.0476f;
        float posX = cameraWidth / 2.7f;
        trophies.setSize(scaleX, scaleY);
        trophies.setPosition(posX, 0);
    }

    public void createWordsBonusSecretTutorial() {

        wordsBonusSecretTutorial = application.getAssetsFactory()
                .getAnimation(Constants.ASSET_WORDS_BONUS_SECRET_TUTORIAL);

        // The word's height is a twelfth of the width and its width is 2.3 times that height. It
        // sits a twenty-second of the width from the left and a twelfth of the height from the
        // bottom.
        float scaleY = cameraWidth / 12.0f;
        float scaleX = 2.30f * scaleY;
        float posX = cameraWidth / (2 * 11.0f);
        float posY = cameraHeight / 12.0f;

        wordsBonusSecretTutorial.setSize(scaleX, scaleY);
        wordsBonusSecretTutorial.setPosition(posX, posY);
    }

    /**
     * Picks the word frame, the tint and the number for the current level. Bonus levels get the
     * orange bonus frame and secret levels the yellow secret frame, each with digits 1 to 3 in the
     * same tint. The tutorial level shows only a wider tutorial frame, and any other level shows
     * its id as the number with no word.
     */
    public void customizeLevelNumbers() {

        // Both are made visible first because the default branch hides the word and level 1 hides
        // the number. Otherwise a level shown after such a one would keep them hidden.
        wordsBonusSecretTutorial.setVisible(true);
        levelNumberTxt.setVisible(true);

        float scaleY = cameraWidth / 12.0f;
        float scaleX = 2.30f * scaleY;

        // Restores the normal size, since the tutorial case widens the sprite by 1.44 and that
        // size would otherwise stay for later levels.
        wordsBonusSecretTutorial.setSize(scaleX, scaleY);

        switch (this.levels.getCurrentLevelID()) {
            case Constants.LEVEL_1_B1:
                wordsBonusSecretTutorialChoosen = WORD_BONUS;
                wordsBonusSecretTutorial.setColor(1f, 0.4f, 0f, 1);
                levelNumberTxt.showNumbers(1);
                levelNumberTxt.setColor(1f, 0.4f, 0.f, 1);
                break;

            case Constants.LEVEL_1_B2:
                wordsBonusSecretTutorialChoosen = WORD_BONUS;
                wordsBonusSecretTutorial.setColor(1f, 0.4f, 0f, 1);
                levelNumberTxt.showNumbers(2);
                levelNumberTxt.setColor(1f, 0.4f, 0.f, 1);
                break;
            case Constants.LEVEL_1_B3:
                wordsBonusSecretTutorialChoosen = WORD_BONUS;
                wordsBonusSecretTutorial.setColor(1f, 0.4f, 0f, 1);
                levelNumberTxt.showNumbers(3);
                levelNumberTxt.setColor(1f, 0.4f, 0.f, 1);
                break;
            case Constants.LEVEL_1_S1:
                wordsBonusSecretTutorialChoosen = WORD_SECRET;
                wordsBonusSecretTutorial.setColor(1f, 1f, 0.2f, 1);
                levelNumberTxt.showNumbers(1);
                levelNumberTxt.setColor(1f, 1f, 0.2f, 1);
                break;
            case Constants.LEVEL_1_S2:
                wordsBonusSecretTutorialChoosen = WORD_SECRET;
                wordsBonusSecretTutorial.setColor(1f, 1f, 0.2f, 1);
                levelNumberTxt.showNumbers(2);
                levelNumberTxt.setColor(1f, 1f, 0.2f, 1);
                break;
            case Constants.LEVEL_1_S3:
                wordsBonusSecretTutorialChoosen = WORD_SECRET;
                wordsBonusSecretTutorial.setColor(1f, 1f, 0.2f, 1);
                levelNumberTxt.showNumbers(3);
                levelNumberTxt.setColor(1f, 1f, 0.2f, 1);
                break;
            case Constants.LEVEL_1_1:
                wordsBonusSecretTutorialChoosen = WORD_TUTORIAL;
                levelNumberTxt.setVisible(false);

                // 1.44 times the normal width, so 2.3 * 1.44, about 3.31 times the height.
                wordsBonusSecretTutorial.setSize(1.44f * scaleX, scaleY);
                break;
            default:
                // The level id itself is printed as the number.
                levelNumberTxt.showNumbers(this.levels.getCurrentLevelID());
                wordsBonusSecretTutorial.setVisible(false);
                break;
        }

    }

    /**
     * Sets disposing first so the touch handlers stop forwarding events to the buttons being
     * released.
     */
    public void dispose() {

        this.disposing = true;

        background.getTexture().dispose();
        buttonBack.dispose();
        buttonExit.dispose();
        buttonPlay.dispose();
        buttonSettings.dispose();
        levelNumberTxt.dispose();
        levelPointsTxt.dispose();
        trophies.dispose();
        wordsBonusSecretTutorial.dispose();

        // Bounded by objectivesQnt, which matches the array built by the last createObjectives
        // call.
        for (int i = 0; i < objectivesQnt; i++) {
            objectiveBalloons[i].dispose();
        }
    }

    /**
     * Key, scroll and mouse-move events are reported as unhandled by returning false.
     */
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

    /**
     * pause and resume only stop and restart the menu music.
     */
    public void pause() {
        application.pauseMenuMusic();

    }

    /**
     * Draws back to front: background, points, word, level number, trophy, buttons, and finally
     * the balloons on top. The batch is opened and closed here, so the caller must not already be
     * between begin and end.
     */
    public void present(SpriteBatch batch, float deltaTime) {
        batch.begin();

        this.background.draw(batch);

        levelPointsTxt.render(batch, deltaTime);

        // The frame index comes from wordsBonusSecretTutorialChoosen, which customizeLevelNumbers
        // sets.
        wordsBonusSecretTutorial.drawFrame(wordsBonusSecretTutorialChoosen, batch);// bonus, secret or tutorial

        this.levelNumberTxt.render(batch, deltaTime);
        this.trophies.drawFrame(i_trophy, batch);

        this.buttonExit.render(batch, deltaTime);
        this.buttonSettings.render(batch, deltaTime);
        this.buttonBack.render(batch, deltaTime);
        this.buttonPlay.render(batch, deltaTime);
        for (int i = 0; i < objectivesQnt; i++) {
            objectiveBalloons[i].render(batch, deltaTime);
        }

        batch.end();
    }

    public void resume() {
        application.playMenuMusic();

    }

    /**
     * Sets the next tick to seconds after the current timer value. update passes 1 after each
     * tick, giving one tick per second of accumulated frame time.
     */
    private void scheduleTimerFromNow(float seconds) {
        innerTimerStartTime = innerTimer + seconds;

    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Shows the stored points in white; beforeSetScene calls it when the level has a ranking.
     */
    public void setLevelPoints() {

        levelPointsTxt.setColor(1, 1, 1, 1);

        levelPointsTxt.showNumbers(WreckingBallerApplication
                .getData(this.levels.getCurrentLevelDataBasePointsID(this.levels.getCurrentLevelID())));
    }

    /**
     * Screen coordinates are unprojected to world coordinates, and every button gets the event and
     * decides for itself whether it was hit. The method still returns false.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!disposing) {
            camera.unproject(touchPoint.set(screenX, screenY, 0));

            this.buttonPlay.onActionDown(touchPoint.x, touchPoint.y);
            this.buttonBack.onActionDown(touchPoint.x, touchPoint.y);
            this.buttonSettings.onActionDown(touchPoint.x, touchPoint.y);
            this.buttonExit.onActionDown(touchPoint.x, touchPoint.y);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (!disposing) {
            camera.unproject(touchPoint.set(screenX, screenY, 0));

            this.buttonPlay.onActionMove(touchPoint.x, touchPoint.y);
            this.buttonBack.onActionMove(touchPoint.x, touchPoint.y);
            this.buttonSettings.onActionMove(touchPoint.x, touchPoint.y);
            this.buttonExit.onActionMove(touchPoint.x, touchPoint.y);
        }

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Unlike the other handlers, this one returns true while the scene is active, reporting the
     * release as handled.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!disposing) {
            camera.unproject(touchPoint.set(screenX, screenY, 0));

            this.buttonPlay.onActionUp(touchPoint.x, touchPoint.y);
            this.buttonBack.onActionUp(touchPoint.x, touchPoint.y);
            this.buttonSettings.onActionUp(touchPoint.x, touchPoint.y);
            this.buttonExit.onActionUp(touchPoint.x, touchPoint.y);

            return true;
        }
        return false;
    }

    /**
     * The buttons are updated each frame with this screen passed in. While the timer is on, a tick
     * fires whenever innerTimer passes innerTimerStartTime. After more than four ticks per
     * objective the scene returns to the local campaign screen; with three objectives, that
     * happens on the thirteenth tick.
     */
    public void update(float deltaTime, Camera camera) {
        buttonBack.update(deltaTime,this);
        buttonPlay.update(deltaTime,this);
        buttonSettings.update(deltaTime,this);
        buttonExit.update(deltaTime,this);

        // Timer:
        if (timerEnabled) {
            innerTimer += deltaTime;
            if (innerTimerRunning && innerTimer - innerTimerStartTime > 0) {
                secondsElapsed++;

                if (this.secondsElapsed > (objectivesQnt * 4)) {
                    changeScene(Constants.SCENE_CAMPAIGN_LOCAL);
                }

                scheduleTimerFromNow(1);
            }
        }
    }

    /**
     * Talk balloon for one objective, built around an ObjectiveData. The constructor places it and
     * maps its drawable items by HUD id, calculatePositions places the trophy, points and time
     * items, and render draws the balloon and then the objective's pipeline items.
     */
    public class ObjectiveBalloon {
        /**
         * Has four slots, but only slot 0 is filled, with the objective's pipeline;
         * calculatePositions and render use the first non-null slot and stop there.
         */
        protected TalkBalloon.PipelineItem[][] renderPipeLine;
        protected ObjectiveData objectiveData;
        /**
         * Items from ObjectiveData stored at their HUD constant indices, so a pipeline item's
         * getId() selects the object it renders or positions.
         */
        protected Object[] itemRenderPipeline;

        public ObjectiveBalloon(AssetsFactory assets, float buildingSpriteScaleX, TalkBalloon.PipelineItem[] blockPipelines, int i) {
            objectiveData = new ObjectiveData(assets, buildingSpriteScaleX);
            // Centered horizontally and stacked upward from 18% of the height. Each index sits 1.3
            // balloon heights above the previous one, leaving a gap of 0.3 heights.
            objectiveData.setTalkBalloonPosition(WreckingBallerApplication.CAMERA_WIDTH / 2 - objectiveData.getTalkBalloonWidth() / 2, 0.18f * WreckingBallerApplication.CAMERA_HEIGHT + 1.3f * i * objectiveData.getTalkBalloonHeight());

            itemRenderPipeline = new Object[Constants.NUMBERS_OF_OBJECTIVE_TALK_BALLOON_ITENS_RENDER_PIPELINE];

            Object[] talkBallonAux = objectiveData.getItensRenderPipeline();

            // The thirteen entries 0 through 12 of ObjectiveData's array are copied, in order, to
            // the HUD slots.
            itemRenderPipeline[Constants.HUD_BUILDINGS] = talkBallonAux[0];
            itemRenderPipeline[Constants.HUD_MRB] = talkBallonAux[1];
            itemRenderPipeline[Constants.HUD_NUMBERS] = talkBallonAux[2];

            itemRenderPipeline[Constants.HUD_ONLY] = talkBallonAux[3];
            itemRenderPipeline[Constants.HUD_DONT_LOSE_LIFE] = talkBallonAux[4];
            itemRenderPipeline[Constants.HUD_NUMBERS_WITHOUT_SIGNAL] = talkBallonAux[5];
            itemRenderPipeline[Constants.HUD_NUMBERS_WITHOUT_SIGNAL_PTS] = talkBallonAux[6];
            itemRenderPipeline[Constants.HUD_WITH] = talkBallonAux[7];
            itemRenderPipeline[Constants.HUD_TROPHY] = talkBallonAux[8];

            itemRenderPipeline[Constants.HUD_LEVEL_OBJECTIVE_POINTS_TXT] = talkBallonAux[9];
            itemRenderPipeline[Constants.HUD_PTS] = talkBallonAux[10];

            itemRenderPipeline[Constants.HUD_LEVEL_OBJECTIVE_TIME_TXT] = talkBallonAux[11];
            itemRenderPipeline[Constants.HUD_S_TXT] = talkBallonAux[12];


            this.renderPipeLine = new TalkBalloon.PipelineItem[4][];
            this.renderPipeLine[0] = blockPipelines;
        }

        /**
         * Positions are measured from y, a third of the way up the balloon. Only items with ids
         * 13, 15, 16, 17 and 18 are placed, each cast to its item type; items with other ids are
         * left as they are. The objective panel goes at the left edge, 0.9 balloon heights below
         * y.
         */
        public void calculatePositions() {

            float y = this.objectiveData.getTalkBalloonY() + this.objectiveData.getTalkBalloonHeight() / 3;

            for (int i = 0; i < 4; i++) {
                if (this.renderPipeLine[i] != null) {
                    for (TalkBalloon.PipelineItem item : renderPipeLine[i]) {

                        if (item.getId() == 13) {
                            ((ObjectiveData.TrophyPipelineItem) item).setPosition(0.015f * WreckingBallerApplication.CAMERA_WIDTH, y, this.itemRenderPipeline[item.getId()]);
                        } else if (item.getId() == 15) {
                            ((ObjectiveData.AchievementsReachedPipelineItem) item).setPosition(0.2f * WreckingBallerApplication.CAMERA_WIDTH, y - (0.1f * this.objectiveData.getTalkBalloonHeight()), this.itemRenderPipeline[item.getId()]);
                        } else if (item.getId() == 16) {
                            ((ObjectiveData.PtsPipelineItem) item).setPosition(0.24f * WreckingBallerApplication.CAMERA_WIDTH, y - (0.17f * this.objectiveData.getTalkBalloonHeight()), this.itemRenderPipeline[item.getId()]);
                        } else if (item.getId() == 17) {
                            ((ObjectiveData.AchievementsReachedPipelineItem) item).setPosition(0.2f * WreckingBallerApplication.CAMERA_WIDTH, y + (0.28f * this.objectiveData.getTalkBalloonHeight()), this.itemRenderPipeline[item.getId()]);
                        } else if (item.getId() == 18) {
                            ((ObjectiveData.AchievementsReachedPipelineItem) item).setPosition(0.24f * WreckingBallerApplication.CAMERA_WIDTH, y + (0.3f * this.objectiveData.getTalkBalloonHeight()), this.itemRenderPipeline[item.getId()]);
                        }
                    }
                    break;
                }
            }
            this.objectiveData.setObjectivePanelPosition(0, y - (0.9f * this.objectiveData.getTalkBalloonHeight()));
        }

        /**
         * The balloon is drawn before its pipeline, so the size and position that renderPipeline
         * changes take effect on the next frame.
         */
        public void render(SpriteBatch batch, float deltaTime) {
            for (int i = 0; i < 4; i++) {
                if (this.renderPipeLine[i] != null) {
                    objectiveData.render(batch);
                    this.renderPipeline(this.renderPipeLine[i], batch, deltaTime);
                    break;
                }
            }
        }

        /**
         * Starting one unit past the balloon's x, every item except the last five is drawn in a
         * chain, each at the x the previous item returns; the last five are all drawn at the
         * chain's end x. The balloon is then resized to span the chain plus 0.5 and moved to a
         * third of the width. With the balloon at x 100 and the chain ending at 300, the width
         * becomes 200.5. With five or fewer items the first loop is skipped and all of them are
         * drawn at the start x.
         */
        private void renderPipeline(TalkBalloon.PipelineItem[] pipeline, SpriteBatch batch, float deltaTime) {
            int pipelineSize = pipeline.length;

            float x = objectiveData.getTalkBalloonX() + 1;
            // considerando 5 items ao final que ficam dentro do talkBalloon e medindo o
            // tamanho ate eles como talkBalloonsize
            float y = this.objectiveData.getTalkBalloonY() + this.objectiveData.getTalkBalloonHeight() / 3;

            int i = 0;
            for (; i < pipelineSize - 5; i++) {

                TalkBalloon.PipelineItem item = pipeline[i];
                item.render(batch, deltaTime, x, y, itemRenderPipeline[item.getId()]);
                x = item.getX();
            }

            for (; i < pipelineSize; i++) {
                TalkBalloon.PipelineItem item = pipeline[i];
                item.render(batch, deltaTime, x, y, itemRenderPipeline[item.getId()]);

            }

            objectiveData.setSize(x - objectiveData.getTalkBalloonX() + 0.5f, objectiveData.getTalkBalloonHeight());
            objectiveData.setTalkBalloonPosition(WreckingBallerApplication.CAMERA_WIDTH / 3, objectiveData.getTalkBalloonY());

        }

        /**
         * Tints the balloon: full white when a ranking is stored, near-black otherwise.
         */
        public void setObjectivesAchievements(float r, float g, float b, float a) {
            objectiveData.setObjectivesAchievements(r, g, b, a);
        }

        public void dispose() {
            this.objectiveData.dispose();
        }
    }

}
