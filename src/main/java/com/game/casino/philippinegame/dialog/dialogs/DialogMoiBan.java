/*
 * Dialog listing profiles: onShow hands the list to GroupMoiBan, then opens the dialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupMoiBan;

import java.util.ArrayList;

public class DialogMoiBan extends BaseDialog {

    public DialogMoiBan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, this);
    }

    /**
     * The group is filled before the dialog opens, so it appears with this list and not with the
     * one from the last opening.
     */
    public void onShow(ArrayList<InProfile> list) {
        ((GroupMoiBan) groupDialog).show(list);
        onShow();
    }
}
