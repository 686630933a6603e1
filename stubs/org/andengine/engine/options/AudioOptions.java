/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.options;

public class AudioOptions {
    private boolean mNeedsMusic;

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        this.mNeedsMusic = pNeedsMusic;
        return this;
    }
}
