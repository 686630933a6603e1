/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene: a position relative to its parent, children, and the modifiers that run on
 * it each engine tick. Lists are copy-on-write, since the game changes them from its own threads
 * and from listeners called during a tick.
 */
public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private Entity mParent;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
    private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setY(final float pY) {
        this.mY = pY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public void attachChild(final Entity pEntity) {
        pEntity.mParent = this;
        this.mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        final boolean removed = this.mChildren.remove(pEntity);
        if (removed) {
            pEntity.mParent = null;
        }
        return removed;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    /** A disposed entity does no more work. */
    public void dispose() {
        this.clearEntityModifiers();
    }

    /** One engine tick: the modifiers, the entity's own update, then its children. */
    public void onUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            // A listener earlier in this tick may have cleared it.
            if (this.mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    this.mEntityModifiers.remove(modifier);
                }
            }
        }
        this.onManagedUpdate(pSecondsElapsed);
        for (final Entity child : this.mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
    }

    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        float x = pX, y = pY;
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            x += entity.mX;
            y += entity.mY;
        }
        return new float[] {x, y};
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
        return new float[] {pX - origin[0], pY - origin[1]};
    }

    @Override
    public String toString() {
        Class<?> type = this.getClass();
        while (type.isAnonymousClass()) {
            type = type.getSuperclass();
        }
        return type.getSimpleName();
    }
}
