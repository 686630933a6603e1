/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts one after another; time left over by one part goes to the next. */
public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        super(0, null);
        this.mModifiers = pModifiers;
    }

    @Override
    protected float advance(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (this.mCurrent < this.mModifiers.length) {
            final IEntityModifier modifier = this.mModifiers[this.mCurrent];
            used += modifier.onUpdate(pSecondsElapsed - used, pItem);
            if (!modifier.isFinished()) {
                break;
            }
            this.mCurrent++;
        }
        return used;
    }

    @Override
    protected boolean isDone() {
        return this.mCurrent >= this.mModifiers.length;
    }

    @Override
    public void reset() {
        super.reset();
        this.mCurrent = 0;
        for (final IEntityModifier modifier : this.mModifiers) {
            modifier.reset();
        }
    }
}
