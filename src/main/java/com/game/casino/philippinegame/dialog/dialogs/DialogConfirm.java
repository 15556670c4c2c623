/*
 * Confirmation dialog backed by GroupConfirm. Each show variant sets the message, installs or
 * clears the clickOK and clickCancel callbacks, chooses which buttons are visible and then calls
 * BaseDialog.onShow. The cancel caption is changed in a posted runnable queued before the one
 * posted by onShow, so the caption is already in place when the dialog appears. BaseDialog exempts
 * this class from closing on a backdrop tap, so the user must press a button.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupConfirm;

public class DialogConfirm extends BaseDialog {

    public DialogConfirm(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame, this);
    }

    //OK
    public void onShow(String str) {
        ((GroupConfirm) groupDialog).setText(str);
        ((GroupConfirm) groupDialog).clickOK = ((GroupConfirm) groupDialog).clickCancel = null;
        ((GroupConfirm) groupDialog).btnOK.setVisible(false);
        ((GroupConfirm) groupDialog).btnCancel.setVisible(true);
        // Single-button form: OK is hidden, both callbacks are cleared, and the remaining cancel
        // button is relabeled "OK".
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupConfirm) groupDialog).btnCancel.setText("OK");
            }
        });
        onShow();
    }

    //OK CANCEL
    public void onShow(String str, ChildScrListener clickOK) {
        ((GroupConfirm) groupDialog).setText(str);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).clickCancel = null;
        ((GroupConfirm) groupDialog).btnOK.setVisible(true);
        ((GroupConfirm) groupDialog).btnCancel.setVisible(true);
        // clickCancel is cleared because the callbacks are fields that persist between shows, and
        // an earlier handler would otherwise fire on cancel.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupConfirm) groupDialog).btnCancel.setText("CANCEL");
            }
        });
        onShow();
    }

    /**
     * Both handlers are supplied, so this is the only variant in which pressing cancel runs caller
     * code.
     */
    public void onShow(String str, ChildScrListener clickOK, ChildScrListener clickCancel) {
        ((GroupConfirm) groupDialog).setText(str);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).clickCancel = clickCancel;
        ((GroupConfirm) groupDialog).btnOK.setVisible(true);
        ((GroupConfirm) groupDialog).btnCancel.setVisible(true);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupConfirm) groupDialog).btnCancel.setText("CANCEL");
            }
        });
        onShow();
    }

    /**
     * Only OK is visible. No caption is posted, and clickCancel keeps whatever value the previous
     * show left in it.
     */
    public void onShowDCN(String str, ChildScrListener clickOK) {
        ((GroupConfirm) groupDialog).setText(str);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).btnOK.setVisible(true);
        ((GroupConfirm) groupDialog).btnCancel.setVisible(false);
        onShow();
    }
}
