// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Lays the sources out in rows, left to right (a plain shelf packer), and fails when they don't fit. */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
    private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        this.mBorderSpacing = pBorderSpacing;
        this.mSourceSpacing = pSourceSpacing;
        this.mSourcePadding = pSourcePadding;
    }

    @Override
    public void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException {
        final int right = pTextureAtlas.getWidth() - this.mBorderSpacing, top = pTextureAtlas.getHeight() - this.mBorderSpacing;
        int x = this.mBorderSpacing, y = this.mBorderSpacing, rowHeight = 0;
        // Sources are packed in the order added and only checked, never given a position;
        // AndEngine sorts them by size first and stores each one's place.
        for (S source : pSources) {
            final int width = source.getTextureWidth() + 2 * this.mSourcePadding, height = source.getTextureHeight() + 2 * this.mSourcePadding;
            if (x + width > right) {
                x = this.mBorderSpacing;
                y += rowHeight + this.mSourceSpacing;
                rowHeight = 0;
            }
            if (x + width > right || y + height > top) {
                throw new TextureAtlasBuilderException("Not enough space in the atlas for a " + width + "x" + height + " source");
            }
            x += width + this.mSourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
