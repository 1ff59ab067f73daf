// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
    int getID();

    void setPosition(float pX, float pY);
}
