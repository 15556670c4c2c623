/*
 * Builds one row for Group_NhanCuoc: a name and a "bet" amount drawn over a background 40px
 * narrower than the group, with OK and CANCEL buttons at the right. Each button sends
 * SendData.onSendCuocBC with its own code, -99 for OK and -98 for CANCEL, plus the row's name. The
 * button then asks the owning group to remove this row.
 */
package com.game.casino.philippinegame.dialog.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.groups.Group_NhanCuoc;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

public class NhanCuoc extends Group {
    public NhanCuoc(Group_NhanCuoc groups, final String name, int money) {
        Image bkg_row = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
        bkg_row.setWidth(groups.getWidth() - 40);
        addActor(bkg_row);

        // The row is 5px taller than its background image.
        setSize(bkg_row.getWidth(), bkg_row.getHeight() + 5);

        Label lblName = new Label("" + name, new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        // The label spans the full row height, so Align.center centers its text vertically; the y
        // offset of -5 then shifts it down.
        lblName.setHeight(getHeight());
        lblName.setAlignment(Align.center);
        addActor(lblName);
        lblName.setPosition(38.4f, -5);

        Label lblMoney = new Label("bet " + BaseInfo.formatMoneyDetail(money), new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
        addActor(lblMoney);
        lblMoney.setHeight(getHeight());
        lblMoney.setAlignment(Align.center);
        // A Label's width starts at its text width, so the money text follows the name with a 10px
        // gap.
        lblMoney.setPosition(lblName.getX() + lblName.getWidth() + 10, lblName.getY());

        MyButton btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "OK", ResourceManager.shared().font, Color.BLUE, 0.8f) {
            @Override
            public void precessClicked() {
                // The name captured at construction identifies which player this answer is for.
                SendData.onSendCuocBC(-99, name);
                groups.removePlayer(NhanCuoc.this);
            }
        };

        btnOK.setWidth(100);
        btnOK.setHeight(50);
        // OK sits 5px from the right edge and is vertically centered.
        btnOK.setPosition(getWidth() - btnOK.getWidth() - 5, getHeight() / 2 - btnOK.getHeight() / 2);
        addActor(btnOK);

        MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "CANCEL", ResourceManager.shared().font, Color.BLUE, 0.8f) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(-98, name);
                groups.removePlayer(NhanCuoc.this);
            }
        };
        btnCancel.setWidth(100);
        btnCancel.setHeight(50);
        // Example with row width W: OK spans W-105 to W-5 and CANCEL spans W-210 to W-110, leaving
        // a 5px gap. btnOK's size can be used here because both buttons are 100x50.
        btnCancel.setPosition(getWidth() - btnOK.getWidth() * 2 - 10, getHeight() / 2 - btnOK.getHeight() / 2);
        addActor(btnCancel);

    }
}
