/*
 * Checks the state the game reaches right after start: the asset manager has finished with more
 * than 50 assets loaded, and every asset name resolves to an existing internal file. The game's
 * current screen is the harness's main screen, in the LOGIN state, with the login stage current.
 * That stage shows the Facebook and Google sign-in buttons and hides play now.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.game.casino.philippinegame.screen.MainScreen;

import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void opensTheLoginStageWithEveryAssetLoaded() {
        onRender(() -> {
            assertTrue(game.manager.isFinished());
            assertTrue(game.manager.getLoadedAssets() > 50);
            // The headless audio does not read sound files, so check that each one is there.
            for (String name : game.manager.getAssetNames()) {
                assertTrue(name, Gdx.files.internal(name).exists());
            }
            assertSame(screen(), game.getScreen());
            assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
            assertSame(screen().login, screen().currenStage);
            assertTrue(shown(screen().login.btn_loginFB));
            assertTrue(shown(screen().login.btn_loginGoogle));
            assertFalse(shown(screen().login.btn_PlayNow));
        });
    }
}
