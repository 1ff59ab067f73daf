/*
 * Plays rounds through Player and reads GameScene and LevelSelectScene fields directly, which is
 * why those fields are package-private. Helpers reach level select, start a round, steer the bird
 * through gaps and let it fall until over. Tests cover choosing a bird, physics, scoring,
 * crashing, replay, best score handling, achievements and interstitial counting; several read the
 * submittedScores and unlockedAchievements collections of the GamesClient used here.
 */
package com.alrorix.flyingbird.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrorix.flyingbird.Player;
import com.alrorix.flyingbird.extras.LevelCompleteWindow;
import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.manager.SceneManager;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final ResourcesManager resourcesManager = ResourcesManager.getInstance();
    /**
     * JUnit makes a new test class instance per test method, so each test starts at the menu with
     * page reset to 0.
     */
    private final Player player = new Player();

    private LevelSelectScene select() {
        player.tapMenuItem(0);
        return (LevelSelectScene) SceneManager.getInstance().getCurrentScene();
    }

    private GameScene round() {
        select();
        // The centre tap hits the bird sprite; with page just raised from 0 the round uses bird 1.
        player.tap(240, 400);
        return (GameScene) SceneManager.getInstance().getCurrentScene();
    }

    /** Taps whenever the bird sinks below the next gap, until the score is reached; the round must not end. */
    private void steer(GameScene game, int score) {
        for (int frame = 0; game.score < score; frame++) {
            // Height to hold when no pair is ahead yet.
            float target = 350;
            for (Sprite[] pair : game.pillars) {
                // pillars is in spawn order, so the first pair whose right edge has not passed the
                // bird's left edge is the nearest one ahead.
                if (pair[0].getX() + pair[0].getWidth() / 2 >= game.bird.getX() - game.bird.getWidth() / 2) {
                    // Both pillars share one height, so their centres' average is the gap centre;
                    // the target sits 50 below it because a tap always sends the bird up.
                    target = (pair[0].getY() + pair[1].getY()) / 2 - 50;
                    break;
                }
            }
            // A tap only when below target; otherwise the bird falls freely this frame.
            if (game.bird.getY() < target) {
                player.tap(240, 400);
            }
            // One engine frame per loop, after which the round must still be running.
            player.wait(1 / 60f);
            assertFalse("crashed in frame " + frame, game.over);
        }
    }

    /**
     * Only direct Text children, in attach order.
     */
    private static List<String> texts(Entity entity) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < entity.getChildCount(); i++) {
            if (entity.getChildByIndex(i) instanceof Text) {
                texts.add(((Text) entity.getChildByIndex(i)).getText().toString());
            }
        }
        return texts;
    }

    private void fallToTheGround(GameScene game) {
        // With no taps the bird falls until it hits the ground or a pillar.
        while (!game.over) {
            player.wait(1 / 60f);
        }
    }

    @Test
    public void chooseABirdWithTheArrowsAndTapIt() {
        LevelSelectScene select = select();
        // Fresh start: page 0 becomes bird 1.
        assertSame(resourcesManager.plane1_region, select.bird.getTextureRegion());
        // Stopped so the later check proves the arrow taps played it.
        resourcesManager.buttonSound.stop();
        // Two taps on next at x = 410 go from bird 1 to 3; one on prev at x = 70 goes back to 2.
        player.tap(410, 400);
        player.tap(410, 400);
        assertSame(resourcesManager.plane3_region, select.bird.getTextureRegion());
        assertTrue(resourcesManager.buttonSound.isPlaying());
        player.tap(70, 400);
        assertSame(resourcesManager.plane2_region, select.bird.getTextureRegion());

        // Taps the bird sprite itself, wherever it is drawn.
        player.tap(select.bird);
        GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertNotSame(select, game);
        // The same width is checked in the replay test, which also uses bird 2.
        assertEquals(50, game.bird.getWidth(), 0);
    }

    @Test
    public void arrowsWrapAroundBothEnds() {
        LevelSelectScene select = select();
        // prev from bird 1 wraps to 4, then next from 4 wraps back to 1.
        player.tap(70, 400);
        assertEquals(4, resourcesManager.page);
        assertSame(resourcesManager.plane4_region, select.bird.getTextureRegion());
        player.tap(410, 400);
        assertEquals(1, resourcesManager.page);
    }

    @Test
    public void aRoundFallsLiftsScoresOncePerPairAndCrashes() {
        GameScene game = round();
        assertFalse(resourcesManager.menuSound.isPlaying());
        assertTrue(resourcesManager.gameSound.isPlaying());
        float start = game.bird.getY();
        // 0.2 s of free fall lowers the bird and, at 100 ms per frame, moves its animation past
        // the first frame.
        player.wait(0.2f);
        assertTrue(game.bird.getY() < start);
        assertTrue(game.bird.getCurrentTileIndex() > 0);
        float low = game.bird.getY();
        // A tap sets velocity to 450, so 0.1 s later the bird has risen about 450 * 0.1 - 1500 *
        // 0.01 / 2 = 37.5 above its low point.
        player.tap(240, 400);
        assertTrue(resourcesManager.sndFly.isPlaying());
        player.wait(0.1f);
        assertTrue(game.bird.getY() > low);

        // Steers until the first point; the coin sound must then be playing.
        steer(game, 1);
        assertTrue(resourcesManager.coinSound.isPlaying());
        // The next pair spawns over 280 further on, nearly two seconds away at 150 units per
        // second, so half a second must add no point.
        player.wait(0.5f);
        assertEquals(1, game.score);
        // The score label is the scene's only Text child.
        assertEquals(Collections.singletonList("1"), texts(game));

        fallToTheGround(game);
        assertTrue(resourcesManager.sndFail.isPlaying());
        assertFalse(resourcesManager.gameSound.isPlaying());
        assertSame(game, game.window.getParent());
        // The stored best was 0, so the window shows 1 for both score and best.
        assertEquals(Arrays.asList("1", "1", "score", "game over", "best"), texts(game.window));
        assertEquals(1, resourcesManager.sharedpreferences.getInt("bestscored", 0));
        // Not signed in, so nothing is submitted.
        assertTrue(resourcesManager.getGameHelper().getGamesClient().submittedScores.isEmpty());
        float y = game.bird.getY();
        // After the crash fly no longer runs and taps do not lift, so the bird's y stays fixed.
        player.tap(240, 600);
        player.wait(0.5f);
        assertEquals(y, game.bird.getY(), 0);
    }

    @Test
    public void touchingAPillarEndsTheRound() {
        GameScene game = round();
        player.wait(0.1f);
        // Index 1 is the top pillar of the first pair.
        Sprite pillar = game.pillars.get(0)[1];
        // Putting the bird on the pillar's centre forces a hit in the next frame.
        game.bird.setPosition(pillar.getX(), pillar.getY());
        player.wait(1 / 60f);
        assertTrue(game.over);
        // Nothing has been passed yet, so score stays 0.
        assertEquals(0, game.score);
    }

    @Test
    public void playAgainStartsAFreshRoundWithTheSameBird() {
        select();
        // One tap on next selects bird 2, and the centre tap starts the round with it.
        player.tap(410, 400);
        player.tap(240, 400);
        GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
        fallToTheGround(game);
        // The fresh round must reuse page 2: over false, score 0 and bird 2's width.
        player.tap(game.window.againButton);
        GameScene again = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertNotSame(game, again);
        assertFalse(again.over);
        assertEquals(0, again.score);
        assertEquals(50, again.bird.getWidth(), 0);
        assertTrue(resourcesManager.gameSound.isPlaying());
    }

    @Test
    public void bestScoreIsKeptAndTheHigherOneSubmittedWhenSignedIn() {
        // Signed in before the round so the window can submit.
        resourcesManager.getGameHelper().beginUserInitiatedSignIn(player.activity);
        // A stored best of 30 above the round's 0 must survive and be the score submitted.
        resourcesManager.sharedpreferences.edit().putInt("bestscored", 30).commit();
        GameScene game = round();
        fallToTheGround(game);
        assertEquals(Arrays.asList("0", "30", "score", "game over", "best"), texts(game.window));
        assertEquals(30, resourcesManager.sharedpreferences.getInt("bestscored", 0));
        Map<String, Long> submitted = resourcesManager.getGameHelper().getGamesClient().submittedScores;
        assertEquals(Long.valueOf(30), submitted.get("leaderboard_placeholder"));

        // A second window shown directly with 40 raises both the stored best and the submitted
        // score to 40.
        LevelCompleteWindow window = new LevelCompleteWindow(resourcesManager.vbom, resourcesManager, resourcesManager.camera, player.activity);
        window.display(game, 40, resourcesManager.camera, player.activity);
        assertEquals(40, resourcesManager.sharedpreferences.getInt("bestscored", 0));
        assertEquals(Long.valueOf(40), submitted.get("leaderboard_placeholder"));
    }

    @Test
    public void achievementsUnlockAboveEachThresholdOnlyWhenSignedIn() {
        LevelCompleteWindow window = new LevelCompleteWindow(resourcesManager.vbom, resourcesManager, resourcesManager.camera, player.activity);
        Set<String> unlocked = resourcesManager.getGameHelper().getGamesClient().unlockedAchievements;
        // Signed out, even 60 unlocks nothing.
        window.handleAchievements(60, player.activity);
        assertTrue(unlocked.isEmpty());

        resourcesManager.getGameHelper().beginUserInitiatedSignIn(player.activity);
        // 10 is not above the lowest threshold, while 60 unlocks all three at once.
        window.handleAchievements(10, player.activity);
        assertTrue(unlocked.isEmpty());
        window.handleAchievements(60, player.activity);
        assertEquals(new HashSet<String>(Arrays.asList("achievement_10_placeholder", "achievement_25_placeholder", "achievement_50_placeholder")), unlocked);
    }

    @Test
    public void anInterstitialShowsOnTheFourthWindow() {
        GameScene game = round();
        List<Integer> shown = new ArrayList<Integer>();
        // Four crashes in a row, counting the interstitials shown with each result window.
        for (int window = 1; window <= 4; window++) {
            int before = InterstitialAd.shown;
            fallToTheGround(game);
            shown.add(InterstitialAd.shown - before);
            player.tap(game.window.againButton);
            game = (GameScene) SceneManager.getInstance().getCurrentScene();
        }
        // Only the fourth window shows one, and the stored "ads" value is 1 afterwards.
        assertEquals(Arrays.asList(0, 0, 0, 1), shown);
        assertEquals(1, resourcesManager.sharedpreferences.getInt("ads", 0));
    }
}
