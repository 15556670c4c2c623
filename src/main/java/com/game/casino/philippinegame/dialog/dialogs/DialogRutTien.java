/*
 * Wraps GroupRutTien. onShow passes tienMin, tienMax, type and current to the group synchronously,
 * then queues the base show, so the group is filled before the dialog appears.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupRutTien;

public class DialogRutTien extends BaseDialog {

    public DialogRutTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupRutTien(mainGame, this);
    }

    public void onShow(int tienMin, int tienMax, int type, int current) {
        ((GroupRutTien)groupDialog).show(tienMin, tienMax, type, current);
        super.onShow();
    }
}
