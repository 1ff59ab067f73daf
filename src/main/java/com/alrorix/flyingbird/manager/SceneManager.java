/*
 * Keeps the single current BaseScene and moves between splash, menu, level select and game,
 * loading each scene's resources before building it and unloading those no longer needed. Every
 * switch after startup goes through setScene, which disposes the old scene before the engine shows
 * the new one. The splash scene is handed to the engine through AndEngine's create-scene callback
 * instead.
 */
package com.alrorix.flyingbird.manager;

import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.scene.GameScene;
import com.alrorix.flyingbird.scene.LevelSelectScene;
import com.alrorix.flyingbird.scene.MainMenuScene;
import com.alrorix.flyingbird.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Creates each scene, sets it on the engine and disposes the one it replaces.
 */
public class SceneManager {
    /**
     * Created at class load, so getInstance never returns null and all callers share one current
     * scene.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene currentScene;

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LEVEL_SELECT,
        SCENE_GAME,
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    private void setScene(Engine engine, BaseScene scene) {
        // Null only before the splash exists; since the splash is assigned directly, the first
        // setScene call disposes it.
        if (currentScene != null) {
            currentScene.disposeScene();
        }
        currentScene = scene;
        engine.setScene(scene);
    }

    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        // Assigned without setScene: the engine receives this scene through the callback.
        currentScene = new SplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }

    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        setScene(ResourcesManager.getInstance().engine, new MainMenuScene());
        // Unloaded only after setScene has disposed the splash, so its sprite is detached before
        // its texture goes.
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    public void loadMenuScene(Engine mEngine) {
        // Called from both the game and level select scenes, so game textures are unloaded either
        // way before the menu's are reloaded.
        ResourcesManager.getInstance().unloadGameTextures();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(mEngine, new MainMenuScene());
    }

    /** The atlas is built on the first visit and only reloaded after that. */
    public void loadLevelSelectScene(Engine mEngine) {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        resourcesManager.unloadMenuTextures();
        // A null player_background_region marks that the level select graphics were never built;
        // page may still be 0 here on a fresh start, since LevelSelectScene only raises it to 1
        // later.
        if (resourcesManager.player_background_region == null) {
            resourcesManager.loadLevelMenuGraphics(resourcesManager.page);
        } else {
            resourcesManager.loadLevelSelectTextures();
        }
        setScene(mEngine, new LevelSelectScene());
    }

    /** A round with the given bird (1 to 4): its resources are loaded anew each time. */
    public void loadGameScene(Engine mEngine, int bird) {
        // Loaded before the scene is built because GameScene reads player_region and the other
        // game regions while building.
        ResourcesManager.getInstance().loadGameResources(bird);
        setScene(mEngine, new GameScene());
    }
}
