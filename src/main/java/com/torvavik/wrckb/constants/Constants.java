/*
 * Defines the game's shared integer codes as public static final fields of one class that has no
 * methods and no state. The codes cover scene numbers, level numbers, database row numbers and id
 * bases, image, music and sound asset ids, HUD item and priority codes, objective kinds, building
 * colour flags and point values. Nothing here runs or changes at run time. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it, and
 * a changed number takes effect there only once those classes are recompiled.
 */
package com.torvavik.wrckb.constants;

public class Constants {
    /**
     *              GENERAL CONSTANTS
     */
    public static final int AREA_1 = 1;
    /**
     * AREA_1 and AREA_2 are 1 and 2, but their local map backgrounds
     * ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1 and _2 are 84 and 116. No arithmetic turns an area number
     * into its asset id, so each area needs its own mapping.
     */
    public static final int AREA_2 = 2;

    /**
     *              WORLDS CONSTANTS
     */
    public static final int DATABASE_RANKING_ID_BASE = 10000;
    /**
     * These bases form separate scales. RANKING and LEVEL are both 10000, and OBJECTIVE_POINTS and
     * TIME_TEST are both 12000, so ids built from either base of a pair with the same offset, in
     * the same way, come out equal. POINTS sits 1000 above the ranking base.
     */
    public static final int DATABASE_POINTS_ID_BASE = 11000;
    public static final int DATABASE_OBJECTIVE_ID_BASE = 100;
    public static final int DATABASE_OBJECTIVE_VALUE_ID_BASE = 1;
    public static final int DATABASE_LEVEL_ID_BASE = 10000;
    /**
     * The LEVELS base 10000000 is ten times the WORLD base 1000000 and a thousand times the LEVEL
     * base 10000, so the three sit at different decimal orders of magnitude.
     */
    public static final int DATABASE_LEVELS_ID_BASE = 10000000;
    public static final int DATABASE_WORLD_ID_BASE = 1000000;
    public static final int DATABASE_OBJECTIVE_POINTS_ID_BASE = 12000;
    /**
     * Only this average time is a float (2.f); the other four are int. Int division by one of the
     * others truncates, for example 7 / 3 gives 2, while 7 / 2.f gives 3.5. The BY_COLOR kind
     * therefore keeps fractions and the rest do not.
     */
    public static final float AVERAGE_TIME_OBJECTIVE_DESTROY_X_OF_BUILDING_Y_BY_COLOR = 2.f;
    public static final int AVERAGE_TIME_OBJECTIVE_DESTROY_X_OF_BUILDING_Y_BY_ID_NUM = 3;
    public static final int AVERAGE_TIME_OBJECTIVE_DESTROY_X_OF_ONLY_BUILDING_Y_BY_COLOR = 3;
    public static final int AVERAGE_TIME_OBJECTIVE_DESTROY_X_OF_ONLY_BUILDING_Y_BY_ID_NUM = 3;
    public static final int AVERAGE_TIME_OBJECTIVE_SPIKED_X_TARGET = 2;
    public static final int DATABASE_TIME_TEST_ID_BASE = 12000;

    /**
     *              SIDEWALK CONSTANTS
     */
    public static final int SIDEWALK_TYPE_DEFAULT = 0;
    /**
     * Sidewalk types run 0 to 9 with no gaps, so an array of ten entries indexed by type covers
     * all of them. Their asset ids are listed under ASSET_ID_SIDEWALK_*.
     */
    public static final int SIDEWALK_TYPE_FIRE = 1;
    public static final int SIDEWALK_TYPE_BLUE = 2;
    public static final int SIDEWALK_TYPE_GREY = 3;
    public static final int SIDEWALK_TYPE_GREY_SOFT = 4;
    public static final int SIDEWALK_TYPE_GREEN = 5;
    public static final int SIDEWALK_TYPE_HELL = 6;
    public static final int SIDEWALK_TYPE_PINK_GREY = 7;
    public static final int SIDEWALK_TYPE_PINK_SOFT = 8;
    public static final int SIDEWALK_TYPE_WHITE_RED = 9;

