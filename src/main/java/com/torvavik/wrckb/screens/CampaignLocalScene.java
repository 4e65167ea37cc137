/*
 * Builds a campaign map screen of 26 level buttons ("cities"), each with a trophy badge, split
 * across two areas that the player flips between, and routes taps on them into level selection or
 * other scenes. Each time the scene is entered, beforeSetScene reloads the stored rankings, resets
 * the shown area through resetMap, and refreshes every city's unlock state, animation and trophy
 * frame. changeArea, changeBack and changeButtons share currentArea and always run in that order,
 * swapping the background texture and which cities are visible. The touch handlers convert screen
 * points to camera coordinates and pass them to every button, and present draws the background,
 * cities and navigation buttons in that order.
 */
package com.torvavik.wrckb.screens;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.ButtonCampaign;
import com.torvavik.wrckb.hud.WrckButton;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.ISceneManager;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.utils.widgets.Button;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * A Screen with its own scene id; the map's layout is fixed in the constructor and only its state
 * changes afterwards, through the listeners, beforeSetScene and the touch handlers.
 */
public class CampaignLocalScene extends Screen{
    final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
    final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
    /**
     * One vector is reused by all three touch handlers, so each unprojected point is only valid
     * until the next touch event overwrites it.
     */
    Vector3 touchPoint = new Vector3(); 
    private final WreckingBallerApplication application;
    private final OrthographicCamera camera;
    public Levels levels;
    private final City[] cities;
    /**
     * Holds 1 or 2; changeArea only flips between these two, and changeBack and changeButtons read
     * it to choose the background and visible cities.
     */
    private int currentArea;
    private Sprite background;
    private Button buttonBack, buttonBackCicle, buttonNextArea;
    /**
     * Set once in dispose so that later touch events no longer reach buttons whose resources have
     * been released.
     */
    private boolean disposing;
    /**
     * Holds the scene id passed to resetMap, or 1 or 5 after an area button is pressed; the
     * cycle-back button changes scene only while this is not 2.
     */
    private int previousScreen; 
    /**
     * The background and the three navigation buttons must exist before the listeners are attached
     * and before any area change, because changeBack disposes the current background's texture.
     */
    public CampaignLocalScene(WreckingBallerApplication application, OrthographicCamera camera, ISceneManager manager,Levels levels) {
        super(manager, Constants.SCENE_CAMPAIGN_LOCAL);
        this.application = application;
        // Called after application is assigned, because it loads the sprite through application's
        // assets factory.
        this.createCampaignLocalBack();
        this.camera = camera;
        this.levels = levels;
        this.currentArea = 1;
        this.createButtonBackAndNext();
        // Slots 0 to 19 hold levels 1 to 20 in order, and slots 20 to 25 hold levels 21 to 26; the
        // second argument picks the button animation and the last two are offsets added to the
        // button and trophy positions.
        cities = new City[26];
        AssetsFactory assetsFactory = application.getAssetsFactory();
        // The offsets scale with the camera size, so the layout keeps its proportions; for a
        // camera width of 600, the x offset here is -10.
        cities[0] = new City(
                assetsFactory,
                111,
                1,                
                -cameraWidth / 60.0f,
                -cameraHeight / 19.0f);
        cities[1] = new City(
                assetsFactory,
                113,
                2,
                cameraWidth / 3f, 
                -cameraHeight / 600.0f);
        cities[2] = new City(
                assetsFactory,
                112,
                3,
                cameraWidth / 1.5f, 
                -cameraHeight / 12.0f);
        cities[3] = new City(
                assetsFactory,
                112,
                4,
                cameraWidth / 1.45f, 
                cameraHeight / 10.0f);
        cities[4] = new City(
                assetsFactory,
                113,
                5,
                cameraWidth / 2.8f, 
                cameraHeight / 7.0f);
        cities[5] = new City(
                assetsFactory,
                112,
                6,
                cameraWidth / 1.5f, 
                cameraHeight / 2.87f);
        cities[6] = new City(
                assetsFactory,
                112,
                7,
                cameraWidth / 2.8f, 
                cameraHeight / 3.35f);
        cities[7] = new City(
                assetsFactory,
                113,
                8,
                cameraWidth / 8f, 
                cameraHeight / 2.22f);
        cities[8] = new City(
                assetsFactory,
                111,
                9,
                cameraWidth / 1.98f, 
                cameraHeight / 2.02f);
        cities[9] = new City(
                assetsFactory,
                112,
                10,
                cameraWidth / 1.75f, 
                cameraHeight / 1.516f);
        cities[10] = new City(
                assetsFactory,
                112,
                11,
                cameraWidth / 4.8f,
                cameraHeight / 1.441f);
        cities[11] = new City(
                assetsFactory,
                113,
                12,
                cameraWidth / 3.2f, 
                cameraHeight / 2.05f);
        cities[12] = new City(
                assetsFactory,
                112,
                13,
                cameraWidth / 1.53f, 
                cameraHeight / 2.04f);
        cities[13] = new City(
                assetsFactory,
                111,
                14,
                cameraWidth / 3.65f, 
                cameraHeight / 3.07f);
        cities[14] = new City(
                assetsFactory,
                112,
                15,
                cameraWidth / 1.55f, 
                cameraHeight / 3.5f);
        cities[15] = new City(
                assetsFactory,
                113,
                16,
                cameraWidth / 1.8f, 
                cameraHeight / 11.8f);
        cities[16] = new City(
                assetsFactory,
                112,
                17,
                cameraWidth / 3.6f, 
                cameraHeight / 5.8f);
        cities[17] = new City(
                assetsFactory,
                113,
                18,
                -cameraWidth / 25f, 
                cameraHeight / 3.6f);
        cities[18] = new City(
                assetsFactory,
                111,
                19,
                cameraWidth / 17f, 
                cameraHeight / 10.0f);
        cities[19] = new City(
                assetsFactory,
                113,
                20,
                -cameraWidth / 60f, 
                -cameraHeight / 20.0f);
        // From here on the slots are only refreshed by the updateAsBonus calls in beforeSetScene,
        // never by its ranking loop.
        cities[20] = new City(
                assetsFactory,
                114,
                21,
                -cameraWidth / 60f, 
                cameraHeight / 10.0f);
        cities[21] = new City(
                assetsFactory,
                114,
                22,
                cameraWidth / 6f, 
                cameraHeight / 1.516f);
        cities[22] = new City(
                assetsFactory,
                114,
                23,
                cameraWidth / 3.4f, 
                cameraHeight / 600.0f);
        cities[23] = new City(
                assetsFactory,
                115,
                24,
                -cameraWidth / 25f, 
                cameraHeight / 3.35f);
        cities[24] = new City(
                assetsFactory,
                115,
                25,
                cameraWidth / 1.75f, 
                cameraHeight / 1.47f);
        cities[25] = new City(
                assetsFactory,
                115,
                26,
                cameraWidth / 1.5f, 
                -cameraHeight / 16.0f);
        // Shown only in area 2, so changeArea here returns to area 1; storing 5 keeps the
        // cycle-back button able to leave the scene, and its state is reset so it does not stay
        // pressed.
        buttonBack.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                changeArea();
                previousScreen = 5;
                buttonBackCicle.changeStateUp();
            }
        });
        // If resetMap stored 2 as the scene we came from, this button does nothing.
        buttonBackCicle.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                if (previousScreen != 2) {
                    changeScene(Constants.SCENE_CAMPAIGN_GLOBAL);
                }
            }
        });
        // In area 2 this button leaves for the global campaign scene; in area 1 it moves to area 2
        // and resets the back button that area 2 shows.
        buttonNextArea.setListener(new Button.ButtonListener() {
            @Override
            public void onClick(Button button) {
                if (currentArea==2) {
                    changeScene(Constants.SCENE_CAMPAIGN_GLOBAL);
                } else {
                    changeArea();
                    previousScreen = 1;
                    buttonBack.changeStateUp();
                }
            }
        });
    }
    @Override
    public void beforeSetScene(int fromScene) {
        // The last reached level id has to be fetched before resetMap, which reads it to decide
        // whether to open area 2.
        levels.fetchLastLevelID();
        resetMap(fromScene);
        // The loop stops at the smaller of the last reached id and LEVEL_MAX, so cities past the
        // last reached level are not refreshed here and keep their earlier state.
        int levelIDCount = levels.getLastLevelID();
        for (int i = 1; i <= levelIDCount && i<=Constants.LEVEL_MAX; i++) {
            cities[i-1].updateByRanking(levels.getLevel(i),levelIDCount);
        }
        // Bonus and secret cities are unlocked only by gold rankings on the listed levels; for
        // example, slot 23 needs gold on levels 1 to 5 and on the first bonus level.
        cities[20].updateAsBonus(levels.getLevel(Constants.LEVEL_1_B1),
                Constants.LEVEL_1_5);
        boolean reachedS1 = cities[23].updateAsBonus(levels.getLevel(Constants.LEVEL_1_S1),
                Constants.LEVEL_1_1, Constants.LEVEL_1_2, Constants.LEVEL_1_3, Constants.LEVEL_1_4, Constants.LEVEL_1_5, Constants.LEVEL_1_B1);
        cities[21].updateAsBonus(levels.getLevel(Constants.LEVEL_1_B2),Constants.LEVEL_1_9);
        boolean reachedS2 = false;
        // The second secret city is checked only once the first one is unlocked, and the third
        // only once the second is, so the secrets open in a chain.
        if (reachedS1) {
            reachedS2 = cities[24].updateAsBonus(levels.getLevel(Constants.LEVEL_1_S2),
                    Constants.LEVEL_1_6, Constants.LEVEL_1_7, Constants.LEVEL_1_8, Constants.LEVEL_1_9, Constants.LEVEL_1_10, Constants.LEVEL_1_11, Constants.LEVEL_1_B2);
        }
        cities[22].updateAsBonus(levels.getLevel(Constants.LEVEL_1_B3),Constants.LEVEL_1_19);
        if (reachedS2) {
            cities[25].updateAsBonus(levels.getLevel(Constants.LEVEL_1_S3),
                    Constants.LEVEL_1_12, Constants.LEVEL_1_13, Constants.LEVEL_1_14, Constants.LEVEL_1_15, Constants.LEVEL_1_16, Constants.LEVEL_1_17, Constants.LEVEL_1_18, Constants.LEVEL_1_19, Constants.LEVEL_1_20, Constants.LEVEL_1_B3);
        }
        application.playMenuMusic();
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
        // Draw order is layer order: the background first, then the city buttons with their
        // trophies, then the three navigation buttons on top.
        clearScreen(0.0f, 0.0f, 0.0f, 1.0f);
        batch.begin();
        background.draw(batch);
        this.renderButtons(batch, deltaTime);
        buttonBack.render(batch, deltaTime);
        buttonBackCicle.render(batch, deltaTime);
        buttonNextArea.render(batch, deltaTime);
        batch.end();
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!disposing) {
            // Converts window pixels, whose y grows downward, into the camera's world coordinates,
            // which are the coordinates the buttons were placed in.
            camera.unproject(touchPoint.set(screenX, screenY, 0));
            // Every city button gets the event, including those hidden by changeButtons; whether a
            // hidden button reacts is left to Button.
            for (int i = 0; i < cities.length; i++) {
                cities[i].buttonPlayLevel.onActionDown(touchPoint.x, touchPoint.y);
            }
            buttonBackCicle.onActionDown(touchPoint.x, touchPoint.y);
            buttonBack.onActionDown(touchPoint.x, touchPoint.y);
            buttonNextArea.onActionDown(touchPoint.x, touchPoint.y);
            return false;
        }
        return false;
    }
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (!disposing) {
            camera.unproject(touchPoint.set(screenX, screenY, 0));
            for (int i = 0; i < cities.length; i++) {
                cities[i].buttonPlayLevel.onActionMove(touchPoint.x, touchPoint.y);
            }
            buttonBackCicle.onActionMove(touchPoint.x, touchPoint.y);
            buttonBack.onActionMove(touchPoint.x, touchPoint.y);
            buttonNextArea.onActionMove(touchPoint.x, touchPoint.y);
            return false;
        }
        return false;
    }
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!disposing) {
            camera.unproject(touchPoint.set(screenX, screenY, 0));
            for (int i = 0; i < cities.length; i++) {
                cities[i].buttonPlayLevel.onActionUp(touchPoint.x, touchPoint.y);
            }
            buttonBackCicle.onActionUp(touchPoint.x, touchPoint.y);
            buttonBack.onActionUp(touchPoint.x, touchPoint.y);
            buttonNextArea.onActionUp(touchPoint.x, touchPoint.y);
            // Only a handled touch-up reports the event as consumed; down and drag always return
            // false.
            return true;
        }
        return false;
    }
    @Override
    public void update(float deltaTime, Camera camera) {
        //<editor-fold defaultstate="collapsed" desc="Update Buttons">
        buttonBackCicle.update(deltaTime, this);
        buttonBack.update(deltaTime, this);
        buttonNextArea.update(deltaTime, this);
        int size = cities.length;
        for (int i = 0; i < size; i++) {
            cities[i].update(deltaTime);
        }
        //</editor-fold>
    }
