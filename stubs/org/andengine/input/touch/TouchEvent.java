/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch at camera coordinates. */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    private final int mAction;
    private final float mX, mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        this.mAction = pAction;
        this.mX = pX;
        this.mY = pY;
    }

    public int getAction() {
        return this.mAction;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public boolean isActionDown() {
        return this.mAction == ACTION_DOWN;
    }
}
