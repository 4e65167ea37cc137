package com.torvavik.wrckb.assets;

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

public class NormalAssetFactory implements AssetsFactory {
    /**
     * This defaults to true and is read each time a new texture is created in getTexture.
     */
    private boolean isHighDefinition = true;
    /**
     * The map is keyed by texture id. The same id can also appear in the sound pool or elsewhere
     * without any clash, because the pools are separate.
     */
    private final HashMap<Integer, TextureReference> texturePool = new HashMap<>();
    private final HashMap<Integer, Sound> soundPool = new HashMap<>();

    public NormalAssetFactory() {
		// data slot 8 holds the graphics quality setting
		if (WreckingBallerApplication.getData(8) < 1) {
			isHighDefinition = false;
		}
    }

    @Override
    public void dispose() {
        // Each pooled entry goes through TextureReference.dispose, which calls the decorator's own
        // dispose. That drops one reference and frees the GL texture only when the count reaches
        // zero. The maps themselves are left as they are.
        for (Map.Entry<Integer, TextureReference> m : texturePool.entrySet()) {
            m.getValue().dispose();
    	}
        
        // Sounds are not reference counted, so this frees every cached sound at once. Any Sound
        // handed out earlier must not be used after this.
        for (Map.Entry<Integer, Sound> m : soundPool.entrySet()) {
            m.getValue().dispose();
        }
    }

