// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/** An entity with an area: it can be touched and can collide, as an axis-aligned box. */
public class Shape extends Entity implements ITouchArea {
    public Shape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    /**
     * Scale is not kept here, so this is the plain height; AndEngine multiplies by the Y scale.
     */
    public float getHeightScaled() { return this.mHeight; }

    @Override
    public boolean contains(float pX, float pY) {
        final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public boolean collidesWith(Shape pOther) {
        final float[] a = this.convertLocalCoordinatesToSceneCoordinates(0, 0), b = pOther.convertLocalCoordinatesToSceneCoordinates(0, 0);
        return a[0] < b[0] + pOther.mWidth && b[0] < a[0] + this.mWidth && a[1] < b[1] + pOther.mHeight && b[1] < a[1] + this.mHeight;
    }
}
