/*
 * Tests the splash screen: its scene has two children and it starts nothing during the first two
 * seconds of looper time. After that it finishes within five real seconds and opens HomeActivity.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashShowsTwoStripsThenOpensHome() {
        MainActivity splash = Play.start(MainActivity.class).get();
        Scene scene = splash.getEngine().getScene();
        assertEquals(2, scene.getChildCount());
        assertNull(Play.nextStarted(splash));
        assertFalse(splash.isFinishing());

        Play.idle(2);
        assertNull(Play.nextStarted(splash));
        // Play.until lets real time and looper time pass together for up to 5 seconds while
        // waiting for the finish.
        assertTrue(Play.until(splash::isFinishing, 5));
        Intent home = Play.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
