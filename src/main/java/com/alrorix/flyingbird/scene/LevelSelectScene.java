/*
 * Shows a background, two arrow sprites and the current bird sprite, all touch areas handled by
 * onAreaTouched on finger up. The arrows change resourcesManager.page, which outlives the scene,
 * and redraw the bird; tapping the bird passes page to loadGameScene. The bird sprite is replaced
 * on every step, and the field always points at the one on screen.
 */
package com.alrorix.flyingbird.scene;

import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.manager.SceneManager;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Choose a bird: the arrows step through birds 1 to 4, wrapping at either end, and a tap on the
 * bird starts a round with it. The choice is kept in ResourcesManager.page.
 */
public class LevelSelectScene extends BaseScene implements IOnAreaTouchListener {
    /**
     * Package-private so tests can read the shown region; null until showBird first runs.
     */
    Sprite bird;
    private Sprite next;
    private Sprite prev;

    @Override
    public void createScene() {
        // 0 means no bird chosen yet, as on a fresh start; a later visit keeps the last choice.
        if (resourcesManager.page == 0) {
            resourcesManager.page = 1;
        }
        attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.player_background_region, vbom));
        // Arrows sit 170 either side of centre: x = 410 for next and x = 70 for prev on the
        // 480-wide camera.
        next = new Sprite(camera.getCenterX() + 170, camera.getCenterY(), resourcesManager.lvlnext_region, vbom);
        prev = new Sprite(camera.getCenterX() - 170, camera.getCenterY(), resourcesManager.lvlprev_region, vbom);
        attachChild(next);
        attachChild(prev);
        registerTouchArea(next);
        registerTouchArea(prev);
        showBird();
        // Set last; the arrows and bird only react through this listener.
        setOnAreaTouchListener(this);
    }

    private void showBird() {
        // The old sprite must leave both the touch areas and the scene, or a hidden old bird could
        // still start a round when tapped.
        if (bird != null) {
            unregisterTouchArea(bird);
            bird.detachSelf();
        }
        // page is already in 1 to 4 here, from createScene or step.
        bird = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.getPlane(resourcesManager.page, resourcesManager), vbom);
        attachChild(bird);
        registerTouchArea(bird);
    }

    private void step(int by) {
        // Example: page 4 plus 1 becomes 5 and wraps to 1; page 1 minus 1 becomes 0 and wraps to
        // 4; steps are only ever 1 or -1, so one wrap is enough.
        resourcesManager.page += by;
        if (resourcesManager.page > 4) {
            resourcesManager.page = 1;
        } else if (resourcesManager.page < 1) {
            resourcesManager.page = 4;
        }
        // The preference is read on every step, so a change in settings applies at once.
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true)) {
            resourcesManager.buttonSound.play();
        }
        showBird();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Down and move events return false; only finger up acts, so a tap changes page once.
        if (!pSceneTouchEvent.isActionUp()) {
            return false;
        }
        if (pTouchArea == next) {
            step(1);
        } else if (pTouchArea == prev) {
            step(-1);
        } else {
            // Any other registered area is the bird.
            SceneManager.getInstance().loadGameScene(engine, resourcesManager.page);
        }
        return true;
    }

    @Override
    public void onBackKeyPressed() {
        // Leaves without starting a round; page keeps the bird shown.
        SceneManager.getInstance().loadMenuScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LEVEL_SELECT;
    }

    /**
     * Nothing is detached; the chosen bird lives on in ResourcesManager.page.
     */
    @Override
    public void disposeScene() {
    }

    @Override
    public void createMultiplayerGame() {
    }
}
