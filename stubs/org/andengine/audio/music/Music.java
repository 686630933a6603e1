/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.audio.music;

/** A track opened from the assets; it keeps its state but makes no sound. */
public class Music {
    private volatile boolean mPlaying;
    private boolean mLooping;
    private int mPosition;

    public void play() {
        this.mPlaying = true;
    }

    public void pause() {
        this.mPlaying = false;
    }

    public void seekTo(final int pMilliseconds) {
        this.mPosition = pMilliseconds;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }
}