    /**
     *              SCENES CONSTANTS
     */
    public static final int SCENE_LOGO = 0;
    /**
     * Scene codes 0 to 18 are contiguous and fit an array of 19 entries. SCENE_HELP, at 291, lies
     * far outside that range, so any table indexed by scene code needs a separate case for it.
     */
    public static final int SCENE_MAIN_MENU = 1;
    public static final int SCENE_CHOOSE_GAME_MODE = 2;
    public static final int SCENE_GAME = 3;
    public static final int SCENE_GAME_OVER = 4;
    public static final int SCENE_CAMPAIGN_GLOBAL = 5;
    public static final int SCENE_CAMPAIGN_LOCAL = 6;
    public static final int SCENE_CAMPAIGN_OBJECTIVES = 7;
    public static final int SCENE_SETTINGS = 8;
    public static final int SCENE_PAUSE_GAME = 9;
    public static final int SCENE_CREDITS = 10;
    public static final int SCENE_STORY = 11;
    /**
     * Story scene n, for n from 1 to 6, is SCENE_STORY_1_01 + (n - 1); story 4 gives 15, for
     * example. Adding 125 to a story scene code gives its picture asset id, so 15 + 125 = 140,
     * which is ASSET_SCENE_STORY_1_04, and THE_END at 18 maps to 143.
     */
    public static final int SCENE_STORY_1_01 = 12;
    public static final int SCENE_STORY_1_02 = 13;
    public static final int SCENE_STORY_1_03 = 14;
    public static final int SCENE_STORY_1_04 = 15;
    public static final int SCENE_STORY_1_05 = 16;
    public static final int SCENE_STORY_1_06 = 17;
    public static final int SCENE_STORY_1_THE_END = 18;
    public static final int SCENE_HELP = 291;
    /**
     * STORY_NONE is -1, below every scene code here, so it cannot match a real story scene.
     */
    public static final int STORY_NONE = -1;

    /**
     *              LEVELS CONSTANTS
     */
    public static final int LEVEL_MAX = 20;
    /**
     * LEVEL_ARCADE is 999, far above the campaign levels, which run from 1 to 26.
     */
    public static final int LEVEL_ARCADE = 999;
    /**
     * LEVEL_MAX equals LEVEL_1_20. A test of level <= LEVEL_MAX therefore accepts the twenty
     * regular levels and rejects the bonus and secret levels at 21 to 26 and the arcade code 999.
     */
    public static final int LEVEL_1_1 = 1;
    public static final int LEVEL_1_2 = 2;
    public static final int LEVEL_1_3 = 3;
    public static final int LEVEL_1_4 = 4;
    public static final int LEVEL_1_5 = 5;
    public static final int LEVEL_1_6 = 6;
    public static final int LEVEL_1_7 = 7;
    public static final int LEVEL_1_8 = 8;
    public static final int LEVEL_1_9 = 9;
    public static final int LEVEL_1_10 = 10;
    public static final int LEVEL_1_11 = 11;
    public static final int LEVEL_1_12 = 12;
    public static final int LEVEL_1_13 = 13;
    public static final int LEVEL_1_14 = 14;
    public static final int LEVEL_1_15 = 15;
    public static final int LEVEL_1_16 = 16;
    public static final int LEVEL_1_17 = 17;
    public static final int LEVEL_1_18 = 18;
    public static final int LEVEL_1_19 = 19;
    public static final int LEVEL_1_20 = 20;
    public static final int LEVEL_1_B1 = 21;            // BONUS 1
    public static final int LEVEL_1_B2 = 22;            // BONUS 2
    public static final int LEVEL_1_B3 = 23;            // BONUS 3
    /**
     * Each secret level sits three above its bonus counterpart, so LEVEL_1_Bn + 3 gives
     * LEVEL_1_Sn; for example, B2 at 22 plus 3 gives S2 at 25.
     */
    public static final int LEVEL_1_S1 = 24;            // BONUS SECRET 1
    public static final int LEVEL_1_S2 = 25;            // BONUS SECRET 2
    public static final int LEVEL_1_S3 = 26;            // BONUS SECRET 3

    /**
     *              MANAGERS CONSTANTS
     */
    public final static int MULTIPLIER_INVENCIBLE_BALL = 3;
    /**
     * The spike multiplier, 5, is larger than the invincible multiplier, 3. A value of 40 scaled
     * by each becomes 200 and 120.
     */
    public final static int MULTIPLIER_SPIKE_BALL = 5;
    public static final int SECONDS_FROM_COMBO_DECREMENTATION = 3;
    public static final int NORMAL_QNT_OF_DECIMAL_HOUSES = 8;
    public static final int Y_DISTANCE_BETWEEN_POINTS_AND_MULTIPLIER = 2;
    public static final int Y_DISTANCE_POINTS_FROM_THE_START_UNTIL_THE_END = 20;

