/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A rectangle showing a texture region; its size is the region's until set. */
public class Sprite extends Entity implements ITouchArea {
    protected ITextureRegion mTextureRegion;
    private float mWidth;
    private float mHeight;
    private boolean mFlippedHorizontal;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mTextureRegion = pTextureRegion;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public void setWidth(final float pWidth) {
        this.mWidth = pWidth;
    }

    public void setHeight(final float pHeight) {
        this.mHeight = pHeight;
    }

    public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
        this.mFlippedHorizontal = pFlippedHorizontal;
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        // Tests an unrotated, unscaled rectangle, since entities here have no rotation or scale;
        // AndEngine's shapes test the transformed rectangle.
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public String toString() {
        return super.toString() + " " + this.mTextureRegion;
    }
}
