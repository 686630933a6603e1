/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Repeats its modifier for ever. */
public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mModifier;

    /**
     * Loops only for ever; AndEngine's also offers a loop count and listener.
     */
    public LoopEntityModifier(final IEntityModifier pModifier) {
        super(0, null);
        this.mModifier = pModifier;
    }

    @Override
    protected float advance(final float pSecondsElapsed, final IEntity pItem) {
        float left = pSecondsElapsed;
        while (left > 0) {
            final float used = this.mModifier.onUpdate(left, pItem);
            left -= used;
            if (!this.mModifier.isFinished() || used <= 0) {
                break;
            }
            this.mModifier.reset();
        }
        return pSecondsElapsed;
    }

    @Override
    protected boolean isDone() {
        return false;
    }
}
