/*
 * Loads, caches and hands out the game's textures, animations, sounds and music, mapping each
 * integer asset id from Constants to a file under data/gfx or data/mfx. getAnimation and getSprite
 * both build on getTexture, which keeps one TextureReference per id in texturePool and adds one to
 * its count on each fetch. ManagedTextureDecorator turns a Texture.dispose() call into a release
 * of that count, and frees the GPU texture only when the count falls to zero or below. Sounds are
 * created once per id and kept in soundPool, while music is created anew on every call. The
 * high-definition flag is read from stored data at construction and can be changed through
 * setIsHighDefinition; it decides whether textures loaded afterwards get linear filtering.
 */
package com.torvavik.wrckb.assets;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.RegionSplitter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * The lookup methods switch on the int id, and an id missing from a switch ends in a
 * RuntimeException rather than a null. Adding an asset therefore means adding its case to
 * getTexture and also to getAnimation or getSprite, whichever is meant to hand it out.
 */
public class NormalAssetFactory implements AssetsFactory {
    /**
     * Starts true and is changed only by the constructor or setIsHighDefinition. getTexture reads
     * it only when it first loads a texture, so a change leaves already pooled textures with the
     * filter they were loaded with.
     */
    private boolean isHighDefinition = true;
    /**
     * Maps an asset id to the counted reference of its loaded texture. An entry stays here even
     * after its count drops to zero and its texture is freed; getTexture then replaces it with a
     * freshly loaded one.
     */
    private final HashMap<Integer, TextureReference> texturePool = new HashMap<>();
    /**
     * Maps a sound id to its single Sound instance. findSoundInPool fills it lazily and nothing
     * removes entries, so each getSound call for an id returns the same object.
     */
    private final HashMap<Integer, Sound> soundPool = new HashMap<>();

