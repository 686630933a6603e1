package com.velvomex.jiaoyuyouxi;

import android.app.Activity;
import android.content.Intent;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part only. It launches MainActivity on a 1280x720 landscape screen,
 * follows the activities it starts, and prints the one in front and its scene, one line an entity.
 * Left out of the test run; run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws ClassNotFoundException {
        Activity front = Play.start(MainActivity.class).get();
        Play.until(front::isFinishing, 10);
        Intent next = Play.nextStarted(front);
        while (next != null) {
            front = Play.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
            next = Play.nextStarted(front);
        }
        Play.idle(1);
        System.out.println("In front: " + front.getClass().getSimpleName());
        if (front instanceof SimpleBaseGameActivity) {
            print(((SimpleBaseGameActivity) front).getEngine().getScene(), "");
        }
    }

    private static void print(Entity entity, String indent) {
        StringBuilder line = new StringBuilder(indent).append(entity)
                .append(" at (").append(entity.getX()).append(", ").append(entity.getY()).append(")");
        if (entity instanceof Sprite) {
            Sprite sprite = (Sprite) entity;
            line.append(" size ").append(sprite.getWidth()).append(" x ").append(sprite.getHeight());
        }
        if (entity instanceof TiledSprite) {
            line.append(" tile ").append(((TiledSprite) entity).getCurrentTileIndex());
        }
        System.out.println(line);
        for (int i = 0; i < entity.getChildCount(); i++) {
            print(entity.getChildByIndex(i), indent + "  ");
        }
    }
}
