// Stand-in for AndEngine: plain, no drawing.
package org.andengine.engine.camera;

public class Camera {
    /**
     * Fixed here; AndEngine's camera can be moved and resized.
     */
    private final float mXMin, mYMin, mWidth, mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        this.mXMin = pX;
        this.mYMin = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() { return this.mWidth; }
    public float getHeight() { return this.mHeight; }
    public float getCenterX() { return this.mXMin + this.mWidth / 2; }
    public float getCenterY() { return this.mYMin + this.mHeight / 2; }
}
