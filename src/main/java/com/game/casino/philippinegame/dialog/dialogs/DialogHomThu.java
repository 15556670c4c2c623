/*
 * Mailbox dialog: onShow hands the message list to GroupHomThu, then opens the dialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupHomThu;

import java.util.ArrayList;

public class DialogHomThu extends BaseDialog {

    public DialogHomThu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu(mainGame, this);
    }

    /**
     * The group is filled before the dialog opens, so it appears with this list and not with the
     * one from the last opening.
     */
    public void onShow(ArrayList<MessInfo> homThu) {
        ((GroupHomThu) groupDialog).show(homThu);
        onShow();
    }
}
