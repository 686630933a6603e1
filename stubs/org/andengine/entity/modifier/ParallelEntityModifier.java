/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts together and ends with the longest. */
public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * An empty set here finishes on its first update; AndEngine's ParallelModifier throws
     * IllegalArgumentException for empty parts.
     */
    public ParallelEntityModifier(final IEntityModifier... pModifiers) {
        super(0, null);
        this.mModifiers = pModifiers;
    }

    @Override
    protected float advance(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        for (final IEntityModifier modifier : this.mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return used;
    }

    @Override
    protected boolean isDone() {
        for (final IEntityModifier modifier : this.mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        for (final IEntityModifier modifier : this.mModifiers) {
            modifier.reset();
        }
    }
}
