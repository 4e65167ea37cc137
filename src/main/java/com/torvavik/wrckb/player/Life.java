package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * This class is responsible for every activity  related to Life of the player.
 */
public class Life implements Drawable {

	public static final short INITIAL_LIFES_NORMAL = 3; // Initial lifes for each new Game
	public static final short INITIAL_LIFES_NORMAL2 = 5; // Initial lifes for each new Game

	public short MAX_LIFES_NORMAL; // Maximum lifes that a player can have
    private final GameScreen gameScreen;   // The screen you are playing.
    private int currentLife; // Current collected lifes
	private final Color colorOfLife;
	
    /**
	 * Instantiates Lifes
	 * 
	 * @param gameScreen
	 */
	public Life(GameScreen gameScreen) {

		this.gameScreen = gameScreen;

		this.colorOfLife = new Color(1f,1f,1f,1f);

		// The initial maximum depends on getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2), while resetLifes reads getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM), so the two
		// can pick different counts.
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2) == 2) {
			this.currentLife = INITIAL_LIFES_NORMAL;
			MAX_LIFES_NORMAL = INITIAL_LIFES_NORMAL;
		} else {
			this.currentLife = INITIAL_LIFES_NORMAL2;
			MAX_LIFES_NORMAL = INITIAL_LIFES_NORMAL2;
		}

	}

	@Override
	public void update(float deltaTime, Screen gameScreen) {
	}

    
    @Override 
    public void render(SpriteBatch spriteBatch, float deltaTime){
    
    }

	/**************************************************************
	 * Adds 1 life
	 **************************************************************/  
    public void addLife() {
		// No life is added at zero, so a game already at game over is not revived; the maximum is
		// also never exceeded.
		if (currentLife < MAX_LIFES_NORMAL && currentLife > 0) {
			currentLife++;
		}

		setBalloonColor();

    }
    
   
    public void nullifyLifes() {
    	currentLife = 0;
    }
    
    /**************************************************************
     * Removes 1 live, ending the game when none are left
    **************************************************************/
    public void reduceLife() {

		if (currentLife > 0) {
			--currentLife;
		}
		// Also true after nullifyLifes, so reaching zero by either route sets game over here.
		if (currentLife <= 0)
			this.gameScreen.setGameOver(true);

		setBalloonColor();

    }

    public void setBalloonColor() {

		// Share of the maximum; 2 of 5 gives 0.4, so the border's green and blue drop to 0.4,
		// tinting it red.
		float unit = (float)currentLife / (float)MAX_LIFES_NORMAL;

		// With one life left the border turns pure red instead of the share value.
		if (currentLife-1 != 0) {
			colorOfLife.g = unit;
			colorOfLife.b = unit;
		} else {
			colorOfLife.g = 0;
			colorOfLife.b = 0;
		}

			gameScreen.player.getMrb().setTalkBalloonBorderColor(colorOfLife);

	}

     /**
     * Reset Lifes Count
    **************************************************************/
    public void resetLifes() {
		// Only the count is reset; MAX_LIFES_NORMAL is unchanged and the balloon color is not
		// refreshed.
		if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM) == 0)
    		currentLife = INITIAL_LIFES_NORMAL;
    	else
    		currentLife = INITIAL_LIFES_NORMAL2;
    }
    
    /**
     * Set Lifes, keeping the current share of the maximum
    **************************************************************/
    public void setLife(int craneType) {
        // Keeps the same share when the maximum changes, rounding up: 2 of 3 is 0.667, and at max
        // 5 that gives ceil(3.33) = 4.
        float unit = (float)currentLife / (float)MAX_LIFES_NORMAL;
		if (craneType == 0)
			MAX_LIFES_NORMAL = INITIAL_LIFES_NORMAL;
		else
			MAX_LIFES_NORMAL = INITIAL_LIFES_NORMAL2;
		currentLife = (int) (Math.ceil(unit * MAX_LIFES_NORMAL));
		setBalloonColor();
    }
	

}
