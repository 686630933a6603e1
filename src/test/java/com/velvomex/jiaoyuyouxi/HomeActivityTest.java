/*
 * Tests the menu: its four buttons open the four games in order while the background music pauses,
 * and a resume starts the music again. It also checks that the logo moves, that back only warns,
 * and that only the homekey reason stops the music. The last test checks the buttons still work
 * with the music field set to null.
 */
package com.velvomex.jiaoyuyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void buttonsOpenTheGamesLeftToRightPausingTheMusic() {
        ActivityController<HomeActivity> controller = Play.start(HomeActivity.class);
        HomeActivity home = controller.get();
        Music music = Play.field(home, "beijing");
        assertTrue(music.isPlaying());

        // The button names and the game classes are paired by index, left to right.
        String[] buttons = {"ones", "twos", "threes", "fours"};
        Class<?>[] games = {DiaoyuActivity.class, DadishuActivity.class, FeijiActivity.class, QibanActivity.class};
        for (int i = 0; i < 4; i++) {
            ButtonSprite button = Play.field(home, buttons[i]);
            Play.tap(home, button);
            Intent started = Play.nextStarted(home);
            assertEquals(games[i].getName(), started.getComponent().getClassName());
            assertFalse(music.isPlaying());
            // Coming back from each game restarts the music before the next button is tried.
            controller.pause().resume();
            assertTrue(music.isPlaying());
        }

        // The logo crosses the top from right to left.
        Play.idle(1);
        // X is sampled after one second and again two seconds later, and it must have dropped.
        float before = ((org.andengine.entity.sprite.Sprite) Play.field(home, "logos")).getX();
        Play.idle(2);
        float after = ((org.andengine.entity.sprite.Sprite) Play.field(home, "logos")).getX();
        assertTrue(after < before);
    }

    @Test
    public void backWarnsOnceAndTheHomeKeyPausesTheMusic() {
        HomeActivity home = Play.start(HomeActivity.class).get();
        Music music = Play.field(home, "beijing");

        // A single back press only shows the toast text checked below and leaves the activity
        // open.
        home.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A broadcast with the recentapps reason leaves the music playing; the homekey reason
        // pauses it.
        Play.homeKey(home, "recentapps");
        assertTrue(music.isPlaying());
        Play.homeKey(home, "homekey");
        assertFalse(music.isPlaying());
    }

    @Test
    public void withoutItsMusicTheMenuStillOpensTheGames() {
        HomeActivity home = Play.start(HomeActivity.class).get();
        // As when gequ.mp3 fails to load.
        Play.set(home, "beijing", null);
        // The homekey broadcast and the tap must both cope with the null music.
        Play.homeKey(home, "homekey");
        Play.tap(home, (ButtonSprite) Play.field(home, "twos"));
        assertEquals(DadishuActivity.class.getName(), Play.nextStarted(home).getComponent().getClassName());
    }
}
