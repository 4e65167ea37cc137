/*
 * FeintInterface implementation whose every method is empty, so start-up, dashboard, achievement
 * and high-score calls can be made unconditionally and have no effect.
 */
package com.torvavik.wrckb.feintEnabler;

import com.torvavik.wrckb.utils.FeintAchievement;
import com.torvavik.wrckb.utils.FeintInterface;

/**
 * Feint implementation that does nothing.
 *
 */
public class FakeFeintEnabler implements FeintInterface {

    @Override
    public void initialize() {
    }

    @Override
    public void initializeWithoutLoggingIn() {
    }

    @Override
    public void openDashboard() {
    }

    @Override
    public void newAchievement(FeintAchievement achievement) {
    }

    @Override
    public void newHighScore(long score) {
    }

}
