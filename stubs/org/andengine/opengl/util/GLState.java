// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

/** No GL: keeps the model-view translation and its stack, nothing else. */
public class GLState {
    private final ArrayDeque<float[]> mStack = new ArrayDeque<float[]>();
    private float[] mTranslation = new float[3];

    public void pushModelViewGLMatrix() { this.mStack.push(this.mTranslation.clone()); }
    /**
     * An unmatched pop throws NoSuchElementException here, where AndEngine's matrix stack throws
     * its own underflow exception.
     */
    public void popModelViewGLMatrix() { this.mTranslation = this.mStack.pop(); }
    public void enableDither() { }

    public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
        this.mTranslation[0] += pX;
        this.mTranslation[1] += pY;
        this.mTranslation[2] += pZ;
    }

    public float getTranslationY() { return this.mTranslation[1]; }
}
