/*
 * Result dialog wrapping GroupKetQua. onShow(info) hands the InfoWin rows to the group before
 * queuing the show, so the rows are filled before the dialog becomes visible.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupKetQua;

import java.util.Vector;

public class DialogKetQua extends BaseDialog {

    public DialogKetQua(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupKetQua(mainGame, this);
    }

    public void onShow(Vector<InfoWin> info) {
        ((GroupKetQua) groupDialog).setInfo(info);
        onShow();
    }
}
