/*
 * Draws and animates a crane body sprite and its arm sprite, and tints both, together with the
 * player's ball, with a colour cycle. createCraneTextures must run first, since it builds both
 * sprites and reads the stored frame-set choice. initialize then places the sprites, selects the
 * Normal frame set and starts the inner timer; it also stores the player, which update needs to
 * tint the ball. Each update advances the timer and, every 0.1 seconds, applies the next colour
 * from the CRANE_COLORS row picked by craneColor, while render either plays the animation or shows
 * frame 0 of the current frame set.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Crane implements Drawable
{
	/**
	 * Normal through Invencible become craneColor and index rows of CRANE_COLORS, which has six
	 * rows, so indices 0 to 5 are in range.
	 */
	public static final int Normal = 0;
	public static final int Flower = 1;
	public static final int LifeUp = 2;
	public static final int Spike = 3;
	public static final int Invencible = 4;
	/**
	 * These values 1 to 3 coincide with Flower, LifeUp and Spike, so an int alone does not show
	 * which group it came from.
	 */
	public static final int NormalWhite = 1;	
	public static final int Normal2 = 2;
	public static final int Normal2White = 3;	
	
	/**
	 * The row is customNormalCrane, plus one for any non-Normal texture, so with four rows a
	 * non-Normal change needs customNormalCrane at most 2.
	 */
	private static int [][] CRANE_ARM_FRAMES = {{ 0 }, {8,9,10,11}, { 0 }, {8,9,10,11} };
	public static int [][] CRANE_FRAMES = {
			{ 0,1,2,3 },
			{ 4,5,6,7 },
			{ 8,9,10,11 },
			{ 12,13,14,15 } };
    
	public static Color[][] CRANE_COLORS =
			new Color[][] {
				    {
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				    },
				    {
				     new Color(1,0.6f,1,1),
				     new Color(1,0.4f,0.9f,1),
				     new Color(1,0.2f,0.8f,1),
				     new Color(1,0,0.7f,1),
				    },
				    {
				     new Color(1,0,0,1),
				     new Color(0,1,0,1),
				     new Color(1,0,0,1),
				     new Color(0,1,0,1),
				    },
				    {
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				    }, 
				    {
				     new Color(1,0,0,1),
				     new Color(0,1,0,1),
				     new Color(0.3f,0.3f,1,1),
				     new Color(1,1,0,1),
				    }, 
				    {
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				     new Color(1,1,1,1),
				    }, 				    
				   };    

    // Crane
    private AnimatedSprite craneArmSprite;
    /**
     * Top-left of the arm as computed in initialize; setPosition moves the sprites but not these
     * fields or craneX and craneY, so the getters keep the initialize values.
     */
    private float craneArmX;
    private float craneArmY;    private AnimatedSprite craneSprite;
    private float craneX;
    private float craneY;
    private int craneColor;
    private int craneTile;
    private int customNormalCrane;
	// Animation
	private boolean animating;
    
    
	// Inner Timer Control
	private boolean innerTimerRunning;
    private float innerTimer;
    private float innerTimerStartTime;
    
	// Control
    private boolean timerEnabled;
    	
	// Player
	private Player player;


    
    // Animate Crane
	public void animateCrane()
	{
		animating = true;
	}
	
    // Change Crane Images Texture   
	public void changeCraneImagesTexture(int crane)
	{
        craneColor = crane;		
		// Normal uses the stored frame set directly and anything else uses the next row; with
		// customNormalCrane 2, Normal gives arm row {0} and body frames 8 to 11, while a
		// non-Normal texture gives arm frames 8 to 11 and body frames 12 to 15.
		if( crane == Normal )
		{
			int n = customNormalCrane;
			craneArmSprite.setAnimationFrames(CRANE_ARM_FRAMES[customNormalCrane]);
			craneSprite.setAnimationFrames(CRANE_FRAMES[customNormalCrane]);	
		}
		else
		{
			craneArmSprite.setAnimationFrames(CRANE_ARM_FRAMES[customNormalCrane + 1]);
			craneSprite.setAnimationFrames(CRANE_FRAMES[customNormalCrane + 1]);	
		}
		

		// craneTile keeps its value, so the new colour row continues from the same position.
		animating = true;
		
		
		
	}
	
	
    // Create Crane Animated Sprite
    public void createCraneAnimatedSprite()
    {
    	changeCraneImagesTexture(Normal);
    }
	
	// Create Crane Textures
	public void createCraneTextures(AssetsFactory assets, float cameraWidth)
	{
		// Crane Sprite
		float width = ((cameraWidth/10)*2);
		// Example with cameraWidth 480: the crane is 96 by about 107.6, and the arm is
		// 0.286*96*1.5 = 41.18 wide and 1.026*96*1.5 = 147.74 high, truncated to 41 by 147.
		float height = width * 1.121f;
		craneSprite = assets.getAnimation(Constants.ASSET_ANIMATION_CRANE);
		craneSprite.setSize(width, height);
		// Crane Arm Sprite (both sizes derive from the crane width)
		height = (1.026f * width) * 1.5f;
		width = (0.286f * width) * 1.5f;
		craneArmSprite = assets.getAnimation(Constants.ASSET_ANIMATION_CRANE_ARM);
		craneArmSprite.setSize((int)width, (int)height);
		
		// Animate
		animating = false;
		
		// Custom Normal Crane
		int currentRowID = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT);
		// Stored setting; it must be a valid CRANE_FRAMES row before changeCraneImagesTexture
		// runs.
		customNormalCrane = currentRowID;
		
	}
	
	// Dispose
	public  void dispose()
	{
		// Dispose Crane Arm
		craneArmSprite.dispose();
		
		// Dispose Crane
		craneSprite.dispose();
		
	}
	
	
    // Interface
    
	// Get Crane Arm X
    public float getCraneArmX() 
    {
		// Adds half the arm width, so the result is the arm's horizontal centre rather than its
		// left edge.
		return craneArmX + (craneArmSprite.getWidth()/2);
	}
    
	// get Crane Arm Y
	public float getCraneArmY() 
	{
		return craneArmY;
	}

	// Get Crane X
	public float getCraneX() 
	{
		return craneX;
	}
	
	// Get Crane Y
	public float getCraneY() 
	{
		return craneY;
	}

	// Initialize
	public void initialize(float cameraWidth, float cameraHeight, Life life, Player player)
	{
		// Player
		this.player = player;
	
		// Crane
		craneX = (cameraWidth/2)-(cameraWidth/9);
		// Example with a 480 by 800 camera: the crane sits at about (186.67, 400) and the arm at
		// 186.67 + 18.0 = 204.67 and 400 - 60*1.026 = 338.44.
		craneY = (cameraHeight/2);
		
		// Crane Arm
		craneArmX = craneX + (cameraWidth/26.66f);
		craneArmY = craneY  - ((cameraWidth/8)*1.026f);
		
		// Set Crane Arm Sprite Position
		craneArmSprite.setPosition(craneArmX, craneArmY);
		
		// Set Crane Sprite Position
		craneSprite.setPosition(craneX, craneY);
		
		// Change Image Texture
		changeCraneImagesTexture(Normal);		
		
		// Inner Timer Control
		timerEnabled = true;
		// innerTimerStartTime is left as it was, so on a fresh object the first colour step fires
		// on the first update with positive elapsed time, but after a second initialize it waits
		// for the old due time.
		innerTimerRunning = true;
		innerTimer = 0;
		craneTile = 0;
		
	}
	
	// Render
	@Override
	public  void render(SpriteBatch spriteBatch, float elapsedTime)
	{
		// Animate Sprites
		if(animating)
		{
			// Crane Sprite
			craneSprite.animate(spriteBatch, elapsedTime);
		
			// Crane Arm Sprite
			craneArmSprite.animate(spriteBatch, elapsedTime);
		}
		else // Draw First Frame
		{
			// When not animating, only frame 0 of the current frame set is drawn, so a texture
			// change still shows while stopped.
			craneSprite.drawFrame(craneSprite.getAnimationFrame(0), spriteBatch);
			craneArmSprite.drawFrame(craneArmSprite.getAnimationFrame(0), spriteBatch);
		}
	}
	
	// Schedule Timer From Now
    protected void scheduleTimerFromNow(float time)
    {
    	innerTimerStartTime = innerTimer + time;
    }
    
	// Set Normal Crane Images
	public void setNormalCraneImages(int crane)
	{
		// Only stores the frame set; it takes effect on the next changeCraneImagesTexture call.
		customNormalCrane = crane;
	}
	
	// Set Crane Position
	public void setPosition(float craneX, float craneY)
	{
		// Set Crane Arm Sprite Position
		craneArmSprite.setPosition(craneX - (craneArmSprite.getWidth()/2), craneY);

		// Set Crane Sprite Position
		craneSprite.setPosition(craneX - (craneSprite.getWidth()/2) + (WreckingBallerApplication.CAMERA_WIDTH/26.66f), (WreckingBallerApplication.CAMERA_WIDTH/8)*1.026f + craneY);
	}
	
    // Stop Animation
	public void stopCraneAnimation()
	{
		animating = false;
	}
	
	// Update
	@Override
	public  void update(float elapsedTime,  Screen currentScreen)
	{
		if(timerEnabled)
		{
			innerTimer += elapsedTime;
			// At most one colour step runs per update, and the next one is due 0.1 seconds after
			// this update's innerTimer.
			if( innerTimerRunning && (innerTimer - innerTimerStartTime) > 0 )
			{
				craneSprite.setColor(CRANE_COLORS[craneColor][craneTile]);
				craneArmSprite.setColor(CRANE_COLORS[craneColor][craneTile]);
				// The ball takes the crane's colour, so player must have been set by initialize.
				player.getBall().setBallImageColor(CRANE_COLORS[craneColor][craneTile]);
				
				craneTile ++;

				if(craneTile == CRANE_COLORS[craneColor].length)
					craneTile = 0;  
				
				scheduleTimerFromNow(0.1f);
			}
		}
		
		// Update Crane Arm
		craneArmSprite.update(elapsedTime);
		
		// Update Crane
		craneSprite.update(elapsedTime);
		
	}
	
}
