/*
 * Starts GameActivity under Robolectric, prints the current scene type, its entity tree and
 * whether menu music plays, then advances the engine 2.5 s in one update and prints again. The
 * tree printer walks each entity's children depth first and then a scene's child scene, so the
 * main menu's items appear under the menu scene.
 */
package com.alrorix.flyingbird;

import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts GameActivity on its host, moves engine time past the splash
 * and prints what the screen holds. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        print("Started");
        // One 2.5 s update is enough to fire the two-second timer.
        activity.getEngine().onUpdate(2.5f);
        print("After 2.5 s of engine time");
    }

    private static void print(String when) {
        BaseScene scene = SceneManager.getInstance().getCurrentScene();
        System.out.println(when + ": " + scene.getSceneType());
        print(scene, "  ");
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        // Reports false rather than failing when menuSound has not been loaded yet.
        System.out.println("  menu music playing: " + (resourcesManager.menuSound != null && resourcesManager.menuSound.isPlaying()));
    }

    private static void print(Entity entity, String indent) {
        // An anonymous class has an empty simple name, so its superclass's name is printed
        // instead.
        Class<?> type = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
        System.out.println(indent + type.getSimpleName() + " at " + entity.getX() + ", " + entity.getY()
                + (entity instanceof Text ? " \"" + ((Text) entity).getText() + "\"" : ""));
        for (int i = 0; i < entity.getChildCount(); i++) {
            print(entity.getChildByIndex(i), indent + "  ");
        }
        // A scene's child scene is not among its children, so it is walked separately, one level
        // deeper.
        if (entity instanceof Scene && ((Scene) entity).getChildScene() != null) {
            print(((Scene) entity).getChildScene(), indent + "  ");
        }
    }
}
