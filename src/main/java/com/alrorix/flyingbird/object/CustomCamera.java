/*
 * Passes position and size straight to AndEngine's Camera; GameActivity creates it at 0, 0 with
 * 480 by 800.
 */
package com.alrorix.flyingbird.object;

import org.andengine.engine.camera.Camera;

/**
 * The game's camera: the whole 480 x 800 portrait screen.
 */
public class CustomCamera extends Camera {
    public CustomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
