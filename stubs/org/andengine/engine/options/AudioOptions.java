/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.options;

public class AudioOptions {
    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }
}