    /**
     *              DATABASE ROW IDS
     */
    public static final int DATABASE_ROW_ID_IS_EMPTY = 0;
    /**
     * Rows 1 to 8 hold single settings. DATABASE_ROW_ID_IS_EMPTY is 0, below every real row id in
     * this group, so it cannot collide with one.
     */
    public static final int DATABASE_ROW_ID_MUSIC = 1;
    public static final int DATABASE_ROW_ID_SOUND = 2;
    public static final int DATABASE_ROW_ID_HIGH_SCORES = 3;
    public static final int DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT = 4;
    public static final int DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM = 5;
    public static final int DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2 = 6;
    public static final int DATABASE_ROW_ID_LAST_LEVEL_ID = 7;
    public static final int DATABASE_ROW_ID_IS_HIGH_DEFINITION = 8;
    // Achievements
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED = -1;
    /**
     * DISABLED and ENABLED are -1 and 1, a pair of opposite signs rather than part of the row
     * sequence, which resumes at 9. ENABLED has the same value as DATABASE_ROW_ID_MUSIC, so a bare
     * 1 does not say which of the two is meant.
     */
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_ENABLED = 1;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR = 9;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED = 10;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE = 11;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED = 12;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL = 13;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED = 14;
    /**
     * Achievement rows run from 9 to 30 with 15 unused. SENOR, DESPICABLE and CAR_DEVIL each take
     * the row right after their own for the matching QNT counter, as in 9 and 10, 11 and 12, and
     * 13 and 14.
     */
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ADDICTED = 16;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED = 17;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ARCADIAN = 18;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING = 19;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ENDURANCE = 20;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FAT_MAN = 21;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE = 22;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD = 23;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER = 24;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER = 25;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF = 26;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_NOOB = 27;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_STAR = 28;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SUPER_STAR = 29;
    public static final int DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_TANK_CRANE = 30;

    /**
     *              ASSET IDS
     */
    public static final int ASSET_ID_BUILDING_0 = 0;
    /**
     * Building asset ids equal their suffix numbers, so ASSET_ID_BUILDING_0 + n gives building n
     * for n from 0 to 25, and AEVUM follows at 26.
     */
    public static final int ASSET_ID_BUILDING_1 = 1;
    public static final int ASSET_ID_BUILDING_2 = 2;
    public static final int ASSET_ID_BUILDING_3 = 3;
    public static final int ASSET_ID_BUILDING_4 = 4;
    public static final int ASSET_ID_BUILDING_5 = 5;
    public static final int ASSET_ID_BUILDING_6 = 6;
    public static final int ASSET_ID_BUILDING_7 = 7;
    public static final int ASSET_ID_BUILDING_8 = 8;
    public static final int ASSET_ID_BUILDING_9 = 9;
    public static final int ASSET_ID_BUILDING_10 = 10;
    public static final int ASSET_ID_BUILDING_11 = 11;
    public static final int ASSET_ID_BUILDING_12 = 12;
    public static final int ASSET_ID_BUILDING_13 = 13;
    public static final int ASSET_ID_BUILDING_14 = 14;
    public static final int ASSET_ID_BUILDING_15 = 15;
    public static final int ASSET_ID_BUILDING_16 = 16;
    public static final int ASSET_ID_BUILDING_17 = 17;
    public static final int ASSET_ID_BUILDING_18 = 18;
    public static final int ASSET_ID_BUILDING_19 = 19;
    public static final int ASSET_ID_BUILDING_20 = 20;
    public static final int ASSET_ID_BUILDING_21 = 21;
    public static final int ASSET_ID_BUILDING_22 = 22;
    public static final int ASSET_ID_BUILDING_23 = 23;
    public static final int ASSET_ID_BUILDING_24 = 24;
    public static final int ASSET_ID_BUILDING_25 = 25;
    public static final int ASSET_ID_BUILDING_AEVUM = 26;

    /**
     * From here on, asset ids are not declared in numeric order; 79 and 82, for example, appear
     * far below. Finding a free id therefore means checking the whole class, including the sound
     * ids further down.
     */
    public static final int ASSET_SCENE_MAIN_MENU_BACKGROUND = 69;
    public static final int ASSET_BALL_SPRITESHEET = 30;
    public static final int ASSET_NUMBERS = 68;
    public static final int ASSET_LOGO_AEVUM = 62;
    public static final int ASSET_HUD_GAME = 64;
    public static final int ASSET_HUD_MENU = 63;
    public static final int ASSET_HUD_SETTINGS = 65;
    public static final int ASSET_LIFE = 67;
    public static final int ASSET_HOLE = 38;

