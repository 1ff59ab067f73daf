// Stand-in for AndEngine: plain, no drawing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/** Creates the engine and runs the game's start steps in order; no render surface. */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        // The steps run at once inside onCreate; AndEngine starts them only once the render
        // surface exists, and runs onGameCreated after population.
        this.onCreateResources(() -> this.onCreateScene(pScene -> {
            this.mEngine.setScene(pScene);
            this.onPopulateScene(pScene, () -> { });
        }));
    }

    public Engine getEngine() { return this.mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }
    public FontManager getFontManager() { return this.mEngine.getFontManager(); }
}
