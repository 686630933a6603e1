/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows its pressed region while held; a lift after a press is a click. */
public class ButtonSprite extends Sprite {
    private final ITextureRegion mNormalTextureRegion;
    private final ITextureRegion mPressedTextureRegion;
    private boolean mPressed;
    private OnClickListener mOnClickListener;

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
        this.mNormalTextureRegion = pNormalTextureRegion;
        this.mPressedTextureRegion = pPressedTextureRegion;
    }

    public void setOnClickListener(final OnClickListener pOnClickListener) {
        this.mOnClickListener = pOnClickListener;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        final boolean wasPressed = this.mPressed;
        // Only touches the scene finds inside the button arrive, so sliding off leaves it pressed;
        // AndEngine's button returns to normal on a move out of bounds.
        this.mPressed = pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
                || (wasPressed && pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE);
        this.mTextureRegion = this.mPressed ? this.mPressedTextureRegion : this.mNormalTextureRegion;
        if (wasPressed && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && this.mOnClickListener != null) {
            this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
