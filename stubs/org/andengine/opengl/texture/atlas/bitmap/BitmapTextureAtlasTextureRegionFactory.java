/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions from asset images, reading each image's size. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath) {
        return createTiledFromAsset(pTextureAtlas, pContext, pAssetPath, 1, 1);
    }

    /**
     * This stub ignores the atlas and only reads the image's size, unlike AndEngine, which adds
     * the image to the atlas for build() to pack.
     */
    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final String path = sAssetBasePath + pAssetPath;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Missing asset: " + path, e);
        }
        return new TiledTextureRegion(path, options.outWidth / pTileColumns, options.outHeight / pTileRows, pTileColumns * pTileRows);
    }
}
