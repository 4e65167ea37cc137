package com.torvavik.wrckb.hud;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.RegionSplitter;
import com.torvavik.wrckb.utils.widgets.StaticNumber;

/**
 * This class extends StaticNumber.
 * It extracts the needed numbers into a array of TextureRegion,
 * the array has 15 elements, and the position they have
 * has logic in it.
 */
public class WrckNumber extends StaticNumber {

	public WrckNumber(AssetsFactory assetsFactory) {
		// The texture is split into a 4 by 4 grid of which 15 cells are used; 10, 11 and 12 are
		// passed to StaticNumber as the indices of special cells.
		super(RegionSplitter.extractRegionsFromTexture(assetsFactory.getTexture(Constants.ASSET_NUMBERS), 4, 4, 15), 10, 11, 12);
	}
		
}
