/*
 * Wraps GroupHuongDan. onShow(type) queues the base show and then calls resetButton(type) at once,
 * so the buttons are reset before the queued show runs.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupHuongDan;

public class DialogHuongDan extends BaseDialog {

    public DialogHuongDan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHuongDan(mainGame, this);
    }

    public void onShow(int type) {
        onShow();
        ((GroupHuongDan) groupDialog).resetButton(type);
    }
}
