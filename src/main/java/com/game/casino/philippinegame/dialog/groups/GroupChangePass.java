/*
 * Builds a rename panel with a notice, a text field tied to the on-screen keyboard and a Change
 * button. Tapping the field binds the main screen's keyboard to it. Pressing Change checks the
 * name's length, then either sends the name and closes this dialog and the info dialog, or shows a
 * toast and leaves both open.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupChangePass extends BaseGroup {


    /**
     * Despite its name, it shows a fixed notice about changing the name, not a password.
     */
    private Label lblOldPass;
    private MyTextField txtNewPass;
    private MyButton btnOK;

    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        // Stretches the background to twice its texture width; the group then takes that size and
        // a centred origin.
        bkg.setWidth(bkg.getWidth() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblOldPass = new Label("You can change name only once time!", style);
        lblOldPass.setWidth(getWidth());
        lblOldPass.setAlignment(Align.center);
        lblOldPass.setWrap(true);
        lblOldPass.setPosition(0, getHeight() - 50);
        addActor(lblOldPass);


        // The field is taken from ResourceManager rather than created here, so the width,
        // position, hint and listener set below go onto that shared instance.
        txtNewPass = ResourceManager.shared().txtNewPass;
        txtNewPass.setWidth(getWidth() * 2 / 3);
        txtNewPass.setPosition(getWidth() / 2 - txtNewPass.getWidth() / 2, getHeight() / 2 - txtNewPass.getHeight() / 2);
        txtNewPass.setMessageText("  Name");
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Binds the keyboard to this field with the label "Name"; the dismiss callback
                // does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Name");
                mainGame.mainScreen.keyboard.onShow("", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtNewPass);


        btnOK = new

                MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Change", ResourceManager.shared().fontbutton, Color.WHITE)

                {
                    @Override
                    public void precessClicked() {

                        String name = txtNewPass.getText();
                        // Accepts 4 to 15 characters inclusive, counted without trimming: "abc"
                        // gets the toast, while "abcd" is sent.
                        if (name.length() >= 4 && name.length() <= 15) {
                            {
                                // Sends the name and closes both dialogs at once, without waiting
                                // for any reply.
                                SendData.changeName(name);
                                mainGame.mainScreen.dialogThongTin.onHide();
                                dialog.onHide();
                            }
                        } else
                            mainGame.mainScreen.toast.showToast("Name must longer 3 letter and shorter 16 letter!");
                    }
                };
        // Centred horizontally, 10 units above the bottom.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 10);
        addActor(btnOK);
    }

}
