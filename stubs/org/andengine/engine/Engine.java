/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, ticks about 60 times a second on the main looper, running the runnables handed to
 * runOnUpdateThread, then updating the handlers and the scene by the seconds elapsed; touches on
 * the render view reach the scene at camera coordinates. Both hold the engine lock.
 */
public class Engine implements View.OnTouchListener {
    /**
     * 1000 / 60 is 16 in integer division, so this engine ticks a little over 60 times a second at
     * most; AndEngine's plain Engine has no fixed rate and updates as often as its update thread
     * loops.
     */
    private static final long TICK_MILLISECONDS = 1000 / 60;

    private final EngineLock mEngineLock = new EngineLock();
    private final Camera mCamera;
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
    private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Updates run on the main thread through this handler, unlike AndEngine, which runs them on an
     * update thread of its own.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
            Engine.this.mLastTick = now;
            Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTick = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    public void onUpdate(final float pSecondsElapsed) {
        this.mEngineLock.lock();
        try {
            for (Runnable runnable; (runnable = this.mUpdateThreadRunnables.poll()) != null; ) {
                runnable.run();
            }
            for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
            if (this.mScene != null) {
                this.mScene.onUpdate(pSecondsElapsed);
            }
        } finally {
            this.mEngineLock.unlock();
        }
    }

    @Override
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        final float x = pView.getWidth() > 0 ? pEvent.getX() * this.mCamera.getWidth() / pView.getWidth() : pEvent.getX();
        final float y = pView.getHeight() > 0 ? pEvent.getY() * this.mCamera.getHeight() / pView.getHeight() : pEvent.getY();
        this.mEngineLock.lock();
        try {
            if (this.mScene != null) {
                this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
            }
        } finally {
            this.mEngineLock.unlock();
        }
        return true;
    }

    /** Runs the runnable in the next update, on the thread that updates the scene. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public EngineLock getEngineLock() {
        return this.mEngineLock;
    }

    public MusicManager getMusicManager() {
        return this.mMusicManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public static class EngineLock extends ReentrantLock {
    }
}
