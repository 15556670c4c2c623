/*
 * Dialog that shows one event through its GroupEvent2 content.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class DialogEvent2 extends BaseDialog {

    public DialogEvent2(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupEvent2(mainGame, this);
    }

    /**
     * The event goes to the group before opening, so the dialog shows this event and not the
     * previous one.
     */
    public void onShow(PusoyDosEvent event) {
        ((GroupEvent2) groupDialog).setEvent(event);
        onShow();
    }

}
