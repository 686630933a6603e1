/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.camera;

public class Camera {
    private final float mWidth, mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }
}
