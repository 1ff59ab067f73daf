/*
 * Test driver shared by the Robolectric tests: the constructor starts GameActivity and runs 2.5 s
 * of engine time so the menu is showing. wait advances the engine in 1/60 s frames, and the tap
 * methods send a down then an up event straight to the engine's current scene in scene
 * coordinates. tapMenuItem finds a menu item by id and taps its centre.
 */
package com.alrorix.flyingbird;

import com.alrorix.flyingbird.manager.ResourcesManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;

/** Starts the app as Android does and plays it as a player would: taps and engine time. */
public class Player {
    public final GameActivity activity;

    /** A fresh start, as in a new process: no bird chosen yet. */
    public Player() {
        // Reset before the activity starts because page lives in the ResourcesManager singleton
        // and would otherwise carry over from the previous test.
        ResourcesManager.getInstance().page = 0;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // 2.5 s is past the two-second splash timer, in 150 frames.
        wait(2.5f);
    }

    public void wait(float seconds) {
        // t adds up 1/60f steps, so wait(1 / 60f) runs exactly one frame: after it t equals
        // seconds and the loop stops.
        for (float t = 0; t < seconds; t += 1 / 60f) {
            activity.getEngine().onUpdate(1 / 60f);
        }
    }

    public void tap(float x, float y) {
        Scene scene = activity.getEngine().getScene();
        // Down then up with no engine time in between.
        scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
        scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
    }

    public void tap(Entity entity) {
        // The entity's own centre converted to scene coordinates, so items inside child scenes and
        // windows can be tapped too.
        float[] centre = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
        tap(centre[0], centre[1]);
    }

    public void tapMenuItem(int id) {
        // Works only while the engine's scene has a menu child scene, that is on the main menu.
        Scene menu = activity.getEngine().getScene().getChildScene();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((IMenuItem) menu.getChildByIndex(i)).getID() == id) {
                tap(menu.getChildByIndex(i));
                return;
            }
        }
        // Fails the test when no item has that id.
        throw new AssertionError("no menu item " + id);
    }
}
