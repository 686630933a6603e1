/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
