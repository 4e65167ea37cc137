/*
 * Connects the game's FeintInterface calls to the OpenFeint library: setup, achievement unlocks,
 * leaderboard scores and the dashboard. Setup is built inside a Runnable and posted to the
 * activity's UI thread (initialize) or to its handler (initializeWithoutLoggingIn), and each path
 * has its own flag so it is posted once. openDashboard calls initialize first, so its posted work
 * follows the setup on the same thread. Achievement awards keep a per-achievement flag in the
 * game's stored data so each toast shows once, and once every other achievement reads as unlocked,
 * the one with FEINT_ACHIEVEMENT_WRCK_MF_ID is also awarded.
 */
package com.torvavik.wrckb;

import com.torvavik.wrckb.constants.Constants;
import android.os.Looper;
import android.widget.Toast;

import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.utils.FeintAchievement;
import com.torvavik.wrckb.utils.FeintInterface;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.HashMap;
import java.util.Map;

public class FeintEnabler implements FeintInterface {
	
	/**
	 * The activity passed to OpenFeint as its context, used for Toasts and to reach the UI thread
	 * and its handler.
	 */
	private final WreckingBaller context;
	
	/**
	 * Set when the setup is posted, so later calls do not post it again; anything that they post
	 * to the UI thread runs after the setup.
	 */
	boolean initialized =false;
	/**
	 * Guards initializeWithoutLoggingIn only; neither setup method reads the other's flag, so both
	 * setups can be posted.
	 */
	boolean initializedWithoutLoggingIn = false;
	
	FeintEnabler (WreckingBaller context) {
		this.context = context;
	}
	
	public void initialize() {
		// Locks on the activity so two threads calling at once cannot both pass the check.
		synchronized (context) {
			if (!initialized) {
				// Attaches a Looper to a calling thread that has none; the loop itself is never
				// started here.
				if (Looper.myLooper() == null)
		  			  Looper.prepare();
				Runnable runnable = new Runnable()
				{
					
					  public void run() {
						  Map<String, Object> options = new HashMap<String, Object>();
						  options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
						  
						  OpenFeintSettings settings = new OpenFeintSettings("WreckingBaller", "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET", "YOUR_CLIENT_APP_ID", options);
						  // The delegate is an empty anonymous subclass, so no OpenFeint callback
						  // is acted on.
						  OpenFeint.initialize(context, settings, new OpenFeintDelegate() {});							
					  }
					}; 
				  context.runOnUiThread (runnable); 			
				  // Set while still holding the lock, so a second caller blocked on the lock sees
				  // true and skips posting.
				  initialized = true;
			}
		}
	}

	/**
	 * Same settings as initialize, but uses OpenFeint.initializeWithoutLoggingIn, posts through
	 * the activity's run (its handler) instead of runOnUiThread, and takes no lock.
	 */
	public void initializeWithoutLoggingIn() {
		if (!initializedWithoutLoggingIn) {
			if (Looper.myLooper() == null)
	  			  Looper.prepare();
			Runnable runnable = new Runnable()
			{
				
				  public void run() {
					  Map<String, Object> options = new HashMap<String, Object>();
					  options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
					  
					  OpenFeintSettings settings = new OpenFeintSettings("WreckingBaller", "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET", "YOUR_CLIENT_APP_ID", options);
					  OpenFeint.initializeWithoutLoggingIn(context, settings,	new OpenFeintDelegate() {});
				  }
				}; 
			context.run(runnable);
			initializedWithoutLoggingIn = true;
		}
	}
	public void newAchievement (final FeintAchievement feintAchievement) {
		// The toast shows only on the first award: the stored flag flips from DISABLED to ENABLED,
		// so later calls skip the toast but still ask OpenFeint to unlock.
		if (WreckingBallerApplication.getData(feintAchievement.getFeintAchievementDBID()) == Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED) {
			WreckingBallerApplication.setData(feintAchievement.getFeintAchievementDBID(), Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_ENABLED);
			context.runOnUiThread(new Runnable() {
			    public void run() {
			    	Toast.makeText(context, feintAchievement.getFeintAchievemenToastString(), Toast.LENGTH_LONG).show();	    	
			    }
			});  
		}
		Achievement achievement = new Achievement(feintAchievement.getFeintAchievemenWrckID());
		// Both callbacks are empty, so the outcome of the unlock is ignored.
		achievement.unlock(new Achievement.UnlockCB() {
		                public void onSuccess(boolean newUnlock) {
		                }
		                public void onFailure(String exceptionMessage) {
		                }
		            });
		
		// Reads isUnlocked on fresh Achievement objects built from IDs only, so the result depends
		// on what that constructor fills in. The award itself is not among the ones it needs.
		boolean successfullOnAllAchievements = true;
		int size = FeintAchievements.FEINT_ACHIEVEMENTS.length;
		for (int i = 0; i < size; i++) {
			achievement = new Achievement(FeintAchievements.FEINT_ACHIEVEMENTS[i].getFeintAchievemenWrckID());	
			// Any achievement reading as locked, other than the one with
			// FEINT_ACHIEVEMENT_WRCK_MF_ID, clears the flag.
			if (!achievement.isUnlocked && !FeintAchievements.FEINT_ACHIEVEMENTS[i].getFeintAchievemenWrckID().equals(FeintAchievements.FEINT_ACHIEVEMENT_WRCK_MF_ID)) {
				successfullOnAllAchievements = false;
			}
		}
		if (successfullOnAllAchievements) {
			// Same once-only toast rule as above, applied to the stored flag
			// DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF.
			if (WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF) == Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED) {
				WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_ENABLED);
				context.runOnUiThread(new Runnable() {
				    public void run() {
				    	Toast.makeText(context, FeintAchievements.getFeintAchievement(FeintAchievements.FEINT_ACHIEVEMENT_WRCK_MF_ID).getFeintAchievemenToastString(), Toast.LENGTH_LONG).show();	    	
				    }
				});
			}
			achievement = new Achievement(FeintAchievements.FEINT_ACHIEVEMENT_WRCK_MF_ID);
			achievement.unlock(new Achievement.UnlockCB() {
			                public void onSuccess(boolean newUnlock) {
			                }
			                public void onFailure(String exceptionMessage) {
			                }
			            });
		}
	}

	/**
	 * Submits the score to the leaderboard with ID "704676"; success is ignored and a failure
	 * shows a short toast carrying the library's message.
	 */
	public void newHighScore(long score) {
		initialize();
	    
	    Score feintScore = new Score(score, null);
	    Leaderboard leaderboard = new Leaderboard("704676");
	    feintScore.submitTo(leaderboard, new Score.SubmitToCB() {
	                public void onSuccess(boolean newHighScore) {
	                }

	                public void onFailure(String exceptionMessage) {
		                Toast.makeText(context, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
	                }
	            });
	    
	}

	public void openDashboard() {
		// The dashboard is opened on the UI thread, after the setup posted there.
		initialize();
		context.runOnUiThread(new Runnable() {
			public void run() {
				Dashboard.open();
			}
		});
	}
	
}
