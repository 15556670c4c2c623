/*
 * Dialog listing players by name and money amount, kept in its Group_NhanCuoc content.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_NhanCuoc;

public class Dialog_NhanCuoc extends BaseDialog {

    public Dialog_NhanCuoc(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Group_NhanCuoc(mainGame, this);
    }

    /**
     * Forwards one player and amount to the group; it does not open the dialog.
     */
    public void addPlayerCuoc(String name, int money) {
        ((Group_NhanCuoc) groupDialog).addPlayerCuoc(name, money);
    }

    /**
     * Forwards to the group's resetData and nothing else.
     */
    public void resetData() {
        ((Group_NhanCuoc) groupDialog).resetData();
    }
}
