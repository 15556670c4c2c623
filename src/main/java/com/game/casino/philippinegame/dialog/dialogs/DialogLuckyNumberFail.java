/*
 * Wraps GroupLuckyNumberFail. Unlike the accept dialog, a backdrop tap closes it.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupLuckyNumberFail;

public class DialogLuckyNumberFail extends BaseDialog {
    public DialogLuckyNumberFail(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    /**
     * Only delegates to BaseDialog.onShow, so showing works exactly as in the base class.
     */
    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupLuckyNumberFail(mainGame, this);
    }
}
