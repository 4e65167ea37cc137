/*
 * Base for each playable level. The constructor restores the saved ranking from the application's
 * data store and picks the level's list of object ids by its id. Subclasses then fill in the
 * layout, objectives and road rows. load pushes that definition into a GameScreen in a fixed
 * order: camera and buildings first, then objects and objectives, then the player's starting
 * speed. computeObjectivesRanking turns finished objectives into per-objective triplets plus a
 * global ranking, and computeObjectivesRankingFromDb reads triplets of the same shape back from
 * stored data.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;

import java.util.ArrayList;

public abstract class Level {
	
	/**
	 * Each subclass returns its own constant (Level_1_1 gives 0, Level_1_10 gives 1); nothing in
	 * this class reads it.
	 */
	public abstract int getObjectsSpawnRate();
	
	/**
	 * Starts as the stored value read in the constructor, then is overwritten in memory by
	 * computeObjectivesRanking or setRanking; neither of them writes it back to storage here.
	 */
	protected int ranking;
	
// level design (must be filled in sub classes)
	protected int sidewalkType;
	protected int rankingGoldTime;
	protected int objectivePoints;
	protected ArrayList<AbstractObjective> objectives;
	protected String[] roadData;
	
	/**
	 * Both arrays hold pairs, and subclasses pass the second element of a target pair to
	 * objectives as a building id number, as with targetBuildings[2][1] in Level_1_10. These
	 * arrays and roadData stay null unless a subclass assigns them.
	 */
	protected int[][] avoidableBuildings;
	protected int[][] targetBuildings;
	
	protected int levelID;
	
	private final Levels levels;
	
	/**
	 * Filled by level id in the constructor; repeats are kept, so an id can appear several times,
	 * in the order listed.
	 */
	protected ArrayList<Integer> objects;
	
	/**
	 * Handed to game.player.setInitialSpeed as the last step of load; stays 0 unless a subclass
	 * changes it.
	 */
	protected int initialSpeedIndex;
	
	/**
	 * Only ever set to true, by setCompletedWithoutExiting; no code here resets it.
	 */
	protected boolean completedWithoutExiting = false;

	/**
	 * Runs before the subclass constructor body, so the defaults below are in place first and the
	 * subclass overwrites the ones it needs; Level_1_1, for example, swaps in a new objectives
	 * list and sets rankingGoldTime to 42.
	 */
	public Level(final Levels levels,final int levelID)
	{
		this.levels = levels;
		this.levelID = levelID;
		// The ranking key comes from levels, so this restores whatever was last stored for this
		// level id.
		this.ranking = WreckingBallerApplication.getData(this.levels.getLevelDataBaseRankingID(levelID));
		
// level design (must be filled in sub classes)
		sidewalkType = 0;
		rankingGoldTime = 15;
		objectivePoints = 0;
		objectives = new ArrayList<AbstractObjective>();
		initialSpeedIndex = 0;
		
		objects = new ArrayList<Integer>();
		
		// Every level id needs a case here, because an unlisted id reaches default and throws, so
		// that level cannot be constructed. For LEVEL_1_2 the list becomes [1, 12, 13, 12, 13].
		switch (levelID)
		{
			case Constants.LEVEL_1_1:
				objects.add(0);
				break;
			case Constants.LEVEL_1_2:
				objects.add(1);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				break;
			case Constants.LEVEL_1_3:
				objects.add(1);
				objects.add(1);
				objects.add(1);
				objects.add(9);
				objects.add(9);
				objects.add(2);
				break;
			case Constants.LEVEL_1_4:
				objects.add(1);
				objects.add(1);
				objects.add(9);
				objects.add(9);
				objects.add(6);
				objects.add(7);
				objects.add(6);
				objects.add(7);
				break;
			case Constants.LEVEL_1_5:
				objects.add(1);
				objects.add(1);
				objects.add(9);
				objects.add(9);
				objects.add(0);
				objects.add(0);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);	
				break;
			case Constants.LEVEL_1_6:
				objects.add(1);
				objects.add(9);
				objects.add(2);
				break;
			case Constants.LEVEL_1_7:
				objects.add(1);
				objects.add(1);
				objects.add(1);
				objects.add(1);
				objects.add(9);
				objects.add(9);
				objects.add(9);
				objects.add(12);
				break;
			case Constants.LEVEL_1_8:
				objects.add(3);
				objects.add(3);
				objects.add(3);
				objects.add(6);
				objects.add(7);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				break;
			case Constants.LEVEL_1_9:
				objects.add(0);
				objects.add(1);
				objects.add(3);
				objects.add(3);
				objects.add(9);
				objects.add(9);
				break;
			case Constants.LEVEL_1_10:
				objects.add(1);
				objects.add(3);
				objects.add(3);
				objects.add(9);
				objects.add(9);
				objects.add(2);
				break;
			case Constants.LEVEL_1_11:
				objects.add(3);
				objects.add(1);
				objects.add(3);
				objects.add(1);
				objects.add(3);
				objects.add(1);
				objects.add(3);
				objects.add(1);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				break;
			case Constants.LEVEL_1_12:
				objects.add(1);
				objects.add(1);
				objects.add(1);
				objects.add(0);
				objects.add(2);
				break;
			case Constants.LEVEL_1_13:
				objects.add(1);
				objects.add(9);
				objects.add(0);
				objects.add(0);
				objects.add(2);
				break;
			case Constants.LEVEL_1_14:
				objects.add(2);
				objects.add(0);
				objects.add(0);
				objects.add(9);
				objects.add(6);
				objects.add(6);
				break;
			case Constants.LEVEL_1_15:
				objects.add(0);
				objects.add(6);
				objects.add(6);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(2);
				break;
			case Constants.LEVEL_1_16:
				objects.add(2);
				objects.add(1);
				objects.add(9);
				objects.add(3);
				objects.add(12);
				objects.add(6);
				break;
			case Constants.LEVEL_1_17:
				objects.add(2);
				objects.add(0);
				objects.add(0);
				objects.add(12);
				objects.add(6);
				objects.add(7);
				objects.add(2);
				break;
			case Constants.LEVEL_1_18:
				objects.add(12);
				objects.add(13);
				objects.add(6);
				objects.add(7);
				objects.add(2);
				break;
			case Constants.LEVEL_1_19:
				objects.add(0);
				objects.add(6);
				objects.add(7);
				objects.add(7);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(12);
				objects.add(13);
				objects.add(2);
				objects.add(2);
				break;
			case Constants.LEVEL_1_20:
				objects.add(1);
				objects.add(9);
				objects.add(3);
				objects.add(0);
				objects.add(0);
				objects.add(6);
				objects.add(7);
				objects.add(13);
				objects.add(12);
				objects.add(2);
				objects.add(2);
				objects.add(2);
				break;
			case Constants.LEVEL_1_B1:
				objects.add(1);
				objects.add(1);
				objects.add(1);
				objects.add(9);
				objects.add(9);
				objects.add(2);
				objects.add(6);
				break;
			case Constants.LEVEL_1_B2:
				objects.add(9);
				objects.add(9);
				objects.add(3);
				objects.add(3);
				objects.add(0);
				objects.add(0);
				objects.add(2);
				objects.add(6);
				break;
			case Constants.LEVEL_1_B3:
				objects.add(0);
				objects.add(0);
				objects.add(6);
				objects.add(6);
				objects.add(13);
				objects.add(7);
				objects.add(2);
				objects.add(1);
				objects.add(9);
				break;
			case Constants.LEVEL_1_S1:
				objects.add(3);
				objects.add(3);
				objects.add(2);
				objects.add(6);
				objects.add(6);
				objects.add(7);
				objects.add(1);
				objects.add(9);
				break;
			case Constants.LEVEL_1_S2:
				objects.add(1);
				objects.add(3);
				objects.add(9);
				objects.add(0);
				objects.add(2);
				objects.add(6);
				break;
			case Constants.LEVEL_1_S3:
				objects.add(1);
				objects.add(1);
				objects.add(3);
				objects.add(3);
				objects.add(9);
				objects.add(9);
				objects.add(0);
				objects.add(0);
				objects.add(12);
				objects.add(13);
				objects.add(7);
				objects.add(6);
				objects.add(2);
				objects.add(2);
				break;
			case Constants.LEVEL_ARCADE:
				objects.add(1);
				objects.add(3);
				objects.add(9);
				objects.add(0);
				objects.add(6);
				objects.add(7);
				objects.add(12);
				objects.add(13);
				objects.add(2);
				break;
			default:
				throw new RuntimeException("Missing object definition for id:" + levelID);
		}
		
	}
	
	/**
	 * Returns three ints per objective in list order: ranking, rounded bonus and rounded time
	 * reached. Each ranking comes from bonus over base bonus: 0.8 or more is gold, 0.5 up to 0.8
	 * is silver, and anything lower is bronze. So 9 of 10 gives gold, 6 of 10 silver and 4 of 10
	 * bronze.
	 */
	public int[] computeObjectivesRanking() 
	{
		int objScores[] = new int[this.objectives.size() * 3];
		int totalPoints = 0;
		// i moves by three while objIndex moves by one, so i stays equal to 3 * objIndex.
		for( int i = 0, objIndex = 0; objIndex < this.objectives.size(); objIndex++, i+=3 )
		{
			final AbstractObjective obj = this.objectives.get( objIndex );
			int ranking = Constants.RANKING_BRONZE;
			final float p = obj.getBonus()/obj.getBaseBonus();
			if (p >= 0.8F)
				ranking = Constants.RANKING_GOLD;
			else if (p >= 0.5F)
				ranking = Constants.RANKING_SILVER;
			totalPoints += ranking;
			objScores[i] = ranking;
			objScores[i+1] = Math.round( obj.getBonus() );
			objScores[i+2] = Math.round( obj.getTimeReached() );
		}
		
		// Divides the summed ranking values by twice the objective count and applies the same 0.8
		// and 0.5 cut-offs. With no objectives the division is 0 / 0, a float NaN that fails both
		// tests, so the global ranking is bronze and the returned array is empty.
		int rankingGlobal = Constants.RANKING_BRONZE;
		final float p = (float)totalPoints/(this.objectives.size() * 2);
		if (p >= 0.8F)
			rankingGlobal = Constants.RANKING_GOLD;
		else if (p >= 0.5F)
			rankingGlobal = Constants.RANKING_SILVER;
		// Kept only in memory; load checks the bonus levels through getRanking, so it sees this
		// value for them.
		this.setRanking(rankingGlobal);
		return objScores;
	}

	/**
	 * Reads the same three-per-objective shape back from storage, sized by the current objectives
	 * list. Each key is levelID * DATABASE_LEVEL_ID_BASE + index * DATABASE_OBJECTIVE_ID_BASE +
	 * slot + DATABASE_LEVELS_ID_BASE, where slot is 0, 1 or 2 within that objective's triplet.
	 */
	public int[] computeObjectivesRankingFromDb() 
	{
		int objScores[] = new int[this.objectives.size() * 3];
		for( int i = 0, dbIndex = 0; i < objScores.length; dbIndex++, i+=3 )
		{
			objScores[i] = WreckingBallerApplication.getData( this.getLevelID() * Constants.DATABASE_LEVEL_ID_BASE + dbIndex*Constants.DATABASE_OBJECTIVE_ID_BASE + Constants.DATABASE_LEVELS_ID_BASE );
			objScores[i+1] = WreckingBallerApplication.getData( this.getLevelID() * Constants.DATABASE_LEVEL_ID_BASE + dbIndex*Constants.DATABASE_OBJECTIVE_ID_BASE + 1 + Constants.DATABASE_LEVELS_ID_BASE );
			objScores[i+2] = WreckingBallerApplication.getData( this.getLevelID() * Constants.DATABASE_LEVEL_ID_BASE + dbIndex*Constants.DATABASE_OBJECTIVE_ID_BASE + 2 + Constants.DATABASE_LEVELS_ID_BASE );
		}
		return objScores;
	}
	

	public int[][] getAvoidableBuildings()
	{
		return this.avoidableBuildings;
	}
	
	public boolean getCompletedWithoutExiting()
	{
		return this.completedWithoutExiting;
	}
	
	public int getHighScore() {
		return 0;
	}
	
	public int getLevelID()
	{
		return this.levelID;
	}
	
	public int getObjectivePoints()
	{
		return this.objectivePoints;
	}
	
	/**
	 * Returns the live list, not a copy, so a caller that adds or removes objectives changes what
	 * computeObjectivesRanking scores.
	 */
	public ArrayList<AbstractObjective> getObjectives()
	{
		return this.objectives;
	}
	
	public ArrayList<Integer> getObjects()
	{
		return this.objects;
	}
	
	public int getRanking() {
		return this.ranking;
	}
	
	public int getRankingGoldTime()
	{
		return this.rankingGoldTime;
	}
	
	public String[] getRoadData()
	{
		return this.roadData;
	}
	
	public int getSidewalkType()
	{
		return this.sidewalkType;
	}
	
	public int[][] getTargetBuildings()
	{
		return this.targetBuildings;
	}
	
	/**
	 * Objects are unloaded before initialize, and the extra objects are added after initialize but
	 * before resetObjects, so the reset pass runs with them already in place. Objectives are
	 * initialized from this level and then reset.
	 */
	public void load(final GameScreen game, final AssetsFactory assetFactory) {
		
		game.resetGameCamera();
		
		game.buildings.loadLevel(this);

// objects	
		game.objects.unload(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
		
		game.objects.initialize(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT, this, game, assetFactory);
		
		// Adds extra object ids 5, 8 and 4 to whichever level is loading, once the matching bonus
		// level has a ranking other than none; these checks use each bonus level's in-memory
		// ranking.
		if (this.levels.level_1_b1.getRanking() != Constants.RANKING_NONE)
			game.objects.addObject(5, game, assetFactory);
		if (this.levels.level_1_b2.getRanking() != Constants.RANKING_NONE)
			game.objects.addObject(8, game, assetFactory);
		if (this.levels.level_1_b3.getRanking() != Constants.RANKING_NONE)
			game.objects.addObject(4, game, assetFactory);
		// Unlike the checks above, this one reads the stored ranking for LEVEL_1_S3, so a ranking
		// set only in memory does not add object 11 until it has been stored.
		if (WreckingBallerApplication.getData(this.levels.getLevelDataBaseRankingID(Constants.LEVEL_1_S3)) >=Constants.RANKING_BRONZE )
			game.objects.addObject(11, game, assetFactory);
		
		game.objects.resetObjects(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT);
		
		
		game.objectives.initialize(this);
		game.objectives.resetObjectives();
				
		game.player.setInitialSpeed(this.initialSpeedIndex);
	}	
	
	public void setCompletedWithoutExiting()
	{
		this.completedWithoutExiting = true;
	}
	
	public void setRanking(final int ranking)
	{
		this.ranking = ranking;
	}
	
	public void setScore(final int score) 
	{
	}
}
