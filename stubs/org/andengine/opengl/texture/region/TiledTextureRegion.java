/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.opengl.texture.region;

/** An image cut into equal tiles; its size is one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(final String pAssetPath, final float pTileWidth, final float pTileHeight, final int pTileCount) {
        super(pAssetPath, pTileWidth, pTileHeight);
        this.mTileCount = pTileCount;
    }

    @Override
    public int getTileCount() {
        return this.mTileCount;
    }
}
