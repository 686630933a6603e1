/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