    // CAMPAIGN:
    public static final int ASSET_SCENE_CAMPAIGN_GLOBAL_BACKGROUND = 83;
    public static final int ASSET_CAMPAIGN_MARKER = 85;
    public static final int ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1 = 84;
    public static final int ASSET_SCENE_CAMPAIGN_OBJECTIVES_BACKGROUND = 86;
    public static final int ASSET_CAMPAIGN_TROPHIES_BIG = 96;
    public static final int ASSET_CAMPAIGN_TROPHIES_MINI = 100;

    public static final int ASSET_TAB_PAUSE = 89;
    public static final int ASSET_BUTTON_MUSIC = 91;
    public static final int ASSET_BUTTON_SOUND = 90;
    public static final int ASSET_CAMPAIGN_VICTORY_PART_TOP = 92;
    public static final int ASSET_CAMPAIGN_VICTORY_PART_LEFT = 93;
    public static final int ASSET_CAMPAIGN_VICTORY_WORD = 94;
    public static final int ASSET_SCENE_CAMPAIGN_OBJECTIVES_PANE = 95;
    public static final int ASSET_OBJECTIVES_COLORS = 101;
    public static final int ASSET_BUILDINGS_AND_BALLS_FIRST_SPRITE = 102;
    public static final int ASSET_TAB_NEW_RECORD = 103;
    public static final int ASSET_ID_EYE = 106;
    public static final int ASSET_ID_BALOON = 108;
    public static final int ASSET_BUTTON_EMPTY = 109;
    public static final int ASSET_BUTTON_PLAY_SMALL = 110;
    public static final int ASSET_BUTTON_PLAY_CAMPAIGN_ESQ = 111;
    public static final int ASSET_BUTTON_PLAY_CAMPAIGN_DIR = 112;
    public static final int ASSET_BUTTON_PLAY_CAMPAIGN_FRONT = 113;
    public static final int ASSET_BUTTON_PLAY_CAMPAIGN_BONUS = 114;
    public static final int ASSET_BUTTON_PLAY_CAMPAIGN_SECRET = 115;
    public static final int ASSET_SCENE_CAMPAIGN_LOCAL_AREA_2 = 116;
    public static final int ASSET_ID_GEAR = 117;
    public static final int ASSET_TAB_UNLOCKED = 118;
    public static final int ASSET_ID_SAD_FACE = 119;
    public static final int ASSET_ID_HAPPY_FACE = 120;
    public static final int ASSET_ID_SUCCESS = 121;
    public static final int ASSET_ID_FAIL = 122;
    public static final int ASSET_ID_EQUALS = 123;
    public static final int ASSET_ID_MRB = 124;
    public static final int ASSET_NUMBERS_PTS = 125;
    public static final int ASSET_ID_PLUS = 126;
    public static final int ASSET_ID_ONLY = 127;
    public static final int ASSET_ID_DONT_LOSE_LIFE = 128;
    public static final int ASSET_SCENE_SETTINGS_BACKGROUND = 129;
    public static final int ASSET_BUTTON_GFX = 130;
    public static final int ASSET_BOMB_BALL = 131;
    public static final int ASSET_LOCKED_ARCADE = 132;
    public static final int ASSET_UNLOCKED_WORDS = 133;
    public static final int ASSET_ID_BALOON_BORDER = 134;
    public static final int ASSET_SCENE_CREDITS_BACKGROUND = 135;
    /**
     * The six story pictures 137 to 142 track the story scene codes 12 to 17 at a fixed offset of
     * 125. THE_END2 to THE_END4, at 144 to 146, continue after THE_END at 143 without matching
     * scene codes of their own.
     */
    public static final int ASSET_SCENE_STORY_1_01 = 137;
    public static final int ASSET_SCENE_STORY_1_02 = 138;
    public static final int ASSET_SCENE_STORY_1_03 = 139;
    public static final int ASSET_SCENE_STORY_1_04 = 140;
    public static final int ASSET_SCENE_STORY_1_05 = 141;
    public static final int ASSET_SCENE_STORY_1_06 = 142;
    public static final int ASSET_SCENE_STORY_1_THE_END = 143;
    public static final int ASSET_SCENE_STORY_1_THE_END2 = 144;
    public static final int ASSET_SCENE_STORY_1_THE_END3 = 145;
    public static final int ASSET_SCENE_STORY_1_THE_END4 = 146;
    public static final int ASSET_LOCK_BALLOON = 147;
    public static final int ASSET_BUTTON_SITE_LINK = 148;
    public static final int ASSET_LOCK_BORDER = 149;
    public static final int ASSET_BUTTON_FACEBOOK = 150;
    public static final int ASSET_BUTTON_FEINT = 82;
    public static final int ASSET_BUTTON_TWITTER = 151;
    public static final int ASSET_MUSIC_STORY = 152;
    public static final int ASSET_SCENE_GAME_OVER_BACKGROUND = 79;
    public static final int ASSET_MUSIC_GAME_OVER = 159;
    public static final int ASSET_BUTTON_BACK = 77;
    public static final int ASSET_WORD_COMING_SOON = 158;
    public static final int ASSET_WORDS_BONUS_SECRET = 156;
    public static final int ASSET_BUTTON_BACK_CICLE = 155;
    public static final int ASSET_SCENE_GAME_OVER_POINTS_MARKER = 157;
    public static final int ASSET_BUTTON_SKIP = 162;
    public static final int ASSET_BUTTON_INTERROGATION = 161;
    public static final int ASSET_ID_HOLD_ME = 154;
    public static final int ASSET_ID_WITH = 160;

