/*
 * Declares lookups that return animations, texture regions, sprites, textures, music and sounds by
 * an int asset number. It also declares a high-definition switch and dispose.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface AssetsFactory {
	void setIsHighDefinition(boolean isHighDefinition);
	AnimatedSprite getAnimation(final int assetNumber);
	TextureRegion getTextureRegion(final int assetNumber);
	Sprite getSprite(final int assetNumber);
	Texture getTexture(final int assetNumber);
	Music getMusic(final int assetNumber);
	Sound getSound(final int assetNumber);
	void dispose();
}
