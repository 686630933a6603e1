/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
