/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** A straight move at even speed. */
public class MoveModifier extends EntityModifier {
    private final float mFromX, mToX, mFromY, mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        this.mFromX = pFromX;
        this.mToX = pToX;
        this.mFromY = pFromY;
        this.mToY = pToY;
    }

    @Override
    protected void apply(final IEntity pItem, final float pProgress) {
        pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pProgress, this.mFromY + (this.mToY - this.mFromY) * pProgress);
    }
}
