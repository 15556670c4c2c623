/*
 * Wraps a GroupDailySpin as the dialog's content. Showing it with a prize amount first stores that
 * amount in the group. It then makes the start button visible and runs the group's show before the
 * dialog's own show.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class DialogDailySpin extends BaseDialog {

    public DialogDailySpin(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDailySpin(mainGame, this);
    }

    public void onShow(int dailyMoney){
        ((GroupDailySpin)groupDialog).setDailyPrice(dailyMoney);
        ((GroupDailySpin)groupDialog).setButton(1);
        ((GroupDailySpin)groupDialog).show();
        onShow();
    }

}
