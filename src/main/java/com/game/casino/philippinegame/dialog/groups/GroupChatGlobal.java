/*
 * Holds a chat panel: a message list in a vertically scrolling table, a text field tied to the
 * on-screen keyboard and a send button, all hidden until onShow. addChat appends one wrapped label
 * per message and keeps at most 20 rows by dropping the oldest. It then flags the next draw to
 * scroll to the bottom. listChat and the children of tableScroll stay in step, with one entry per
 * row. onHide also resets the main menu's chooseGame area to x 0 and a size of 960 by 250.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

import java.util.ArrayList;

/**
 * nhóm chứa chat gồm box chat và button
 */
public class GroupChatGlobal extends Group {
    /**
     * Set by addChat and cleared in draw after scrolling; the jump waits for draw because the
     * scroll pane lays out the new row during super.draw, so getMaxY then includes it.
     */
    private boolean isUpdate;
    /**
     * Stops onShow from acting again while already shown; onHide clears it.
     */
    public boolean isShow = false;
    MainGame mainGame;
    private Image bkgChatArea;
    private Image bkgChatContainer;
    private MyButton btnSendMessage;
    private Image bkgTextField;
    private MyTextField txtChat;
    public Table tableScroll;
    private ScrollPane scrollPane;
    /**
     * Mirrors the table rows one for one; here it is used to count them for the 20-row cap.
     */
    public ArrayList<String> listChat;

    public GroupChatGlobal(MainGame mainGame) {
        this.mainGame = mainGame;

        bkgChatArea = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/area_chat"));
        bkgChatContainer = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/container_chat"));
        btnSendMessage = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_send_message")) {
            @Override
            public void precessClicked() {
                sendMessage(txtChat);

            }
        };
        bkgTextField = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/textbox_chat"));
        txtChat = new MyTextField("", ResourceManager.shared().skinMain);
        // Adds 10 units of inner padding on both sides of the normal and focused backgrounds, so
        // typed text stays off the edges.
        txtChat.getStyle().background.setLeftWidth(10f);
        txtChat.getStyle().focusedBackground.setLeftWidth(10f);
        txtChat.getStyle().background.setRightWidth(10f);
        txtChat.getStyle().focusedBackground.setRightWidth(10f);
        txtChat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "");
                // Binds the keyboard to the chat field with a "Done" key; the dismiss callback
                // does nothing.
                mainGame.mainScreen.keyboard.onShow("Done", false, GroupChatGlobal.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });

        setSize(bkgChatArea.getWidth(), bkgChatArea.getHeight());
        addActor(bkgChatArea);
        // The container is centred horizontally, 60 units up; the text field row sits at y 10,
        // with the send button 2 units to its right.
        bkgChatContainer.setPosition(getWidth() / 2 - bkgChatContainer.getWidth() / 2, 60);
        addActor(bkgChatContainer);
        bkgTextField.setPosition(bkgChatContainer.getX(), 10);
        txtChat.setSize(bkgTextField.getWidth(), bkgTextField.getHeight());
        txtChat.setPosition(bkgChatContainer.getX(), 10);
        addActor(txtChat);
        btnSendMessage.setPosition(bkgTextField.getX() + bkgTextField.getWidth() + 2, 10);
        addActor(btnSendMessage);
        // Starts hidden; onShow makes it visible.
        setVisible(false);


        // khoi tạo scroll
        tableScroll = new Table();
        tableScroll.padTop(10f);
        // Bottom alignment keeps a short list of messages against the bottom of the pane;
        // horizontal scrolling is off, so long lines wrap instead.
        tableScroll.align(Align.bottom);
        scrollPane = new ScrollPane(tableScroll);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkgChatContainer.getWidth(), bkgChatContainer.getHeight()-10);
        // Placed above the send button row with 20 units to spare.
        scrollPane.setPosition(5, btnSendMessage.getHeight() + 20);
        addActor(scrollPane);


        listChat = new ArrayList<>();
    }

    private void sendMessage(MyTextField txtChat) {
        // Over 150 characters shows a dialog and keeps the text. Empty or blank text sends nothing. The
        // keyboard is hidden in every case.
        if (txtChat.getText().length()>150){
            mainGame.mainScreen.dialogConfirm.onShow("Bạn chát quá dài!");
        }else
        if (txtChat.getText().trim().length()>0) {
            SendData.onSendChatMessage(txtChat.getText().trim());
            txtChat.setText("");
        }
        mainGame.mainScreen.keyboard.onHide();
    }

    public void addChat(String mess, boolean isMe) {
        Group rowGroup = new Group();
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        Label lb = new Label(mess, style);
        lb.setWidth(scrollPane.getWidth());
        lb.setTouchable(Touchable.disabled);
        lb.setWrap(true);
        // Sits 8 units in from the row's left edge and 20 up.
        lb.setPosition(8, 20);
        lb.setFontScale(0.6f);
        rowGroup.addActor(lb);


        if (isMe)
            lb.setColor(MyColor.BLUE);

        // getPrefHeight runs after the width and wrap are set, so the row height counts every
        // wrapped line, plus 5.
        rowGroup.setSize(scrollPane.getWidth(), lb.getPrefHeight() + 5);

        System.err.println("size:" + listChat.size());
        // Caps the list at 20 rows: with 20 already present, the oldest entry and row are removed
        // before the new one is added, so the 21st message drops the first.
        if (listChat.size() > 19) {
            listChat.remove(0);
            tableScroll.removeActor(tableScroll.getChildren().first());
        }
        listChat.add(mess);
        // row() ends the previous row, so each message gets its own line.
        tableScroll.row();
        tableScroll.add(rowGroup);
        isUpdate = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isUpdate) {
            // Jumps to the bottom so the newest message is visible.
            scrollPane.setScrollY(scrollPane.getMaxY());
            isUpdate = false;
        }
    }

    public void onShow() {
        if (!isShow) {
            setVisible(true);
            isShow = true;
        }
    }

    public void onHide() {
        setVisible(false);
        // Every hide resets chooseGame's x and size, whether or not the panel was shown.
        mainGame.mainScreen.menu.chooseGame.setX(0f);
        mainGame.mainScreen.menu.chooseGame.setSize(960, 250);
        isShow = false;

    }


}
