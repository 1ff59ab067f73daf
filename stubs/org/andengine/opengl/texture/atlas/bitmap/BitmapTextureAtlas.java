// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** No GL: loading and unloading upload nothing. */
public class BitmapTextureAtlas implements ITexture {
    private final int mWidth, mHeight;

    /**
     * The texture manager and options are dropped, where AndEngine keeps them to load the texture
     * and set its filtering.
     */
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override public int getWidth() { return this.mWidth; }
    @Override public int getHeight() { return this.mHeight; }
    @Override public void load() { }
    @Override public void unload() { }
}
