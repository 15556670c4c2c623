package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;

/**
 * GroupEvent.show fills the tabs from BaseInfo.listEvent, so onShow needs no argument.
 */
public class DialogEvent extends BaseDialog {

    public DialogEvent(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupEvent(mainGame, this);
    }

}
