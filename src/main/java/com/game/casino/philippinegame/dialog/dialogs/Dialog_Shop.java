/*
 * Shop dialog that forwards every call to its Group_Shop. onShow(type) queues the base show, then
 * calls setShop(type) at once, so the shop contents switch before the queued show runs. The other
 * methods pass shop and warehouse lists, item additions and removals, the used avatar id and
 * button visibility straight through. Each one casts groupDialog, which holds because initGroup
 * assigns a Group_Shop.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;

import java.util.ArrayList;

public class Dialog_Shop extends BaseDialog {

    public Dialog_Shop(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }


    /**
     * This class does not override onShow(), so super.onShow() behaves the same as a plain
     * onShow() call.
     */
    public void onShow(int type) {
        super.onShow();
        ((Group_Shop)groupDialog).setShop(type);

    }

    @Override
    public void initGroup() {
        groupDialog = new Group_Shop(mainGame, this);
    }

    public void setListShop(ArrayList<PlayerItemInfo> listAvatarInfo) {

        ((Group_Shop) groupDialog).setListShop(listAvatarInfo);
    }

    public void setListWarehouse(ArrayList<PlayerItemInfo> listAvatarInfo) {
        ((Group_Shop) groupDialog).setListWarehouse(listAvatarInfo);
    }

    public void addAvatarToWarehouse(PlayerItemInfo avatar) {
        ((Group_Shop) groupDialog).addAvatarToWarehouse(avatar);
    }

    public void addItemToWarehouse(short id, int total) {
        ((Group_Shop) groupDialog).addItemToWarehouse(id, total);
    }

    public void subItem(short id, int total) {
        ((Group_Shop) groupDialog).subItem(id, total);
    }

    public void usedAvatar(int id) {
        ((Group_Shop) groupDialog).usedAvatar(id);
    }

    public void setBtnShopWarehouseVisible( boolean b) {
        ((Group_Shop) groupDialog).setBtnShopWarehouseVisible( b);
    }
}
