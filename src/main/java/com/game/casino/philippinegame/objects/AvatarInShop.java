/*
 * Builds one avatar tile for the shop dialog: a frame image, an avatar button and a price label,
 * stacked in a Group. Taps on the frame and taps on the avatar both go through clickAvatar, which
 * branches on info.inShop. A shop tile asks to confirm a purchase unless Group_Shop already lists
 * the same idItem in its warehouse. A warehouse tile asks to confirm using an avatar that is not
 * yet in use. The tile keeps the PlayerItemInfo it was given, so setUsed writes inUse back into
 * that same object.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class AvatarInShop extends Group {
    public PlayerItemInfo info;
    Label price;
    private Group_Shop groupShop;

    public AvatarInShop(final PlayerItemInfo info, Group_Shop groupShop1) {
        this.info = info;
        this.groupShop = groupShop1;
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("khung_avatar_shop"));
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickAvatar(info);
            }
        });
        // The group is 20 wider and 30 taller than the frame. The frame is centred and then
        // dropped 5 below centre, which leaves the lower margin where the price label sits at y
        // 10.
        setSize(bkg.getWidth() + 20, bkg.getHeight() + 30);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2 - 5);
        addActor(bkg);

        MyButton btn_avatar = new MyButton(ResourceManager.shared().getTRAvatar(info.idItem, info.type)) {
            @Override
            public void precessClicked() {
                clickAvatar(info);
            }
        };
        // The avatar is a square whose side is the frame width minus 20, placed so its top edge
        // sits 5 below the frame's top edge.
        btn_avatar.setSize(bkg.getWidth() - 20, bkg.getWidth() - 20);
        btn_avatar.setPosition(getWidth() / 2 - btn_avatar.getWidth() / 2, bkg.getY() + bkg.getHeight() - 5 - btn_avatar.getHeight());
        addActor(btn_avatar);

        price = new Label(BaseInfo.formatMoneyDetail(info.price), new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        price.setWidth(getWidth());
        price.setAlignment(Align.center);
        price.setTouchable(Touchable.disabled);
        price.setPosition(0, 10);
        price.setFontScale(0.8f);
        addActor(price);

        // Warehouse tiles show no price: the label reads Used for the avatar in use and stays
        // empty otherwise.
        if (!info.inShop) {
            if (info.inUse)
                price.setText("Used");
            else
                price.setText("");
        }
    }

    /**
     * Calling this on a shop tile also replaces its price text with Used or an empty string.
     */
    public void setUsed(boolean used) {
        info.inUse = used;
        if (info.inUse)
            price.setText("Used");
        else
            price.setText("");
    }

    private void clickAvatar(final PlayerItemInfo info) {
        if (info.inShop) {
            // A non-null result means the player already owns this id, so the purchase is refused
            // with a notice.
            AvatarInShop item = groupShop.getAvatarInWarehouse(info.idItem);
            if (item == null) {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("Do you want to buy this avatar with price: " + BaseInfo.formatMoneyDetail(info.price) + "?", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // When the callback runs, the price is looked up again by id through
                        // Group_Shop rather than taken from the tile's info, and compared with the
                        // player's current money.
                        PlayerItemInfo item = Group_Shop.getInfoItem(info.idItem);
                        if (item.price > BaseInfo.gI().mainInfo.money) {
                            groupShop.mainGame.mainScreen.toast.showToast(ConstantString.khongDuTien);
                        } else {
                            // The id is narrowed to short for the request, so it must fit that
                            // range.
                            SendData.onBuyAvatar((short) info.idItem);
                        }
                    }
                });
            } else {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("You have this avatar in warehouse!");
            }
        } else {
            // An avatar that is already in use gets no dialog, so tapping it does nothing.
            if (!info.inUse) {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("Do you want to use this avatar?", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        SendData.onUseItem((short) info.idItem);
                    }
                });
            }
        }
    }
}
