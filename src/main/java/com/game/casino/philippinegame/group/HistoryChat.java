/*
 * Provides a chat history panel that rests at x 960 with only its tab showing to its left. A tap
 * on the tab slides it to 960 minus the panel width and back. addChat appends wrapped message
 * labels to a vertical scroll list capped at 30 entries. The next draw then scrolls to the newest
 * entry.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.MyColor;

import java.util.ArrayList;

public class HistoryChat extends Group {
    /**
     * Tab placed left of the background, at negative x, so it stays visible while the panel is
     * parked at x 960.
     */
    Image btn_openChat;
    float wChat;
    boolean isOpen;
    private ScrollPane scrollPane;
    private Table tableScroll;
    private ArrayList<Group> listChat;
    /**
     * Set by addChat and cleared in draw, so several messages added in one frame cause a single
     * scroll to the bottom.
     */
    private boolean isUpdate;

    public HistoryChat() {
        btn_openChat = new Image(ResourceManager.shared().atlasMain.findRegion("openchat"));
        btn_openChat.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Dropping the running slide lets a second tap reverse direction mid-way from the
                // current position.
                clearActions();
                isOpen = !isOpen;
                if (isOpen) {
                    addAction(Actions.moveTo(960 - wChat, getY(), 0.3f));
                    btn_openChat.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("closechat")));
                } else {
                    addAction(Actions.moveTo(960, getY(), 0.3f));
                    btn_openChat.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("openchat")));
                }
            }
        });


        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("historychat"));
        bkg.setTouchable(Touchable.disabled);
        bkg.setPosition(0, 0);
        btn_openChat.setPosition(bkg.getX() - btn_openChat.getWidth(), bkg.getY() + bkg.getHeight() / 2 - btn_openChat.getHeight() / 2);
        wChat = bkg.getWidth();
        addActor(bkg);
        addActor(btn_openChat);
        // Vertically centred on y 270.
        setPosition(960, 270 - bkg.getHeight() / 2);
        isOpen = false;
        tableScroll = new Table();
        scrollPane = new ScrollPane(tableScroll);
        // Only vertical scrolling; long messages wrap to the pane width instead.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(bkg.getWidth() - 10);
        scrollPane.setHeight(bkg.getHeight() - 10);
        scrollPane.setPosition(5, 5);
        addActor(scrollPane);
        listChat = new ArrayList<Group>();
    }

    public void addChat(String name, String mess, boolean isMe) {
        // Each message goes in a plain Group sized explicitly, because the table uses a non-layout
        // actor's own width and height as its cell size.
        Group entry = new Group();

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        Label lb = new Label(name + ": " + mess, style);
        lb.setWidth(scrollPane.getWidth());
        lb.setTouchable(Touchable.disabled);
        lb.setWrap(true);
        lb.setPosition(0, 20);
        entry.addActor(lb);
        // The sender's own messages are coloured blue.
        if (isMe) lb.setColor(MyColor.BLUE);
        entry.setSize(scrollPane.getWidth(), lb.getPrefHeight() + 10);

        listChat.add(entry);
        tableScroll.row();
        tableScroll.add(entry);
        // keep only the latest 30 messages
        if (listChat.size() > 30) {
            // Removing the oldest entry from its parent also takes it out of the table, and the
            // list stays in arrival order, so index 0 is always the oldest.
            listChat.get(0).remove();
            listChat.remove(0);
        }
        isUpdate = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isUpdate) {
            // Done after super.draw, which lays out the pane with the new rows, so getMaxY already
            // includes them.
            scrollPane.setScrollY(scrollPane.getMaxY());
            isUpdate = false;
        }
    }
}
