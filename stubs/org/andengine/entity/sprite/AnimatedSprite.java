/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its tiles by engine time, looping or once. */
public class AnimatedSprite extends TiledSprite {
    private boolean mAnimationRunning;
    private boolean mAnimationStarted;
    private boolean mLoop;
    private long mFrameDuration;
    private float mAnimationSeconds;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(final long pFrameDurationEach) {
        this.animate(pFrameDurationEach, true, null);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
        this.mFrameDuration = pFrameDurationEach;
        this.mLoop = pLoop;
        this.mAnimationListener = pAnimationListener;
        this.mAnimationSeconds = 0;
        this.mAnimationStarted = false;
        this.mAnimationRunning = true;
        this.setCurrentTileIndex(0);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (!this.mAnimationRunning) {
            return;
        }
        final IAnimationListener listener = this.mAnimationListener;
        if (!this.mAnimationStarted) {
            this.mAnimationStarted = true;
            if (listener != null) {
                // Passes 0 even for a looping run, where AndEngine passes its continuous-loop
                // constant.
                listener.onAnimationStarted(this, 0);
            }
        }
        this.mAnimationSeconds += pSecondsElapsed;
        int frame = (int) (this.mAnimationSeconds * 1000 / this.mFrameDuration);
        if (!this.mLoop && frame >= this.getTileCount()) {
            this.mAnimationRunning = false;
            if (listener != null) {
                listener.onAnimationFinished(this);
            }
            return;
        }
        frame %= this.getTileCount();
        final int old = this.getCurrentTileIndex();
        if (frame != old) {
            this.setCurrentTileIndex(frame);
            if (listener != null) {
                listener.onAnimationFrameChanged(this, old, frame);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        /**
         * Never called by this stub; AndEngine calls it as each loop ends.
         */
        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
