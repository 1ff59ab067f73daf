// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image to be placed in an atlas. */
public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();
}
