/*
 * Tests the seven-piece puzzle. A picker of twelve buttons opens QiqiaobanActivity with the
 * button's index as the id extra. Each piece starts at fx, fy and is dragged toward tx, ty: a drop
 * near the target snaps there, sets state to 1 and plays ok, while a far drop sends it back.
 * Placing all seven opens Tishi, and a resume loads the next set. drop turns a wanted top-left
 * corner into a drag from centre to centre, and the last test checks the level saved by Tools.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QiqiaobanActivityTest {

    /**
     * The id extra picks the set, from 0 to 11.
     */
    private static ActivityController<QiqiaobanActivity> puzzle(int id) {
        return Play.start(QiqiaobanActivity.class, new Intent().putExtra("id", id));
    }

    /** Drags the piece so that its top-left corner is dropped at (x, y). */
    private static void drop(QiqiaobanActivity game, IData piece, float x, float y) {
        Sprite sprite = piece.imgs;
        // The drag ends half a sprite further on than the corner. A 100 by 80 piece whose corner
        // should land at (300, 200) is released at (350, 240).
        Play.drag(game, Play.center(sprite), new float[] {x + sprite.getWidth() / 2, y + sprite.getHeight() / 2});
    }

    @Test
    public void pickerButtonsOpenTheirSets() {
        QibanActivity picker = Play.start(QibanActivity.class).get();
        ButtonSprite[] buttons = Play.field(picker, "Anniu");
        assertEquals(12, buttons.length);
        for (int i = 0; i < 12; i++) {
            // The buttons sit in two rows of six: each shares X with i % 6 and Y with button 0 or
            // button 6.
            assertEquals(buttons[i % 6].getX(), buttons[i].getX(), 0.01f);
            assertEquals(buttons[i < 6 ? 0 : 6].getY(), buttons[i].getY(), 0.01f);
            Play.tap(picker, buttons[i]);
            Intent started = Play.nextStarted(picker);
            assertEquals(QiqiaobanActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i, started.getIntExtra("id", -1));
        }
        assertTrue(buttons[6].getY() > buttons[0].getY() && buttons[1].getX() > buttons[0].getX());
        Play.tap(picker, (ButtonSprite) Play.field(picker, "home"));
        assertTrue(picker.isFinishing());

        QibanActivity other = Play.start(QibanActivity.class).get();
        Play.homeKey(other, "homekey");
        assertTrue(other.isFinishing());
    }

    @Test
    public void placingAllSevenPiecesOpensTishiThenTheNextSet() {
        ActivityController<QiqiaobanActivity> controller = puzzle(11);
        QiqiaobanActivity game = controller.get();
        // Sprites print as Sprite and their asset path, so these checks tell which set's images
        // are loaded.
        assertEquals("Sprite qiqiaoban/lbg.png", Play.field(game, "bgg").toString());
        IData[] pieces = Play.field(game, "Data");
        Music ok = Play.field(game, "ok");
        for (int i = 0; i < 7; i++) {
            assertEquals("Sprite qiqiaoban/l" + i + ".png", pieces[i].imgs.toString());
            assertEquals(pieces[i].fx, pieces[i].imgs.getX(), 0.01f);
            assertEquals(pieces[i].fy, pieces[i].imgs.getY(), 0.01f);
            // This drop is 100 off on both axes and still snaps. Elsewhere a drop 109 off on both
            // axes snaps while one 110 off on x alone goes back, so the tests require nearness
            // judged per axis with its limit between 109 and 110.
            drop(game, pieces[i], pieces[i].tx + 100, pieces[i].ty - 100);
            assertEquals(pieces[i].tx, pieces[i].imgs.getX(), 0.01f);
            assertEquals(pieces[i].ty, pieces[i].imgs.getY(), 0.01f);
            assertEquals(1, pieces[i].state);
            assertTrue(ok.isPlaying());
            // A placed piece takes no more touches.
            drop(game, pieces[i], pieces[i].fx, pieces[i].fy);
            assertEquals(pieces[i].tx, pieces[i].imgs.getX(), 0.01f);
        }
        Intent tishi = Play.nextStarted(game);
        assertEquals(Tishi.class.getName(), tishi.getComponent().getClassName());

        ShadowLog.clear();
        // After set 11, the resume loads the next set, whose asset names start with a.
        controller.pause().resume();
        assertFalse(ShadowLog.getLogsForTag("Qhad").isEmpty());
        assertEquals("Sprite qiqiaoban/abg.png", Play.field(game, "bgg").toString());
        pieces = Play.field(game, "Data");
        assertEquals("Sprite qiqiaoban/a0.png", pieces[0].imgs.toString());
        drop(game, pieces[0], pieces[0].tx, pieces[0].ty);
        assertEquals(1, pieces[0].state);

        Play.tap(game, (ButtonSprite) Play.field(game, "home"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aPieceDroppedFarAwayGoesBack() {
        QiqiaobanActivity game = puzzle(3).get();
        IData piece = ((IData[]) Play.field(game, "Data"))[2];
        drop(game, piece, piece.tx + 110, piece.ty);
        assertEquals(piece.fx, piece.imgs.getX(), 0.01f);
        assertEquals(piece.fy, piece.imgs.getY(), 0.01f);
        assertEquals(0, piece.state);
        assertFalse(((Music) Play.field(game, "ok")).isPlaying());
        drop(game, piece, piece.tx - 109, piece.ty + 109);
        assertEquals(1, piece.state);
        assertNull(Play.nextStarted(game));
    }

    @Test
    public void aSetPlayedAgainAfterAllTwelveStartsAfresh() {
        ActivityController<QiqiaobanActivity> controller = puzzle(0);
        QiqiaobanActivity game = controller.get();
        // Piece 0's target is kept so it can be compared once all twelve sets have been played.
        float target = ((IData[]) Play.field(game, "Data"))[0].tx;
        // Every piece is dropped exactly on its target, and each finished set is followed by Tishi
        // and a resume that loads the next set.
        for (int set = 0; set < 12; set++) {
            for (IData piece : (IData[]) Play.field(game, "Data")) {
                drop(game, piece, piece.tx, piece.ty);
            }
            assertEquals(Tishi.class.getName(), Play.nextStarted(game).getComponent().getClassName());
            controller.pause().resume();
        }
        IData piece = ((IData[]) Play.field(game, "Data"))[0];
        // After twelve sets the same set comes back with its pieces unplaced and the same target.
        assertEquals(0, piece.state);
        assertEquals(target, piece.tx, 0.01f);
        // A drop 150 off in x is beyond the snapping limit, so the piece returns to fx.
        drop(game, piece, piece.tx + 150, piece.ty + 40);
        assertEquals(piece.fx, piece.imgs.getX(), 0.01f);
        assertNull(Play.nextStarted(game));
    }

    @Test
    public void theSavedLevelIsZeroUntilOneIsSet() {
        // A fresh application reads level 0, and a value set through one Tools is read back by a
        // new one.
        Tools tools = new Tools(RuntimeEnvironment.getApplication());
        assertEquals(0, tools.get_guanka());
        tools.set_guanka(7);
        assertEquals(7, new Tools(RuntimeEnvironment.getApplication()).get_guanka());
    }
}
