/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs for a duration, applying its progress (0 to 1) to the entity. The listener hears
 * started on the first update and finished at the end.
 */
public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    /**
     * Only this one listener, fixed at construction, is told; AndEngine's modifiers keep a list
     * that addModifierListener and removeModifierListener change.
     */
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
        this.mDuration = pDuration;
        this.mListener = pListener;
    }

    @Override
    public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            if (this.mListener != null) {
                this.mListener.onModifierStarted(this, pItem);
            }
        }
        final float used = this.advance(pSecondsElapsed, pItem);
        if (this.isDone()) {
            this.mFinished = true;
            if (this.mListener != null) {
                this.mListener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    protected float advance(final float pSecondsElapsed, final IEntity pItem) {
        final float left = this.mDuration - this.mSecondsElapsed;
        final float used = Math.min(pSecondsElapsed, left);
        this.mSecondsElapsed = pSecondsElapsed < left ? this.mSecondsElapsed + pSecondsElapsed : this.mDuration;
        this.apply(pItem, this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1);
        return used;
    }

    protected boolean isDone() {
        return this.mSecondsElapsed >= this.mDuration;
    }

    protected void apply(final IEntity pItem, final float pProgress) {
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mStarted = false;
        this.mFinished = false;
        this.mSecondsElapsed = 0;
    }
}
