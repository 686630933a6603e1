/* Stand-in for the 360 ad SDK, written for this project: it shows no ad, calls no network and logs what it is asked. */
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

/** Takes its content from a layout that holds the render view. */
public abstract class SimpleLayoutGameActivity extends SimpleBaseGameActivity {
    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onSetContentView() {
        this.setContentView(this.getLayoutID());
        final RenderSurfaceView renderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
        renderSurfaceView.setOnTouchListener(this.mEngine);
    }
}