    @Override
    public AnimatedSprite getAnimation(int id) {
        // Each branch fetches its texture through getTexture, so every animation built here holds
        // one texture reference. The sheet is freed only after that reference is released.
        AnimatedSprite sprite;

        switch (id) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
			// The first argument is the time per frame in seconds, so 1 / 12f is about 0.083 s.
			// Ids 0 to 26 all share this frame rate and grid layout.
			sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 3, 3, 9));
    		break;

		// Id 30 can also be requested from getSprite, which then returns the whole sheet as a
		// single sprite.
		case 30:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 11));
    		break;

		case 31:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 8, 16));
    		break;

		case 32:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 8, 12));
    		break;

		case 35:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 12));
    		break;

		// These ids use the same values as id 35 above. They differ only in which texture is
		// loaded.
		case 36:
		case 37:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 4, 12));
    		break;

		case 38:
			sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 8));
    		break;

		case 39:
			// 1 / 5f gives 0.2 s per frame. Two frames take 0.4 s per cycle.
			sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 1, 2, 2));
    		break;

		case 40:
		case 42:
		case 44:
			sprite = new AnimatedSprite(1 / 10f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 5));
    		break;

		case 41:
		case 43:
			sprite = new AnimatedSprite(1 / 15f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 2, 4, 8));
    		break;

    		case 45:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 15f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 7));
    		}
    		break;

    		case 46:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
        				RegionSplitter.extractRegionsFromTexture(tex, 8, 2, 10));
    		}
    		break;

    		case 66:
    		{
    			Texture tex = getTexture(id);
				// 1/1f means each frame lasts a full second.
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 8, 32));
    		}
    		break;

    		case 68:
    		{
    			Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 4, 16));
    		}
    		break;

    		case 70:
    		{
    			Texture tex = getTexture(id);
    			sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		case 71:
    		case 76:
    		case 77:
    		case 78:
    		case 155:
    		case 161:
    		case 162:
    		{
    			Texture tex = getTexture(id);
    			sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		case 80:
    		case 81:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 12f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 8));
    		}
    		break;

    		case 82:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

    		case 85:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 12f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 4, 8));
    		}
    		break;

    		case 90:
    		case 91:
    		case 130:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 2, 2, 4));
    		}
    		break;

    		case 96:
    		{
    			Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 3));
					
    		}
    		break;

    		case 100:
    		{
    			Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 3));
    		}
    		break;

    		case 101:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 4, 2, 8));
    		}
    		break;

    		case 102:
				sprite = new AnimatedSprite(1 / 12f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 4, 8, 26));
				break;

    		case 109:
    		{
    			Texture tex = getTexture(id);
        		sprite = new AnimatedSprite(1 / 5f,
    				RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
    		}
    		break;

			case 111:
			case 112:
			case 113:
			case 114:
			case 115:
			{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 4, 4));
				break;
			}

			case 131:
				sprite = new AnimatedSprite(1 / 5f,
					RegionSplitter.extractRegionsFromTexture(getTexture(id), 1, 2, 2));
				break;

    		case 133:
    		{
    			Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 4, 4, 15));
    		}
    		break;

			case 148:
				{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case 150:
				{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case 151:
				{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/5f,
					RegionSplitter.extractRegionsFromTexture(tex, 1, 2, 2));
				}
				break;

			case 293:
			{
				Texture tex = getTexture(id);
				sprite = new AnimatedSprite(1/1f,
					RegionSplitter.extractRegionsFromTexture(tex, 3, 1, 3));
			}
			break;

    		default:
    			// An unknown id fails straight away, before any texture is loaded or any reference
    			// is taken.
    			throw new RuntimeException("Missing AnimatedSprite for id: " + id);
        }
        
        return sprite;
    }

    @Override
    public Music getMusic(int id) {
        // Music is never pooled. Every call opens a new stream that this class never disposes, so
        // the caller must dispose it.
        Music music;

        switch (id) {
		case 47:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/intro.ogg"));
			break;
		case 48:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/game2.ogg"));
			break;
		// Id 152 is also used as a sound id with a different file. The music and sound tables are
		// independent of each other.
		case 152:
		    music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/story.ogg"));
			break;

		case 159:
		    music = Gdx.audio.newMusic(Gdx.files.internal("data/mfx/gameover.ogg"));
			break;
        default:
			throw new RuntimeException("Missing Music for id: " + id);
        }
        
        return music;
    }

    /**
     * Each id is loaded at most once. Later calls return the same Sound instance, so callers share
     * it and must not dispose it themselves. The resource argument is ignored when the id is
     * already cached.
     */
    private Sound findSoundInPool(int id, String resource) {
        Sound snd;
        
        if (soundPool.containsKey(id)) {
            snd = soundPool.get(id);
        } else {
            snd = Gdx.audio.newSound(Gdx.files.internal(resource));
            soundPool.put(id, snd);
        }
        
        return snd;
    }
    
    @Override
    public Sound getSound(int id) {
        Sound sound;
		
		// Sound ids 131, 152 and 154 also name textures or music. The id alone does not tell which
		// kind of asset is meant.
		switch (id) {
		case 49:
			sound = findSoundInPool(id, "data/mfx/flower.ogg");
			break;
		case 50:
			sound = findSoundInPool(id, "data/mfx/spiked_ball.ogg");
			break;
		case 51:
			sound = findSoundInPool(id, "data/mfx/wrcbkingBeller.ogg");
			break;
		case 52:
			sound = findSoundInPool(id, "data/mfx/life_up.ogg");
			break;
		case 53:
			sound = findSoundInPool(id, "data/mfx/invencible.ogg");
			break;
		case 54:
			sound = findSoundInPool(id, "data/mfx/explosion1.ogg");
			break;
		case 55:
			sound = findSoundInPool(id, "data/mfx/explosion2.ogg");
			break;
		case 56:
			sound = findSoundInPool(id, "data/mfx/game_over_exp_0.ogg");
			break;
		case 57:
			sound = findSoundInPool(id, "data/mfx/game_over_exp_1.ogg");
			break;
		case 58:
			sound = findSoundInPool(id, "data/mfx/car.ogg");
			break;
			
		case 59:
			sound = findSoundInPool(id, "data/mfx/easel.ogg");
			break;
			
		case 60:
			sound = findSoundInPool(id, "data/mfx/hole.ogg");
			break;
			
		case 61:
			sound = findSoundInPool(id, "data/mfx/tires.ogg");
			break;
		
		case 131:
			sound = findSoundInPool(id, "data/mfx/bomb_ball.ogg");
			break;
			
		case 152:
			sound = findSoundInPool(id, "data/mfx/horn_small_car.ogg");
			break;

		case 153:
			sound = findSoundInPool(id, "data/mfx/gameover.ogg");
			break;

		case 154:
			sound = findSoundInPool(id, "data/mfx/horn_car.ogg");
			break;

		default:
			throw new RuntimeException("Missing Sound for id: " + id);
		}

        return sound;
    }

    @Override
    public Sprite getSprite(int id) {
        switch (id) {
		case 30:
		case 62:
		case 63:
		case 64:
		case 65:
		case 67:
		case 69:
		case 72:
		case 73:
		case 74:
		case 75:
		case 79:
		case 83:
		case 84:
		case 86:
		case 89:
		case 92:
		case 93:
		case 94:
		case 95:
		case 103:
		case 106:
		case 108:
		case 116:
		case 117:
		case 118:
		case 119:
		case 120:
		case 121:
		case 122:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 132:
		case 134:
		case 135:
		case 137:
		case 138:
		case 139:
		case 140:
		case 141:
		case 142:
		case 143:
		case 144:
		case 145:
		case 146:
		case 147:
		case 149:
		case 154:
		case 157:
		case 158:
		case 160:
		case 200:
		case 210:
		case 220:
		case 230:
		case 240:
		case 250:
		case 260:
		case 270:
		case 280:
		case 290:
		case 294:
		case 295:
		case 296:
		case 297:
		case 298:
		case 300:
		case 310:
		{
			// Each sprite takes one texture reference through getTexture. The texture is shared
			// with any other sprite or animation using the same id.
			Sprite sprite = new Sprite(getTexture(id));
			// The sprite is flipped vertically and not horizontally.
			sprite.flip(false, true);
			return sprite;
		}

        default:
            // Ids that only exist as animations, such as 31, throw here even though a texture for
            // them exists.
            throw new RuntimeException("Missing Sprite for id: " + id);
        }
    }

    @Override
    public Texture getTexture(int id) {
        Texture texture;

        // A pooled texture is reused only while someone still holds it. Once its count has dropped
        // to zero it may already have been freed by dispose. In that case the file is loaded again
        // and the new reference replaces the old pool entry.
        if (texturePool.containsKey(id) && texturePool.get(id).getReferenceCount() > 0) {
            // Each call here adds one reference. A caller that never disposes the returned texture
            // keeps it alive in the pool.
            texture = texturePool.get(id).fetch();
        } else {
            ManagedTextureDecorator managedTexture;

            switch (id) {
			case 0:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building0.png"));
				break;

			case 1:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building1.png"));
				break;
				
			case 2:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building2.png"));
				break;

			case 3:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building3.png"));
				break;

			case 4:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building4.png"));
				break;

			case 5:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building5.png"));
				break;

			case 6:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building6.png"));
				break;

			case 7:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building7.png"));
				break;

			case 8:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building8.png"));
				break;

			case 9:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building9.png"));
				break;

			case 10:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building10.png"));
				break;

			case 11:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building11.png"));
				break;

			case 12:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building12.png"));
				break;

			case 13:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building13.png"));
				break;
				
			case 14:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building14.png"));
				break;

			case 15:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building15.png"));
				break;

			case 16:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building16.png"));
				break;

			case 17:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building17.png"));
				break;

			case 18:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building18.png"));
				break;
				
			case 19:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building19.png"));
				break;

			case 20:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building20.png"));
				break;
				
			case 21:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building21.png"));
				break;

			case 22:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building22.png"));
				break;

			case 23:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building23.png"));
				break;

			case 24:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bad_buildings_2/building24.png"));
				break;

			case 25:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/good_buildings_2/building25.png"));
				break;

			// Id 26 comes from a different folder but is still animated with the building grid in
			// getAnimation.
			case 26:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/aevum2.png"));
				break;

			case 30:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_ball_mult2.png"));
				break;

			case 31:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_crane_mult2.png"));
				break;

			case 32:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/spritesheet_arm_mult2.png"));
				break;

			case 33:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/chain1.png"));
				break;

			case 34:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/chain2.png"));
				break;

			case 35:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_1_mult2.png"));
				break;

			case 36:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_2_mult2.png"));
				break;

			case 37:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/car_3_mult2.png"));
				break;

			case 38:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hole_mult2.png"));
				break;

			case 39:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_spiked_ball.png"));
				break;

			case 40:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_invencible_mult2.png"));
				break;

			case 41:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/easel_mult2.png"));
				break;

			case 42:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_flower_mult2.png"));
				break;

			case 43:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tires_mult2.png"));
				break;

			case 44:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/item_life_up_mult2.png"));
				break;

			case 45:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/ozires_smart.png"));
				break;

			case 46:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/objectives2.png"));
				break;

			case 62:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/logo_aevum.png"));
				break;

			case 63:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/menuHUD.png"));
				break;
			case 65:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/settingsHUD.png"));
				break;
				
			case 66:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/clock.png"));
				break;
			case 67:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/lifeHUD.png"));
				break;
			case 68:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/numbers.png"));	
				break;

			case 69:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/menu_inicial_500.jpg"));
				break;
			case 70:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play.png"));
				break;

			case 71:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_exit.png"));
				break;
			case 72:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_choose_game_mode_mult2.jpg"));
				break;

			case 73:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_arcade.png"));
				break;

			case 74:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_campaign.png"));
				break;

			case 75:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hud_rectangle.png"));
				break;
			case 76:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_pause.png"));
				break;

			case 77:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_back.png"));
				break;

			case 78:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_settings.png"));
				break;

			case 79:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/game_over_back.jpg"));
				break;

			case 80:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/exp_0_mult2.png"));
				break;

			case 81:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/exp_1_mult2.png"));
				break;

			case 82:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_feint.png"));
				break;

			case 83:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_global_mult2.jpg"));
				break;

			case 84:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_local_area_1_mult2.jpg"));
				break;

			case 85:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_marker.png"));
				break;

			case 86:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_objectives_scene_back_mult2.jpg"));
				break;

			case 89:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_pause.png"));
				break;

			case 90:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_sound.png"));
				break;

			case 91:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_music.png"));
				break;

			case 92:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_part_top_mult2.png"));
				break;

			case 93:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_part_left_mult2.png"));
				break;

			case 94:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/victory_word_mult2.png"));
				break;

			case 95:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_objectives_scene_pane_mult2.png"));
				break;

			case 96:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/trophies_big_mult2.png"));
				break;

			case 100:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/trophies_mini_mult2.png"));
				break;

			case 101:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/colors.png"));
				break;

			case 102:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/icons_firsts_sprites.png"));
				break;

			case 103:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_record.png"));
				break;

			case 106:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/eye.png"));
				break;

			case 108:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/baloon.png"));
				break;

			case 109:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_empty.png"));
				break;

			case 111:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_esq_mult2.png"));
				break;

			case 112:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_dir_mult2.png"));
				break;

			case 113:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_front_mult2.png"));
				break;

			case 114:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_bonus_mult2.png"));
				break;

			case 115:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_play_campaign_secret_mult2.png"));
				break;

			case 116:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/campaign_local_area_2_mult2.jpg"));
				break;

			case 117:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/gear_0.png"));
				break;

			case 118:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/tab_unlocked_mult2.png"));
				break;

			case 119:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/sad.png"));
				break;

			case 120:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/smiley.png"));
				break;

			case 121:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/success.png"));
				break;

			case 122:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/error.png"));
				break;

			case 123:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/equals.png"));
				break;

			case 124:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/mrb.png"));
				break;

			case 125:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/pts.png"));
				break;

			case 126:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/plus.png"));
				break;

			case 127:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/only.png"));
				break;

			case 128:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/dontLoseLife.png"));
				break;

			case 129:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_settings_mult2.jpg"));
				break;

			case 130:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_gfx.png"));
				break;

			case 131:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/bomb_ball.png"));
				break;

			case 132:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/locked_arcade_mult2.png"));
				break;

			case 133:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/unlocked_words_mult2.jpg"));
				break;

			case 134:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/baloon_border.png"));
				break;

			case 135:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/back_credits_mult2.jpg"));
				break;

			// Ids 137 and 139 load the same file. Because the pool is keyed by id, that file is
			// loaded as two separate textures.
			case 137:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_2_hospital_noite.jpg"));
				break;

			case 138:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_1_hospital_dia.jpg"));
				break;

			case 139:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_2_hospital_noite.jpg"));
				break;

			case 140:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_3_escola_dia.jpg"));
				break;

			case 141:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_4_escola_noite.jpg"));
				break;

			case 142:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_6_liberdade.jpg"));
				break;

			case 143:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_1.jpg"));
				break;

			case 144:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_2.jpg"));
				break;

			case 145:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_3.jpg"));
				break;

			case 146:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/1_the_end_parte_4.jpg"));
				break;

			case 147:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_5_balao.png"));
				break;

			case 148:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/site_link.png"));
				break;

			case 149:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/quadro_5_borda_piscante.png"));
				break;

			case 150:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/facebook_logo.png"));
				break;

			case 151:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/twitter_logo.png"));
				break;


			case 154:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/hold-me.png"));
				break;
			case 155:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_back_cicle.png"));
				break;

			case 157:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/game_over_points_marker_mult2.png"));
				break;
			case 158:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/word_coming_soon_mult2.png"));
				break;
			case 160:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/with.png"));
				break;
			case 161:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_interrogation.png"));
				break;
			case 162:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/button_skip.png"));
				break;
			case 200:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_default_mult2.jpg"));
				break;
			case 210:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_fire_mult2.jpg"));
				break;
			case 220:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_blue_mult2.jpg"));
				break;
			case 230:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_grey_mult2.jpg"));
				break;
			case 240:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_green_mult2.jpg"));
				break;
			case 250:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_hell_mult2.jpg"));
				break;
			case 260:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_grey_soft_mult2.jpg"));
				break;
			case 270:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_pink_grey_mult2.jpg"));
				break;
			case 280:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_pink_soft_mult2.jpg"));
				break;
			case 290:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_white_red_mult2.jpg"));
				break;
			case 293:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/words_bonus_secret_tutorial_mult2.png"));
				break;
			case 294:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen1.jpg"));
				break;
			case 295:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen2.jpg"));
				break;
			case 296:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen3.jpg"));
				break;
			case 297:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen4.jpg"));
				break;
			case 298:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/help_screen5.jpg"));
				break;
			case 300:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_gold_mult2.jpg"));
				break;
			case 310:
				managedTexture = new ManagedTextureDecorator(Gdx.files.internal("data/gfx/est_white_gold_mult2.jpg"));
				break;
			default:
				throw new RuntimeException("Missing Texture for id: " + id);
            }

            // The flag is read only when a texture is created. Calling setIsHighDefinition later
            // does not change filters on textures already in the pool. When the flag is false, no
            // filter is set, so the texture keeps its default filter.
            if (isHighDefinition) {
            	managedTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            
            // The texture is bound right after loading, before it is pooled and handed out.
            managedTexture.bind();
            
            // creates and stores the texture in a pool to avoid loading the same texture many times
            texturePool.put(id, managedTexture.getReference());
            
            // fetches the texture to use it
            texture = managedTexture.getReference().fetch();
        }
        
        return texture;
    }

    @Override
    public TextureRegion getTextureRegion(int id) {
        // No id is ever mapped, so every call to this method throws.
        throw new RuntimeException("Missing TextureRegion for id: " + id);
    }

    @Override
    public void setIsHighDefinition(boolean isHighDefinition) {
        // This affects only textures created after the call. Textures already pooled keep their
        // current filter.
        this.isHighDefinition = isHighDefinition;
    }
    
    /**
     * A reference to a texture resource that keeps track
     * of the number of usages of the texture.
     */
    protected static class TextureReference
	{
		private final Texture texture;
		/**
		 * The count is a short, so it holds values up to 32767.
		 */
		private short referenceCount;

		/**
		 * Constructor.
		 *
		 * @param  texture The texture that will been referenced
		 */
		TextureReference(Texture texture)
		{
			this.texture = texture;
			referenceCount = 0;
		}

		/**
		 * Disposes the reference to the texture.
		 */
		public void dispose()
		{
			// For a ManagedTextureDecorator this calls the overriding dispose, so it releases one
			// reference rather than freeing the texture outright.
			texture.dispose();
		}

		/**
		 * Fetches the texture of the reference.
		 *
		 * @return the fetched texture
		 */
		public Texture fetch()
		{
			// Every fetch must be balanced by one release through dispose, or the texture stays
			// loaded.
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
			return referenceCount;
		}

		/**
		 * Releases a texture from the reference.
		 *
		 * @return true if there is no more reference to this texture, false otherwise
		 */
		public boolean release()
		{
			// The count is decremented before the comparison. For example, a count of 1 becomes 0
			// and returns true, which lets the caller free the texture.
			return --referenceCount <= 0;
		}
	}
    
	/**
	 * A managed texture that is only disposed when a reference to it
	 * is requested to be disposed in this class.
	 */
	protected static class ManagedTextureDecorator extends Texture
	{
		private final TextureReference reference = new TextureReference(this);

		/**
		 * Constructor that creates a texture from the specified file.
		 * 
		 * @param file the file to load the tesxture from.
		 */
		public ManagedTextureDecorator(FileHandle file)
		{
			// Textures are loaded as RGBA4444 without mipmaps. This uses half the memory of
			// RGBA8888 at the cost of colour depth. Because there are no mipmaps, only non-mipmap
			// min filters such as Linear or Nearest are valid here.
			super(file, Pixmap.Format.RGBA4444, false);
		}

		/**
		 * Disposes the application's reference to this texture.
		 */
		@Override
		public void dispose()
		{
			// This only releases one reference. The GL texture is freed only when the last fetch
			// has been matched by a dispose. For example, two fetches followed by two dispose
			// calls free it on the second call only.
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
			return reference;
		}
	}
}
