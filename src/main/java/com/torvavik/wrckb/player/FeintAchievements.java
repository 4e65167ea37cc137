/*
 * Keeps a table of achievements, each pairing an ID string, a description and a database row ID,
 * and reports earned ones through the feintInterface given at construction, skipping every report
 * when it is null. Three destruction counters are loaded from stored data in the constructor,
 * increased in memory and written back only when they reach their threshold. A one-second timer,
 * driven by update while timerEnabled holds, counts seconds and reports the endurance achievement
 * once the count passes 180. The level-based warn methods scan levels 1 to 20 and report only when
 * every level meets their condition.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.utils.FeintAchievement;
import com.torvavik.wrckb.utils.FeintInterface;
import com.torvavik.wrckb.utils.Screen;

public class FeintAchievements
{
	
	// FEINT Achievements IDs
	public static final String FEINT_ACHIEVEMENT_WRCK_MF_ID  =             "1089222";
	private static final String FEINT_ACHIEVEMENT_WRCK_STAR_ID  =           "1076442";
	private static final String FEINT_ACHIEVEMENT_WRCK_SUPER_STAR_ID  =     "1076572";
	private static final String FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE_ID =    "1088962";
	private static final String FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD_ID  =     "1089192";
	private static final String FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER_ID  =   "1089182";
	private static final String FEINT_ACHIEVEMENT_WRCK_FAT_MAN_ID =         "1086562";
	private static final String FEINT_ACHIEVEMENT_WRCK_ADDICTED_ID =        "1086632";
	private static final String FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER_ID  =     "1086732";
	private static final String FEINT_ACHIEVEMENT_WRCK_TANK_CRANE_ID =      "1086592";
	private static final String FEINT_ACHIEVEMENT_WRCK_SENOR_ID  =          "1074692";
	private static final String FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING_ID = "1086602";
	private static final String FEINT_ACHIEVEMENT_WRCK_ARCADIAN_ID  =       "1086692";
	private static final String FEINT_ACHIEVEMENT_WRCK_ENDURANCE_ID  =      "1088012";
	private static final String FEINT_ACHIEVEMENT_WRCK_NOOB_ID  =           "1087912";
	private static final String FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED_ID =  "1086642";
	private static final String FEINT_ACHIEVEMENT_WRCK_DESPICABLE_ID =       "1075002";
	private static final String FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_ID =        "1075032";

	
	/**
	 * Linear scan in which a later match would replace an earlier one; a null or unknown ID
	 * returns FEINT_ACHIEVEMENTS[1], the entry built with FEINT_ACHIEVEMENT_WRCK_DESPICABLE_ID.
	 */
	public static FeintAchievement getFeintAchievement(String feintAchievementWrckID)
	{
		FeintAchievement feintAchievement = FEINT_ACHIEVEMENTS[1];
		
		int lenght =  FEINT_ACHIEVEMENTS.length;
		for(int i = 0; i < lenght; i++)
			if(feintAchievementWrckID != null && feintAchievementWrckID.equals(FEINT_ACHIEVEMENTS[i].getFeintAchievemenWrckID()))
				feintAchievement = FEINT_ACHIEVEMENTS[i];
	
		return feintAchievement;
	}

	/**
	 * Lookup goes only by ID string, so entry order matters only for the fallback at index 1.
	 */
	public static final FeintAchievement[] FEINT_ACHIEVEMENTS = {


			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_ID,     "More than 500 enemy cars destroyed.", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_DESPICABLE_ID,    "More than 500 avoidable buildings destroyed  Very very bad bud!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_SENOR_ID,    "More than 1000 target buildings destroyed!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_STAR_ID,    " Every city completed with Gold trophy!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_STAR),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_SUPER_STAR_ID,    "All objetives completed with Gold trophy on every city!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SUPER_STAR),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_FAT_MAN_ID,        "Fat Man ball unlocked!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FAT_MAN),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_TANK_CRANE_ID,     "Tank Crane unlocked! ", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_TANK_CRANE),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING_ID, "Champion building unlocked!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_ADDICTED_ID,      "All levels completed without exiting Wrecking Baller!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ADDICTED),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED_ID, "All levels completed!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_ARCADIAN_ID,       "100.000 points or more in Arcade mode!",  Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ARCADIAN),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER_ID,      "Arcade mode unlocked!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_NOOB_ID,            "You incredibly completed the tutorial level! This is it, keep having fun!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_NOOB),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_ENDURANCE_ID,     "Arcade mode for 3 minutes at maximum speed!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ENDURANCE),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE_ID, "Success. You won your first bronze trophy!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER_ID,  "Success. You won your first silver trophy!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD_ID,    "Success. You won your first gold trophy!", Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD),
			new FeintAchievement(FEINT_ACHIEVEMENT_WRCK_MF_ID,            "Success on all other achievements! You're a M...F...!",  Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF)
	  };		
	
	
	// Inner Timer Control
	private boolean innerTimerRunning;
    /**
     * innerTimer accumulates elapsed time only while timerEnabled holds, and innerTimerStartTime
     * is the due time of the next one-second tick.
     */
    private float innerTimer;
    private float innerTimerStartTime;
	
	// Control
    protected boolean timerEnabled;
    
    // Seconds Elapsed
    private int secondsElapsed;
    
    // Feint Interface
    private final FeintInterface feintInterface;
    
    // Quantity
    private int qntTargetBuildingsDestroyed;
    /**
     * All three counters are persistent totals; increments stay in memory until a threshold is
     * hit.
     */
    private int qntAvoidableBuildingsDestroyed;
    private int qntEnemyCarsDestroyed;
    
	/**
	 * feintInterface may be null, in which case counting still works but nothing is reported.
	 */
	public FeintAchievements(FeintInterface feintInterface)
	{
    // Feint Interface
    this.feintInterface = feintInterface;
        
    // Qnts
    qntTargetBuildingsDestroyed = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED);
    qntAvoidableBuildingsDestroyed = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED);
    qntEnemyCarsDestroyed = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED);
	}
	
	public int getQntAvoidableBuildindsDestroyed()
	{
		return qntAvoidableBuildingsDestroyed;
	}
	
	public int getQntEnemyCarsDestroyed()
	{
		return qntEnemyCarsDestroyed;
	} 

	public int getQntTargetBuildindsDestroyed()
	{
		return qntTargetBuildingsDestroyed;
	}
	
	public void incrementQntAvoidableBuildindsDestroyed()
	{
		qntAvoidableBuildingsDestroyed ++;
		// This is an equality test, so the save and report happen once, on the increment that
		// lands on 500; a counter loaded above 500 never triggers them, and counts past 500 are
		// not written back here.
		if(qntAvoidableBuildingsDestroyed == 500)
		{
        	WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED, qntAvoidableBuildingsDestroyed);
			if (feintInterface != null)
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_DESPICABLE_ID));
		}
	}
	
	public void incrementQntEnemyCarsDestroyed()
	{
		qntEnemyCarsDestroyed ++;
		// Same pattern for enemy cars at 500.
		if(qntEnemyCarsDestroyed == 500)
		{
        	WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED, qntEnemyCarsDestroyed);
			if (feintInterface != null)
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_ID));
		}
	}

	public void incrementQntTargetBuildindsDestroyed()
	{
		qntTargetBuildingsDestroyed ++;
		// Same pattern at 1000; for example, a stored 999 reports on the next increment and writes
		// 1000.
		if(qntTargetBuildingsDestroyed == 1000)
		{
        	WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED, qntTargetBuildingsDestroyed);
			if (feintInterface != null)
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_SENOR_ID));
		}
	}
	
	
	
	
	// on Timer
	private void onTimer()
	{
		// Add one second
		secondsElapsed ++;
        
        // Arcade Mode For 3 Minutes
        if(secondsElapsed > 180)
        {
        	// The test is strictly greater, so the report comes on the 181st tick.
        	wrckEndurance();
        	// Disabling stops update from advancing innerTimer, so no further ticks or reports
        	// happen until setTimerStatus(true) is called.
        	timerEnabled = false;
        }
		
		scheduleTimerFromNow(1);
	}
	
	// Reset
	public void reset()
	{
		// Counting stays off after this call; setTimerStatus(true) is needed before ticks resume.
		secondsElapsed = 0;
		
		// Control
		timerEnabled = false;
		
		// Inner Timer Control
		innerTimerRunning = true;
		// Moves the pending due time onto the zeroed timer so the remaining delay is kept; for
		// example, innerTimer 10.3 and due time 10.5 become 0 and 0.2.
		innerTimerStartTime -= innerTimer;
		innerTimer = 0;
	}

	// Reset Timer
	public void resetTimer()
	{
		// Only clears the count; the due time and the enabled state are left unchanged.
		secondsElapsed = 0;
	}

	// Schedule Timer
	private void scheduleTimerFromNow(float delay)
	{
		innerTimerStartTime = innerTimer + delay;
	}

	// Set Timer Status
	public void setTimerStatus(boolean status)
	{
		timerEnabled = status;
	}	

	public void unlockedArcade() 
	{
		// The unlocked methods report without any condition, so callers decide when an unlock
		// happened.
		if( feintInterface != null )
			feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER_ID));
	}

	public void unlockedChampionsBuilding() 
	{
		if( feintInterface != null )
			feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING_ID));
	}

	public void unlockedFatMan() 
	{
		if( feintInterface != null )
			feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_FAT_MAN_ID));
	}
	
	public void unlockedTankCrane() 
	{
		if( feintInterface != null )
			feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_TANK_CRANE_ID));
	}

	// Update
	public void update(float elapsedTime,  Screen currentScreen)
	{
		if(timerEnabled)
		{
			innerTimer += elapsedTime;
			// At most one tick runs per update, so a 2.5-second frame adds one second to
			// secondsElapsed and schedules the next tick 1 second after the new innerTimer.
			if( innerTimerRunning && (innerTimer - innerTimerStartTime) > 0 )
				onTimer();
		}
	}

	// Warn Wrk Addicted
	public void warnWrckAddicted(Levels levels)
	{
		boolean completedAllWithoutExiting = true;
		
		// Levels are numbered from 1, hence getLevel(i + 1) over 20 levels; the first level not
		// completed without exiting ends the scan.
		for(int i = 0; i < 20; i++)
			if(levels.getLevel(i + 1).getCompletedWithoutExiting() == false)
			{
				completedAllWithoutExiting = false;
				break;
			}
		
		// The report is sent on every call where the condition holds; nothing here records an
		// earlier report.
		if(completedAllWithoutExiting == true)
			if( feintInterface != null )
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_ADDICTED_ID));
	}
	

	// Warn Wrck Arcadian
	public void warnWrckArcadian(int currentLevelID, int points)
	{
		// 999 is the arcade mode level
		if(currentLevelID == Constants.LEVEL_ARCADE && points > 100000)
			if( feintInterface != null )
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_ARCADIAN_ID));
	}

	// Warn Wrck Star
	public void warnWrckStar(Levels levels)
	{
		boolean completedAllWithGold = true;
		
		// Every one of the 20 levels must report RANKING_GOLD; any other ranking suppresses the
		// report.
		for(int i = 0; i < 20; i++)
			if(levels.getLevel(i + 1).getRanking() != Constants.RANKING_GOLD)
			{
				completedAllWithGold = false;
				break;
			}
		
		if(completedAllWithGold == true)
			if( feintInterface != null )
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_STAR_ID));
	}

	// Warn Wrck Super Star
	public void warnWrckSuperStar(Levels levels)
	{
		boolean completedAllWithGold = true;
		
		// The loop condition lets the inner break end the whole scan. Each level's objective count
		// sets how many rows of levelAchievements are read, so that array needs at least that many
		// rows, and each row's first entry must equal 2.
		for(int i = 0; i < 20 && completedAllWithGold; i++)
		{
			int [][] levelAchievements = levels.getLevelObjectivesAchievements(i + 1);
			int lenght2 = levels.getLevel(i + 1).getObjectives().size();
			for(int j = 0; j < lenght2; j++)
				if(levelAchievements[j][0] != 2)
				{
					completedAllWithGold = false;
					break;
				}
		}
		if(completedAllWithGold == true)
			if( feintInterface != null )
				feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_SUPER_STAR_ID));
	}
	
    // All Levels Completed
    public void wrckAddicted()
    {
    	// Like the unlocked methods, this and the later wrck methods report unconditionally and
    	// leave the check to the caller.
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED_ID));
    }	
	
    // Arcade Mode For 3 Minutes
    public void wrckEndurance()
    {
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_ENDURANCE_ID));
    }	
    
    // First Bronze Trophy
    public void wrckFirstBronze()
    {
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE_ID));
    }   	

    // First Gold Trophy
    public void wrckFirstGold()
    {
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD_ID));
    }  

    // First Silver Trophy
    public void wrckFirstSilver()
    {
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER_ID));
    }  	
    
    // Tutorial Completed
    public void wrckNoob()
    {
    	if( feintInterface != null )
    		feintInterface.newAchievement(getFeintAchievement(FEINT_ACHIEVEMENT_WRCK_NOOB_ID));
    }	
	
	
}
