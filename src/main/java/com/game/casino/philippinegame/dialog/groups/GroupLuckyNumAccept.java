/*
 * Shows a lucky-number prize panel that collects a mobile number and sends it with the current
 * transaction id. initGroup builds the whole layout. It widens the background and sizes the group
 * from it, so every later position is relative to that size. Tapping the text field hands it to
 * the main screen's on-screen keyboard. OK checks the number, sends it, then hides the info dialog
 * and this dialog. Close asks for confirmation through the shared confirm dialog and hides this
 * dialog only from that dialog's dismiss callback.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupLuckyNumAccept extends BaseGroup
{
    // Message
    private Label lblCongratulation, lblInputMobileNum;
    private MyTextField txtInputMobileNum;

    //Button
    private MyButton btnOK, btnClose;

    public GroupLuckyNumAccept(MainGame mainGame, final BaseDialog parent) {
        super(mainGame, parent);
    }

    @Override
    public void initGroup() {
        //Background
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        // Widens the background by half while keeping its height, so a region 400 wide becomes 600
        // wide.
        bkg.setWidth(bkg.getWidth() * 3/2);
        // The group takes the widened background's size. The label, field and button offsets below
        // are measured from these bounds.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label.LabelStyle styleLuckySpin = new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE);

        // Congratulation title
        lblCongratulation = new Label("CONGRATULATIONS!", styleLuckySpin);
        lblCongratulation.setWidth(getWidth());
        lblCongratulation.setAlignment(Align.center);
        lblCongratulation.setWrap(true);
        lblCongratulation.setFontScale(0.85f);
        // Titles are placed by fixed offsets down from the top edge: 50 for the heading and 120
        // for the instruction.
        lblCongratulation.setPosition(0, getHeight() - 50);
        addActor(lblCongratulation);

        // Please enter your mobile number
        lblInputMobileNum = new Label("PLEASE ENTER YOUR\nMOBILE NUMBER", styleLuckySpin);
        lblInputMobileNum.setWidth(getWidth());
        lblInputMobileNum.setAlignment(Align.center);
        lblInputMobileNum.setWrap(true);
        lblInputMobileNum.setFontScale(0.5f);
        lblInputMobileNum.setPosition(0, getHeight() - 120);
        addActor(lblInputMobileNum);

        // Text field
        txtInputMobileNum = ResourceManager.shared().txtLuckyNumber;
        txtInputMobileNum.setWidth(getWidth()/2);
        // Centers the field horizontally at half the group width and drops it 24 units below the
        // vertical center.
        txtInputMobileNum.setPosition(getWidth() / 2 - txtInputMobileNum.getWidth() / 2, ((getHeight() / 2) - (txtInputMobileNum.getHeight() / 2))-24);
        txtInputMobileNum.setMessageText("  Mobile number");

        TextField.TextFieldStyle txtStyle = new TextField.TextFieldStyle();
        txtStyle.font = ResourceManager.shared().font;
        txtStyle.cursor = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("focus"));
        txtStyle.background = null;
        txtStyle.fontColor = Color.BLACK;
        txtInputMobileNum.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Attaches the keyboard, binds it to this field with a hint, then shows it with
                // this group as its parent. The dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtInputMobileNum, false, "Mobile number");
                mainGame.mainScreen.keyboard.onShow("", true, GroupLuckyNumAccept.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtInputMobileNum);

        // Button OK
        btnOK = new MyButton(ResourceManager.shared().atlasTayo.findRegion("btn_ok"), "OK", ResourceManager.shared().fontbutton, Color.WHITE) {
            @Override
            public void precessClicked() {
                String mobileNumber = txtInputMobileNum.getText();
                // The regex must match the whole string, so only ASCII digits pass, and the length
                // must be 9 to 12. For example, "09171234567" (11 digits) passes, while
                // "+639171234567" fails on the '+' and "12345678" fails on length.
                if(mobileNumber.matches("[0-9]+") && mobileNumber.length() > 8 && mobileNumber.length() < 13){
                    SendData.onLuckyNumAccept(mainGame.eventRotation.transid, mobileNumber);
                    System.err.println("TRANSID: "+mainGame.eventRotation.transid+"  Mobile Number: "+mobileNumber);
                    // On success the info dialog is hidden first and then this group's own dialog.
                    mainGame.mainScreen.dialogThongTin.onHide();
                    dialog.onHide();
                }
                else{
                    // On failure nothing is sent and the dialog stays open for another try.
                    mainGame.mainScreen.toast.showToast("Invalid mobile number. Please enter again!");
                }

            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 13);
        addActor(btnOK);

        // Close
        btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("close")) {
            @Override
            public void precessClicked() {

                // Skipping needs confirmation. This dialog is hidden only when the confirm
                // dialog's dismiss callback runs.
                mainGame.mainScreen.dialogConfirm.onShow("Do you really want to skip receiving item code? Note: If you Skip, you will not receive item code for this turn", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        dialog.hide();
                    }
                });

            }
        };
        // Pins the close button to the top-right corner, inset 17 from the right edge and 13 from
        // the top.
        btnClose.setPosition(bkg.getWidth() - btnClose.getWidth() - 17, bkg.getHeight() - btnClose.getHeight() - 13);
        addActor(btnClose);
    }
}