    public static final int ASSET_CHAIN_1 = 33;
    public static final int ASSET_CHAIN_2 = 34;
    public static final int ASSET_FLOWER_BALL = 42;
    public static final int ASSET_EASEL = 41;
    public static final int ASSET_SPIKED_BALL = 39;
    public static final int ASSET_TIRES = 43;
    public static final int ASSET_LIFE_BALL = 44;
    public static final int ASSET_OZIRES = 45;
    public static final int ASSET_OBJECTIVES = 46;
    public static final int ASSET_MUSIC_MENU = 47;
    public static final int ASSET_CLOCK = 66;
    public static final int ASSET_HUD_RECTANGLE = 75;
    public static final int ASSET_BUTTON_PAUSE = 76;
    public static final int ASSET_BUTTON_SETTINGS = 78;
    /**
     * The explosion images EXP_0 and EXP_1 are 80 and 81, and ASSET_SOUND_EXP_0 and _1 are 56 and
     * 57. Both pairs are consecutive, so adding 0 or 1 to each first id selects the matching image
     * and sound.
     */
    public static final int ASSET_EXP_0 = 80;
    public static final int ASSET_EXP_1 = 81;
    public static final int ASSET_TAB_ARCADE = 73;
    public static final int ASSET_BUTTON_PLAY = 70;
    public static final int ASSET_BUTTON_EXIT = 71;
    public static final int ASSET_SCENE_CHOOSE_GAME_MODE_BACKGROUND = 72;
    public static final int ASSET_TAB_CAMPAIGN = 74;
    public static final int ASSET_MUSIC_IN_GAME = 48;

    /**
     *              HUD PRIORITIES
     */
    public static final int HUD_PRIORITY_HIGHEST = 0;
    /**
     * Priority values rise from HIGHEST at 0 to LOWEST at 2, with NULL one past at 3. An ascending
     * sort by value therefore puts HIGHEST first and NULL last.
     */
    public static final int HUD_PRIORITY_MEDIAN = 1;
    public static final int HUD_PRIORITY_LOWEST = 2;
    public static final int HUD_PRIORITY_NULL = 3;

    /**
     *              HUD DISPLAY TIMES
     */
    public static final int HUD_TIME_INFINITE = 2147483647;
    /**
     * HUD_TIME_INFINITE is Integer.MAX_VALUE, 2147483647. Adding even 1 to it in int arithmetic
     * wraps to -2147483648, so summing elapsed time onto an infinite display time yields a
     * negative number. SHORT and LONG are 3 and 4.
     */
    public static final int HUD_TIME_SHORT = 3;
    public static final int HUD_TIME_LONG = 4;

    /**
     * NUMBERS_STOP is 0. The sign and letter entries take 10 to 14 in the order PLUS, MINUS, MULT,
     * B and S, even though MINUS is declared before PLUS.
     */
    public static final int NUMBERS_STOP = 0;
    public static final int NUMBERS_MINUS = 11;
    public static final int NUMBERS_PLUS = 10;
    public static final int NUMBERS_MULT = 12;
    public static final int NUMBERS_B = 13;
    public static final int NUMBERS_S = 14;
    /**
     * The objective balloon pipeline count, 19, is three more than the plain talk balloon count,
     * 16. The achievement and MRB counts are 5 and 4.
     */
    public static final int NUMBERS_OF_TALK_BALLOON_ITENS_RENDER_PIPELINE = 16;
    public static final int NUMBERS_OF_ACHIEVEMENT_RENDER_PIPELINE = 5;
    public static final int MRB_RENDER_PIPELINES = 4;
    public static final int NUMBERS_OF_OBJECTIVE_TALK_BALLOON_ITENS_RENDER_PIPELINE = 19;
    public static final int NUMBERS_MOVE = -160;

