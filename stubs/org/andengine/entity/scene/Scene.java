/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Background mBackground;
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        this.mTouchAreas.clear();
    }

    /** Offers the touch to the areas that hold it, the last registered first, until one takes it. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        final ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            if (areas[i].contains(x, y)) {
                final float[] local = areas[i].convertSceneToLocalCoordinates(x, y);
                if (areas[i].onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        // A touch no area takes ends here; AndEngine's scene would next offer it to its scene
        // touch listener, which this stub lacks.
        return false;
    }
}
