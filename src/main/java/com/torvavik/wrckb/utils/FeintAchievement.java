/*
 * Holds an achievement's string ID, toast text and int DB ID, all set in the constructor and read
 * back through three getters. The fields are protected, so only subclasses or this package can
 * change them.
 */
package com.torvavik.wrckb.utils;

public class FeintAchievement {
	protected String feintAchievementWrckID;
	protected String feintAchievementToastString;
	protected int feintAchievementDBID;
	
	public FeintAchievement(String feintAchievementWrckID, String feintAchievementToastString, int feintAchievementDBID) {
		this.feintAchievementWrckID = feintAchievementWrckID;
		this.feintAchievementToastString = feintAchievementToastString;
		this.feintAchievementDBID = feintAchievementDBID;
	}
	
	public int getFeintAchievementDBID() {
		return feintAchievementDBID;
	}
	
	public String getFeintAchievemenToastString() {
		return feintAchievementToastString;
	}
	
	public String getFeintAchievemenWrckID() {
		return feintAchievementWrckID;
	}
}
