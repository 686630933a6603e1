/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