    // CARS
    public static final int CAR_RUNNING = 0;
    /**
     * Car states are 0 for running and 1 for exploding, so a fresh int field defaults to the
     * running state.
     */
    public static final int CAR_EXPLODING = 1;

    public static final int OBJECT_KIND_ENEMY = 0;
    public static final int OBJECT_KIND_ITEM = 1;
    public static final int OBJECT_KIND_CHALLENGE = 2;

    /**
     * The rate values do not rise with the rate the names describe. MAXIMUM is 0, MEDIAN 1 and
     * MINIMUM 2, with INSANE and VARIABLE_BY_POINTS after them at 3 and 4, so a larger value does
     * not mean a larger rate.
     */
    public static final int OBJECT_RATE_MAXIMUM = 0;
    public static final int OBJECT_RATE_MEDIAN = 1;
    public static final int OBJECT_RATE_MINIMUM = 2;
    public static final int OBJECT_RATE_INSANE = 3;
    public static final int OBJECT_RATE_VARIABLE_BY_POINTS  = 4;

    /**
     * BRONZE 0, SILVER 1 and GOLD 2 increase with rank, so ranks compare correctly by value and
     * any earned rank is at least 0. NONE, at -1, sorts below all of them.
     */
    public static final int RANKING_NONE = -1;
    public static final int RANKING_BRONZE = 0;
    public static final int RANKING_SILVER = 1;
    public static final int RANKING_GOLD = 2;

    public static final int ASSET_CAR = 35;
    public static final int ASSET_SMALL_CAR_1 = 36;
    public static final int ASSET_SMALL_CAR_2 = 37;
    public static final int ASSET_INVENCIBLE_BALL = 40;
    public static final int ASSET_ANIMATION_CRANE = 31;
    public static final int ASSET_ANIMATION_CRANE_ARM = 32;

    // SOUNDS
    public static final int ASSET_SOUND_OZIRES = 51;
    /**
     * Sound ids share their numeric range with the image and music ids above them.
     * ASSET_SOUND_BOMB_BALL at 131, for example, has the same value as ASSET_BOMB_BALL.
     */
    public static final int ASSET_SOUND_INVENCIBLE = 53;
    public static final int ASSET_SOUND_CAR_HORN = 154;
    public static final int ASSET_SOUND_EXP_0 = 56;
    public static final int ASSET_SOUND_EXP_1 = 57;
    public static final int ASSET_SOUND_SMALL_CAR_HORN = 152;
    public static final int ASSET_SOUND_GAME_OVER = 153;
    public static final int ASSET_SOUND_BOMB_BALL = 131;
    public static final int ASSET_SOUND_FLOWER = 49;
    public static final int ASSET_SOUND_CAR = 58;
    public static final int ASSET_SOUND_TIRES = 61;
    public static final int ASSET_SOUND_LIFEUP = 52;
    public static final int ASSET_SOUND_EXPLOSION_1 = 54;
    public static final int ASSET_SOUND_EXPLOSION_2 = 55;
    public static final int ASSET_SOUND_EASEL = 59;
    public static final int ASSET_SOUND_HOLE = 60;

    public static final int ASSET_SOUND_SPIKE = 50;


    /**
     * GAME_OVER_1 and GAME_OVER_2 hold the same values, 56 and 57, as ASSET_SOUND_EXP_0 and _1, so
     * both pairs of names select the same two sounds. They are separate from ASSET_SOUND_GAME_OVER
     * at 153.
     */
    public static final int ASSET_SOUND_GAME_OVER_1 = 56;
    public static final int ASSET_SOUND_GAME_OVER_2 = 57;

    // Building colors are bit flags
    public static final int BUILDING_COLOR_BLACK = 1;
    /**
     * Each colour is a distinct power of two from 1 to 128, so any mix fits in the low eight bits
     * and all eight together give 255. For example, BLUE | RED = 2 | 32 = 34; (34 &
     * BUILDING_COLOR_RED) != 0 is true, while 34 & BUILDING_COLOR_GREEN is 0.
     */
    public static final int BUILDING_COLOR_BLUE = 2;
    public static final int BUILDING_COLOR_BROWN = 4;
    public static final int BUILDING_COLOR_GREEN = 8;
    public static final int BUILDING_COLOR_GREY = 16;
    public static final int BUILDING_COLOR_RED = 32;
    public static final int BUILDING_COLOR_WHITE = 64;
    public static final int BUILDING_COLOR_YELLOW = 128;

