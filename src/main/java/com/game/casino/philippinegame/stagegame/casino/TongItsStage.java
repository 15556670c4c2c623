package com.game.casino.philippinegame.stagegame.casino;

import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;

/**
 * Tong-its has no table in this client; the class exists for the result dialog's instanceof test.
 */
public class TongItsStage extends CasinoStage {

    public TongItsStage(MainScreen screen) {
        super(screen);
    }
}
