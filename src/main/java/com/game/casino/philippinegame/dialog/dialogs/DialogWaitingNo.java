/*
 * Wraps GroupWaitingNo. It is not in BaseDialog's exemption list, so a backdrop tap closes it when
 * shown with onShow; onShowNo disables those taps.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupWaitingNo;

public class DialogWaitingNo extends BaseDialog {

    public DialogWaitingNo(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupWaitingNo(mainGame, this);
    }
}
