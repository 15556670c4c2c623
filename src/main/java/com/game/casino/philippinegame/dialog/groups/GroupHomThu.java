/*
 * Shows the player's inbox as a scrolling list of rows inside a framed popup with a header.
 * initGroup draws only the frame and header, and show rebuilds the list each time. Each row
 * previews the message text, sender and time. Tapping a row opens the full text and marks it read,
 * and its delete button asks for confirmation before removing the message.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class GroupHomThu extends BaseGroup {

    public GroupHomThu(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    private ScrollPane scrollPane;
    private Label lblNotificationt;
// Button thoát
    private MyButton btnClose;

    public void show(ArrayList<MessInfo> homThu) {
        createScollPane(homThu);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().khungdialog);
        // The frame is stretched to 2.5 times the texture width and twice its height; the rows'
        // widths are derived from this size.
        bkg.setSize(5 * bkg.getWidth() / 2, 2 * bkg.getHeight());
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        Image img = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room1"));
        // The top third of the header image extends above the frame. The image and its label are
        // made non-touchable so they do not take input.
        img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() - img.getHeight()*2/3);
        img.setTouchable(Touchable.disabled);
        addActor(img);
        Label tinnhan = new Label("Message", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        tinnhan.setSize(getWidth(), img.getHeight());
        tinnhan.setAlignment(Align.center);
        tinnhan.setPosition(0, img.getY());
        tinnhan.setTouchable(Touchable.disabled);
        addActor(tinnhan);
    }

    /**
     * This must run after initGroup, because every size comes from this group's width and height.
     * Each call starts over by removing the previous pane and empty-list notice, so repeated show
     * calls do not stack them.
     */
    public void createScollPane(final ArrayList<MessInfo> homThu) {
        //remove bang dt cu
        if (scrollPane != null) {
            removeActor(scrollPane);
        }
        if (lblNotificationt != null) {
            removeActor(lblNotificationt);
        }
        // An empty list shows only the notice and returns early, with no scroll pane.
        if (homThu.size() == 0) {
            lblNotificationt = new Label("Bạn không còn thư nào.", ResourceManager.shared().skinMain, "lblnho");
            lblNotificationt.setAlignment(Align.center);
            lblNotificationt.setWidth(312 * 32f / 20);
            lblNotificationt.setPosition(9 * 32f / 10, 162);
            addActor(lblNotificationt);
            return;
        }
        //table bang gia tri
        Table table = new Table();
        //add dong tu du lieu vao table
        for (int i = 0; i < homThu.size(); i++) {
            table.add(createGroup(homThu.get(i)));
            table.row();
        }
        //scrollpanl
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(this.getWidth() * 0.9f, getHeight() - 70);
        scrollPane.setPosition(this.getWidth() / 2 - scrollPane.getWidth() / 2, 30);
        addActor(scrollPane);
    }

    private Group createGroup(final MessInfo message) {
        Group group = new Group();

        //background
        Image bkgRow = new Image(ResourceManager.shared().dtht2);
        bkgRow.setWidth(this.getWidth() * 0.9f);
        bkgRow.setHeight(76.799995f);
        group.addActor(bkgRow);
        // Tapping a row closes the inbox, reports the message as read only when isread is 0, and
        // then shows its full text in the confirm dialog.
        bkgRow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();

                if (message.isread == 0) {
                    SendData.onReadMessage(message.id);
                }
                mainGame.mainScreen.dialogConfirm.onShow(message.noiDung);
            }
        });

        String noidung = "";
        // A preview keeps the first 35 characters plus "...": a 50-character message becomes 38
        // characters, while one of 35 or fewer is kept whole.
        if (message.noiDung.length() > 35) {
            noidung = message.noiDung.substring(0, 35) + "...";
        } else {
            noidung = message.noiDung;
        }
        //ky tu xuong dong thanh khoang trang.
        String nd = "";
        // Line breaks become spaces so the preview stays on one line. This runs after the cut, so
        // newline characters count toward the 35.
        for (int i = 0; i < noidung.length(); i++) {
            if (noidung.charAt(i) != '\n') {
                nd += noidung.charAt(i);
            } else {
                nd += " ";
            }
        }
        noidung = nd;

        LabelStyle style = new LabelStyle(ResourceManager.shared().font, Color.WHITE);

        Label lblContent = new Label(noidung, style);

        group.addActor(lblContent);
        lblContent.setWidth(this.getWidth() / 2);
        lblContent.setPosition(9 * 32f / 10, 15);
        // The labels are non-touchable so that taps fall through to bkgRow's listener.
        lblContent.setTouchable(Touchable.disabled);
        Label lblFrom = new Label("From:  " + message.guitu, style);
        group.addActor(lblFrom);
        // The sender and time labels form a second column, 30 units to the right of the content
        // label (whose width is half the frame width). They are stacked at y 32.4 and 8.1.
        lblFrom.setPosition(lblContent.getX() + lblContent.getWidth() + 30, 32.399998f);
        lblFrom.setFontScale(0.8f);
        lblFrom.setTouchable(Touchable.disabled);
        Label lblTime = new Label("When: " + message.guiLuc, style);
        group.addActor(lblTime);
        lblTime.setPosition(lblFrom.getX(), 8.099999f);
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setFontScale(0.8f);
        // Read messages (isread 1) are drawn at half alpha; any other value gets full white.
        if (message.isread == 1) {
            lblContent.setColor(1, 1, 1, 0.5f);
            lblFrom.setColor(1, 1, 1, 0.5f);
            lblTime.setColor(1, 1, 1, 0.5f);
        } else {
            lblContent.setColor(Color.WHITE);
            lblFrom.setColor(Color.WHITE);
            lblTime.setColor(Color.WHITE);
        }
        //----------- xoa---------------------       
        MyButton btnXoa = new MyButton(ResourceManager.shared().atlasMain.findRegion("xoa")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
                // On confirmation, the delete request is sent, the message is removed from the
                // shared allMess list, and the inbox is reopened with that list, which rebuilds
                // the rows. Any exception during these steps is ignored.
                mainGame.mainScreen.dialogConfirm.onShow(ConstantString.DelThisMess, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        try {
                            SendData.onDelMessage(message.id);
                            BaseInfo.gI().allMess.remove(message);
                            // hien thi lai dialog message
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess);
                        } catch (Exception e) {
                        }
                    }
                }
                );
            }
        };
        group.addActor(btnXoa);
        //sap xep kich thuoc cua group bang voi do rong cua bang
        group.setSize(0.9f * this.getWidth(), bkgRow.getHeight() + 5);
        // The delete button sits 1.5 button widths in from the right edge and is centered
        // vertically on the row background.
        btnXoa.setPosition(group.getWidth() - 3 * btnXoa.getWidth() / 2, bkgRow.getY() + bkgRow.getHeight() / 2 - btnXoa.getHeight() / 2);
        return group;
    }

}
