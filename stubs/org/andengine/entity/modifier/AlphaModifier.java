/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    private final float mFromAlpha, mToAlpha;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, null);
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
    }

    @Override
    protected void apply(final IEntity pItem, final float pProgress) {
        pItem.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pProgress);
    }
}
