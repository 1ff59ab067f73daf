// Stand-in for AndEngine: plain, no drawing.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final Camera mCamera;
    private final GLState mGLState = new GLState();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;

    public Engine(EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public Scene getScene() { return this.mScene; }
    public void setScene(Scene pScene) { this.mScene = pScene; }
    public MusicManager getMusicManager() { return this.mMusicManager; }
    public TextureManager getTextureManager() { return this.mTextureManager; }
    public FontManager getFontManager() { return this.mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.remove(pUpdateHandler); }

    /** One frame: time moves only here. The engine's handlers, then the scene; then a draw pass that draws nothing. */
    public void onUpdate(float pSecondsElapsed) {
        // This stub takes seconds as a float and draws in the same call; AndEngine's update takes
        // nanoseconds and draws separately on the GL thread.
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        // Unlike AndEngine, the camera is not updated between the handlers and the scene.
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        // The update may have set another scene: the one set now is drawn.
        if (this.mScene != null) {
            this.mScene.onDraw(this.mGLState, this.mCamera);
        }
    }
}
