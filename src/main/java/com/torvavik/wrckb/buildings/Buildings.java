/*
 * Keeps a scrolling road of sidewalk tiles and buildings, built from rows of text road data whose
 * characters pick the sidewalk tile and the building kind on each side. Buildings live in 24
 * slots, two per road row, and are recycled through three queues (target, avoidable, placeholder):
 * generating a row returns the slot's old occupant to its queue and takes a new one. loadLevel
 * must run first to fill the queues, the slots and the sprite cache; updateBuildings later adds
 * rows below lastRoadY as the camera top nears it. Collision checks score hits and drive the combo
 * multiplier, and update() decays that combo after idle seconds.
 */
package com.torvavik.wrckb.buildings;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.objects.Objects;
import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.utils.RegionSplitter;
import com.torvavik.wrckb.utils.Screen;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import com.badlogic.gdx.utils.Array;
import java.util.Map;
import java.util.Queue;

public class Buildings implements Drawable {
    // declarations
    private static final char EMPTY = '-', TARGET_BUILDING = 'T', RANDOM_OR_NULL_BUILDING = '*', AVOIDABLE_BUILDING = 'A';

    private static final int COMBO_LIMIT_BUILDINGS=15;

    /**
     * AMOUNT_OF_BLOCKS sizes the slot array as 4 * 2 * 3 = 24; BONUS_OZIRES is granted when
     * comboCount has reached COMBO_LIMIT_TO_OZIRES.
     */
    private static final int BONUS_OZIRES = 200, AMOUNT_OF_BLOCKS = 4, COMBO_LIMIT_TO_OZIRES=15;

    /**
     * combo indexes comboArray and is passed on as the points multiplier; totalHits counts target
     * hits toward the next combo step; comboCount counts target hits since the last bonus or
     * avoidable hit.
     */
    private int combo = 0, comboCount, totalHits;
    /**
     * Hit thresholds per combo step: combo rises from n to n+1 once totalHits reaches
     * comboArray[n+1], so 1, 2, 9 and 15 hits give combo 1, 2, 3 and 4, and the last index caps
     * combo at 12.
     */
    private final int[] comboArray = {0, 1, 2, 9, 15, 20, 30, 40, 50, 60, 70, 90, 120};

    Texture roadTexture;
    TextureRegion[] roadTextureRegions;
    /**
     * Character positions in a road row: 0 and 8 hold the left and right building codes, 3 and 5
     * the left and right sidewalk tile codes.
     */
    private static final short LEFT_CORNER_POS = 3, RIGHT_CORNER_POS = 5, LEFT_BUILDING_POS = 0,
            RIGHT_BUILDING_POS = 8;
    /**
     * Slots 2k and 2k+1 hold the left and right building of one road row; the array is reused as a
     * ring.
     */
    private IBuilding[] buildings;
    private String[] roadData;

    /**
     * Bottom y of the most recently generated row; each generateBuildings moves it down by RH
     * before placing the new row.
     */
    private float lastRoadY;
    /**
     * Row height, one sixth of the camera height, set in initialize.
     */
    private static float RH;
    private final World physicsWorld;
    private final AssetsFactory assets;
    private final MrB.PipelineConfiguration pipelineConfiguration;
    /**
     * Buildings not currently in a slot; slots take from the head and returned buildings are
     * appended at the tail.
     */
    private final Queue<IBuilding> targetBuildings, avoidableBuildings;
    private Queue<IBuilding> nullBuildings;
    private final SpriteCache spriteCache;
    /**
     * Maps the six box-drawing tile characters to indices 0 to 5 of roadTextureRegions; a tile
     * character outside these keys cannot be drawn.
     */
    HashMap<Character, Integer> cornerTypeToIdx;
    HashMap<Integer, AnimatedSprite> buildingSprites;
    /**
     * Rows generated per refill, ceil(CAMERA_HEIGHT / RH); with RH a sixth of the height the
     * quotient is 6 up to float rounding.
     */
    private int maxSidewalkBlocksPerScreenSize;
    /**
     * Cache id from the last loadLevel or updateBuildings, drawn by renderSidewalk.
     */
    private int cacheID;

