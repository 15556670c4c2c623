/*
 * Dialog with a GroupSetting as its content, created in initGroup; it has no show method of its
 * own and adds nothing else.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupSetting;

public class DialogSetting extends BaseDialog {

    public DialogSetting(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupSetting(mainGame, this);
    }
}
