// Stand-in for AndEngine: plain, no drawing.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates. */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    private final float mX, mY;
    private final int mAction;

    private TouchEvent(float pX, float pY, int pAction) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
    }

    /**
     * Each call makes a new event, where AndEngine takes one from a pool that must be recycled.
     */
    public static TouchEvent obtain(float pX, float pY, int pAction) { return new TouchEvent(pX, pY, pAction); }

    public float getX() { return this.mX; }
    public float getY() { return this.mY; }
    public boolean isActionDown() { return this.mAction == ACTION_DOWN; }
    public boolean isActionUp() { return this.mAction == ACTION_UP; }
}