    /**
     * Nine opening rows drawn as sidewalk only when a level loads; no buildings are generated from
     * them.
     */
    private static String[] initialRoadData = {"---│ ┊---", "---│ ┊---", "---│ ┊---", "---│ ┊---", "---┘ ┊---",
            "---┐ ┊---", "---│ ┊---", "---│ └---", "---│ ┌---"};
    private Texture sidewalkTexture;

    private Sound sound1;
    private Sound sound2;

    /**
     * Shared static balloon item whose sprite id is set to the hit building's id just before the
     * pipeline below is pushed to MrB.
     */
    static private TalkBalloon.BallonItemPipelineItem buildingsToDisplay = new TalkBalloon.BallonItemPipelineItem(0, Constants.BUILDING_COLOR_WHITE);

    public static final TalkBalloon.PipelineItem[] PIPELINE_HIT_AVOIDABLE_BUILDING = {buildingsToDisplay,
            new TalkBalloon.SpritePipelineItem(Constants.HUD_PLUS), new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB),
            new TalkBalloon.SpritePipelineItem(Constants.HUD_EQUALS), new TalkBalloon.SpritePipelineItem(Constants.HUD_SAD_FACE)};

    int roadDataLineNumber;
    /**
     * innerTimer accumulates frame time; each time it passes innerTimerStartTime, secondsElapsed
     * ticks once and the next tick is set one second later.
     */
    private boolean timerEnabled, innerTimerRunning;
    private float innerTimer, innerTimerStartTime;
    private int secondsElapsed;

    public enum SceneryType {
        HYDRANT, NONE, POST
    };

    /**
     * AEVUM and AVOIDABLE share the avoidable queue; NONE and any other type go to nullBuildings
     * in giveBackAllBuildings.
     */
    public enum BuildingType {
        AEVUM, AVOIDABLE, NONE, TARGET
    };

    public Buildings(SpriteCache spriteCache, AssetsFactory pAssets, World pPhysicsWorld) {
        this.spriteCache = spriteCache;
        assets = pAssets;
        physicsWorld = pPhysicsWorld;

        // The fixture definition is static and built only on the first construction, so every
        // Buildings instance shares it.
        if (null == Building.BUILDING_FIXTURE_DEF) {
            Building.BUILDING_FIXTURE_DEF = PhysicsFactory.createFixture(0, 0.2f, 0f, true, (short) 2,
                    (short) 255, (short)0x0000);
        }

        // One configuration reused for every avoidable-hit balloon.
        pipelineConfiguration = new MrB.PipelineConfiguration();
        pipelineConfiguration.blink = false;
        pipelineConfiguration.overrideAlphaWhileHolding = true;

        targetBuildings = new LinkedList<IBuilding>();
        avoidableBuildings = new LinkedList<IBuilding>();
        cornerTypeToIdx = new HashMap<Character, Integer>();
        buildingSprites = new HashMap<Integer, AnimatedSprite>();
        cornerTypeToIdx.put('┐', 0);
        cornerTypeToIdx.put('┌', 1);
        cornerTypeToIdx.put('┘', 2);
        cornerTypeToIdx.put('└', 3);
        cornerTypeToIdx.put('│', 4);
        cornerTypeToIdx.put('┊', 5);
        
        // Sprites load and placeholders are created here, but slots stay null until loadLevel
        // fills them, so render and update must not run before it.
        loadBuildingAnimatedSprites();
        initialize();
        secondsElapsed = 0;
        timerEnabled = true;
        innerTimerRunning = true;
        innerTimer = 0.0f;
    }

    /**
     * True for ids 0 to 9, 18, 21, 23, 25 and 26; only these get an animation in buildingSprites,
     * so a level naming another id builds a Building with a null sprite.
     */
    public boolean buildingsIncludedInVersion1(int id) {
        if(
            (id >=0 && id <= 9) || id==25
        ) {
            return true;
        }
        if(
            (id==18) || (id==21) 
            || (id==23) || (id==26)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Scans every current physics contact for a Building body and handles each unhit one once:
     * bomber mode blows up everything on screen, a target hit scores and raises the combo, an
     * avoidable hit resets the combo and penalises unless invincible, and any other type ends the
     * game unless invincible. Nothing happens while the player is flowery.
     */
    public void destroyIfCollidesBall(GameScreen gameScreen, Player player, Objects objects, Objectives objectives, float soundLevel, FeintAchievements ach) {
        if (player.isFlowery()) return;

        Object userDataA, userDataB;
        Contact contact;
        Array<Contact> contactList = physicsWorld.getContactList();
        int i = 0, n = contactList.size;

        Building collided = null;
        for (i = 0; i < n; ++i) {
            contact = contactList.get(i);
            userDataA = contact.getFixtureA().getBody().getUserData();
            userDataB = contact.getFixtureB().getBody().getUserData();

            // Only one side of a contact is taken; if both bodies were Buildings, fixture A wins.
            if (userDataA instanceof Building)
                collided = (Building) userDataA;
            else if (userDataB instanceof Building)
                collided = (Building) userDataB;
            else
                collided = null;

            // The hit flag keeps a building from being scored again on later calls while its
            // contact persists.
            if (collided != null && !collided.getHitted()) {
                objectives.warnObjective(player.getBall(), collided);

                collided.setHitted(true, soundLevel);

                // Bomber mode is used up by this single hit, and the ball and crane return to
                // their normal textures.
                if (player.isBomber()) {
                    explodeBuildingsOnScreen(objectives, player, soundLevel, gameScreen, ach);
                    gameScreen.objects.explodeObjectsOnScreen(player, soundLevel, ach);
                    player.setNOTBomber();
                    player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
                    player.getCrane().changeCraneImagesTexture(Crane.Normal);
                } else if (collided.getBuildingType() == BuildingType.TARGET) {
                    ++totalHits;
                    ach.incrementQntTargetBuildindsDestroyed();
                    // Example: combo 2 and totalHits goes to 9, which reaches comboArray[3], so
                    // combo becomes 3; resetting secondsElapsed restarts the three-tick decay in
                    // update.
                    if (combo < 15) {
                        if (combo < comboArray.length - 1) {
                            if (totalHits >= comboArray[combo + 1]) {
                                ++combo;
                            }
                        }
                        secondsElapsed =0;
                    }

                    // Spiked and invincible players get a floor multiplier of 5 or 3 while the
                    // combo is below that value.
                    if (player.isSpiked() && combo < 5) {
                        gameScreen.setPointsMultiplier(5);
                    } else if (player.isInvencible() && combo < 3) {
                        gameScreen.setPointsMultiplier(3);
                    } else {
                        gameScreen.setPointsMultiplier(combo);
                    }
                    gameScreen.addPoints(collided.getPoints(), collided.getBuildingX(), collided.getBuildingY());

                    // comboCount runs 0 to 15, so the bonus comes on the 16th target hit since the
                    // last reset and the count restarts at 0.
                    if (comboCount == COMBO_LIMIT_TO_OZIRES) {
                        player.getOzires().setShow(true);
                        player.getOzires().playSound(soundLevel);
                        gameScreen.addBonusToPlayer(BONUS_OZIRES);
                        comboCount = 0;
                    } else
                        ++comboCount;

                } else if (collided.getBuildingType() == BuildingType.AVOIDABLE) {
                    // These two resets apply even when invincible; only the penalty below is
                    // skipped.
                    comboCount = 0;
                    totalHits = 0;

                    if (!player.isInvencible()) {
                        ach.incrementQntAvoidableBuildindsDestroyed();
                        
                        buildingsToDisplay.setSpriteId(collided.getBuildingIDNum());
                        player.getMrb().setRenderPipeline(pipelineConfiguration, PIPELINE_HIT_AVOIDABLE_BUILDING,
                                Constants.HUD_PRIORITY_MEDIAN, Constants.HUD_TIME_LONG);

                        gameScreen.resetMultiplier();
                        gameScreen.player.getBall().changeBallImageTexture(Ball.NORMAL_BALL);
                        gameScreen.player.getCrane().changeCraneImagesTexture(Crane.Normal);

                        gameScreen.player.setNOTSpiked();
                        // combo restarts at 1, so with totalHits at 0 the next step needs
                        // comboArray[2] = 2 hits.
                        combo = 1;

                        gameScreen.addPoints(collided.getPoints(), collided.getBuildingX(), collided.getBuildingY());
                    }

                } else {
                    // Reached for types other than TARGET and AVOIDABLE, such as the AEVUM
                    // buildings loadLevel makes for id 26.
                    if (!player.isInvencible()) {
                        comboCount = 0;
                        player.nullifyLifes();
                        gameScreen.setGameOver(true);
                    }
                }
            }

        }
    }

    public void dispose() {
        for (int i = 0; i < buildingSprites.size(); i++) {
            AnimatedSprite as = buildingSprites.get(i);
            if(as!=null) {
                as.dispose();
            }
        }
        sidewalkTexture.dispose();
        
        sound1.stop();
        sound2.stop();
        for (Map.Entry<Integer, AnimatedSprite> set : buildingSprites.entrySet()) {
            set.getValue().dispose();
        }
        // Slots hold null only before loadLevel has filled them, hence the check.
        for (IBuilding b : buildings) {
            if (b != null) {
                b.dispose();
            }
        }
    }

    /**
     * Treats a slot Building as on screen when its y exceeds GAME_CAMERA_TOP minus its height, and
     * hits each unhit one. Targets score and feed the combo and bonus as in a direct hit, but
     * points are added before the combo is updated and the multiplier is the plain combo with no
     * spiked or invincible floor. Avoidable buildings only count toward the achievement when not
     * invincible, with no combo penalty; other types are just marked hit.
     */
    public void explodeBuildingsOnScreen(Objectives objectives, Player player, float soundLevel, GameScreen gameScreen, FeintAchievements ach) {
        int i = 0, n = buildings.length;
        Building building;

        for (i = 0; i < n; ++i) {
            if (buildings[i] instanceof Building) {
                building = (Building) buildings[i];

                if (building.getBuildingY() > WreckingBallerApplication.GAME_CAMERA_TOP - building.getHeight()) {
                    if (!building.getHitted()) {

                        objectives.warnObjective(player.getBall(), building);
                        building.setHitted(true, soundLevel);

                        if (building.getBuildingType() == BuildingType.TARGET) {
                            ++totalHits;
                            ach.incrementQntTargetBuildindsDestroyed();
                            gameScreen.addPoints(building.getPoints(), building.getBuildingX(), building.getBuildingY());
                            if (combo < 15) {
                                if (combo < comboArray.length - 1) {
                                    if (totalHits >= comboArray[combo + 1]) {
                                        ++combo;
                                    }
                                }
                                secondsElapsed = 0;
                            }

                            gameScreen.setPointsMultiplier(combo);

                            if (comboCount == COMBO_LIMIT_TO_OZIRES) {
                                player.getOzires().setShow(true);
                                player.getOzires().playSound(soundLevel);
                                gameScreen.addBonusToPlayer(BONUS_OZIRES);
                                comboCount = 0;
                            } else
                                ++comboCount;
                        } else if (building.getBuildingType() == BuildingType.AVOIDABLE) {
                            if (!player.isInvencible()) {
                                ach.incrementQntAvoidableBuildindsDestroyed();
                            }
                        }
                    }
                }
            }
        }
    }

    private void generateBuildings(float cameraWidth, float cameraHeight) {
        lastRoadY -= RH;
        int building;
        int roadDataToBuildingIndex = (roadDataLineNumber % roadData.length);
        roadDataToBuildingIndex *= 2;
        String roadDataLineString = roadData[roadDataLineNumber % roadData.length];
        for (int i = roadDataToBuildingIndex; i < roadDataToBuildingIndex + 2; ++i) {
            building = i % buildings.length;

            switch (buildings[building].getBuildingType()) {
                case TARGET:
                    targetBuildings.add(buildings[building]);
                    break;
                case AVOIDABLE:
                case AEVUM:
                    avoidableBuildings.add(buildings[building]);
                    break;
                case NONE:
                    nullBuildings.add(buildings[building]);
                    break;
                default:
                    break;
            }

            buildings[building].setVisible(false);
            // Clearing the slot first makes the '*' placeholder case in updateBuilding always take
            // a fresh placeholder from the queue.
            buildings[building] = null;
            
            updateBuilding(building, roadDataLineString, lastRoadY, cameraWidth);
        }

        ++roadDataLineNumber;
    }

    public int getComboCount() {
        return comboCount;
    }

    /**
     * Moves every slot occupant back to its queue, hidden, and puts a placeholder from
     * nullBuildings in each slot. On the first call all slots are null, so the 24 placeholders
     * made in initialize fill them.
     */
    public void giveBackAllBuildings() {
        int i = 0, n = buildings.length;
        IBuilding building;

        for (i = 0; i < n; ++i) {
            building = buildings[i];
            if (building != null) {
                switch (building.getBuildingType()) {
                    case TARGET:
                        targetBuildings.add(building);
                        break;
                    case AVOIDABLE:
                    case AEVUM:  
                        avoidableBuildings.add(building);
                        break;
                    default:
                        nullBuildings.add(building);
                        break;
                }

                building.setVisible(false);
            }

            buildings[i] = nullBuildings.remove();
        }
    }

    /**
     * roadDataLineNumber set here is replaced by loadLevel before any row is generated.
     */
    private void initialize() {
        RH =  WreckingBallerApplication.CAMERA_HEIGHT / 6.0f;
        sound1 = assets.getSound(Constants.ASSET_SOUND_EXPLOSION_1);
        sound2 = assets.getSound(Constants.ASSET_SOUND_EXPLOSION_2);
        roadDataLineNumber = 12;
        maxSidewalkBlocksPerScreenSize = (int) Math.ceil(WreckingBallerApplication.CAMERA_HEIGHT / RH);
        comboCount = 0;

        // One placeholder per slot, so giveBackAllBuildings can fill all 24 slots on its first
        // call.
        buildings = new IBuilding[AMOUNT_OF_BLOCKS * 2 * 3];
        nullBuildings = new LinkedList<IBuilding>();

        for (int i = 0; i < buildings.length; ++i) {
            nullBuildings.add(new NullBuilding());
        }
    }

    public void loadBuildingAnimatedSprites() {
        for(int i=0; i<=26; i++){
            if(buildingsIncludedInVersion1(i)) {
                buildingSprites.put(i, assets.getAnimation(i));
            }
        }
    }

    /**
     * Order matters: slots are emptied into the queues first so the old level's target and
     * avoidable buildings can be disposed, then new queues are built and shuffled, the opening
     * sidewalk is drawn, and maxSidewalkBlocksPerScreenSize level rows are generated below it, all
     * inside one sprite cache. Each level entry is {count, id}; {3, 5} adds three buildings with
     * id 5.
     */
    public void loadLevel(Level level) {
        giveBackAllBuildings();

        for (IBuilding todie : targetBuildings) {
            todie.dispose();
        }

        for (IBuilding todie : avoidableBuildings) {
            todie.dispose();
        }

        targetBuildings.clear();

        for (int[] buildingData : level.getTargetBuildings()) {
            for (int i = 0; i < buildingData[0]; ++i) {
                Building building = new Building(buildingSprites.get((buildingData[1])),
                        BuildingType.TARGET, "TARGET-BUILDING-" + buildingData[1], BuildingDatabase.buildingData.get(buildingData[1]));
                building.initialize(physicsWorld, MathUtils.randomBoolean() ? sound1 : sound2);
                targetBuildings.add(building);
            }
        }

        avoidableBuildings.clear();

        for (int[] buildingData : level.getAvoidableBuildings()) {
            for (int i = 0; i < buildingData[0]; ++i) {
                Building building = new Building(buildingSprites.get(buildingData[1]),
                buildingData[1] == 26 ? BuildingType.AEVUM : BuildingType.AVOIDABLE, 
                "AVOIDABLE-BUILDING-" + buildingData[1], BuildingDatabase.buildingData.get(buildingData[1]));
                building.initialize(physicsWorld, MathUtils.randomBoolean() ? sound1 : sound2);
                avoidableBuildings.add(building);
            }
        }

        // The casts are needed because Collections.shuffle takes a List while the fields are typed
        // as Queue.
        Collections.shuffle((LinkedList) avoidableBuildings);
        Collections.shuffle((LinkedList) targetBuildings);
        spriteCache.beginCache();
        /* draw initial sidewalk using initial road info */
        roadDataLineNumber = initialRoadData.length;
        roadData = initialRoadData;
        // Puts the top of the 9 opening rows 4 units above the camera height H: with RH = H/6,
        // lastRoadY = H - 1.5H + 4 = 4 - H/2, and 4 - H/2 + 9 * RH = H + 4.
        lastRoadY = WreckingBallerApplication.CAMERA_HEIGHT - (RH * roadDataLineNumber) + 4f;
        if (sidewalkTexture != null) sidewalkTexture.dispose();
        sidewalkTexture = assets.getTexture(level.getSidewalkType());

        // Splits the sidewalk texture into the tile regions that cornerTypeToIdx indexes.
        roadTextureRegions = RegionSplitter.extractRegionsFromTexture(sidewalkTexture, 3, 2, 6);
        renderSidewalks(roadDataLineNumber);

        /** Creates the buildings from road data */

        roadDataLineNumber = 0;
        // Level rows count from 0; since generateBuildings lowers lastRoadY first, the first level
        // row sits directly below the opening rows.
        roadData = level.getRoadData();

        for (int i = 0; i < maxSidewalkBlocksPerScreenSize; ++i) {
            generateBuildings(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
        }
        cacheID = spriteCache.endCache();
    }

    public void registerTextures() {

    }

    /**
     * Every slot is drawn, placeholders included.
     */
    public void render(SpriteBatch spt, float deltaTime) {
        int i = 0, n = buildings.length;

        for (i = 0; i < n; ++i) {
            buildings[i].render(spt, deltaTime);
        }

    }

    public void renderSidewalk() {
        spriteCache.draw(cacheID);
    }

    /**
     * Draws amountToRender sidewalk rows upward from lastRoadY, each side half the camera width
     * wide. The row index is roadData.length - ((roadDataLineNumber + i) mod length) - 1, so with
     * 9 opening rows and roadDataLineNumber 9, i = 0 draws row 8 at the bottom and i = 8 draws row
     * 0 at the top.
     */
    private void renderSidewalks(int amountToRender) {
        String roadDataLineString;
        float startY = lastRoadY;
        int roadDataToBuildingIndex;

        for (int i = 0; i < amountToRender; ++i) {
            roadDataToBuildingIndex = roadData.length - ((roadDataLineNumber + i) % roadData.length);
            roadDataLineString = roadData[roadDataToBuildingIndex - 1];
            spriteCache.add(
                roadTextureRegions[
                    cornerTypeToIdx.get(roadDataLineString.charAt(LEFT_CORNER_POS))],
                    0, startY, WreckingBallerApplication.CAMERA_WIDTH / 2.0f, RH);
            spriteCache.add(
                roadTextureRegions[
                    cornerTypeToIdx.get(roadDataLineString.charAt(RIGHT_CORNER_POS))],
                WreckingBallerApplication.CAMERA_WIDTH / 2f, startY, WreckingBallerApplication.CAMERA_WIDTH / 2.0f, RH);
            startY += RH;
        }
    }

    /**
     * Clears the combo, restarts the decay timer and parks every building in its queue, leaving
     * placeholders in all slots; the position and camera arguments are not used.
     */
    public void resetBuildings(float initialGYUnit, float cameraWidth, float cameraHeight, float soundLevel) {
        resetCombo();

        giveBackAllBuildings();

        secondsElapsed = 0;
        timerEnabled = true;
        innerTimerRunning = true;
        innerTimer = 0.0f;
    }

    public void resetCombo() {
        combo = 0;
        comboCount = 0;
    }

    /**
     * The next tick comes secondsTarget seconds after the current innerTimer, not after the passed
     * deadline.
     */
    private void scheduleTimerFromNow(float secondsTarget) {
        innerTimerStartTime = innerTimer + secondsTarget;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public void stopBlocks() {
    }

    /**
     * Updates every slot, then runs the combo decay: three ticks with no target hit drop the combo
     * one step. Example: combo 4, three idle ticks, combo becomes 3 and totalHits becomes
     * comboArray[3] = 9, so six more hits reach 15 and restore combo 4. ctx must be a GameScreen
     * whenever combo is above 0.
     */
    public void update(float deltaTime, Screen ctx) {
        int i, n = buildings.length;
        for (i = 0; i < n; ++i) {
            buildings[i].update(deltaTime, ctx);
        }

        if(timerEnabled) {
            innerTimer += deltaTime;

            if (innerTimerRunning && innerTimer - innerTimerStartTime > 0) {
                ++secondsElapsed;

                if (secondsElapsed >= 3) {
                    secondsElapsed = 0;
                    if(combo>0) {
                        GameScreen gameScreen = (GameScreen) ctx;
                        --combo;
                        totalHits = comboArray[combo];
                        gameScreen.setPointsMultiplier(combo);
                    }
                } 
                scheduleTimerFromNow(1);
            }
        }
    }

    /**
     * Fills slot i from the queue its road character selects and places it: even slots sit at x =
     * 0, odd slots are flipped and placed at cameraWidth minus the building width; y is posY plus
     * half the height. Also adds that side's sidewalk tile to the open cache. Each remove() throws
     * NoSuchElementException on an empty queue, so a level must supply enough buildings of each
     * kind for its rows.
     */
    private void updateBuilding(int i, String roadDataString, float posY, float cameraWidth) {
        boolean isLeft = (i % 2 == 0);
        Character buildingData = roadDataString.charAt((isLeft) ? LEFT_BUILDING_POS : RIGHT_BUILDING_POS);
        int idx=cornerTypeToIdx.get(roadDataString.charAt((isLeft) ? LEFT_CORNER_POS : RIGHT_CORNER_POS));
        float xPos = isLeft ? 0f : cameraWidth / 2f;

        spriteCache.add(roadTextureRegions[idx], xPos,
                posY, cameraWidth / 2f, RH);
        switch (buildingData) {
            case EMPTY:
                buildings[i] = nullBuildings.remove();
                break;
            case TARGET_BUILDING:
                buildings[i] = targetBuildings.remove();
                break;
            case AVOIDABLE_BUILDING:
                buildings[i] = avoidableBuildings.remove();
                break;
            case RANDOM_OR_NULL_BUILDING:
                // Bounds are inclusive: 0 avoidable, 1 target, 2 placeholder.
                switch (MathUtils.random(0, 2)) {
                    case 0:
                        buildings[i] = avoidableBuildings.remove();
                        break;
                    case 1:
                        buildings[i] = targetBuildings.remove();
                        break;
                    case 2:
                        if (buildings[i] == null || buildings[i].getBuildingType() != BuildingType.NONE) {
                            buildings[i] = nullBuildings.remove();
                        }
                        break;
                }
                break;
        }
        buildings[i].updatePosition(isLeft ? 0f : cameraWidth - buildings[i].getWidth(), buildings[i].getHeight() / 2f + posY);
        buildings[i].setFlipped(!isLeft);
        buildings[i].setVisible(true);
    }

    /**
     * Does nothing while GAME_CAMERA_TOP - 5 is above lastRoadY; otherwise it redraws
     * maxSidewalkBlocksPerScreenSize + 1 rows upward from lastRoadY and generates
     * maxSidewalkBlocksPerScreenSize new rows below them.
     */
    public void updateBuildings(float initialGYUnit, float cameraWidth, float cameraHeight, float soundLevel) {
        if (WreckingBallerApplication.GAME_CAMERA_TOP - 5f > lastRoadY) {
            return;
        }

        // The cache is rebuilt from scratch, so sidewalk rows not redrawn here drop out of it.
        spriteCache.clear();
        spriteCache.beginCache();

        renderSidewalks(maxSidewalkBlocksPerScreenSize + 1);

        for (int i = 0; i < maxSidewalkBlocksPerScreenSize; ++i) {
            generateBuildings(cameraWidth, cameraHeight);
        }
        cacheID = spriteCache.endCache();
    }
}