//*******************************************Special Methods********************************************************************************//
    public void changeArea() {
        // Going back to area 1 also resets the next-area button, so it does not remain in its
        // pressed state after it was tapped.
        if (currentArea == 1) {
            this.currentArea = 2;
        } else {
            buttonNextArea.changeStateUp();
            this.currentArea = 1;
        }
        changeBack();
        changeButtons();
    }

    public void changeBack() {
        // The old texture is released before the sprite is replaced, because afterwards nothing
        // would reference it; this requires background to be non-null, which fails after dispose.
        background.getTexture().dispose();
        AssetsFactory assetsFactory = application.getAssetsFactory();
        
        if (currentArea == 1) {
            background = assetsFactory.getSprite(Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1);
        } else {
            background = assetsFactory.getSprite(Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_2);
        }
        // Stretched over the full camera view whichever area is loaded.
        background.setBounds(0, 0, cameraWidth, cameraHeight);
    }

    public void changeButtons() {
        // Each branch sets visibility for all 26 slots and the navigation buttons, so the result
        // depends only on currentArea and not on the previous state.
        if (currentArea == 1) {
            this.buttonNextArea.setVisible(true);
            this.buttonBack.setVisible(false);
            this.buttonBackCicle.setVisible(true);
            // Puts the cycle-back button where the back button sits, so one of the two always
            // occupies the top-left corner.
            this.buttonBackCicle.setPosition(this.buttonBack.getX(), this.buttonBack.getY());
            // Area 1 shows levels 1 to 10 plus slots 20, 21 and 23, and hides levels 11 to 20 plus
            // slots 22, 24 and 25.
            for (int i = 1; i <= 10; i++) {
                cities[i - 1].buttonPlayLevel.setVisible(true);
                cities[i - 1].trophyLevel.setVisible(true);
            }
            cities[20].buttonPlayLevel.setVisible(true);
            cities[20].trophyLevel.setVisible(true);
            cities[21].buttonPlayLevel.setVisible(true);
            cities[21].trophyLevel.setVisible(true);
            cities[23].buttonPlayLevel.setVisible(true);
            cities[23].trophyLevel.setVisible(true);
            for (int i = 11; i <= 20; i++) {
                cities[i - 1].buttonPlayLevel.setVisible(false);
                cities[i - 1].trophyLevel.setVisible(false);
            }
            cities[22].buttonPlayLevel.setVisible(false);
            cities[22].trophyLevel.setVisible(false);
            cities[24].buttonPlayLevel.setVisible(false);
            cities[24].trophyLevel.setVisible(false);
            cities[25].buttonPlayLevel.setVisible(false);
            cities[25].trophyLevel.setVisible(false);
        } else {
            // Area 2 shows the opposite set: levels 11 to 20 plus slots 22, 24 and 25, with the
            // back button in place of the cycle-back button.
            this.buttonNextArea.setVisible(false);
            this.buttonBack.setVisible(true);
            this.buttonBackCicle.setVisible(false);
            for (int i = 11; i <= 20; i++) {
                cities[i - 1].buttonPlayLevel.setVisible(true);
                cities[i - 1].trophyLevel.setVisible(true);
            }
            cities[22].buttonPlayLevel.setVisible(true);
            cities[22].trophyLevel.setVisible(true);
            cities[24].buttonPlayLevel.setVisible(true);
            cities[24].trophyLevel.setVisible(true);
            cities[25].buttonPlayLevel.setVisible(true);
            cities[25].trophyLevel.setVisible(true);
            for (int i = 1; i <= 10; i++) {
                cities[i - 1].buttonPlayLevel.setVisible(false);
                cities[i - 1].trophyLevel.setVisible(false);
            }
            cities[20].buttonPlayLevel.setVisible(false);
            cities[20].trophyLevel.setVisible(false);
            cities[21].buttonPlayLevel.setVisible(false);
            cities[21].trophyLevel.setVisible(false);
            cities[23].buttonPlayLevel.setVisible(false);
            cities[23].trophyLevel.setVisible(false);
        }
    }

    public void createButtonBackAndNext() {
        AssetsFactory assetsFactory = application.getAssetsFactory();
        buttonBack = new WrckButton(
                assetsFactory.getAnimation(Constants.ASSET_BUTTON_BACK),
                assetsFactory,
                0f);
        buttonBackCicle = new WrckButton(
                assetsFactory.getAnimation(Constants.ASSET_BUTTON_BACK_CICLE),
                assetsFactory,
                0f);
        buttonNextArea = new WrckButton(
                assetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY),
                assetsFactory,
                0f);
        // Buttons are square with sides of 8 percent of the camera width; for a width of 800 that
        // is 64, which puts the next-area button at x 672.
        float butonsScale = (cameraWidth * 0.08f);
        buttonBack.setSize(butonsScale, butonsScale);
        // Both back buttons take the same top-left spot, one button height below a gap of one more
        // button height from the top edge.
        buttonBack.setPosition(0, cameraHeight - butonsScale * 2f);
        buttonBackCicle.setSize(butonsScale, butonsScale);
        buttonBackCicle.setPosition(0, cameraHeight - butonsScale * 2f);
        buttonNextArea.setSize(butonsScale, butonsScale);
        buttonNextArea.setPosition(cameraWidth - butonsScale * 2f, cameraHeight - butonsScale * 2f);
    }

    public void createCampaignLocalBack() {
        background = application.getAssetsFactory().getSprite(Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1);
        background.setBounds(0f, 0f, cameraWidth, cameraHeight);
    }

    @Override
    public void dispose() {
        // The flag is raised before anything is released, so the touch handlers stop forwarding
        // input before the buttons are disposed.
        disposing=true;
        background.getTexture().dispose();
        background = null;
        buttonBack.dispose();
        buttonBackCicle.dispose();
        buttonNextArea.dispose();
        // Each city releases its own button and trophy texture; present, update and the area
        // methods must not run after this.
        for (int i = 0, citiesLenght = cities.length; i < citiesLenght; i++) {
            cities[i].buttonPlayLevel.dispose();
			// The trophy texture is disposed for each city because each got its own from
			// getAnimation(Constants.ASSET_CAMPAIGN_TROPHIES_MINI).
			cities[i].trophyLevel.getTexture().dispose();
        }
    }

    public void renderButtons(SpriteBatch batch, float deltaTime) {
        for (int i = 0, citiesLenght = cities.length; i < citiesLenght; i++) {
            cities[i].buttonPlayLevel.render(batch, deltaTime);
			// i_trophy selects the frame of the trophy animation, as set by updateByRanking or
			// updateAsBonus.
			cities[i].trophyLevel.drawFrame(cities[i].i_trophy, batch);
        }
    }
    
    public void resetMap(int fromScene) {
        // Starts in area 1 each time, with the incoming scene id as previousScreen, before
        // deciding whether to switch.
        this.previousScreen = fromScene;
        this.currentArea = 1;
        int current = levels.getCurrentLevelID();
        // Coming from the global map opens area 2 once the last reached level is past the tenth
        // level, using changeArea so the buttons' states are reset as well.
        if (fromScene==Constants.SCENE_CAMPAIGN_GLOBAL) {
            if (levels.getLastLevelID()>Constants.LEVEL_1_10) {
                currentArea = 1;
                changeArea();
                this.previousScreen = 1;
            }
        } else {
            // From any other scene the area follows the current level: levels 11 to 20 and 23, 25
            // and 26 are the levels whose cities changeButtons shows in area 2.
            if (((current>=11) && (current<=20)) || (current==23) || (current==25) || (current==26)) {
                currentArea = 2;
            }
        }
        // Run on every path so that the background and visible cities always match the final
        // currentArea.
        changeBack();
        changeButtons();
    }
    
    /**
     * Inner class, so its listener and update methods use the enclosing scene's levels and
     * changeScene.
     */
    public class City {
        protected ButtonCampaign buttonPlayLevel;
        protected AnimatedSprite trophyLevel;
        /**
         * Trophy frame index; 0 pairs with a black tint that draws the badge as a silhouette,
         * while any stored ranking is used as the frame directly.
         */
        protected int i_trophy;
        
        public City(AssetsFactory asssets,int constant,final int level,float faseLocationX, float faseLocationY) {
            // The button is 18.76 percent of the camera width wide and 1.445 times that tall; for
            // a width of 800, it is about 150 by 217.
            float buttonPlayScaleX = (WreckingBallerApplication.CAMERA_WIDTH * 0.0938f) * 2f;
            float buttonPlayScaleY = buttonPlayScaleX * 1.445f;
            float trophyScaleX = WreckingBallerApplication.CAMERA_WIDTH/7f;
            float trophyScaleY = trophyScaleX * 1.0476f;
            this.buttonPlayLevel = new ButtonCampaign(asssets.getAnimation(constant));
            this.buttonPlayLevel.setSize(buttonPlayScaleX, buttonPlayScaleY);
            // Half of the button's size is added to the location, so the offsets given by the
            // scene are shifted up and right by half a button.
            this.buttonPlayLevel.setPosition(buttonPlayScaleX / 2f + faseLocationX, buttonPlayScaleY /2f+ faseLocationY);
            this.buttonPlayLevel.setListener(new Button.ButtonListener() {
                @Override
                public void onClick(Button button) {
                    // The captured level is made current before changing scene; only the first
                    // level goes through the story scene, the rest through the objectives scene.
                    levels.changeLevel(level);
                    if (levels.getCurrentLevelID() == Constants.LEVEL_1_1) {
                        changeScene(Constants.SCENE_STORY);
                    } else {
                        changeScene(Constants.SCENE_CAMPAIGN_OBJECTIVES);
                    }
                }
            });
            // Each city asks the factory for its own trophy animation, which dispose later
            // releases city by city.
            this.trophyLevel = asssets.getAnimation(Constants.ASSET_CAMPAIGN_TROPHIES_MINI);
            this.trophyLevel.setSize(trophyScaleX, trophyScaleY);
            
            this.trophyLevel.setPosition((trophyScaleX / 4f) + faseLocationX, (trophyScaleY * 1.7f) + faseLocationY);
            // Starts black, meaning no ranking, until beforeSetScene recolours it from the stored
            // data.
            this.trophyLevel.setColor(0.0f, 0.0f, 0.0f, 1.0f);
            i_trophy = 0;
        }
        
        void update(float deltaTime) {
            // Advances the button and trophy animations by the frame time; it is called for every
            // city on each update, visible or not.
            this.buttonPlayLevel.update(deltaTime);
            this.trophyLevel.update(deltaTime);
        }
        
        // Unlocks this level only when every unlocker level has a ranking of 2.
        public boolean updateAsBonus(Level currentLevel, int... unlockers) {
            // With no unlockers the loop does not run, so the city counts as unlocked.
            boolean unlocked = true;
            for (int i = 0; i < unlockers.length; i++) {
                // Each unlocker level's stored ranking is read through its database ranking id;
                // the loop stops at the first one that is not gold.
                int unlockerRanking = WreckingBallerApplication.getData(
                        levels.getLevelDataBaseRankingID(levels.getLevel(unlockers[i]).getLevelID()));
                if (unlockerRanking != Constants.RANKING_GOLD) {
                    unlocked = false;
                    break;
                }
            }
            // A locked result changes nothing, so the button and trophy keep the state from the
            // constructor or from an earlier call.
            if (unlocked) {
                this.buttonPlayLevel.changeStateByUnlocked();
                this.buttonPlayLevel.setAnimate(false);
                switch (WreckingBallerApplication.getData(
                        levels.getLevelDataBaseRankingID(currentLevel.getLevelID()))) {
                    // An unlocked bonus without a ranking pulses to draw attention, with a black
                    // trophy.
                    case Constants.RANKING_NONE:
                        i_trophy = 0;
                        this.trophyLevel.setColor(0.0f, 0.0f, 0.0f, 1.0f);
                        this.buttonPlayLevel.setAnimate(true);
                        break;
                    // Any other ranking becomes the trophy frame, shown in full colour, and the
                    // button stops pulsing.
                    default:
                        i_trophy = WreckingBallerApplication.getData(
                                levels.getLevelDataBaseRankingID(currentLevel.getLevelID()));
                        this.trophyLevel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        break;
                }         
            }
            // beforeSetScene uses this result to decide whether to test the next secret city in
            // the chain.
            return unlocked;
        }
        
        public void updateByRanking(Level currentLevel,int lastLevelId) {
            // Levels up to the last reached id are unlocked; the scene's loop only calls this for
            // such ids.
            if (currentLevel.getLevelID() <= lastLevelId) {
                this.buttonPlayLevel.changeStateByUnlocked();
            }
            // Only the last reached level pulses, marking the level to play next.
            this.buttonPlayLevel.setAnimate(currentLevel.getLevelID() == lastLevelId);
            switch (WreckingBallerApplication.getData(
                    levels.getLevelDataBaseRankingID(currentLevel.getLevelID()))) {
                case Constants.RANKING_NONE:
                    i_trophy = 0;
                    this.trophyLevel.setColor(0.0f, 0.0f, 0.0f, 1.0f);
                    break;
                default:
                    i_trophy = WreckingBallerApplication.getData(
                            levels.getLevelDataBaseRankingID(currentLevel.getLevelID()));
                    this.trophyLevel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    break;
            }            
        }
    }
}
