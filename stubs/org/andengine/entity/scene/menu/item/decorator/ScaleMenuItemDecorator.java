// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

/** Passes on to its item; with no selection here, the scales are not used. */
public class ScaleMenuItemDecorator implements IMenuItem {
    private final IMenuItem mMenuItem;

    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        // AndEngine applies the unselected scale here; this stub leaves the item unscaled.
        this.mMenuItem = pMenuItem;
    }

    @Override public int getID() { return this.mMenuItem.getID(); }
    @Override public void setPosition(float pX, float pY) { this.mMenuItem.setPosition(pX, pY); }
}
