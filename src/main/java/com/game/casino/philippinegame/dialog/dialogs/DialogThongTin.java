/*
 * Profile dialog: onShow gives the MainInfo to GroupThongTin, then opens the dialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupThongTin;

public class DialogThongTin extends BaseDialog {

    public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongTin(mainGame, this);
    }

    /**
     * The info goes to the group before opening, so the dialog never shows the previous profile's
     * data.
     */
    public void onShow(MainInfo info) {
        ((GroupThongTin) groupDialog).show(info);
        onShow();
    }
}
