/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * Keeps only the camera; AndEngine also stores the other three.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }

    public Camera getCamera() {
        return this.mCamera;
    }
}