    /**
     * Reads the stored setting through the static WreckingBallerApplication.getData during
     * construction, so the factory picks up whatever value that store holds when the factory is
     * created.
     */
    public NormalAssetFactory() {
		// data slot 8 holds the graphics quality setting
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION) < 1) {
			isHighDefinition = false;
		}
    }

    /**
     * Releases every pooled texture and sound. A texture is not freed directly: each reference's
     * dispose lowers the count by one, and the GPU memory goes only when that brings the count to
     * zero or below. For example, a count of 1 becomes 0 and the texture is freed.
     */
    @Override
    public void dispose() {
        for (Map.Entry<Integer, TextureReference> m : texturePool.entrySet()) {
            m.getValue().dispose();
    	}
        
        // Sounds have no counting wrapper, so each pooled Sound is disposed outright. Any caller
        // still holding one from getSound holds the same object that is disposed here.
        for (Map.Entry<Integer, Sound> m : soundPool.entrySet()) {
            m.getValue().dispose();
        }
    }

    /**
     * Builds a new AnimatedSprite on every call from the texture returned by getTexture. Each call
     * therefore adds one to that texture's reference count and creates a fresh region set; the
     * animation itself is not cached. The first constructor argument is written as 1 / Nf, which
     * is float division: 1 / 12f is about 0.083, while 1 / 12 without the f would be the integer
     * 0.
     */
    @Override
    public AnimatedSprite getAnimation(int id) {
        AnimatedSprite sprite;

        // Ids that share a sheet layout are grouped on one branch, and each still gets its own
        // image because getTexture switches on the same id. In every branch here the last
        // RegionSplitter argument is at most the product of the first two, for example 3 × 3 with
        // 9 for buildings and 4 × 4 with 11 for the ball sheet.
        switch (id) {
		case Constants.ASSET_ID_BUILDING_0:
		case Constants.ASSET_ID_BUILDING_1:
		case Constants.ASSET_ID_BUILDING_2:
		case Constants.ASSET_ID_BUILDING_3:
		case Constants.ASSET_ID_BUILDING_4:
		case Constants.ASSET_ID_BUILDING_5:
		case Constants.ASSET_ID_BUILDING_6:
		case Constants.ASSET_ID_BUILDING_7:
		case Constants.ASSET_ID_BUILDING_8:
		case Constants.ASSET_ID_BUILDING_9:
		case Constants.ASSET_ID_BUILDING_10:
		case Constants.ASSET_ID_BUILDING_11:
		case Constants.ASSET_ID_BUILDING_12:
		case Constants.ASSET_ID_BUILDING_13:
		case Constants.ASSET_ID_BUILDING_14:
		case Constants.ASSET_ID_BUILDING_15:
		case Constants.ASSET_ID_BUILDING_16:
		case Constants.ASSET_ID_BUILDING_17:
		case Constants.ASSET_ID_BUILDING_18:
		case Constants.ASSET_ID_BUILDING_19:
		case Constants.ASSET_ID_BUILDING_20:
		case Constants.ASSET_ID_BUILDING_21:
		case Constants.ASSET_ID_BUILDING_22:
		case Constants.ASSET_ID_BUILDING_23:
		case Constants.ASSET_ID_BUILDING_24:
		case Constants.ASSET_ID_BUILDING_25:
		case Constants.ASSET_ID_BUILDING_AEVUM:
			// All 27 building ids (0 to 25 plus ASSET_ID_BUILDING_AEVUM) share these arguments and
			// the rate of 1 / 12f. A building image laid out on a different grid would need its
			// own case.
			sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 3, 3, 9));
    		break;

		// ASSET_BALL_SPRITESHEET is also handed out whole by getSprite. Both paths use the same
		// pooled texture, so both count against one TextureReference.
		case Constants.ASSET_BALL_SPRITESHEET:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 11));
    		break;

		// The crane and its arm both pass 2 and 8 but differ in the last argument, 16 against 12,
		// so the two sheets stay in separate cases.
		case Constants.ASSET_ANIMATION_CRANE:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 8, 16));
    		break;

		case Constants.ASSET_ANIMATION_CRANE_ARM:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 8, 12));
    		break;

		// Has the same arguments as the two small cars on the next branch, so merging the labels
		// would not change the result.
		case Constants.ASSET_CAR:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 12));
    		break;

		case Constants.ASSET_SMALL_CAR_1:
		case Constants.ASSET_SMALL_CAR_2:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 12));
    		break;

		// Same rate and arguments as the explosion, campaign marker, easel and tires branches: 1 /
		// 12f or 1 / 15f with a 2 by 4 split into 8.
		case Constants.ASSET_HOLE:
			sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 8));
    		break;

		// 1 / 5f is 0.2, the same value the button branches use. Together with 1, 2, 2 this
		// matches the layout of the plain buttons further down.
		case Constants.ASSET_SPIKED_BALL:
			sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 1, 2, 2));
    		break;

		// The three item balls share one branch, so their sheets must follow the same 2, 4, 5
		// split. Each still loads its own file through getTexture.
		case Constants.ASSET_INVENCIBLE_BALL:
		case Constants.ASSET_FLOWER_BALL:
		case Constants.ASSET_LIFE_BALL:
			sprite = new AnimatedSprite(1 / 10f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 5));
    		break;

		case Constants.ASSET_EASEL:
		case Constants.ASSET_TIRES:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 8));
    		break;

    		// The braces give each case its own block, because Java variables declared directly in
    		// a switch share one scope across all cases. Without them, the second Texture tex
    		// declaration would clash with the first and not compile.
    		case Constants.ASSET_OZIRES:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 15f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 7));
    		}
    		break;

    		case Constants.ASSET_OBJECTIVES:
    		{
    			Texture tex = getTexture(id);
        		// 1 / 5f gives 0.2 here, with 8 and 2 giving 16 cells of which 10 are requested.
        		// ASSET_OBJECTIVES_COLORS below uses the same rate with 4, 2, 8.
        		sprite = new AnimatedSprite(1 / 5f,
        				RegionSplitter.extractRegionsFromTexture(tex, 8, 2, 10));
    		}
    		break;

    		case Constants.ASSET_CLOCK:
    		{
    			Texture tex = getTexture(id);
				// 1/1f is 1.0, the largest rate value in this method. The number, trophy,
				// unlocked-words and tutorial-words branches use it too.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 8, 32));
    		}
    		break;

    		case Constants.ASSET_NUMBERS:
    		{
    			Texture tex = getTexture(id);
				// Same 1/1f rate as the clock, with a 4 by 4 split and a last argument of 16,
				// equal to the full product.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 4, 16));
    		}
    		break;

    		case Constants.ASSET_BUTTON_PLAY:
    		{
    			Texture tex = getTexture(id);
    			// Has the same arguments as the seven-id button branch below. It stays a separate
    			// case only as its own label.
    			sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		// These seven button ids share this branch; getTexture picks each one's file by id.
    		case Constants.ASSET_BUTTON_EXIT:
    		case Constants.ASSET_BUTTON_PAUSE:
    		case Constants.ASSET_BUTTON_BACK:
    		case Constants.ASSET_BUTTON_SETTINGS:
    		case Constants.ASSET_BUTTON_BACK_CICLE:
    		case Constants.ASSET_BUTTON_INTERROGATION:
    		case Constants.ASSET_BUTTON_SKIP:
    		{
    			Texture tex = getTexture(id);
    			sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		case Constants.ASSET_EXP_0:
    		case Constants.ASSET_EXP_1:
    		{
    			Texture tex = getTexture(id);
        		// Both explosion ids share 1 / 12f and the 2, 4, 8 split, but each loads its own
        		// file, so the two sheets must keep the same layout.
        		sprite = new AnimatedSprite(1 / 12f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 8));
    		}
    		break;

    		case Constants.ASSET_BUTTON_FEINT:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		case Constants.ASSET_CAMPAIGN_MARKER:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 12f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 8));
    		}
    		break;

    		// The sound, music and gfx buttons use a 2 by 2 split with 4 requested. That differs
    		// from the 1, 2, 2 of the other buttons, so their sheets hold twice as many cells.
    		case Constants.ASSET_BUTTON_SOUND:
    		case Constants.ASSET_BUTTON_MUSIC:
    		case Constants.ASSET_BUTTON_GFX:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 2, 4));
    		}
    		break;

    		case Constants.ASSET_CAMPAIGN_TROPHIES_BIG:
    		{
    			Texture tex = getTexture(id);
				// The big and mini trophy sheets use identical arguments; only their files, chosen
				// in getTexture, differ.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 3));
					
    		}
    		break;

    		case Constants.ASSET_CAMPAIGN_TROPHIES_MINI:
    		{
    			Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 3));
    		}
    		break;

    		case Constants.ASSET_OBJECTIVES_COLORS:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 4, 2, 8));
    		}
    		break;

    		// This case and the bomb ball case pass getTexture(id) inline instead of through a
    		// local, so they need no braces.
    		case Constants.ASSET_BUILDINGS_AND_BALLS_FIRST_SPRITE:
				sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 8, 26));
				break;

    		case Constants.ASSET_BUTTON_EMPTY:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_ESQ:
			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_DIR:
			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_FRONT:
			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_BONUS:
			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_SECRET:
			{
				Texture tex = getTexture(id);
				// The campaign play buttons request 4 cells from a 1 by 4 split, unlike the 1, 2,
				// 2 of the other buttons.
				sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 4));
				// The break sits inside the block here, unlike the neighbouring cases. It still
				// leaves the switch, so the effect is the same.
				break;
			}

			case Constants.ASSET_BOMB_BALL:
				sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 1, 2, 2));
				break;

    		case Constants.ASSET_UNLOCKED_WORDS:
    		{
    			Texture tex = getTexture(id);
				// 4 by 4 with 15 requested leaves one of the sixteen possible cells out, at a rate
				// of 1.0.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 4, 15));
    		}
    		break;

			case Constants.ASSET_BUTTON_SITE_LINK:
				{
				Texture tex = getTexture(id);
				// The link button and the two social buttons after it use identical arguments.
				// They differ only in the file getTexture loads for each id.
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case Constants.ASSET_BUTTON_FACEBOOK:
				{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case Constants.ASSET_BUTTON_TWITTER:
				{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case Constants.ASSET_WORDS_BONUS_SECRET_TUTORIAL:
			{
				Texture tex = getTexture(id);
				// 3 and 1 with 3 requested, at 1/1f. This is the only split here whose second
				// argument is smaller than its first.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 3, 1, 3));
			}
			break;

    		// Thrown before getTexture is called, so an unknown id loads nothing and changes no
    		// reference count.
    		default:
    			throw new RuntimeException("Missing AnimatedSprite for id: " + id);
        }
        
        // Reached only after some branch has assigned sprite, because the default throws. That is
        // also why the compiler accepts the uninitialised declaration above.
        return sprite;
    }

    /**
     * Creates a new Music on every call, with no pool. Two calls for the same id give two
     * independent objects. Neither is released by this factory's dispose, so each caller owns what
     * it receives.
     */
    @Override
    public Music getMusic(int id) {
        Music music;

        switch (id) {
		case Constants.ASSET_MUSIC_MENU:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/intro.ogg"));
			break;
		case Constants.ASSET_MUSIC_IN_GAME:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/game2.ogg"));
			break;
		case Constants.ASSET_MUSIC_STORY:
		    music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/story.ogg"));
			break;

		// ASSET_MUSIC_GAME_OVER and ASSET_SOUND_GAME_OVER both point at data/mfx/gameover.ogg. One
		// is opened as streamed Music, the other as a Sound kept in soundPool.
		case Constants.ASSET_MUSIC_GAME_OVER:
		    music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/gameover.ogg"));
			break;
        // Any id without a case throws here before anything is opened.
        default:
			throw new RuntimeException("Missing Music for id: " + id);
        }
        
        return music;
    }

    /**
     * Returns the cached Sound for id and creates it from resource only on the first request. The
     * path is used only then: a later call with the same id but another path still returns the
     * first Sound. The instance is shared by every caller, and only this factory's dispose
     * releases it.
     */
    private Sound findSoundInPool(int id, String resource) {
        Sound snd;
        
        if (soundPool.containsKey(id)) {
            snd = soundPool.get(id);
        } else {
            // If newSound throws while loading, put is never reached. The id stays uncached, and
            // the next request tries the file again.
            snd = Gdx.audio.newSound(Gdx.files.internal(resource));
            soundPool.put(id, snd);
        }
        
        return snd;
    }
    
    /**
     * Maps each sound id to its file and defers to findSoundInPool, so each id is loaded at most
     * once over the factory's life.
     */
    @Override
    public Sound getSound(int id) {
        Sound sound;
		
		switch (id) {
		case Constants.ASSET_SOUND_FLOWER:
			sound = findSoundInPool(id, "data/mfx/flower.ogg");
			break;
		case Constants.ASSET_SOUND_SPIKE:
			sound = findSoundInPool(id, "data/mfx/spiked_ball.ogg");
			break;
		case Constants.ASSET_SOUND_OZIRES:
			sound = findSoundInPool(id, "data/mfx/wrcbkingBeller.ogg");
			break;
		case Constants.ASSET_SOUND_LIFEUP:
			sound = findSoundInPool(id, "data/mfx/life_up.ogg");
			break;
		case Constants.ASSET_SOUND_INVENCIBLE:
			sound = findSoundInPool(id, "data/mfx/invencible.ogg");
			break;
		// The two explosion sounds and the two game-over explosion sounds below are separate ids
		// with separate files, each pooled on its own.
		case Constants.ASSET_SOUND_EXPLOSION_1:
			sound = findSoundInPool(id, "data/mfx/explosion1.ogg");
			break;
		case Constants.ASSET_SOUND_EXPLOSION_2:
			sound = findSoundInPool(id, "data/mfx/explosion2.ogg");
			break;
		case Constants.ASSET_SOUND_EXP_0:
			sound = findSoundInPool(id, "data/mfx/game_over_exp_0.ogg");
			break;
		case Constants.ASSET_SOUND_EXP_1:
			sound = findSoundInPool(id, "data/mfx/game_over_exp_1.ogg");
			break;
		case Constants.ASSET_SOUND_CAR:
			sound = findSoundInPool(id, "data/mfx/car.ogg");
			break;
			
		case Constants.ASSET_SOUND_EASEL:
			sound = findSoundInPool(id, "data/mfx/easel.ogg");
			break;
			
		case Constants.ASSET_SOUND_HOLE:
			sound = findSoundInPool(id, "data/mfx/hole.ogg");
			break;
			
		case Constants.ASSET_SOUND_TIRES:
			sound = findSoundInPool(id, "data/mfx/tires.ogg");
			break;
		
		case Constants.ASSET_SOUND_BOMB_BALL:
			sound = findSoundInPool(id, "data/mfx/bomb_ball.ogg");
			break;
			
		case Constants.ASSET_SOUND_SMALL_CAR_HORN:
			sound = findSoundInPool(id, "data/mfx/horn_small_car.ogg");
			break;

		// This Sound shares its file with the game-over music but is cached in soundPool, so
		// repeated requests reuse one loaded copy.
		case Constants.ASSET_SOUND_GAME_OVER:
			sound = findSoundInPool(id, "data/mfx/gameover.ogg");
			break;

		case Constants.ASSET_SOUND_CAR_HORN:
			sound = findSoundInPool(id, "data/mfx/horn_car.ogg");
			break;

		// Like the other getters, an unknown id throws rather than returning null, and nothing is
		// added to soundPool.
		default:
			throw new RuntimeException("Missing Sound for id: " + id);
		}

        return sound;
    }

    /**
     * Wraps the whole pooled texture for id in a new Sprite, adding one to its reference count.
     * Each call gives a separate Sprite, so position, scale or colour set on one never reaches
     * another, while all of them share the same texture.
     */
    @Override
    public Sprite getSprite(int id) {
        switch (id) {
		case Constants.ASSET_BALL_SPRITESHEET:
		case Constants.ASSET_LOGO_AEVUM:
		case Constants.ASSET_HUD_MENU:
		case Constants.ASSET_HUD_GAME:
		case Constants.ASSET_HUD_SETTINGS:
		case Constants.ASSET_LIFE:
		case Constants.ASSET_SCENE_MAIN_MENU_BACKGROUND:
		case Constants.ASSET_SCENE_CHOOSE_GAME_MODE_BACKGROUND:
		case Constants.ASSET_TAB_ARCADE:
		case Constants.ASSET_TAB_CAMPAIGN:
		case Constants.ASSET_HUD_RECTANGLE:
		case Constants.ASSET_SCENE_GAME_OVER_BACKGROUND:
		case Constants.ASSET_SCENE_CAMPAIGN_GLOBAL_BACKGROUND:
		case Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1:
		case Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_BACKGROUND:
		case Constants.ASSET_TAB_PAUSE:
		case Constants.ASSET_CAMPAIGN_VICTORY_PART_TOP:
		case Constants.ASSET_CAMPAIGN_VICTORY_PART_LEFT:
		case Constants.ASSET_CAMPAIGN_VICTORY_WORD:
		case Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_PANE:
		case Constants.ASSET_TAB_NEW_RECORD:
		case Constants.ASSET_ID_EYE:
		case Constants.ASSET_ID_BALOON:
		case Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_2:
		case Constants.ASSET_ID_GEAR:
		case Constants.ASSET_TAB_UNLOCKED:
		case Constants.ASSET_ID_SAD_FACE:
		case Constants.ASSET_ID_HAPPY_FACE:
		case Constants.ASSET_ID_SUCCESS:
		case Constants.ASSET_ID_FAIL:
		case Constants.ASSET_ID_EQUALS:
		case Constants.ASSET_ID_MRB:
		case Constants.ASSET_NUMBERS_PTS:
		case Constants.ASSET_ID_PLUS:
		case Constants.ASSET_ID_ONLY:
		case Constants.ASSET_ID_DONT_LOSE_LIFE:
		case Constants.ASSET_SCENE_SETTINGS_BACKGROUND:
		case Constants.ASSET_LOCKED_ARCADE:
		case Constants.ASSET_ID_BALOON_BORDER:
		case Constants.ASSET_SCENE_CREDITS_BACKGROUND:
		case Constants.ASSET_SCENE_STORY_1_01:
		case Constants.ASSET_SCENE_STORY_1_02:
		case Constants.ASSET_SCENE_STORY_1_03:
		case Constants.ASSET_SCENE_STORY_1_04:
		case Constants.ASSET_SCENE_STORY_1_05:
		case Constants.ASSET_SCENE_STORY_1_06:
		case Constants.ASSET_SCENE_STORY_1_THE_END:
		case Constants.ASSET_SCENE_STORY_1_THE_END2:
		case Constants.ASSET_SCENE_STORY_1_THE_END3:
		case Constants.ASSET_SCENE_STORY_1_THE_END4:
		case Constants.ASSET_LOCK_BALLOON:
		case Constants.ASSET_LOCK_BORDER:
		case Constants.ASSET_ID_HOLD_ME:
		case Constants.ASSET_SCENE_GAME_OVER_POINTS_MARKER:
		case Constants.ASSET_WORD_COMING_SOON:
		case Constants.ASSET_ID_WITH:
		case Constants.ASSET_ID_SIDEWALK_DEFAULT:
		case Constants.ASSET_ID_SIDEWALK_FIRE:
		case Constants.ASSET_ID_SIDEWALK_BLUE:
		case Constants.ASSET_ID_SIDEWALK_GREY:
		case Constants.ASSET_ID_SIDEWALK_GREEN:
		case Constants.ASSET_ID_SIDEWALK_HELL:
		case Constants.ASSET_ID_SIDEWALK_GREY_SOFT:
		case Constants.ASSET_ID_SIDEWALK_PINK_GREY:
		case Constants.ASSET_ID_SIDEWALK_PINK_SOFT:
		case Constants.ASSET_ID_SIDEWALK_WHITE_RED:
		case Constants.ASSET_ID_HELP_SCREEN_1:
		case Constants.ASSET_ID_HELP_SCREEN_2:
		case Constants.ASSET_ID_HELP_SCREEN_3:
		case Constants.ASSET_ID_HELP_SCREEN_4:
		case Constants.ASSET_ID_HELP_SCREEN_5:
		case Constants.ASSET_ID_SIDEWALK_GOLD:
		case Constants.ASSET_ID_SIDEWALK_WHITE_GOLD:
		{
			Sprite sprite = new Sprite(getTexture(id));
			// flip(false, true) mirrors the texture coordinates vertically and leaves x untouched.
			// Every id on this branch gets the same flip, so an image that must appear unflipped
			// would need its own path.
			sprite.flip(false, true);
			return sprite;
		}

        // Ids handled only by getAnimation, such as the buttons, land here and throw, even though
        // getTexture knows them.
        default:
            throw new RuntimeException("Missing Sprite for id: " + id);
        }
    }

    /**
     * Returns the pooled texture for id while its count is above zero, adding one to that count.
     * Otherwise it loads the file, registers the new reference and fetches once. For example, the
     * first call loads and leaves the count at 1, and a second call returns the same Texture at 2.
     * After two disposals the count is 0 and the texture is freed, so the next call loads a new
     * one and overwrites the old map entry.
     */
    @Override
    public Texture getTexture(int id) {
        Texture texture;

        // The count check is needed because a texture whose count reached zero has already been
        // freed by its decorator but is still sitting in texturePool. Returning it would hand out
        // a disposed texture.
        if (texturePool.containsKey(id) && texturePool.get(id).getReferenceCount() > 0) {
            texture = texturePool.get(id).fetch();
        } else {
            ManagedTextureDecorator managedTexture;

            // getAnimation and getSprite both call this method first, so any id they serve needs a
            // case here. An id without one throws before anything is loaded or pooled.
            switch (id) {
			case Constants.ASSET_ID_BUILDING_0:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building0.png"));
				break;

			case Constants.ASSET_ID_BUILDING_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building1.png"));
				break;
				
			case Constants.ASSET_ID_BUILDING_2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building2.png"));
				break;

			case Constants.ASSET_ID_BUILDING_3:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building3.png"));
				break;

			case Constants.ASSET_ID_BUILDING_4:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building4.png"));
				break;

			case Constants.ASSET_ID_BUILDING_5:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building5.png"));
				break;

			case Constants.ASSET_ID_BUILDING_6:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building6.png"));
				break;

			case Constants.ASSET_ID_BUILDING_7:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building7.png"));
				break;

			case Constants.ASSET_ID_BUILDING_8:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building8.png"));
				break;

			case Constants.ASSET_ID_BUILDING_9:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building9.png"));
				break;

			case Constants.ASSET_ID_BUILDING_10:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building10.png"));
				break;

			case Constants.ASSET_ID_BUILDING_11:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building11.png"));
				break;

			case Constants.ASSET_ID_BUILDING_12:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building12.png"));
				break;

			case Constants.ASSET_ID_BUILDING_13:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building13.png"));
				break;
				
			case Constants.ASSET_ID_BUILDING_14:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building14.png"));
				break;

			case Constants.ASSET_ID_BUILDING_15:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building15.png"));
				break;

			case Constants.ASSET_ID_BUILDING_16:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building16.png"));
				break;

			case Constants.ASSET_ID_BUILDING_17:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building17.png"));
				break;

			// Ids 18 to 24 load from the bad_buildings_2 folder, while 25 goes back to
			// good_buildings_2. The folder is written out per case, not derived from the id.
			case Constants.ASSET_ID_BUILDING_18:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building18.png"));
				break;
				
			case Constants.ASSET_ID_BUILDING_19:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building19.png"));
				break;

			case Constants.ASSET_ID_BUILDING_20:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building20.png"));
				break;
				
			case Constants.ASSET_ID_BUILDING_21:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building21.png"));
				break;

			case Constants.ASSET_ID_BUILDING_22:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building22.png"));
				break;

			case Constants.ASSET_ID_BUILDING_23:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building23.png"));
				break;

			case Constants.ASSET_ID_BUILDING_24:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building24.png"));
				break;

			case Constants.ASSET_ID_BUILDING_25:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building25.png"));
				break;

			case Constants.ASSET_ID_BUILDING_AEVUM:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/aevum2.png"));
				break;

			// The same texture, pooled under this one id, backs both getAnimation and getSprite
			// for the ball sheet.
			case Constants.ASSET_BALL_SPRITESHEET:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_ball_mult2.png"));
				break;

			case Constants.ASSET_ANIMATION_CRANE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_crane_mult2.png"));
				break;

			case Constants.ASSET_ANIMATION_CRANE_ARM:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_arm_mult2.png"));
				break;

			// ASSET_CHAIN_1 and ASSET_CHAIN_2 appear in no other switch in this class, so only
			// direct getTexture calls hand them out.
			case Constants.ASSET_CHAIN_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/chain1.png"));
				break;

			case Constants.ASSET_CHAIN_2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/chain2.png"));
				break;

			case Constants.ASSET_CAR:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_1_mult2.png"));
				break;

			case Constants.ASSET_SMALL_CAR_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_2_mult2.png"));
				break;

			case Constants.ASSET_SMALL_CAR_2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_3_mult2.png"));
				break;

			case Constants.ASSET_HOLE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hole_mult2.png"));
				break;

			case Constants.ASSET_SPIKED_BALL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_spiked_ball.png"));
				break;

			case Constants.ASSET_INVENCIBLE_BALL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_invencible_mult2.png"));
				break;

			case Constants.ASSET_EASEL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/easel_mult2.png"));
				break;

			case Constants.ASSET_FLOWER_BALL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_flower_mult2.png"));
				break;

			case Constants.ASSET_TIRES:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tires_mult2.png"));
				break;

			case Constants.ASSET_LIFE_BALL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_life_up_mult2.png"));
				break;

			case Constants.ASSET_OZIRES:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/ozires_smart.png"));
				break;

			case Constants.ASSET_OBJECTIVES:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/objectives2.png"));
				break;

			case Constants.ASSET_LOGO_AEVUM:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/logo_aevum.png"));
				break;

			case Constants.ASSET_HUD_MENU:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/menuHUD.png"));
				break;
			case Constants.ASSET_HUD_SETTINGS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/settingsHUD.png"));
				break;
				
			case Constants.ASSET_CLOCK:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/clock.png"));
				break;
			case Constants.ASSET_LIFE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/lifeHUD.png"));
				break;
			case Constants.ASSET_NUMBERS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/numbers.png"));	
				break;

			case Constants.ASSET_SCENE_MAIN_MENU_BACKGROUND:
				// JPEG files carry no alpha channel, but they are still uploaded in the RGBA4444
				// format that the decorator uses for every texture.
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/menu_inicial_500.jpg"));
				break;
			case Constants.ASSET_BUTTON_PLAY:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play.png"));
				break;

			case Constants.ASSET_BUTTON_EXIT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_exit.png"));
				break;
			case Constants.ASSET_SCENE_CHOOSE_GAME_MODE_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_choose_game_mode_mult2.jpg"));
				break;

			case Constants.ASSET_TAB_ARCADE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_arcade.png"));
				break;

			case Constants.ASSET_TAB_CAMPAIGN:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_campaign.png"));
				break;

			case Constants.ASSET_HUD_RECTANGLE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hud_rectangle.png"));
				break;
			case Constants.ASSET_BUTTON_PAUSE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_pause.png"));
				break;

			case Constants.ASSET_BUTTON_BACK:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_back.png"));
				break;

			case Constants.ASSET_BUTTON_SETTINGS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_settings.png"));
				break;

			case Constants.ASSET_SCENE_GAME_OVER_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/game_over_back.jpg"));
				break;

			case Constants.ASSET_EXP_0:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/exp_0_mult2.png"));
				break;

			case Constants.ASSET_EXP_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/exp_1_mult2.png"));
				break;

			case Constants.ASSET_BUTTON_FEINT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_feint.png"));
				break;

			case Constants.ASSET_SCENE_CAMPAIGN_GLOBAL_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_global_mult2.jpg"));
				break;

			case Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_local_area_1_mult2.jpg"));
				break;

			case Constants.ASSET_CAMPAIGN_MARKER:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_marker.png"));
				break;

			case Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_objectives_scene_back_mult2.jpg"));
				break;

			case Constants.ASSET_TAB_PAUSE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_pause.png"));
				break;

			case Constants.ASSET_BUTTON_SOUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_sound.png"));
				break;

			case Constants.ASSET_BUTTON_MUSIC:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_music.png"));
				break;

			case Constants.ASSET_CAMPAIGN_VICTORY_PART_TOP:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_part_top_mult2.png"));
				break;

			case Constants.ASSET_CAMPAIGN_VICTORY_PART_LEFT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_part_left_mult2.png"));
				break;

			case Constants.ASSET_CAMPAIGN_VICTORY_WORD:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_word_mult2.png"));
				break;

			case Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_PANE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_objectives_scene_pane_mult2.png"));
				break;

			case Constants.ASSET_CAMPAIGN_TROPHIES_BIG:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/trophies_big_mult2.png"));
				break;

			case Constants.ASSET_CAMPAIGN_TROPHIES_MINI:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/trophies_mini_mult2.png"));
				break;

			case Constants.ASSET_OBJECTIVES_COLORS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/colors.png"));
				break;

			case Constants.ASSET_BUILDINGS_AND_BALLS_FIRST_SPRITE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/icons_firsts_sprites.png"));
				break;

			case Constants.ASSET_TAB_NEW_RECORD:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_record.png"));
				break;

			case Constants.ASSET_ID_EYE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/eye.png"));
				break;

			case Constants.ASSET_ID_BALOON:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/baloon.png"));
				break;

			case Constants.ASSET_BUTTON_EMPTY:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_empty.png"));
				break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_ESQ:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_esq_mult2.png"));
				break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_DIR:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_dir_mult2.png"));
				break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_FRONT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_front_mult2.png"));
				break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_BONUS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_bonus_mult2.png"));
				break;

			case Constants.ASSET_BUTTON_PLAY_CAMPAIGN_SECRET:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_secret_mult2.png"));
				break;

			case Constants.ASSET_SCENE_CAMPAIGN_LOCAL_AREA_2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_local_area_2_mult2.jpg"));
				break;

			case Constants.ASSET_ID_GEAR:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/gear_0.png"));
				break;

			case Constants.ASSET_TAB_UNLOCKED:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_unlocked_mult2.png"));
				break;

			case Constants.ASSET_ID_SAD_FACE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/sad.png"));
				break;

			case Constants.ASSET_ID_HAPPY_FACE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/smiley.png"));
				break;

			case Constants.ASSET_ID_SUCCESS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/success.png"));
				break;

			case Constants.ASSET_ID_FAIL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/error.png"));
				break;

			case Constants.ASSET_ID_EQUALS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/equals.png"));
				break;

			case Constants.ASSET_ID_MRB:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/mrb.png"));
				break;

			case Constants.ASSET_NUMBERS_PTS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/pts.png"));
				break;

			case Constants.ASSET_ID_PLUS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/plus.png"));
				break;

			case Constants.ASSET_ID_ONLY:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/only.png"));
				break;

			case Constants.ASSET_ID_DONT_LOSE_LIFE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/dontLoseLife.png"));
				break;

			case Constants.ASSET_SCENE_SETTINGS_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_settings_mult2.jpg"));
				break;

			case Constants.ASSET_BUTTON_GFX:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_gfx.png"));
				break;

			case Constants.ASSET_BOMB_BALL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bomb_ball.png"));
				break;

			case Constants.ASSET_LOCKED_ARCADE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/locked_arcade_mult2.png"));
				break;

			case Constants.ASSET_UNLOCKED_WORDS:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/unlocked_words_mult2.jpg"));
				break;

			case Constants.ASSET_ID_BALOON_BORDER:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/baloon_border.png"));
				break;

			case Constants.ASSET_SCENE_CREDITS_BACKGROUND:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_credits_mult2.jpg"));
				break;

			// ASSET_SCENE_STORY_1_01 and ASSET_SCENE_STORY_1_03 name the same file but are pooled
			// under different ids. If both are in use at once, the image is loaded into two
			// separate textures.
			case Constants.ASSET_SCENE_STORY_1_01:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_2_hospital_noite.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_02:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_1_hospital_dia.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_03:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_2_hospital_noite.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_04:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_3_escola_dia.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_05:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_4_escola_noite.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_06:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_6_liberdade.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_THE_END:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_1.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_THE_END2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_2.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_THE_END3:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_3.jpg"));
				break;

			case Constants.ASSET_SCENE_STORY_1_THE_END4:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_4.jpg"));
				break;

			case Constants.ASSET_LOCK_BALLOON:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_5_balao.png"));
				break;

			case Constants.ASSET_BUTTON_SITE_LINK:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/site_link.png"));
				break;

			case Constants.ASSET_LOCK_BORDER:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_5_borda_piscante.png"));
				break;

			case Constants.ASSET_BUTTON_FACEBOOK:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/facebook_logo.png"));
				break;

			case Constants.ASSET_BUTTON_TWITTER:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/twitter_logo.png"));
				break;


			case Constants.ASSET_ID_HOLD_ME:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hold-me.png"));
				break;
			case Constants.ASSET_BUTTON_BACK_CICLE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_back_cicle.png"));
				break;

			case Constants.ASSET_SCENE_GAME_OVER_POINTS_MARKER:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/game_over_points_marker_mult2.png"));
				break;
			case Constants.ASSET_WORD_COMING_SOON:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/word_coming_soon_mult2.png"));
				break;
			case Constants.ASSET_ID_WITH:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/with.png"));
				break;
			case Constants.ASSET_BUTTON_INTERROGATION:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_interrogation.png"));
				break;
			case Constants.ASSET_BUTTON_SKIP:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_skip.png"));
				break;
			// Each sidewalk id loads its own JPEG, and getSprite hands it out whole and flipped.
			case Constants.ASSET_ID_SIDEWALK_DEFAULT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_default_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_FIRE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_fire_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_BLUE:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_blue_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_GREY:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_grey_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_GREEN:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_green_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_HELL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_hell_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_GREY_SOFT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_grey_soft_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_PINK_GREY:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_pink_grey_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_PINK_SOFT:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_pink_soft_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_WHITE_RED:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_white_red_mult2.jpg"));
				break;
			case Constants.ASSET_WORDS_BONUS_SECRET_TUTORIAL:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/words_bonus_secret_tutorial_mult2.png"));
				break;
			// The five help screens are separate ids and separate pool entries, so showing one
			// does not keep another loaded.
			case Constants.ASSET_ID_HELP_SCREEN_1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen1.jpg"));
				break;
			case Constants.ASSET_ID_HELP_SCREEN_2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen2.jpg"));
				break;
			case Constants.ASSET_ID_HELP_SCREEN_3:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen3.jpg"));
				break;
			case Constants.ASSET_ID_HELP_SCREEN_4:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen4.jpg"));
				break;
			case Constants.ASSET_ID_HELP_SCREEN_5:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen5.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_GOLD:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_gold_mult2.jpg"));
				break;
			case Constants.ASSET_ID_SIDEWALK_WHITE_GOLD:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_white_gold_mult2.jpg"));
				break;
			// Ids known only to getMusic or getSound end here too, since textures and audio use
			// separate switches.
			default:
				throw new RuntimeException("Missing Texture for id: " + id);
            }

            // Linear filtering for both minification and magnification smooths a texture drawn at
            // a size other than its own. When the flag is off, the filter stays as the Texture
            // constructor set it.
            if (isHighDefinition) {
            	managedTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            
            // bind() makes this texture the one bound to the active texture unit right after
            // loading. The reference is then stored, replacing any old entry whose count had
            // fallen to zero.
            managedTexture.bind();
            
            // creates and stores the texture in a pool to avoid loading the same texture many times
            texturePool.put(id, managedTexture.getReference());
            
            // fetches the texture to use it
            texture = managedTexture.getReference().fetch();
        }
        
        // Every path leaves the count one higher than before the call. Each texture obtained here,
        // directly or inside a Sprite or AnimatedSprite, must be matched by one dispose() on it
        // for the count to return to zero.
        return texture;
    }

    /**
     * Has no cases: every call throws. This factory hands out regions only inside the
     * AnimatedSprite objects returned by getAnimation.
     */
    @Override
    public TextureRegion getTextureRegion(int id) {
        throw new RuntimeException("Missing TextureRegion for id: " + id);
    }

    /**
     * Affects only textures loaded after the call; pooled textures are neither reloaded nor
     * refiltered. A change fully shows only once their counts fall to zero and getTexture loads
     * them again.
     */
    @Override
    public void setIsHighDefinition(boolean isHighDefinition) {
        this.isHighDefinition = isHighDefinition;
    }
    
    /**
     * A reference to a texture resource that keeps track
     * of the number of usages of the texture.
     */
    protected static class TextureReference
	{
		/**
		 * In this class each reference is created by a ManagedTextureDecorator for itself, so this
		 * field is the decorator and its dispose goes through the counting below.
		 */
		private final Texture texture;
		/**
		 * Rises with each fetch and falls with each release. getTexture treats a value of zero or
		 * below as a freed texture.
		 */
		private short referenceCount;

		/**
		 * Constructor.
		 *
		 * @param  texture The texture that will been referenced
		 */
		TextureReference(Texture texture)
		{
			// Starts at zero rather than one, because getTexture calls fetch right after
			// registering the reference, which brings the count to 1 for the first user.
			this.texture = texture;
			referenceCount = 0;
		}

		/**
		 * Disposes the reference to the texture.
		 */
		public void dispose()
		{
			// Forwards to the texture's own dispose. For a ManagedTextureDecorator that is one
			// release, not an unconditional free.
			texture.dispose();
		}

		/**
		 * Fetches the texture of the reference.
		 *
		 * @return the fetched texture
		 */
		public Texture fetch()
		{
			// Counts a new user before handing the texture out. getTexture relies on this to keep
			// a shared texture alive until each user has disposed it.
			referenceCount++;
			return texture;
		}

		/**
		 * Returns the number of references for this texture.
		 *
		 * @return the number of references that point to this texture
		 * @see #release()
		 */
		public int getReferenceCount()
		{
			// Widens the short count to int. getTexture uses it to tell a live pooled texture,
			// above 0, from one already freed.
			return referenceCount;
		}

		/**
		 * Releases a texture from the reference.
		 *
		 * @return true if there is no more reference to this texture, false otherwise
		 */
		public boolean release()
		{
			// Decrements first, then compares. A count of 2 becomes 1 and returns false; 1 becomes
			// 0 and returns true; a count already at 0 goes to -1 and still returns true, so
			// repeated releases keep reporting no users.
			return --referenceCount <= 0;
		}
	}
    
	/**
	 * A managed texture that is only disposed when a reference to it
	 * is requested to be disposed in this class.
	 */
	protected static class ManagedTextureDecorator extends Texture
	{
		/**
		 * Java runs field initialisers after the Texture constructor has finished, so this
		 * reference wraps the fully loaded texture. Each decorator has exactly one reference for
		 * its whole life.
		 */
		private final TextureReference reference = new TextureReference(this);

		/**
		 * Constructor that creates a texture from the specified file.
		 * 
		 * @param file the file to load the tesxture from.
		 */
		public ManagedTextureDecorator(FileHandle file)
		{
			// Loads the file as RGBA4444, with 4 bits for each of red, green, blue and alpha, or
			// 16 bits per pixel, and with mipmaps off. This halves memory against 8-bit channels
			// at the cost of colour depth.
			super(file, Pixmap.Format.RGBA4444, false);
		}

		/**
		 * Disposes the application's reference to this texture.
		 */
		@Override
		public void dispose()
		{
			// A holder calling dispose() only releases one count. super.dispose() frees the GPU
			// texture only when release reports zero or fewer users, so a texture shared by a
			// Sprite and an AnimatedSprite survives the first of their two disposals.
			if(reference.release()) {
				super.dispose();
			}
		}
		
		/**
		 * Returns the reference to the managed texture.
		 *
		 * @return the reference of this managed texture
		 */
		public TextureReference getReference()
		{
			// Returns the same reference object every time. getTexture stores it in texturePool
			// and fetches through it, so the pool and the decorator always share one count.
			return reference;
		}
	}
}
