/*
 * Builds a forgotten-password popup that collects a username and sends a recovery request to the
 * server. initGroup lays out the background, the title, the username label, the shared username
 * field, a confirm button and a close button. Tapping the field hands it to the main screen's
 * on-screen keyboard. Confirming then either sends the request or asks for a name, and closes the
 * popup.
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
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupForgetPass extends BaseGroup {

    public GroupForgetPass(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    private Label lblTitle, lblUsername;
    private MyTextField txtUsername;
    private MyButton btnOK, btnCancel;

    public void show(String text) {

    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // The origin is placed at the center so that scaling or rotation applied by the dialog
        // happens around the popup's middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        lblTitle = new Label("Quên Mật Khẩu", new Label.LabelStyle(ResourceManager.shared().fonttitle, MyColor.BLUE));
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setPosition(0, getHeight() - lblTitle.getHeight() - 20);
        addActor(lblTitle);
        lblUsername = new Label("Tên đăng nhập:", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        // 12 * 32f / 10 evaluates to 38.4. The label sits 20 units higher than the field placed
        // below it.
        lblUsername.setPosition(12 * 32f / 10, getHeight() / 3 + 40);
        addActor(lblUsername);
//username        
        txtUsername = ResourceManager.shared().txtUsername2;
        // The field is a shared instance from ResourceManager, so this position, width and hint
        // text stay on it wherever else it is shown. Here x = 69 * 3.2 = 220.8 and width = 93 *
        // 3.2 = 297.6.
        txtUsername.setPosition(69 * 32f / 10, getHeight() / 3 + 20);
        txtUsername.setWidth(93 * 32f / 10);
        txtUsername.setMessageText("  Tên đăng nhập");
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is attached, bound to this field and shown over this group. Its
                // dismiss listener does nothing, so the typed text is only read when OK is
                // pressed.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtUsername, true, "  Username");
                mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtUsername);

        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Đồng ý", ResourceManager.shared().fontbutton, Color.WHITE) {
            @Override
            public void precessClicked() {
                // An empty username never reaches the network; the confirm dialog asks for one
                // instead.
                if (txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")) {
                    NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
                    mainGame.mainScreen.dialogWaitting.onShow();
                } else {
                    mainGame.mainScreen.dialogConfirm.onShow("Nhập vào tên đăng nhập!");
                }
                // This runs on both branches, so the popup closes even when input was missing.
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() - btnOK.getWidth() - 10, 0);
        addActor(btnOK);
        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // This places the close button in the top-right corner with half of its height above the
        // top edge.
        btnCancel.setPosition(getWidth() - btnCancel.getWidth() - 10, getHeight() - btnCancel.getHeight() / 2);
        addActor(btnCancel);
    }

}
