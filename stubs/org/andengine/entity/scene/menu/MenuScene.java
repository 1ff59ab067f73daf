// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** A scene of menu items: a touch lifted over an item is a click on it. */
public class MenuScene extends Scene implements IOnAreaTouchListener {
    private final Camera mCamera;
    private IOnMenuItemClickListener mOnMenuItemClickListener;

    public MenuScene(Camera pCamera) {
        this.mCamera = pCamera;
        this.setOnAreaTouchListener(this);
    }

    /** Items are shapes (the menu's own decorators are not added). */
    public void addMenuItem(IMenuItem pMenuItem) {
        // Only entities that are touch areas fit here; AndEngine's decorators are shapes too.
        this.attachChild((Entity) pMenuItem);
        this.registerTouchArea((ITouchArea) pMenuItem);
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) { this.mOnMenuItemClickListener = pListener; }

    /** Lays the items (the menu's children) out in one column centred on the camera, the first on top. */
    public void buildAnimations() {
        float height = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            height += this.getChildByIndex(i).getHeight();
        }
        float top = this.mCamera.getCenterY() + height / 2;
        for (int i = 0; i < this.getChildCount(); i++) {
            final Entity item = this.getChildByIndex(i);
            item.setPosition(this.mCamera.getCenterX(), top - item.getHeight() / 2);
            top -= item.getHeight();
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Down and move are not handled here; AndEngine's menu selects the item on them and
        // returns true.
        return pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null
                && this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
