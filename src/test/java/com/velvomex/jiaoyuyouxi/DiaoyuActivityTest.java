/*
 * Tests the fishing game: a header shows between three and eight faded slots, and each tap on one
 * of the two target fish lights the next slot with the ok sound. When every slot is lit, Tishi
 * opens, and a resume builds a fresh round. Tapping any other fish plays the error sound and sends
 * that fish off screen. spotOf and covered choose a tap point on the wanted fish that no other
 * fish overlaps, so each tap reaches only that fish.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DiaoyuActivityTest {

    /** Plays on until one of the fish is wholly on screen and no other fish covers its centre. */
    private static float[] spotOf(DiaoyuActivity game, PathFish... fish) {
        // The lambda cannot assign a local variable, so the chosen point travels out through this
        // one-slot array. It stays null if no spot turns up within the 30 seconds.
        float[][] spot = new float[1][];
        Play.until(() -> {
            for (PathFish one : fish) {
                float[] at = Play.center(one);
                // The fish must lie wholly inside the width and have its centre above the bottom
                // edge. On a 1280-wide screen, a 200-wide fish at x 1100 ends at 1300 and is
                // rejected.
                boolean onScreen = one.getX() > 0 && one.getX() + one.getWidth() < game.SrceenW && at[1] < game.SrceenH;
                if (onScreen && !covered(game, one, at)) {
                    spot[0] = at;
                    return true;
                }
            }
            return false;
        }, 30);
        return spot[0];
    }

    /**
     * Checks both target fish and every non-null runfish apart from the fish itself; any one of
     * them containing the point makes a tap there ambiguous.
     */
    private static boolean covered(DiaoyuActivity game, PathFish fish, float[] at) {
        PathFish[] all = {game.clickfish1, game.clickfish2};
        for (PathFish other : all) {
            if (other != fish && other.contains(at[0], at[1])) {
                return true;
            }
        }
        for (PathFish other : game.runfish) {
            if (other != null && other != fish && other.contains(at[0], at[1])) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tappingTheTargetFishFillsTheSlotsThenANewRoundFollows() {
        ActivityController<DiaoyuActivity> controller = Play.start(DiaoyuActivity.class);
        DiaoyuActivity game = controller.get();
        HeaderFish header = game.headerfish;
        assertTrue(header.number >= 3 && header.number <= 8);
        assertEquals(header.number, header.fishes.length);
        assertTrue(game.beijing.isPlaying());

        for (int lit = 0; lit < header.number; lit++) {
            // Each unlit slot has alpha 0.3, and a successful catch raises it to 1.
            assertEquals(0.3f, header.fishes[lit].getAlpha(), 0.001f);
            float[] at = spotOf(game, game.clickfish1, game.clickfish2);
            Play.tap(game, at[0], at[1]);
            Play.idle(0.4);
            assertEquals(1f, header.fishes[lit].getAlpha(), 0.001f);
            // fyin holds the sound chosen last, so identity with ok shows the catch picked the
            // right sound.
            assertSame(game.ok, game.fyin);
            assertTrue(game.ok.isPlaying());
        }
        Intent tishi = Play.nextStarted(game);
        assertEquals(Tishi.class.getName(), tishi.getComponent().getClassName());
        assertFalse(game.beijing.isPlaying());

        // Back from the prompt: a new round stands and the ad is asked for.
        ShadowLog.clear();
        ClickFish oldFish = game.clickfish1;
        controller.pause().resume();
        // The resume builds new header and fish objects and sets the catch count back to 0.
        assertNotSame(header, game.headerfish);
        assertNotSame(oldFish, game.clickfish1);
        assertEquals(0, game.headerfish.num);
        assertTrue(game.beijing.isPlaying());
        assertFalse(ShadowLog.getLogsForTag("Qhad").isEmpty());
        float[] at = spotOf(game, game.clickfish1, game.clickfish2);
        Play.tap(game, at[0], at[1]);
        Play.idle(0.4);
        assertEquals(1, game.headerfish.num);

        ButtonSprite home = Play.field(game, "home");
        Play.tap(game, home);
        assertTrue(game.isFinishing());
    }

    @Test
    public void anotherFishFleesOffScreenWithTheErrorSound() {
        DiaoyuActivity game = Play.start(DiaoyuActivity.class).get();
        RunFish fish = game.runfish[8];
        float[] at = spotOf(game, fish);
        Play.tap(game, at[0], at[1]);
        Play.idle(0.05);
        assertSame(game.error, game.fyin);
        assertTrue(game.error.isPlaying());
        // The fish flees left to -200 when ifback is set, or right otherwise. On a 1280-wide
        // screen, a fish at x 400 fleeing right is given |1480 - 400| / 800 = 1.35 seconds.
        float away = fish.ifback ? -200 : game.SrceenW + 200;
        Play.idle(Math.abs(away - fish.getX()) / 800);
        assertTrue(fish.getX() + fish.getWidth() <= 0 || fish.getX() >= game.SrceenW);
        // A wrong fish neither counts toward the header nor opens a prompt.
        assertEquals(0, game.headerfish.num);
        assertNull(Play.nextStarted(game));
    }
}
