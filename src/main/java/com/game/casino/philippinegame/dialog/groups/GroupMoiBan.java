/*
 * Shows a scrollable list of profiles with one Invite button per row. initGroup builds a
 * background one and a half times as wide and twice as tall as the source image, plus a CLOSE
 * button in the lower right. Each show call rebuilds the list, replacing any earlier scroll pane.
 * The pane's size and position are read from btnCancel, so initGroup must have run before show. An
 * invite sends a request using the profile name stored as the button's actor name, then the button
 * switches to "Already" and disables itself.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup
{

    private ScrollPane scrollPane;
    private MyButton btnCancel;

    public GroupMoiBan(MainGame mainGame, final BaseDialog parent) {
        super(mainGame, parent);
    }

    public void show(ArrayList<InProfile> list) {
        createScollPane(list);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth() * 3 / 2, bkg.getHeight() * 2);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"), "CLOSE", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnCancel.setPosition(getWidth() - btnCancel.getWidth() - 20, 20);
        addActor(btnCancel);
    }

    public void createScollPane(ArrayList<InProfile> list) {
        // Removes the earlier pane so repeated show calls replace the list instead of stacking
        // panes on top of each other.
        if (scrollPane != null)
            removeActor(scrollPane);

        Table table = new Table();
        // An empty list yields an empty table, but a pane is still created and added.
        for (int i = 0; i < list.size(); i++) {
            InProfile item = list.get(i);
            table.row();
            Group rowGroup = new Group();
            Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
            // Each row is 40 narrower than the group, the same width as the scroll pane below.
            bkgRow.setWidth(getWidth() - 40);
            rowGroup.addActor(bkgRow);
            // Rows are 5 taller than their background, which leaves a gap between rows in the
            // table.
            rowGroup.setSize(bkgRow.getWidth(), bkgRow.getHeight() + 5);

            // Concatenating with "" makes a null name display as the text "null" instead of
            // throwing.
            Label lblName = new Label("" + item.name, ResourceManager.shared().skinMain);
            rowGroup.addActor(lblName);
            lblName.setPosition(38.399998f, 10.8f);

            Label lblMoney = new Label(item.value, ResourceManager.shared().skinMain);
            rowGroup.addActor(lblMoney);
            lblMoney.setPosition(192, 10.8f);

            // Clicks are handled by the ClickListener added below, which needs the final btnInvite
            // reference to change its text and state.
            final MyButton btnInvite = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Invite", ResourceManager.shared().font, Color.BLUE) {

                @Override
                public void precessClicked() {

                }
            };
            // The profile name is stored as the actor name so the listener can read it back when
            // sending the invite.
            btnInvite.setName(item.name);
            btnInvite.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // An invite is sent only while the text is still "Invite", so later clicks do
                    // not send it again. The text change and disabling happen on every click.
                    if (btnInvite.getText().toString().equals("Invite")) SendData.onInviteFriend(btnInvite.getName());
                    btnInvite.setText("Already");
                    btnInvite.setDisabled(true);
                }
            });
            btnInvite.setWidth(100);
            btnInvite.setHeight(50);
            // Right-aligned with a 5 inset and centered vertically within the row.
            btnInvite.setPosition(rowGroup.getWidth() - btnInvite.getWidth() - 5, rowGroup.getHeight() / 2 - btnInvite.getHeight() / 2);
            rowGroup.addActor(btnInvite);
            table.add(rowGroup);
        }
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Horizontal scrolling is off and vertical scrolling stays on, so long lists scroll up and
        // down only.
        scrollPane.setScrollingDisabled(true, false);
        // The height leaves room for the cancel button plus a 70 margin. The pane sits 5 above the
        // button's top edge.
        scrollPane.setSize(getWidth() - 40, getHeight() - btnCancel.getHeight() - 70);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, btnCancel.getY() + btnCancel.getHeight() + 5);
        addActor(scrollPane);
    }

}
