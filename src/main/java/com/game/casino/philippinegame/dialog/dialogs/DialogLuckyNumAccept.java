/*
 * Wraps GroupLuckyNumAccept with the base show and hide behaviour. BaseDialog exempts this class
 * from closing on a backdrop tap.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupLuckyNumAccept;

public class DialogLuckyNumAccept extends BaseDialog {
    public DialogLuckyNumAccept(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupLuckyNumAccept(mainGame, this);
    }
}
