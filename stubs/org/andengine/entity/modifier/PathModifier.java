/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves through the path points at even speed over its duration. */
public class PathModifier extends EntityModifier {
    private final Path mPath;

    /**
     * Accepts any path here; AndEngine's PathModifier throws IllegalArgumentException below two
     * waypoints.
     */
    public PathModifier(final float pDuration, final Path pPath) {
        super(pDuration, null);
        this.mPath = pPath;
    }

    @Override
    protected void apply(final IEntity pItem, final float pProgress) {
        final float[] xs = this.mPath.mXs, ys = this.mPath.mYs;
        float distance = pProgress * this.mPath.mLength;
        int i = 0;
        while (i < xs.length - 2 && distance > this.mPath.segment(i)) {
            distance -= this.mPath.segment(i);
            i++;
        }
        final float segment = this.mPath.segment(i);
        final float t = segment > 0 ? Math.min(1, distance / segment) : 1;
        final int j = Math.min(i + 1, xs.length - 1);
        pItem.setPosition(xs[i] + (xs[j] - xs[i]) * t, ys[i] + (ys[j] - ys[i]) * t);
    }

    public static class Path {
        private final float[] mXs, mYs;
        private final float mLength;

        /**
         * No length check here; AndEngine's Path throws for coordinate arrays of unequal length.
         */
        public Path(final float[] pXs, final float[] pYs) {
            this.mXs = pXs;
            this.mYs = pYs;
            float length = 0;
            for (int i = 0; i < pXs.length - 1; i++) {
                length += this.segment(i);
            }
            this.mLength = length;
        }

        private float segment(final int pIndex) {
            if (pIndex + 1 >= this.mXs.length) {
                return 0;
            }
            return (float) Math.hypot(this.mXs[pIndex + 1] - this.mXs[pIndex], this.mYs[pIndex + 1] - this.mYs[pIndex]);
        }
    }
}
