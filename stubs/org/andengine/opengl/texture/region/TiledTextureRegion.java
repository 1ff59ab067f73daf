// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.region;

/** An image cut into equal tiles: its width and height are one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileColumns, mTileRows;

    public TiledTextureRegion(int pTextureWidth, int pTextureHeight, int pTileColumns, int pTileRows) {
        super(pTextureWidth, pTextureHeight);
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    @Override public float getWidth() { return super.getWidth() / this.mTileColumns; }
    @Override public float getHeight() { return super.getHeight() / this.mTileRows; }
    @Override public int getTileCount() { return this.mTileColumns * this.mTileRows; }
}
