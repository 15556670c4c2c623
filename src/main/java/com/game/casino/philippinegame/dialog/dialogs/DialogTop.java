/*
 * Ranking dialog whose GroupTop content holds two lists, each set through its own setter.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupTop;

import java.util.ArrayList;

public class DialogTop extends BaseDialog {

    public DialogTop(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTop(mainGame, this);
    }

    /**
     * Only hands the list to the group; unlike the dialogs opened by onShow with data, neither
     * setter opens this dialog, so it can be refreshed open or closed.
     */
    public void setListCaoThu(ArrayList<FriendInfo> topClassed) {
        ((GroupTop) groupDialog).setListCaoThu(topClassed);
    }

    public void setListDaiGia(ArrayList<FriendInfo> topRich) {
        ((GroupTop) groupDialog).setListDaiGia(topRich);
    }
}
