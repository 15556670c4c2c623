/*
 * Dialog whose GroupGioiTinh content holds two callbacks, one for each of its two choices.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupGioiTinh;

public class DialogGioiTinh extends BaseDialog {

    public DialogGioiTinh(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupGioiTinh(mainGame, this);
    }

    /**
     * Both callbacks are stored on the group before the dialog opens, so a click made once it
     * shows already finds them; each call replaces the earlier pair.
     */
    public void onShow(ChildScrListener clickNam, ChildScrListener clickNu) {
        ((GroupGioiTinh) groupDialog).clickNam = clickNam;
        ((GroupGioiTinh) groupDialog).clickNu = clickNu;
        onShow();
    }
}