    /**
     * For building n from 0 to 9, the points id is 2 * (n + 1); building 4 gives 10, for example.
     * The gold building's 50 does not follow that rule.
     */
    public static final int POINTS_ID_BUILDING_0 = 2;
    public static final int POINTS_ID_BUILDING_1 = 4;
    public static final int POINTS_ID_BUILDING_2 = 6;
    public static final int POINTS_ID_BUILDING_3 = 8;
    public static final int POINTS_ID_BUILDING_4 = 10;
    public static final int POINTS_ID_BUILDING_5 = 12;
    public static final int POINTS_ID_BUILDING_6 = 14;
    public static final int POINTS_ID_BUILDING_7 = 16;
    public static final int POINTS_ID_BUILDING_8 = 18;
    public static final int POINTS_ID_BUILDING_9 = 20;
    public static final int POINTS_ID_BUILDING_GOLD = 50;

    // OBJETIVOS
    public static final int OBJECTIVE_POINTS = 0;
    /**
     * OBJECTIVE_NONE is -1, below every objective kind, and the kinds and result codes below stay
     * within 0 to 9.
     */
    public static final int OBJECTIVE_LIFE_TIME = 1;
    public static final int OBJECTIVE_NONE = -1;
    public static final int OBJECTIVE_SKIP_AVOIDABLE = 2;
    public static final int OBJECTIVE_SPIKED_X_TARGET = 3;
    public static final int OBJECTIVE_START_TIME = 2;
    /**
     * SUCCESS 8 and FAIL 9 come right after the four destroy kinds at 4 to 7, so a result code
     * never equals one of those kinds.
     */
    public static final int OBJECTIVE_SUCCESS = 8;
    public static final int OBJECTIVE_FAIL = 9;

    /**
     *                  OBJETIVOS DE ALGORITMOS SIMPLES PARECIDOS BUILDING DESTROYED
     */
    public static final int OBJECTIVE_DESTROY_X_OF_BUILDING_Y_BY_ID_NUM = 4;
    /**
     * The destroy kinds form two pairs, BY_ID_NUM at 4 and 5 and BY_COLOR at 6 and 7, and in each
     * pair the ONLY variant is one above the plain one. Each pair has matching AVERAGE_TIME
     * constants in the worlds group: 3 for both ID_NUM kinds, 2.f for the plain BY_COLOR kind and
     * 3 for the ONLY BY_COLOR kind.
     */
    public static final int OBJECTIVE_DESTROY_X_OF_ONLY_BUILDING_Y_BY_ID_NUM = 5;
    public static final int OBJECTIVE_DESTROY_X_OF_BUILDING_Y_BY_COLOR = 6;
    public static final int OBJECTIVE_DESTROY_X_OF_ONLY_BUILDING_Y_BY_COLOR = 7;

    // OBJECTIVE BANNER ICON FRAMES
    public static final int OBJECTIVE_BANNER_ICON_FRAME_GENERIC_BUILDING = 13;
    /**
     * Banner icon frames run from 13 to 25 with gaps at 18 and at 21 to 24. No constant in this
     * class names those frame numbers.
     */
    public static final int OBJECTIVE_BANNER_ICON_FRAME_UNLOCKED_ARCADE = 14;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_LIFE = 15;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_SPIKE_BALL = 16;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_INVENCIBLE = 17;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_SUPER_CRANE = 19;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_BOMB_BALL = 20;
    public static final int OBJECTIVE_BANNER_ICON_FRAME_GOLD_BUILDING = 25;

    // UNLOCKED WORDS
    public static final int UNLOCKED_WORD_5XPTS = 0;
    /**
     * Unlocked word codes run from 0 to 14 with no gaps, and EMPTY is last at 14, so a table of 15
     * entries indexed by code covers them all.
     */
    public static final int UNLOCKED_WORD_ARCADE = 1;
    public static final int UNLOCKED_WORD_ARMOR = 2;
    public static final int UNLOCKED_WORD_ATOMIC = 3;
    public static final int UNLOCKED_WORD_BOMB = 4;
    public static final int UNLOCKED_WORD_INVENCIBLE = 5;
    public static final int UNLOCKED_WORD_LIFE = 6;
    public static final int UNLOCKED_WORD_MODE = 7;
    public static final int UNLOCKED_WORD_MULTIPLIER = 8;
    public static final int UNLOCKED_WORD_PTS_IGUALS = 9;
    public static final int UNLOCKED_WORD_RECOVER = 10;
    public static final int UNLOCKED_WORD_SPIKE_BALL = 11;
    public static final int UNLOCKED_WORD_SUPER_CRANE = 12;
    public static final int UNLOCKED_WORD_TO_ARCADE = 13;
    public static final int UNLOCKED_WORD_EMPTY = 14;

