/*
 * Contract for the objects Buildings keeps in its road slots and queues: it sorts them by
 * getBuildingType, places them with updatePosition and setFlipped, toggles setVisible, and reads
 * their size to align right-hand buildings.
 */
package com.torvavik.wrckb.buildings;

import com.torvavik.wrckb.utils.Drawable;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.World;

public interface IBuilding extends Drawable {
    public void dispose();
    public Buildings.BuildingType getBuildingType();
    public int getBuildingIDColor();
    public int getBuildingIDNum();
    public boolean isFlipped();
    public void initialize(World world, Sound collisionSound);
	public void noHittedForced();
	public  void setSpeed(float newSpeed);
	public void setVisible(boolean visible);
    public void setFlipped(boolean isFlipped);
    public void setHitted(boolean hitted, float soundLevel);
	/**
	 * Buildings passes the left x and the vertical centre, posY + height / 2.
	 */
	public void updatePosition(float updatePosition, float positionY);
    public float getBuildingX();
    public float getBuildingY();
    public float getWidth();
    public float getHeight();
}
