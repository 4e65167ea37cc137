/*
 * Cuts a texture into a grid of equal cells, taken row by row from the top-left, and returns the
 * first itemLength cells as regions flipped vertically.
 */
package com.torvavik.wrckb.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RegionSplitter {
    public static TextureRegion[] extractRegionsFromTexture(final Texture tex, final int lines, final int columns, final int itemLength) {
        // Metrics    
        final int texHeight = tex.getHeight(); 
        final int texWidth = tex.getWidth();    
        // Integer division drops leftover pixels: a 100-pixel-wide texture with 3 columns gives
        // 33-pixel cells.
        final int width = texWidth / columns;
        final int height = texHeight / lines;

        // Creating the regions container
        final TextureRegion[] regions = new TextureRegion[itemLength];

        // Extracting regions
        for (int i = 0; i < regions.length; i++) {
            // Index i maps to column i % columns and row i / columns. With 4 columns, i=5 is
            // column 1, row 1.
            final int currWidth = (i % columns) * width;
            final int currHeight = (i / columns) * height ;
            regions[i] = new TextureRegion(tex, currWidth, currHeight, width, height);
            regions[i].flip(false, true);
        }

        return regions;
    }
}
