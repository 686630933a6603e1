/*
 * Tests the mole game by playing it: each test waits in real time until a hole's mole has risen,
 * taps it or lets it sink, advances looper time, then checks the round's star tile, the sounds and
 * any activity started. star and risen read the game's fields directly, and a tap is only made
 * after risen returns. A star tile reads 0 before its round is played, 1 after a hit and 2 after a
 * miss.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DadishuActivityTest {

    /**
     * game.xings is an object whose own declared field, also named xings, holds the star sprites.
     */
    private static int star(DadishuActivity game, int round) {
        TiledSprite[] stars = Play.field(game.xings, "xings");
        return stars[round].getCurrentTileIndex();
    }

    /** Plays on until the mole of this round is half out of its hole. */
    private static Shu risen(DadishuActivity game, int number) {
        Shu hole = game.shus[number];
        // The mole counts as risen once hole state is 1 and its Y is below half its height, e.g.
        // under 50 for a 100-high sprite. Play.until gives up after 5 real seconds, so a mole that
        // never rises fails the assertion here instead of hanging the test.
        assertTrue(Play.until(() -> hole.state == 1 && hole.shu.getY() < hole.shu.getHeight() / 2, 5));
        return hole;
    }

    @Test
    public void hittingTenMolesLightsTheStarsThenPlayRestarts() {
        ActivityController<DadishuActivity> controller = Play.start(DadishuActivity.class);
        DadishuActivity game = controller.get();
        assertTrue(game.yinyue.isPlaying());

        for (int round = 0; round < 10; round++) {
            // Ten stars are lit from nine holes, so round 9 uses hole 9 % 9 = 0 again.
            Shu hole = risen(game, round % 9);
            Play.tap(game, hole.shu);
            assertEquals(1, hole.shu.getCurrentTileIndex());
            // The 0.85 seconds of looper time let the hit play out before its sound and star are
            // checked.
            Play.idle(0.85);
            assertTrue(game.dishu.isPlaying());
            assertEquals(1, star(game, round));
        }
        // The last hit's wait ends on Shu's thread; the next tick starts Tishi and marks the game
        // for a restart.
        assertTrue(Play.until(() -> (int) Play.field(game, "type") == 1, 5));
        assertFalse(game.yinyue.isPlaying());
        // nextStarted takes the intent off the list of started activities, so a later call does
        // not see it again.
        Intent tishi = Play.nextStarted(game);
        assertEquals(Tishi.class.getName(), tishi.getComponent().getClassName());

        // The log is cleared here so that the Qhad check below sees only what the resume asked
        // for.
        ShadowLog.clear();
        // Pausing and resuming stands for coming back from Tishi: the stars go dark, the music
        // restarts and a mole rises again.
        controller.pause().resume();
        for (int round = 0; round < 10; round++) {
            assertEquals(0, star(game, round));
        }
        assertTrue(game.yinyue.isPlaying());
        assertFalse(ShadowLog.getLogsForTag("Qhad").isEmpty());
        risen(game, 0);

        ButtonSprite back = Play.field(game, "fanhui");
        Play.tap(game, back);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aMoleThatSinksUnhitMarksItsStarMissed() {
        DadishuActivity game = Play.start(DadishuActivity.class).get();
        risen(game, 0);
        // The 1.9 seconds let the risen mole sink back unhit.
        Play.idle(1.9);
        assertEquals(2, star(game, 0));
        assertTrue(game.error.isPlaying());
        assertFalse(game.shus[0].shu.isVisible());
        risen(game, 1);
        // A single miss does not end the game, so no activity is started.
        assertNull(Play.nextStarted(game));

        Play.homeKey(game, "homekey");
        assertFalse(game.yinyue.isPlaying());
        assertTrue(game.isFinishing());
    }

    @Test
    public void theNextMoleComesOnTheGameThread() throws InterruptedException {
        DadishuActivity game = Play.start(DadishuActivity.class).get();
        Play.tap(game, risen(game, 0).shu);
        Play.idle(0.85);
        // Shu waits 300 ms on a thread of its own; the scene changes only when the game ticks.
        Thread.sleep(600);
        // After the hit and Shu's wait, hole 0 sits in state 3 and hole 1 stays at 0 until game
        // ticks run; risen drives those ticks.
        assertEquals(3, game.shus[0].state);
        assertEquals(0, game.shus[1].state);
        risen(game, 1);
        assertEquals(0, game.shus[0].state);
    }
}
