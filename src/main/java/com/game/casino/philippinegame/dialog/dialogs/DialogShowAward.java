/*
 * Award dialog wrapping GroupShowAward. onShow(str, num) sets the text and number and starts the
 * group's effect, then queues the base show. The dialog closes on a backdrop tap.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupShowAward;

public class DialogShowAward extends BaseDialog {

    public DialogShowAward(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupShowAward(mainGame, this);
    }

    //OK
    public void onShow(String str, int num) {
        ((GroupShowAward) groupDialog).setText(str, num);
        ((GroupShowAward) groupDialog).startEff();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
            }
        });
        // startEff runs during this call, so the effect is already running before the queued show
        // puts the dialog on stage.
        onShow();
    }

    //OK CANCEL
    public void onShow(String str, ChildScrListener clickOK) {
    }

    public void onShow(String str, ChildScrListener clickOK, ChildScrListener clickCancel) {
    }

    public void onShowDCN(String str, ChildScrListener clickOK) {

    }
}
