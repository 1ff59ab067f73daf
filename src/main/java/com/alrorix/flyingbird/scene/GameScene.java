/*
 * Runs one round per scene instance: createScene builds the sky, ground strip, animated bird and
 * score label, and registers an update handler that calls fly every frame until over is set. fly
 * integrates the bird's vertical speed, scrolls the sky by the distance flown, spawns, moves,
 * scores and removes pillar pairs, then checks for a hit with a pillar or the ground. crash sets
 * over, which freezes the update and makes later taps inert, and shows the result window.
 * Positions are scene units with y growing upward, so the ground spans 0 to groundTop.
 */
package com.alrorix.flyingbird.scene;

import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.base.ParallaxLayer;
import com.alrorix.flyingbird.extras.LevelCompleteWindow;
import com.alrorix.flyingbird.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * A round: gravity pulls the bird down and each tap lifts it; pillar pairs move toward it, and
 * each pair passed scores a point. Touching a pillar or the ground ends the round with the
 * level complete window, whose again button starts a new round with the same bird.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
    /**
     * Downward acceleration in units per second squared; at 60 frames per second each frame takes
     * 25 off velocity.
     */
    private static final float GRAVITY = 1500;
    /**
     * A tap sets velocity to this value outright instead of adding to it, so rapid taps never
     * stack.
     */
    private static final float LIFT = 450;
    /**
     * Horizontal scroll speed of the pillars in units per second, 2.5 per frame at 60 frames per
     * second.
     */
    private static final float SPEED = 150;
    /**
     * Vertical opening between the two pillars of a pair.
     */
    private static final float GAP = 220;
    /**
     * A new pair spawns once the newest pair's centre is left of camera width minus this, x below
     * 200 on the 480-wide camera; each pair starts half a pillar past the edge, so centres end up
     * a little over 280 apart.
     */
    private static final float PILLAR_SPACING = 280;

    // No field has an initializer: createScene runs before they would, so it sets what needs a value.
    AnimatedSprite bird;
    /**
     * Each entry is {bottom, top}; the bottom pillar's x and width stand for both when moving and
     * scoring.
     */
    List<Sprite[]> pillars;
    /**
     * Null until crash creates it.
     */
    LevelCompleteWindow window;
    /**
     * Pairs passed this round; starts at 0 with every new GameScene.
     */
    int score;
    /**
     * Once true, fly is no longer called and taps stop lifting; nothing resets it, because a new
     * round is a new scene.
     */
    boolean over;
    /**
     * Vertical speed in units per second, positive upward; starts at 0, so the bird first drops.
     */
    private float velocity;
    /**
     * Top of the ground strip, equal to the ground region's height because the strip rests on y =
     * 0.
     */
    private float groundTop;
    /**
     * Total horizontal distance scrolled, fed to the parallax background.
     */
    private float distance;
    /**
     * Read once per round from the "sound" preference, defaulting to on, so a change applies from
     * the next round.
     */
    private boolean sound;
    private Random random;
    private Text scoreText;
    private ParallaxBackground background;

    @Override
    public void createScene() {
        random = new Random();
        pillars = new ArrayList<Sprite[]>();
        sound = resourcesManager.defaultsharedpreferences.getBoolean("sound", true);

        background = new ParallaxBackground(0, 0, 0);
        // One of five sky images, background1 to background5, since nextInt(5) gives 0 to 4.
        Sprite sky = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.getGameTexture("background" + (1 + random.nextInt(5))), vbom);
        background.attachParallaxEntity(new ParallaxLayer(0.2f, sky));
        setBackground(background);

        groundTop = resourcesManager.repeatingGroundRegion.getHeight();
        // Centred at half its height so it spans y = 0 to groundTop, stretched to the camera
        // width.
        attachChild(new Sprite(camera.getCenterX(), groundTop / 2, camera.getWidth(), groundTop, resourcesManager.repeatingGroundRegion, vbom));

        // Starts at x = 120 and y = 400 on the 480 by 800 camera.
        bird = new AnimatedSprite(camera.getCenterX() - 120, camera.getCenterY(), resourcesManager.player_region, vbom);
        // 100 ms per frame, looping until crash stops it.
        bird.animate(100);
        attachChild(bird);

        // Room for 10 characters, enough for any non-negative int score.
        scoreText = new Text(camera.getCenterX(), camera.getHeight() - 80, resourcesManager.font, "0", 10, new TextOptions(HorizontalAlign.CENTER), vbom);
        attachChild(scoreText);

        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);
        // Called by the engine each frame with the seconds elapsed since the previous one.
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (!over) {
                    fly(pSecondsElapsed);
                }
            }

            @Override
            public void reset() {
            }
        });

        // Menu music is paused, not stopped; the sound preference only decides whether game music
        // starts.
        resourcesManager.menuSound.pause();
        if (sound) {
            resourcesManager.gameSound.play();
        }
    }

    private void fly(float seconds) {
        // Velocity first, then position with the new velocity: from rest, one 1/60 s frame gives
        // velocity -25 and moves the bird down about 0.42.
        velocity -= GRAVITY * seconds;
        bird.setY(bird.getY() + velocity * seconds);
        distance += SPEED * seconds;
        background.setParallaxValue(distance);

        // Only the newest pair is checked, so at most one pair spawns per frame, and the first
        // frame spawns one because the list is empty.
        if (pillars.isEmpty() || pillars.get(pillars.size() - 1)[0].getX() < camera.getWidth() - PILLAR_SPACING) {
            addPillars();
        }
        // Left edge of the bird, with x as its centre.
        float birdLeft = bird.getX() - bird.getWidth() / 2;
        // Loops over a copy because pairs that leave the screen are removed from pillars inside
        // the loop.
        for (Sprite[] pair : new ArrayList<Sprite[]>(pillars)) {
            // Taken before the pair moves, so the scoring test below covers exactly this frame's
            // motion.
            float right = pair[0].getX() + pair[0].getWidth() / 2;
            for (Sprite pillar : pair) {
                pillar.setX(pillar.getX() - SPEED * seconds);
            }
            // A pair scores once: in the frame its right edge passes the bird's left edge.
            if (right >= birdLeft && right - SPEED * seconds < birdLeft) {
                // Example: right at 121, birdLeft at 120 and a 2.5 move give 121 >= 120 and 118.5
                // < 120, so the point counts in this frame and never again.
                score++;
                scoreText.setText(String.valueOf(score));
                if (sound) {
                    resourcesManager.coinSound.play();
                }
            }
            // Uses the pre-move edge, so a pair is detached from the scene and dropped from the
            // list one frame after it clears the left edge.
            if (right < 0) {
                pair[0].detachSelf();
                pair[1].detachSelf();
                pillars.remove(pair);
            }
        }
        // Checked after every pair has moved, against all remaining pairs.
        for (Sprite[] pair : pillars) {
            if (bird.collidesWith(pair[0]) || bird.collidesWith(pair[1])) {
                crash();
                // Returns so crash cannot also run from the ground check in the same frame.
                return;
            }
        }
        // The bird's bottom edge at or below the ground's top ends the round.
        if (bird.getY() - bird.getHeight() / 2 <= groundTop) {
            crash();
        }
    }

    /** A bottom and a top pillar just right of the screen, the gap between them at a random height. */
    private void addPillars() {
        float height = resourcesManager.pillarRegion.getHeight();
        float margin = 60;
        // Keeps the gap margin plus GAP/2 away from the ground and the top: with groundTop 100 on
        // the 800-high camera this is 270 + r * 360, so the centre lies from 270 to 630.
        float gapCenter = groundTop + margin + GAP / 2 + random.nextFloat() * (camera.getHeight() - groundTop - 2 * margin - GAP);
        // Half a pillar past the right edge, so the pair enters from just off screen.
        float x = camera.getWidth() + resourcesManager.pillarRegion.getWidth() / 2;
        // Centres are set so the bottom pillar's top edge is at gapCenter - GAP/2 and the top
        // pillar's bottom edge at gapCenter + GAP/2.
        Sprite[] pair = {
                new Sprite(x, gapCenter - GAP / 2 - height / 2, resourcesManager.pillarRegion, vbom),
                new Sprite(x, gapCenter + GAP / 2 + height / 2, resourcesManager.pillarRegion, vbom)};
        attachChild(pair[0]);
        attachChild(pair[1]);
        pillars.add(pair);
    }

    private void crash() {
        // Set first so the update handler stops calling fly and taps stop lifting from now on.
        over = true;
        bird.stopAnimation();
        // Stopped, unlike the menu music, which createScene only pauses.
        resourcesManager.gameSound.stop();
        if (sound) {
            resourcesManager.sndFail.play();
        }
        window = new LevelCompleteWindow(vbom, resourcesManager, camera, activity);
        attachChild(window);
        // The window receives the final score.
        window.display(this, score, camera, activity);
        // Registered only now, so no touch reaches onAreaTouched while the round is running.
        registerTouchArea(window.againButton);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Only ACTION_DOWN lifts, so a full tap gives exactly one lift.
        if (!over && pSceneTouchEvent.isActionDown()) {
            velocity = LIFT;
            if (sound) {
                resourcesManager.sndFly.play();
            }
        }
        // Returns true for every scene touch, including those after the round has ended.
        return true;
    }

    /** The again button, the one touch area, registered when the round ends. */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // page still holds the bird chosen in level select, so the new round uses the same
            // bird.
            SceneManager.getInstance().loadGameScene(engine, resourcesManager.page);
        }
        return true;
    }

    @Override
    public void onBackKeyPressed() {
        // Leaves for the menu whether or not the round has ended.
        SceneManager.getInstance().loadMenuScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Nothing is released here; game textures are unloaded by SceneManager.loadMenuScene when
     * going back to the menu.
     */
    @Override
    public void disposeScene() {
    }

    @Override
    public void createMultiplayerGame() {
    }
}
