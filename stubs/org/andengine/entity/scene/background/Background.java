// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

/** A plain colour background; with no GL it draws nothing. */
public class Background {
    public Background(float pRed, float pGreen, float pBlue) { }

    public void onDraw(GLState pGLState, Camera pCamera) { }
}
