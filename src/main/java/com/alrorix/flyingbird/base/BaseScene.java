/*
 * Base class for every game scene. The constructor copies the engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton, then calls createScene(). That singleton
 * must be filled before any scene is built.
 */
package com.alrorix.flyingbird.base;

import android.app.Activity;

import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.manager.SceneManager;
import com.alrorix.flyingbird.object.CustomCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    /**
     * Fields that are shared references taken from ResourcesManager, not separate copies made for
     * each scene.
     */
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected CustomCamera camera;
     
    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene() runs inside this constructor, before the subclass's own field initializers
        // and constructor body, so subclass fields read there still hold their default values.
        createScene();
    }
     
    public abstract void createScene();
     
    public abstract void onBackKeyPressed();
     
    public abstract SceneManager.SceneType getSceneType();
     
    public abstract void disposeScene();
     
	public abstract void createMultiplayerGame();
}
