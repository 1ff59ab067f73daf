/*
 * Places the splash region centred on the camera and detaches it when SceneManager disposes the
 * scene; back does nothing while it shows.
 */
package com.alrorix.flyingbird.scene;

import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The splash image, centred, while the menu's resources wait to load.
 */
public class SplashScene extends BaseScene {
    /**
     * Kept so disposeScene can detach the sprite, which happens before SceneManager unloads the
     * splash texture.
     */
    private Sprite splash;

    @Override
    public void createScene() {
        splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom);
        attachChild(splash);
    }

    /**
     * Empty, and GameActivity always consumes back, so back during the splash does nothing.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        splash.detachSelf();
    }

    @Override
    public void createMultiplayerGame() {
    }
}
