/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.scene.background;

public class Background {
    public Background(final float pRed, final float pGreen, final float pBlue) {
    }
}
