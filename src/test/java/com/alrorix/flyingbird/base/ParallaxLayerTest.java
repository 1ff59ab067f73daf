/*
 * Checks how ParallaxLayer draws a single shape, by recording the GL translation in y at each draw
 * call and comparing the list with the tiles expected for one parallax value. It also checks that
 * the layer leaves the translation back at 0 afterwards.
 */
package com.alrorix.flyingbird.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class ParallaxLayerTest {
    @Test
    public void tilesFromBelowTheBottomUntilTheCameraIsCovered() {
        final List<Float> tiles = new ArrayList<Float>();
        // A 50 by 100 sprite with no texture region or buffer manager, whose onDraw only records
        // the translation instead of rendering.
        Sprite shape = new Sprite(0, 0, 50, 100, null, null) {
            @Override
            public void onDraw(GLState pGLState, Camera pCamera) {
                tiles.add(pGLState.getTranslationY());
            }
        };
        GLState glState = new GLState();
        // Factor 1 and parallax value 250, against an 800-high camera.
        new ParallaxLayer(1, shape).onDraw(glState, 250, new Camera(0, 0, 480, 800));
        // Expected tiles start below y = 0 and run 99 apart until one passes the top of the
        // camera.
        assertEquals(Arrays.asList(-47f, 52f, 151f, 250f, 349f, 448f, 547f, 646f, 745f), tiles);
        // The layer must undo its translations after drawing.
        assertEquals(0, glState.getTranslationY(), 0);
    }
}
