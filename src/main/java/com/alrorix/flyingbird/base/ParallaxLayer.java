/*
 * A vertical parallax layer. It tiles its shape down the screen, scrolled by the parallax value
 * times this layer's factor.
 */
package com.alrorix.flyingbird.base;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.util.GLState;

public class ParallaxLayer extends ParallaxBackground.ParallaxEntity
{
     
    // ===========================================================
    // Fields
    // ===========================================================
    protected float mParallaxFactor;
    /**
     * Kept here as well as in the superclass, because onDraw below reads the factor and the shape
     * directly.
     */
    protected Shape mShape;
 
    // ===========================================================
    // Constructors
    // ===========================================================
    public ParallaxLayer(final float pParallaxFactor, final Shape pShape)
    {
        super(pParallaxFactor, pShape);
        this.mParallaxFactor = pParallaxFactor;
        this.mShape = pShape;
    }
 
    // Draws the shape repeatedly along the vertical axis, shifted by the parallax value
    public void onDraw(final GLState pGLState, final float pParallaxValue, final Camera pCamera) 
    {
         
        // Push and pop bracket all the translations, so the moves made for this layer do not leak
        // into later drawing.
        pGLState.pushModelViewGLMatrix();
        final float cameraHeight = pCamera.getHeight();
        // Each copy steps by one unit less than the scaled height, so neighbouring copies overlap
        // by one.
        final float shapeHeight = this.mShape.getHeightScaled()-1;
        // Java's % keeps the sign of the dividend, so this lies strictly between -shapeHeight and
        // shapeHeight. The loop below then brings it to zero or below, so the first copy starts at
        // or above the top edge.
        float currentOffset = (pParallaxValue * this.mParallaxFactor) % shapeHeight;
         
        while(currentOffset > 0) 
        {
            currentOffset -= shapeHeight;
        }
         
        /* Translate. */
        pGLState.translateModelViewGLMatrixf(0, currentOffset, 0);
        float currentMaxY = currentOffset;
         
        // Tiles until the covered range reaches the camera height. Example: step 100, value 250,
        // factor 1 gives 50, then -50. With a height of 480, copies are drawn at -50, 50, 150,
        // 250, 350 and 450, six in all.
        do 
        {
            this.mShape.onDraw(pGLState, pCamera);
            pGLState.translateModelViewGLMatrixf(0, shapeHeight, 0);
            currentMaxY += shapeHeight;
        } while(currentMaxY < cameraHeight);
         
        pGLState.popModelViewGLMatrix();
    }
}
