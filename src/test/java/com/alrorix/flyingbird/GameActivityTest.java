/*
 * Drives the whole app under Robolectric: builds GameActivity, advances the engine, taps menu
 * items through Player and checks which scene SceneManager holds, which sounds play and which
 * activities start. Each test follows one user path: startup, the banner, signing in before the
 * leaderboard or achievements, the sound setting, and the back key. The manager singletons are
 * shared across tests, so each test builds a fresh activity, which prepares them again.
 */
package com.alrorix.flyingbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.alrorix.flyingbird.manager.AdviewManager;
import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.manager.SceneManager;
import com.alrorix.flyingbird.manager.SceneManager.SceneType;
import com.alrorix.flyingbird.object.TextSpriteMenuItem;
import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The singleton instance that each activity built here fills in.
     */
    private final ResourcesManager resourcesManager = ResourcesManager.getInstance();

    /**
     * Asks SceneManager rather than the engine, since SceneManager's current scene is what the
     * back key reaches.
     */
    private static SceneType scene() {
        return SceneManager.getInstance().getCurrentScene().getSceneType();
    }

    @Test
    public void startShowsTheSplashThenTheMenuWithItsMusic() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(SceneType.SCENE_SPLASH, scene());
        // 1.9 s stays under GameActivity's two-second timer, so the splash must remain; the next
        // 0.2 s crosses it.
        activity.getEngine().onUpdate(1.9f);
        assertEquals(SceneType.SCENE_SPLASH, scene());
        activity.getEngine().onUpdate(0.2f);
        assertEquals(SceneType.SCENE_MENU, scene());
        // The splash region must be gone once the menu is set.
        assertNull(resourcesManager.splash_region);

        // The main menu is a child scene of the engine's scene, and its children are the menu
        // items in display order.
        Scene menu = activity.getEngine().getScene().getChildScene();
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            labels.add(((TextSpriteMenuItem) menu.getChildByIndex(i)).mText.getText().toString());
        }
        assertEquals(Arrays.asList("play", "leaderboard", "achievements", "settings"), labels);
        assertTrue(resourcesManager.menuSound.isPlaying());
    }

    @Test
    public void bannerIsLoadedShownAndHandedOn() {
        // Player starts the activity and waits past the splash.
        GameActivity activity = new Player().activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.indexOfChild(AdviewManager.adview) >= 0);
        assertTrue(AdviewManager.adview.isLoaded());
        // The same AdView reaches ResourcesManager through prepareManager.
        assertSame(AdviewManager.adview, resourcesManager.ads);
    }

    /** The first tap signs in and opens nothing; the second opens the Play Games screen. */
    private IntentForResult signInThenOpen(int menuItem) {
        Player player = new Player();
        player.tapMenuItem(menuItem);
        assertTrue(resourcesManager.getGameHelper().isSignedIn());
        assertNull(shadowOf(player.activity).getNextStartedActivityForResult());
        player.tapMenuItem(menuItem);
        return shadowOf(player.activity).getNextStartedActivityForResult();
    }

    @Test
    public void leaderboardSignsInFirstThenOpensTheLeaderboard() {
        // Menu item 1 is the leaderboard.
        IntentForResult started = signInThenOpen(1);
        assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        // The extra must carry the leaderboard id that GameActivity gives ResourcesManager.
        assertEquals("leaderboard_placeholder", started.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
        assertEquals(5001, started.requestCode);
    }

    @Test
    public void achievementsSignsInFirstThenOpensTheAchievements() {
        // Menu item 3 is the achievements.
        IntentForResult started = signInThenOpen(3);
        assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, started.intent.getAction());
        assertEquals(159, started.requestCode);
    }

    @Test
    public void settingsTurnSoundOffForTheNextRoundAndMenu() {
        Player player = new Player();
        // Menu item 7 is settings.
        player.tapMenuItem(7);
        Intent intent = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent builds the settings screen the way Android would.
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
        assertTrue(sound.isChecked());
        // setChecked writes the preference straight away, and the next assertion reads it back
        // from the default shared preferences.
        sound.setChecked(false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("sound", true));

        // Menu item 0 opens level select; a tap at the camera centre hits the bird and starts a
        // round.
        player.tapMenuItem(0);
        player.tap(240, 400);
        assertEquals(SceneType.SCENE_GAME, scene());
        // With sound on, this lift would play sndFly.
        player.tap(240, 400);
        assertFalse(resourcesManager.gameSound.isPlaying());
        assertFalse(resourcesManager.sndFly.isPlaying());
        // Back from a round returns to the menu, whose music must stay off.
        player.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SceneType.SCENE_MENU, scene());
        assertFalse(resourcesManager.menuSound.isPlaying());
    }

    @Test
    public void backKeyGoesToTheCurrentScene() {
        Player player = new Player();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Menu item 0 leads to level select; onKeyDown must return true to show the key was
        // consumed.
        player.tapMenuItem(0);
        assertEquals(SceneType.SCENE_LEVEL_SELECT, scene());
        assertTrue(player.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(SceneType.SCENE_MENU, scene());

        // Second path: into a round and back out, after which the menu music plays again with
        // sound at its default, on.
        player.tapMenuItem(0);
        player.tap(240, 400);
        player.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(SceneType.SCENE_MENU, scene());
        assertTrue(resourcesManager.menuSound.isPlaying());
    }
}
