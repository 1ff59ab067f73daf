// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its region's tiles, one every frame duration of engine time, while animated. */
public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mCurrentTileIndex;
    private long mFrameDurationMs;
    private float mElapsedMs;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTileCount = pTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() { return this.mCurrentTileIndex; }

    /**
     * Loops over every tile in order from the next update; AndEngine's other animate overloads,
     * for per-frame durations or set loop counts, have no equal here.
     */
    public void animate(long pFrameDurationEach) {
        this.mFrameDurationMs = pFrameDurationEach;
        this.mElapsedMs = 0;
    }

    public void stopAnimation() { this.mFrameDurationMs = 0; }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (this.mFrameDurationMs > 0) {
            this.mElapsedMs += pSecondsElapsed * 1000;
            this.mCurrentTileIndex = (int) (this.mElapsedMs / this.mFrameDurationMs) % this.mTileCount;
        }
        super.onUpdate(pSecondsElapsed);
    }
}
