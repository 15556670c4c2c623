/*
 * Friends dialog whose Group_Friends content receives the friend list through setListFriend.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_Friends;

import java.util.ArrayList;

public class Dialog_Friends extends BaseDialog {

    public Dialog_Friends(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Group_Friends(mainGame, this);
    }

    /**
     * Only forwards the list to the group and does not open the dialog, so it can be called
     * whether the dialog is showing or not.
     */
    public void setListFriend(ArrayList<FriendInfo> listFriends) {
        ((Group_Friends) groupDialog).setListFriend(listFriends);
    }
}
