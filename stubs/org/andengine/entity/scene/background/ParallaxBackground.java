// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.util.GLState;

/** Hands each of its entities the parallax value when drawn. */
public class ParallaxBackground extends Background {
    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
    private float mParallaxValue;

    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(ParallaxEntity pParallaxEntity) { this.mParallaxEntities.add(pParallaxEntity); }
    public void setParallaxValue(float pParallaxValue) { this.mParallaxValue = pParallaxValue; }

    @Override
    public void onDraw(GLState pGLState, Camera pCamera) {
        for (ParallaxEntity entity : this.mParallaxEntities) {
            entity.onDraw(pGLState, this.mParallaxValue, pCamera);
        }
    }

    public static class ParallaxEntity {
        /**
         * Factor and shape are dropped; AndEngine's entity draws the shape tiled across the
         * camera, shifted by value times factor.
         */
        public ParallaxEntity(float pParallaxFactor, Shape pShape) { }

        /** Subclasses draw their shape; this one draws nothing. */
        public void onDraw(GLState pGLState, float pParallaxValue, Camera pCamera) { }
    }
}
