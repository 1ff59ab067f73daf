// Stand-in for AndEngine: plain, no drawing.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    /** Opens the asset, so a missing file fails as it would on a device. */
    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        // No asset base path is prepended here, unlike AndEngine.
        pContext.getAssets().open(pAssetPath).close();
        return new Music();
    }
}
