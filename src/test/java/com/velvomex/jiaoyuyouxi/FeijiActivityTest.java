/*
 * Tests the planes sum game: each question shows a count of items and two digit buttons. A right
 * answer marks one plane in the rights column, a wrong one marks a plane in lefts, and four in
 * either column ends the game with Tishi and zhenbang or Tishis and shibai. answer picks the
 * button from the question's fields, and lost counts marked planes from their tiles.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeijiActivityTest {

    /**
     * Adds up the tile indices of the column's planes, so with tiles 1, 1 and 0 it returns 2
     * marked planes.
     */
    private static int lost(FeijiActivity game, String column) {
        FeiJi planes = Play.field(game, column);
        int lost = 0;
        for (int i = 0; i < planes.getChildCount(); i++) {
            lost += ((TiledSprite) planes.getChildByIndex(i)).getCurrentTileIndex();
        }
        return lost;
    }

    /** Taps the right or the wrong digit and lets the bullet land. */
    private static void answer(FeijiActivity game, boolean right) {
        // The question shows daan + 1 children in shuiguo, e.g. 4 children for daan 3.
        assertEquals(1 + game.shus[0].daan, game.shuiguo.getChildCount());
        boolean leftIsRight = game.shus[0].num1 == game.shus[0].daan;
        // If num1 equals daan, the left button holds the right answer. Asking for a wrong answer
        // then gives bright.
        ButtonSprite button = leftIsRight == right ? game.bleft : game.bright;
        Play.tap(game, button);
        // The second tap on the other button must not count; the column totals checked after each
        // call prove it was ignored.
        Play.tap(game, button == game.bleft ? game.bright : game.bleft);
        // The 1.05 seconds let the bullet land and the plane's tile change.
        Play.idle(1.05);
    }

    @Test
    public void fourRightAnswersWinThenThePlanesAreWholeAgain() {
        ActivityController<FeijiActivity> controller = Play.start(FeijiActivity.class);
        FeijiActivity game = controller.get();
        for (int i = 1; i <= 4; i++) {
            ButtonSprite before = game.bleft;
            answer(game, true);
            assertEquals(i, lost(game, "rights"));
            assertEquals(0, lost(game, "lefts"));
            // Each answered question brings new buttons, so bleft is a different object.
            assertNotSame(before, game.bleft);
        }
        Intent tishi = Play.nextStarted(game);
        assertEquals(Tishi.class.getName(), tishi.getComponent().getClassName());
        assertTrue(((Music) Play.field(game, "zhenbang")).isPlaying());

        ShadowLog.clear();
        // The resume starts a new game with every plane whole again and asks for an ad, as the
        // Qhad log shows.
        controller.pause().resume();
        assertEquals(0, lost(game, "rights"));
        assertEquals(0, lost(game, "lefts"));
        assertFalse(ShadowLog.getLogsForTag("Qhad").isEmpty());
        answer(game, true);
        assertEquals(1, lost(game, "rights"));

        Play.tap(game, (ButtonSprite) Play.field(game, "fanhui"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void fourWrongAnswersLoseWithTishis() {
        FeijiActivity game = Play.start(FeijiActivity.class).get();
        for (int i = 1; i <= 4; i++) {
            answer(game, false);
            assertEquals(i, lost(game, "lefts"));
            assertEquals(0, lost(game, "rights"));
        }
        Intent tishis = Play.nextStarted(game);
        assertEquals(Tishis.class.getName(), tishis.getComponent().getClassName());
        assertTrue(((Music) Play.field(game, "shibai")).isPlaying());

        Play.homeKey(game, "homekey");
        assertTrue(game.isFinishing());
    }
}
