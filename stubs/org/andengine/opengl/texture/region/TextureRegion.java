/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.opengl.texture.region;

/** An image from the assets, with the size read from it. */
public class TextureRegion implements ITextureRegion {
    private final String mAssetPath;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final String pAssetPath, final float pWidth, final float pHeight) {
        this.mAssetPath = pAssetPath;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public String toString() {
        return this.mAssetPath;
    }
}
