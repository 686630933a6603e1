/*
 * Tests the two prompt activities, Tishi and Tishis. Each opens full screen with no title and an
 * empty image. Lifting a finger, not pressing it, shows the good drawable and closes the prompt.
 * Left untouched, a prompt closes on its own after at least three seconds.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TishiTest {

    @Test
    public void liftingAFingerShowsGoodAndCloses() {
        // Both prompt classes must pass the same checks, one after the other.
        for (Class<? extends Activity> type : java.util.List.of(Tishi.class, Tishis.class)) {
            Activity prompt = Play.start(type).get();
            Window window = prompt.getWindow();
            assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
            ImageView img = prompt.findViewById(R.id.img);
            assertNull(img.getDrawable());

            // A press alone does not close the prompt; only the lift that follows does.
            Play.touch(prompt, MotionEvent.ACTION_DOWN, 640, 360);
            assertFalse(prompt.isFinishing());
            Play.touch(prompt, MotionEvent.ACTION_UP, 640, 360);
            assertEquals(R.drawable.good, shadowOf(img.getDrawable()).getCreatedFromResId());
            assertTrue(prompt.isFinishing());
        }
    }

    @Test
    public void untouchedItClosesAfterThreeSeconds() {
        long start = System.currentTimeMillis();
        Activity prompt = Play.start(Tishis.class).get();
        // Play.until waits up to six real seconds. The elapsed wall-clock time must reach 3000 ms,
        // so a prompt that closes early fails.
        assertTrue(Play.until(prompt::isFinishing, 6));
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }
}
