/*
 * Builds the tile from the item's info: a frame image, the item's picture as a button, and a count
 * label, with the frame and the button both leading to the same confirmation. info is held, not
 * copied, so addItem and subItem change that record's num and relabel the tile.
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
import com.game.casino.philippinegame.utils.MyButton;

/**
 * Tile of the shop's gift tab, laid out like AvatarInShop, with the count held under the image.
 * A click asks before using one gift; the server's reply (63) takes it off with subItem.
 */
public class Gift extends Group {
    public PlayerItemInfo info;
    Label num;
    private Group_Shop groupShop;

    public Gift(final PlayerItemInfo info, Group_Shop groupShop1) {
        this.info = info;
        this.groupShop = groupShop1;
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("khung_avatar_shop"));
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickGift();
            }
        });
        // With a 100 by 120 frame the tile is 120 by 150, and the frame, centred and lowered by 5,
        // sits at (10, 10).
        setSize(bkg.getWidth() + 20, bkg.getHeight() + 30);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2 - 5);
        addActor(bkg);

        MyButton btn_gift = new MyButton(ResourceManager.shared().getTRAvatar(info.idItem, info.type)) {
            @Override
            public void precessClicked() {
                clickGift();
            }
        };
        // The picture is square, 20 narrower than the frame, with its top 5 below the frame's top;
        // with a 100 by 120 frame at (10, 10) it is 80 by 80 at (20, 45).
        btn_gift.setSize(bkg.getWidth() - 20, bkg.getWidth() - 20);
        btn_gift.setPosition(getWidth() / 2 - btn_gift.getWidth() / 2, bkg.getY() + bkg.getHeight() - 5 - btn_gift.getHeight());
        addActor(btn_gift);

        num = new Label("x" + info.num, new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        num.setWidth(getWidth());
        num.setAlignment(Align.center);
        // Disabled so taps on the count pass through to the frame beneath it.
        num.setTouchable(Touchable.disabled);
        num.setPosition(0, 10);
        num.setFontScale(0.8f);
        addActor(num);
    }

    public void addItem(int n) {
        info.num += n;
        num.setText("x" + info.num);
    }

    public void subItem(int n) {
        info.num -= n;
        num.setText("x" + info.num);
    }

    private void clickGift() {
        // The item is used only if the player confirms; the request sends the id as a short, and
        // the shown count stays unchanged until the server replies.
        groupShop.mainGame.mainScreen.dialogConfirm.onShow("Do you want to use this gift?", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                SendData.onUseItem((short) info.idItem);
            }
        });
    }
}
