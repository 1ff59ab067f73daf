// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take their size from the PNG's header; the image is opened, its pixels are not read. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
        return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath);
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) {
        final int[] size = readSize(pAssetManager, pAssetPath);
        final TextureRegion region = new TextureRegion(size[0], size[1]);
        pAtlas.addSource(region);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        final int[] size = readSize(pContext.getAssets(), pAssetPath);
        final TiledTextureRegion region = new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
        pAtlas.addSource(region);
        return region;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        final int[] size = readSize(pContext.getAssets(), pAssetPath);
        if (pTextureX + size[0] > pAtlas.getWidth() || pTextureY + size[1] > pAtlas.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " does not fit in its " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
        }
        // The region is not added to the atlas, where AndEngine places the image at the given
        // position and keeps it there.
        return new TextureRegion(size[0], size[1]);
    }

    private static int[] readSize(AssetManager pAssetManager, String pAssetPath) {
        try (DataInputStream in = new DataInputStream(pAssetManager.open(sAssetBasePath + pAssetPath))) {
            // Only a PNG gives its true size from these bytes, where AndEngine reads the size of
            // any image Android can decode.
            in.skipBytes(16); // signature, IHDR length and type
            return new int[] {in.readInt(), in.readInt()};
        } catch (IOException e) {
            throw new IllegalArgumentException("Image not found: " + sAssetBasePath + pAssetPath, e);
        }
    }
}
