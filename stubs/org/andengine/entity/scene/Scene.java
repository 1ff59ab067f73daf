// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
    private Scene mChildScene;
    private Background mBackground;
    private boolean mBackgroundEnabled = true;
    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;

    public Scene getChildScene() { return this.mChildScene; }
    /**
     * The child scene gets no link back to this scene, which AndEngine sets.
     */
    public void setChildScene(Scene pChildScene) { this.mChildScene = pChildScene; }
    public void setBackground(Background pBackground) { this.mBackground = pBackground; }
    public void setBackgroundEnabled(boolean pEnabled) { this.mBackgroundEnabled = pEnabled; }
    public void registerTouchArea(ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }
    public void unregisterTouchArea(ITouchArea pTouchArea) { this.mTouchAreas.remove(pTouchArea); }
    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }
    public void setOnAreaTouchListener(IOnAreaTouchListener pListener) { this.mOnAreaTouchListener = pListener; }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (this.mChildScene != null) {
            this.mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void onDraw(GLState pGLState, Camera pCamera) {
        if (this.mBackgroundEnabled && this.mBackground != null) {
            this.mBackground.onDraw(pGLState, pCamera);
        }
        super.onDraw(pGLState, pCamera);
        if (this.mChildScene != null) {
            this.mChildScene.onDraw(pGLState, pCamera);
        }
    }

    /** The child scene first, then the touch areas under the touch (last registered first), then the scene's listener. */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (this.mChildScene != null && this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea area = this.mTouchAreas.get(i);
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
                if (this.mOnAreaTouchListener != null
                        ? this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])
                        : area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
