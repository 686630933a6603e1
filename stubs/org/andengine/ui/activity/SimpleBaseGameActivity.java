/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Makes the engine from onCreateEngineOptions(), sets the render view, then loads the resources
 * and shows the scene the game builds; the engine runs while the activity is resumed.
 */
public abstract class SimpleBaseGameActivity extends Activity {
    protected Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.onSetContentView();
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }

    protected void onSetContentView() {
        final RenderSurfaceView renderSurfaceView = new RenderSurfaceView(this);
        renderSurfaceView.setOnTouchListener(this.mEngine);
        this.setContentView(renderSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }
}
