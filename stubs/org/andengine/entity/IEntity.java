/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity;

/** What a modifier changes on the entity it runs on. */
public interface IEntity {
    void setPosition(float pX, float pY);

    void setAlpha(float pAlpha);
}
