/*
 * Plays the campaign victory banner: two panels and the victory word slide in from the left and
 * from below, and when one of the listed levels is cleared with no earlier ranking, an unlock tab
 * with an icon, words and a two-digit value slides in from the right. The constructor calls
 * initialize, which reads the current level from Levels, decides whether the unlock overlay shows
 * and computes off-screen start positions. createTextures must run afterwards, because each create
 * method places its sprite at those positions. Each render call advances the slide one step
 * through recalculatePositions and then draws. Once the left panel is in place, a timer runs and
 * isFinished turns true.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VictoryEffect implements Drawable {
	
	//Reference dimensions to calculate sizes and positions
	final float cameraHeight = WreckingBallerApplication.CAMERA_HEIGHT;
	final float cameraWidth = WreckingBallerApplication.CAMERA_WIDTH;
	
	//**********Textures************
	private Sprite victoryPartTop;
	/**
	 * Each InitialX or InitialY field is the running coordinate of its sprite, not a fixed origin:
	 * initialize sets it off screen, and recalculatePositions adds or subtracts globalDeslocRate
	 * on every step before writing it back to the sprite.
	 */
	private float victoryPartTopInitialY;
	
	private Sprite victoryWord;
	private float victoryWordInitialX;
	
	private Sprite victoryPartLeft;
	private float victoryPartLeftInitialX;
	
	private Sprite tabUnlocked;
	private float tabUnlockedInitialX;
	
	/**
	 * The frame is chosen at draw time from the current level's ranking. The Y coordinate follows
	 * the top panel, so the trophy rises with it.
	 */
	private AnimatedSprite trophies;
	
	/**
	 * unlockedIcon and the unlockedWord fields hold frame indexes, filled by
	 * determinateUnlockedIconAndWord.
	 */
	private int unlockedIcon;
	private AnimatedSprite unlockedIconsAnimatedSprite;
	private float unlockedIconInitialX;
	
	private int unlockedWord1;
	private AnimatedSprite unlockedWord1AnimatedSprite;
	private float unlockedWord1and2InitialX;
	
	private int unlockedWord2;
	private AnimatedSprite unlockedWord2AnimatedSprite;

	private int unlockedWord3;
	private AnimatedSprite unlockedWord3AnimatedSprite;
	private float unlockedWord3InitialX;
	
	private AnimatedSprite digit1AnimatedSprite;
	private float digit1InitialX;
	/**
	 * The digit frame fields are set by pointsToDigits, or set to numberEmptyFrame by
	 * determinateDigits.
	 */
	private int digit1Frame;
	
	private AnimatedSprite digit2AnimatedSprite;
	private float digit2InitialX;
	private int digit2Frame;
	
	private float trophyPosX;
	
	/**
	 * Guards unlockedWord1and2ChangeY so the vertical nudge is applied once per initialize.
	 * Without it, the words would climb a little on every frame.
	 */
	private boolean changedY;
	//**********Textures************
	
	private boolean unlocked;
	private boolean finished = false;
	
	/**
	 * This is the distance every sliding sprite moves per step. The left panel starts at
	 * -cameraWidth, so about 49 steps bring it to -cameraWidth/50, where sliding stops (-W +
	 * 49·W/50 = -W/50).
	 */
	final float globalDeslocRate = cameraWidth /50;
	
	/**
	 * Frame 15 of the number animation is drawn where a digit slot has no value.
	 * numberEmptyFrame-1 (frame 14) is used for word slots that are not filled.
	 */
	private final int numberEmptyFrame = 15;
	
	private float respiteCounter = 0;
	/**
	 * The wait after the slide is counted in the same units as updateTime. It is 2, raised to
	 * respiteWithUnlocked (6) when the unlock overlay shows.
	 */
	private float respiteNormal = 2;
	private final float respiteWithUnlocked = 6;
	
	private final Levels levels;
	
	/**
	 * With SLICE at 0, every recalculatePositions call with a non-negative updateTime takes a
	 * step, so the slide speed is per frame rather than per elapsed time.
	 */
	private final float SLICE = 0f;
	private float sliceCounter = 0;	
	
	/**
	 * createTextures must have run first, since every field used here stays null until then.
	 */
	public void dispose(){
		digit1AnimatedSprite.dispose();
		digit2AnimatedSprite.dispose();
		trophies.dispose();
		victoryPartLeft.getTexture().dispose();
		victoryPartTop.getTexture().dispose();
		victoryWord.getTexture().dispose();
		tabUnlocked.getTexture().dispose();
		unlockedIconsAnimatedSprite.dispose();
		unlockedWord1AnimatedSprite.dispose();
		unlockedWord2AnimatedSprite.dispose();
		unlockedWord3AnimatedSprite.dispose();
	}
	
	/**
	 * Levels must already have a current level, because initialize calls determinateUnlocked,
	 * which reads its ranking. Call createTextures next.
	 */
	public VictoryEffect(final Levels levels){
		this.levels = levels;
		initialize(cameraWidth, cameraHeight);
	}
	
	/**
	 * Each digit is cameraWidth/13 wide and sits at Y = cameraHeight/1.28. X comes from
	 * digit1InitialX and digit2InitialX, so initialize must have run.
	 */
	public void createDigitsAnimatedSprite(AssetsFactory assetsFactory){
		digit1AnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_NUMBERS);
		digit2AnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_NUMBERS);
		// cameraWidth / 13 * (1.2 to fit a bigger height)
		float digitDimFactor=(cameraWidth/13);
		float digitHeightFactor=digitDimFactor * 1.2f;

		digit1AnimatedSprite.setSize(digitDimFactor, digitHeightFactor);
		digit2AnimatedSprite.setSize(digitDimFactor, digitHeightFactor);
		
		float fDigitMinY = cameraHeight / 1.28f;
		
		float posYFactor = fDigitMinY;
		float posXFactor = digit1InitialX;
		digit1AnimatedSprite.setPosition(posXFactor, posYFactor);
		// digit2 starts 0.9 digit widths to the right of digit1, so the two digits overlap by a
		// tenth of a width.
		posXFactor = digit2InitialX;
		digit2AnimatedSprite.setPosition(posXFactor, posYFactor);
	}
	
	/**
	 * The tab spans the full camera width, is cameraHeight/2.26 tall and has its bottom at
	 * cameraHeight/1.9. It starts at cameraWidth plus one step, just right of the screen. After 49
	 * steps its X is 1.02W − 0.98W = 0.04W.
	 */
	private void createTabUnlocked(AssetsFactory assetsFactory){
		float lengthF=cameraWidth;
		float heightF=cameraHeight / 2.26f;
		float minY = cameraHeight / 1.9f;
		tabUnlocked=assetsFactory.getSprite(Constants.ASSET_TAB_UNLOCKED);
		tabUnlocked.setBounds(tabUnlockedInitialX, minY, lengthF, heightF);
	}
	
	/**
	 * Each create method reads only fields set by initialize, not the other sprites. Sprites are
	 * placed once here and afterwards only moved by recalculatePositions.
	 */
	public void createTextures(final AssetsFactory assetsFactory, float stageSizeX){
		createVictoryPartTop(assetsFactory);
		createTrophies(assetsFactory);
		createVictoryPartLeftAndWord(assetsFactory);
		createTabUnlocked(assetsFactory);
		createUnlockedWordsAnimatedSprites(assetsFactory);
		createUnlockedIconsAnimatedSprite(assetsFactory);
		createDigitsAnimatedSprite(assetsFactory);
	}
	
	private void createTrophies(AssetsFactory assetsFactory){
		trophies = assetsFactory.getAnimation(Constants.ASSET_CAMPAIGN_TROPHIES_BIG);
		float widthFactor = cameraWidth / 4;
		// The trophy is cameraWidth/4 wide. It shares victoryPartTopInitialY so it rises with the
		// top panel, while its X stays fixed at trophyPosX.
		float heightFactor= widthFactor * 1.0476f;
	    trophies.setSize(widthFactor, heightFactor);
	    float posYFactor = victoryPartTopInitialY;
	    trophies.setPosition(trophyPosX,posYFactor);
	}
	
	private void createUnlockedIconsAnimatedSprite(AssetsFactory assetsFactory){
		unlockedIconsAnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_BUILDINGS_AND_BALLS_FIRST_SPRITE);
		float lengthFactor = cameraWidth / 4;
		unlockedIconsAnimatedSprite.setSize(lengthFactor, lengthFactor);
	    // The icon is a square a quarter of the camera width on each side, with Y fixed at
	    // cameraHeight/1.35; only its X slides.
	    unlockedIconsAnimatedSprite.setPosition(unlockedIconInitialX,cameraHeight / 1.35f);
	}
	
	private void createUnlockedWordsAnimatedSprites(AssetsFactory assetsFactory){
		unlockedWord1AnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_UNLOCKED_WORDS);
		unlockedWord2AnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_UNLOCKED_WORDS);
		unlockedWord3AnimatedSprite = assetsFactory.getAnimation(Constants.ASSET_UNLOCKED_WORDS);
		// The words are stacked upward. With cameraHeight 800, word1 sits at Y 571.4, word2 one
		// word height (59.3) above at 630.7, and word3, drawn at 75% size, at 690.0.
		float wordDimFactor = (cameraWidth / 1.875f);
		float wordHeightFactor = cameraHeight / 13.5f;
		unlockedWord1AnimatedSprite.setSize(wordDimFactor, wordHeightFactor);
		unlockedWord2AnimatedSprite.setSize(wordDimFactor, wordHeightFactor);
		unlockedWord3AnimatedSprite.setSize(wordDimFactor*0.75f, wordHeightFactor*0.75f);
		unlockedWord1AnimatedSprite.setPosition(unlockedWord1and2InitialX, cameraHeight / 1.4f);
		unlockedWord2AnimatedSprite.setPosition(unlockedWord1and2InitialX,unlockedWord1AnimatedSprite.getY()+wordHeightFactor);
		unlockedWord3AnimatedSprite.setPosition(unlockedWord3InitialX,unlockedWord2AnimatedSprite.getY()+wordHeightFactor);
	}
	
	private void createVictoryPartLeftAndWord(AssetsFactory assetsFactory){
		float lengthFactor = cameraWidth;
		// The left panel is full camera width and starts at -cameraWidth, wholly off the left
		// edge. The victory word moves in step with it: it starts at -(W/4.5) - W/1.8 ≈ -0.778W
		// and, after the 0.98W slide, ends near 0.202W.
		float heightFactor = cameraWidth/3.048f;
		float minY = cameraHeight / 3.0f;
		victoryPartLeft=assetsFactory.getSprite(Constants.ASSET_CAMPAIGN_VICTORY_PART_LEFT);
		victoryPartLeft.setBounds(victoryPartLeftInitialX, minY, lengthFactor, heightFactor);
		float widthFactor=cameraWidth / 1.845f;
		heightFactor=cameraHeight / 11.971f;
		minY = cameraHeight / 2.65f;
		victoryWord=assetsFactory.getSprite(Constants.ASSET_CAMPAIGN_VICTORY_WORD);
		victoryWord.setBounds(victoryWordInitialX, minY, widthFactor, heightFactor);
	}
	
	private void createVictoryPartTop(AssetsFactory assetsFactory){
		float widthFactor = cameraWidth / 2.25f;
		// The top panel starts with its top edge at Y 0, because initialize sets its Y to minus
		// this same height. The height is about 0.617W, or 31 steps of globalDeslocRate, so it
		// arrives before the 49-step horizontal slide ends.
		float heightFactor= widthFactor * 1.3874f;
		float posX = cameraWidth / 3.5f;
		victoryPartTop=assetsFactory.getSprite(Constants.ASSET_CAMPAIGN_VICTORY_PART_TOP);
		victoryPartTop.setBounds(posX, victoryPartTopInitialY, widthFactor, heightFactor);
	}
	
	/**
	 * determinateUnlocked calls this for first clears. Levels whose unlock carries a points value
	 * map to that value; all other levels show two empty digit frames.
	 */
	public void determinateDigits(int currentLevel){
		switch(currentLevel){
		case Constants.LEVEL_1_9: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_4);
			break;
		case Constants.LEVEL_1_11: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_5);
			break;
		case Constants.LEVEL_1_17: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_8);
			break;
		case Constants.LEVEL_1_7: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_3);
			break;
		case Constants.LEVEL_1_19: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_9);
			break;
			
		case Constants.LEVEL_1_15: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_7);
			break;
		case Constants.LEVEL_1_13: 
			pointsToDigits(Constants.POINTS_ID_BUILDING_6);
			break;
		case Constants.LEVEL_1_S1:
			pointsToDigits(Constants.POINTS_ID_BUILDING_GOLD);
			break;
		default: 
			digit1Frame=numberEmptyFrame;
			digit2Frame=numberEmptyFrame;
			break;
		}	
	}
	
	/**
	 * The overlay is turned on only for the listed levels and only when the ranking is still
	 * RANKING_NONE. In other cases for listed levels, unlocked is left as it was, so initialize
	 * clears it before calling here.
	 */
	public void determinateUnlocked(){		
		int currentLevel = levels.getCurrentLevelID();
		int currentRanking = levels.getCurrentLevel().getRanking();
		switch (currentLevel) {
		case Constants.LEVEL_1_5:
		case Constants.LEVEL_1_7:
		case Constants.LEVEL_1_9:
		case Constants.LEVEL_1_11:
		case Constants.LEVEL_1_13:
		case Constants.LEVEL_1_15:
		case Constants.LEVEL_1_17:
		case Constants.LEVEL_1_19:
		case Constants.LEVEL_1_B1:
		case Constants.LEVEL_1_B2:
		case Constants.LEVEL_1_B3:
		case Constants.LEVEL_1_S1:
		case Constants.LEVEL_1_S2:
		case Constants.LEVEL_1_S3:
			// A ranking of -1 means the level is being cleared for the first time
			if(currentRanking==Constants.RANKING_NONE){
				unlocked=true;
				// initialize resets respiteNormal to 2 before calling this, so a later run without
				// an unlock waits the short time again.
				respiteNormal=respiteWithUnlocked;
				determinateUnlockedIconAndWord(currentLevel);
				determinateDigits(currentLevel);
			}
			break;	
		default:
			unlocked=false;
			break;	
		}
	}
	
	/**
	 * Picks three word frames and an icon frame for the overlay. Every case except LEVEL_1_B2
	 * fills only two words and gives the third frame 14. The building levels use literal icon
	 * frames 3 to 9. The default case leaves unlockedIcon unchanged.
	 */
	public void determinateUnlockedIconAndWord(int currentLevel){
		switch (currentLevel) {
		case Constants.LEVEL_1_5:
			unlockedWord1=Constants.UNLOCKED_WORD_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_MODE;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_UNLOCKED_ARCADE;
			break;
		case Constants.LEVEL_1_7:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=3;
			break;
		case Constants.LEVEL_1_9:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=4;
			break;
		case Constants.LEVEL_1_11:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=5;
			break;
		case Constants.LEVEL_1_13:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=6;
			break;
		case Constants.LEVEL_1_15:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=7;
			break;
		case Constants.LEVEL_1_17:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=8;
			break;
		case Constants.LEVEL_1_19:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=9;
			break;
		case Constants.LEVEL_1_B1:
			unlockedWord1=Constants.UNLOCKED_WORD_LIFE;
			unlockedWord2=Constants.UNLOCKED_WORD_RECOVER;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_LIFE;
			break;
		case Constants.LEVEL_1_B2:
			unlockedWord1=Constants.UNLOCKED_WORD_SPIKE_BALL;
			unlockedWord2=Constants.UNLOCKED_WORD_MULTIPLIER;
			unlockedWord3=Constants.UNLOCKED_WORD_5XPTS;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_SPIKE_BALL;
			break;
		case Constants.LEVEL_1_B3:
			unlockedWord1=Constants.UNLOCKED_WORD_EMPTY;
			unlockedWord2=Constants.UNLOCKED_WORD_INVENCIBLE;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_INVENCIBLE;
			break;
		case Constants.LEVEL_1_S1:
			unlockedWord1=Constants.UNLOCKED_WORD_TO_ARCADE;
			unlockedWord2=Constants.UNLOCKED_WORD_PTS_IGUALS;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_GOLD_BUILDING;
			break;
		case Constants.LEVEL_1_S2:
			unlockedWord1=Constants.UNLOCKED_WORD_SUPER_CRANE;
			unlockedWord2=Constants.UNLOCKED_WORD_ARMOR;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_SUPER_CRANE;
			break;
			
		case Constants.LEVEL_1_S3:
			unlockedWord1=Constants.UNLOCKED_WORD_ATOMIC;
			unlockedWord2=Constants.UNLOCKED_WORD_BOMB;
			unlockedWord3=numberEmptyFrame-1;
			unlockedIcon=Constants.OBJECTIVE_BANNER_ICON_FRAME_BOMB_BALL;
			break;
		default:
			unlockedWord1=numberEmptyFrame-1;
			unlockedWord2=numberEmptyFrame-1;
			unlockedWord3=numberEmptyFrame-1;
			break;
		}	
	}
	
	 
	/**
	 * The reset flags and respiteNormal are cleared before determinateUnlocked, which may raise
	 * them. This method only computes positions; sprites take them when created or when
	 * recalculatePositions writes them. The constructor passes camera sizes, so stageSizeX and
	 * cameraWidth agree.
	 */
	public void initialize(float stageSizeX, float stageSizeY){
		finished = false;
		respiteNormal = 2;
		unlocked = false;
		determinateUnlocked();
		// The value equals minus the top panel's height from createVictoryPartTop, so the panel
		// starts just below the screen.
		victoryPartTopInitialY= 0 - (stageSizeX / 2.25f * 1.3874f);
		trophyPosX = stageSizeX / 2.65f; 
		victoryPartLeftInitialX= 0 - (stageSizeX);
		respiteCounter = 0;
		sliceCounter = 0;
		tabUnlockedInitialX =globalDeslocRate+stageSizeX;
		// Each unlock item starts a full stage width to the right of its layout X. The 49 steps of
		// cameraWidth/50 bring it back to within one step of that X.
		unlockedIconInitialX = cameraWidth / 4/1.1f+stageSizeX;
		unlockedWord1and2InitialX = cameraWidth - (cameraWidth / 1.875f)+stageSizeX;
		unlockedWord3InitialX = cameraWidth - ((cameraWidth / 1.875f)*0.87f)+stageSizeX;
		digit1InitialX = stageSizeX / 1.25f + stageSizeX;
		digit2InitialX = stageSizeX / 1.25f +(cameraWidth/13)*0.9f+stageSizeX;
		victoryWordInitialX= 0 - (cameraWidth / 4.5f) -(stageSizeX/1.8f);
		changedY = false;
	}
	
	public boolean isFinished() {
		return finished;
	}

	/**
	 * For example, 35 gives frames 3 and 5. A single digit such as 7 gives frame 7 in the first
	 * slot and the empty frame 15 in the second.
	 */
	public void pointsToDigits(int points){
		if(points/10>0){
			digit1Frame = points/10;
			digit2Frame = points%10;
		}
		else{
			digit1Frame = points;
			digit2Frame = numberEmptyFrame;
		}
	}
	
	public void recalculatePositions(float updateTime){	
		// This runs first so that the once-only Y nudge is applied before any X is moved. The X
		// updates below keep each sprite's current Y.
		unlockedWord1and2ChangeY();
		sliceCounter += updateTime;//Create a slice
		if(sliceCounter>=SLICE){
			sliceCounter=0;
			// The left panel's X is the only test for the whole slide. While it is left of
			// -globalDeslocRate, every group moves; after that nothing moves and only the timer
			// runs.
			if(victoryPartLeft.getX()<(0-globalDeslocRate)){//Slide horizontal images
				//Allows the use of setPosition method and the use of the base vector to increment positions
				victoryPartLeftInitialX+=globalDeslocRate;
				victoryWordInitialX+=globalDeslocRate;
				victoryPartLeft.setPosition(victoryPartLeftInitialX, victoryPartLeft.getY());
				victoryWord.setPosition(victoryWordInitialX,victoryWord.getY());	
				//Vertical
				if(victoryPartTop.getY()<(0-globalDeslocRate)){
					
					victoryPartTopInitialY+=globalDeslocRate;
					victoryPartTop.setPosition(victoryPartTop.getX(), victoryPartTopInitialY);
					
					trophies.setPosition(trophyPosX, victoryPartTopInitialY);
				}
				if(unlocked){
					tabUnlockedInitialX-=globalDeslocRate;
					unlockedIconInitialX-=globalDeslocRate;
					unlockedWord1and2InitialX-=globalDeslocRate;
					unlockedWord3InitialX-=globalDeslocRate;
					digit1InitialX-=globalDeslocRate;
					digit2InitialX-=globalDeslocRate;
					
					tabUnlocked.setPosition(tabUnlockedInitialX, tabUnlocked.getY());
					unlockedIconsAnimatedSprite.setPosition(unlockedIconInitialX, unlockedIconsAnimatedSprite.getY());
					unlockedWord1AnimatedSprite.setPosition(unlockedWord1and2InitialX, unlockedWord1AnimatedSprite.getY());
					unlockedWord2AnimatedSprite.setPosition(unlockedWord1and2InitialX, unlockedWord2AnimatedSprite.getY());
					unlockedWord3AnimatedSprite.setPosition(unlockedWord3InitialX, unlockedWord3AnimatedSprite.getY());
					digit1AnimatedSprite.setPosition(digit1InitialX, digit1AnimatedSprite.getY());
					digit2AnimatedSprite.setPosition(digit2InitialX, digit2AnimatedSprite.getY());
				}
				
			}//Totally visible, wait some seconds to finish
			else{
				// The wait counts only after the slide ends. With respiteNormal at 6 and
				// updateTime 1/60, finished turns true after about 360 frames.
				respiteCounter+= updateTime;
				if(respiteCounter>=respiteNormal){
					finished = true;
				}
			}			
		}

	}
	
	@Override
	public void render(SpriteBatch batch, float updateTime) {
		// Positions are advanced before drawing, so each frame shows the new step. Since update is
		// empty, render is what drives the effect.
		recalculatePositions(updateTime);
		//Draw Parts
		victoryPartTop.draw(batch);
		victoryPartLeft.draw(batch);
		victoryWord.draw(batch);
		//Draw Trophy Star
		trophies.drawFrame(levels.getCurrentLevel().getRanking(), batch);
		//Draw Unlocked Stats
		if(unlocked){
			tabUnlocked.draw(batch);
			unlockedWord1AnimatedSprite.drawFrame(unlockedWord1, batch);
			unlockedWord2AnimatedSprite.drawFrame(unlockedWord2, batch);
			unlockedWord3AnimatedSprite.drawFrame(unlockedWord3, batch);
			unlockedIconsAnimatedSprite.drawFrame(unlockedIcon, batch);
			digit1AnimatedSprite.drawFrame(digit1Frame, batch);
			digit2AnimatedSprite.drawFrame(digit2Frame, batch);
		}
	}
	
	/**
	 * The listed level IDs have only two words, so words 1 and 2 are raised by 40% of their height
	 * and word 3 is hidden. Level 22 only lifts word 1 by 20%. Other levels are left alone and
	 * changedY stays false, so they are checked again each frame.
	 */
	public void unlockedWord1and2ChangeY(){
		if(!changedY){
			int currentLevel = levels.getCurrentLevelID();
			float deslockedY;
			switch(currentLevel){
			case 5://have 2 Words, distant the words in height
			case 21://have 2 Words, distant the words in height
			case 25://have 2 Words, distant the words in height
			case 26://have 2 Words, distant the words in height
					
				deslockedY=unlockedWord1AnimatedSprite.getHeight()*0.4f;
				unlockedWord1AnimatedSprite.setPosition(unlockedWord1AnimatedSprite.getX(),unlockedWord1AnimatedSprite.getY()+deslockedY);
				unlockedWord2AnimatedSprite.setPosition(unlockedWord2AnimatedSprite.getX(),unlockedWord2AnimatedSprite.getY()+unlockedWord2AnimatedSprite.getHeight()*0.4f);
				unlockedWord3AnimatedSprite.setVisible(false);
				changedY=true;
				break;
			case 22://shift the first word up a little

				deslockedY=unlockedWord1AnimatedSprite.getHeight()*0.2f;
				unlockedWord1AnimatedSprite.setPosition(unlockedWord1AnimatedSprite.getX(),unlockedWord1AnimatedSprite.getY()+deslockedY);
				changedY=true;
				break;
				
			default: break;
			}
		}		
	}
	
	@Override
	public void update(float alpha,Screen screen) {
		
	}

	/**
	 * Tints the victory word by the current ranking. A ranking other than bronze, silver or gold
	 * leaves its colour unchanged.
	 */
	public void victoryWordSetColorByRanking(){
		int currentRanking=levels.getCurrentLevel().getRanking();
		switch(currentRanking){
		case Constants.RANKING_BRONZE:
			victoryWord.setColor(1, 0.7f, 0.7f, 1);
			break;
		case Constants.RANKING_SILVER:
			victoryWord.setColor(0.9f, 0.9f, 0.9f, 1);
			break;
		case Constants.RANKING_GOLD:
			victoryWord.setColor(1, 1f, 0.3f, 1);
			break;
		}
	}
	
	
}