    // HUD ITEMS
    public static final int HUD_BUILDINGS = 0;
    /**
     * HUD item codes are declared out of numeric order and reach 18, so a table indexed by them
     * needs 19 entries.
     */
    public static final int HUD_CLOCK = 1;
    public static final int HUD_HAPPY_FACE = 2;
    public static final int HUD_SAD_FACE = 5;
    public static final int HUD_SUCCESS = 6;
    public static final int HUD_WITH = 14;
    public static final int HUD_TROPHY = 13;
    public static final int HUD_HOLD_ME = 13;
    public static final int HUD_S_TXT = 18;
    public static final int HUD_EQUALS = 7;
    public static final int HUD_PTS = 16;
    public static final int HUD_PLUS = 8;
    public static final int HUD_ONLY = 9;
    public static final int HUD_LEVEL_OBJECTIVE_TIME_TXT = 17;
    public static final int HUD_LEVEL_OBJECTIVE_POINTS_TXT = 15;
    public static final int HUD_MRB = 3;
    public static final int HUD_NUMBERS = 4;
    public static final int HUD_NUMBERS_WITHOUT_SIGNAL = 11;
    public static final int HUD_NUMBERS_WITHOUT_SIGNAL_PTS = 12;
    public static final int HUD_DONT_LOSE_LIFE = 10;

    // CRANES
    public static final int CRANE_NORMAL = 0;
    /**
     * Crane codes run from 0 to 3, with CRANE_NORMAL at 0, which is also the value of an
     * unassigned int field.
     */
    public static final int CRANE_LIFE = 1;
    public static final int CRANE_FLOWER = 2;
    public static final int CRANE_SPIKE = 3;

    public static final int ASSET_ID_FONT = 292;
    /**
     * The tutorial words take ASSET_ID_FONT + 1 = 293, and the help screens below take 294 to 298.
     * The font id and these six ids form one block of seven, and changing ASSET_ID_FONT shifts all
     * of them.
     */
    public static final int ASSET_WORDS_BONUS_SECRET_TUTORIAL = ASSET_ID_FONT + 1;

    public static final int ASSET_ID_SIDEWALK_DEFAULT = 200;
    /**
     * The asset id is 200 + 10 * type for types 0 to 3 and 7 to 9; for example, PINK_GREY, type 7,
     * gives 270. It does not hold for types 4 to 6: GREY_SOFT, type 4, is 260; GREEN, type 5, is
     * 240; and HELL, type 6, is 250. A lookup must therefore go type by type, not by formula.
     */
    public static final int ASSET_ID_SIDEWALK_FIRE = 210;
    public static final int ASSET_ID_SIDEWALK_BLUE = 220;
    public static final int ASSET_ID_SIDEWALK_GREY = 230;
    public static final int ASSET_ID_SIDEWALK_WHITE_RED = 290;
    public static final int ASSET_ID_SIDEWALK_GREY_SOFT = 260;
    public static final int ASSET_ID_SIDEWALK_GREEN = 240;
    public static final int ASSET_ID_SIDEWALK_HELL = 250;

    public static final int ASSET_ID_SIDEWALK_PINK_GREY = 270;
    public static final int ASSET_ID_SIDEWALK_PINK_SOFT = 280;

    /**
     * GOLD at 300 and WHITE_GOLD at 310 continue the step of ten, but no SIDEWALK_TYPE code maps
     * to them.
     */
    public static final int ASSET_ID_SIDEWALK_GOLD = 300;
    public static final int ASSET_ID_SIDEWALK_WHITE_GOLD = 310;

    // Help screens follow the font asset id
    public static final int ASSET_ID_HELP_SCREEN_1 = ASSET_ID_FONT + 2;
    /**
     * Help screen n has id ASSET_ID_FONT + 1 + n, so screen 3 is 292 + 4 = 296.
     */
    public static final int ASSET_ID_HELP_SCREEN_2 = ASSET_ID_FONT + 3;
    public static final int ASSET_ID_HELP_SCREEN_3 = ASSET_ID_FONT + 4;
    public static final int ASSET_ID_HELP_SCREEN_4 = ASSET_ID_FONT + 5;
    public static final int ASSET_ID_HELP_SCREEN_5 = ASSET_ID_FONT + 6;
}
