/*
 * Declares setup with or without logging in, reporting of achievements and high scores, and
 * opening a dashboard.
 */
package com.torvavik.wrckb.utils;

public interface FeintInterface {
	public void initialize();
	public void initializeWithoutLoggingIn();
	public void newAchievement(final FeintAchievement feintAchievement);
	public void newHighScore(final long score);
	public void openDashboard();
}
