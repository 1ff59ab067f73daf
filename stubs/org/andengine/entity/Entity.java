// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;

/**
 * A node of the scene tree. Its position is its centre, in its parent's local coordinates, which
 * run from the parent's lower left corner (the root's are the scene's).
 */
public class Entity {
    protected float mX, mY, mWidth, mHeight;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() { }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getX() { return this.mX; }
    public float getY() { return this.mY; }
    public void setX(float pX) { this.mX = pX; }
    public void setY(float pY) { this.mY = pY; }
    public float getWidth() { return this.mWidth; }
    public float getHeight() { return this.mHeight; }
    /** Nothing is drawn, so neither order nor colour is kept. */
    public void setZIndex(int pZIndex) { }
    public void setColor(int pARGB) { }
    public Entity getParent() { return this.mParent; }
    public int getChildCount() { return this.mChildren.size(); }
    public Entity getChildByIndex(int pIndex) { return this.mChildren.get(pIndex); }

    public void setPosition(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public void attachChild(Entity pEntity) {
        // No check for an existing parent: AndEngine throws IllegalStateException when the entity
        // already has one, while here it would stay in the old parent's children too.
        pEntity.mParent = this;
        this.mChildren.add(pEntity);
    }

    public void detachSelf() {
        if (this.mParent != null) {
            this.mParent.mChildren.remove(this);
            this.mParent = null;
        }
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }

    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (Entity child : new ArrayList<Entity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Moves the GL state to this entity's lower left corner and draws nothing but the children. */
    public void onDraw(GLState pGLState, Camera pCamera) {
        pGLState.pushModelViewGLMatrix();
        // Translation only; AndEngine also rotates and scales here.
        pGLState.translateModelViewGLMatrixf(this.mX - this.mWidth / 2, this.mY - this.mHeight / 2, 0);
        this.preDraw(pGLState, pCamera);
        for (Entity child : this.mChildren) {
            child.onDraw(pGLState, pCamera);
        }
        pGLState.popModelViewGLMatrix();
    }

    protected void preDraw(GLState pGLState, Camera pCamera) { }

    public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
        // Only translation is applied; AndEngine's conversion also accounts for rotation and
        // scale, which this stub lacks.
        final float x = this.mX - this.mWidth / 2 + pX, y = this.mY - this.mHeight / 2 + pY;
        return this.mParent == null ? new float[] {x, y} : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
    }

    public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
        final float[] parent = this.mParent == null ? new float[] {pX, pY} : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return new float[] {parent[0] - this.mX + this.mWidth / 2, parent[1] - this.mY + this.mHeight / 2};
    }
}
