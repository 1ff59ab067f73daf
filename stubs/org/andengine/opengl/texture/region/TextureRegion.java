// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A part of a texture, the size of its image. Nothing is drawn, so its place in the texture is not kept. */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
    /**
     * Serves as its own atlas source here; in AndEngine the region and the image source are
     * separate objects.
     */
    private final int mTextureWidth, mTextureHeight;

    public TextureRegion(int pTextureWidth, int pTextureHeight) {
        this.mTextureWidth = pTextureWidth;
        this.mTextureHeight = pTextureHeight;
    }

    @Override public float getWidth() { return this.mTextureWidth; }
    @Override public float getHeight() { return this.mTextureHeight; }
    @Override public int getTextureWidth() { return this.mTextureWidth; }
    @Override public int getTextureHeight() { return this.mTextureHeight; }
}
