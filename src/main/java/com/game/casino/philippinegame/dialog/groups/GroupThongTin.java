/*
 * Shows a player's profile panel: an avatar with grade, name and money on the left, and a
 * scrollable list of stat rows on the right. initGroup must run first, because it builds the
 * labels and buttons that show later fills. show then fills them on the render thread and rebuilds
 * the stat list through createScollPane and createGroup. For the user's own profile, edits go
 * through the on-screen keyboard or the gender dialog into the shared BaseInfo.gI().mainInfo via
 * onSetChange. The OK button sends those fields to the server only when an edit has set isChange.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

import java.util.Vector;

/**
 * A single instance is reused: every call to show replaces the stat list and resets the button
 * text and visibility for the newly shown player.
 */
public class GroupThongTin extends BaseGroup {
    Image avata, khungavata;
    /**
     * Set by any edit click and cleared once btnOK has sent the profile, so closing without edits
     * sends nothing.
     */
    private boolean isChange = false;
    ScrollPane scrollPane;
    private MyButton btnChangPass, btnOK, btnShareFb;
    private TextButton.TextButtonStyle[] bkgstyle;
    MainInfo info;
    private Label lblName;
    private Label lblMoney;
    private Label lb_grade;
    /**
     * Written by show but not read here; createScollPane and createGroup receive their own isMe
     * argument instead.
     */
    boolean isMe = true;
    /**
     * Address handed to the share call of btnShareFb, which initGroup adds hidden.
     */
    String url = "https://www.facebook.com/SampleCardPage/?fref=ts";

    public GroupThongTin(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Stores info at once, so btnChangPass clicks use the new player even before the deferred UI
     * update has run.
     */
    public void show(final MainInfo info) {
        this.info = info;
        // Deferred with postRunnable so the labels and scroll pane are changed on the render
        // thread, on the next frame after this call.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                // The grade label text is looked up in Res.userGrade by the index Res.getGrade
                // returns for the player's money.
                lb_grade.setText(Res.userGrade[Res.getGrade(info.money)]);
                avata.setDrawable(ResourceManager.shared().getDrawableAvatar(info.idAvatar));
                lblName.setText(info.nick);
                lblMoney.setText(BaseInfo.formatMoneyDetail(info.money) + "");
                // The profile counts as the user's own when its nick matches the logged-in nick;
                // this picks the button's role and the isMe flag passed to createScollPane.
                if (info.nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    isMe = true;
                    btnChangPass.setText("Change name");
                    // The rename button shows only when the account may still change its name and
                    // the current stage is not a CasinoStage.
                    if (BaseInfo.gI().mainInfo.canChangeName) {
                        if (mainGame.mainScreen.currenStage instanceof CasinoStage) {
                            btnChangPass.setVisible(false);
                        } else {
                            btnChangPass.setVisible(true);
                        }
                    } else {
                        btnChangPass.setVisible(false);
                    }

                    createScollPane(info, true);
                } else {
                    isMe = false;
                    btnChangPass.setText("Add friend");
                    // For another player the add-friend button is hidden if mainScreen already
                    // lists them as a friend.
                    if (mainGame.mainScreen.isFriend(info.nick)) {
                        btnChangPass.setVisible(false);
                    } else {
                        btnChangPass.setVisible(true);
                    }
                    createScollPane(info, false);
                }

            }
        });

    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().khungdialog);
        // The background is stretched to 2.5 times its width plus 20 and to twice its height; a
        // 300 by 200 frame becomes 770 by 400.
        bkg.setSize(bkg.getWidth() * 5 / 2 + 20, bkg.getHeight() * 2);
        addActor(bkg);

        // The group takes the background's size, and the origin is centred so any scaling or
        // rotation of the group happens about its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        MyButton btnClose = new MyButton(ResourceManager.shared().atlasMain.findRegion("buttonsmall"), "Đóng", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 10, bkg.getY() + bkg.getHeight() - btnClose.getHeight() + 3);
        khungavata = new Image(ResourceManager.shared().skinMain.getDrawable("khungavatar2"));
        khungavata.setSize(khungavata.getWidth() * 2, khungavata.getHeight() * 2);
        // The avatar frame is doubled in size and placed 50 in from the left, 40 below the
        // vertical centre; the avatar, grade, name and money labels are all laid out relative to
        // it.
        khungavata.setPosition(50, getHeight() / 2 - 40);
        avata = new Image(ResourceManager.shared().skinMain.getDrawable("women_head1"));
        avata.setSize(khungavata.getWidth() - 10, khungavata.getHeight() - 10);
        // Centres the avatar inside the frame, which is 10 smaller in each dimension, leaving a
        // 5-unit margin on every side.
        avata.setPosition(khungavata.getX() + khungavata.getWidth() / 2 - avata.getWidth() / 2, khungavata.getY() + khungavata.getHeight() / 2 - avata.getHeight() / 2);
        lb_grade = new Label("Grade", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.YELLOW));// grade
        lb_grade.setWidth(khungavata.getWidth());
        lb_grade.setAlignment(Align.center);
        lb_grade.setPosition(khungavata.getX(), khungavata.getY() + khungavata.getHeight() + 5);
        addActor(khungavata);
        addActor(avata);
        addActor(lb_grade);
        // Clicking the avatar opens shop tab 1, but only when the name label shows the user's own
        // nick.
        avata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (lblName.getText().toString().equals(BaseInfo.gI().mainInfo.nick)) {
                    mainGame.mainScreen.dialog_shop.onShow(1);
                }
                super.clicked(event, x, y);
            }

        });
        lblName = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lblName.setPosition(khungavata.getX(), khungavata.getY() - 30);
        lblName.setWidth(khungavata.getWidth());
        lblName.setAlignment(Align.center);
        addActor(lblName);

        lblMoney = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
        // The money label sits 30 below the name label, which sits 30 below the frame, so both
        // follow the frame if it is moved.
        lblMoney.setPosition(khungavata.getX(), lblName.getY() - 30);
        lblMoney.setWidth(khungavata.getWidth());
        lblMoney.setAlignment(Align.center);
        addActor(lblMoney);
        // One button with two roles; show sets its text and visibility, and the click handler
        // below picks the action from the current info.
        btnChangPass = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Change name", ResourceManager.shared().font, Color.BLUE, 0.7f) {

            @Override
            public void precessClicked() {
                if (info.nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    mainGame.mainScreen.dialogChangePass.onShow();
                } else {
                    // For another player's profile, sends an add-friend request with byte 0, shows
                    // a toast, and hides the button so a second request cannot be sent from this
                    // view.
                    SendData.onSendAddFriend((byte) 0, info.nick);
                    mainGame.mainScreen.toast.showToast(ConstantString.SendRequest);
                    btnChangPass.setVisible(false);
                }
            }
        };
        // Centred horizontally under the avatar frame, 30 above the group's bottom edge.
        btnChangPass.setPosition(khungavata.getX() + khungavata.getWidth() / 2 - btnChangPass.getWidth() / 2, 30);
        addActor(btnChangPass);

        bkgstyle = new TextButton.TextButtonStyle[2];
        TextButton.TextButtonStyle styleButtonRule1 = new TextButton.TextButtonStyle();
        styleButtonRule1.font = ResourceManager.shared().font;
        styleButtonRule1.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
        styleButtonRule1.up = new TextureRegionDrawable(ResourceManager.shared().dtht2);

        bkgstyle[0] = styleButtonRule1;

        TextButton.TextButtonStyle styleButtonRule2 = new TextButton.TextButtonStyle();
        styleButtonRule2.font = ResourceManager.shared().font;
        styleButtonRule2.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
        styleButtonRule2.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);

        bkgstyle[1] = styleButtonRule2;

        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "OK", ResourceManager.shared().fontbutton, Color.WHITE) {

            @Override
            public void precessClicked() {
                // The gender is sent as "1" when the stored gender is "male", ignoring case, and
                // as "0" for any other value.
                String gender = "0";
                if (BaseInfo.gI().mainInfo.gender.toLowerCase().equals("male")) {
                    gender = "1";
                }
                // The five fields are sent in a fixed order: name, gender code, birthday, address
                // and status, all read from the shared mainInfo.
                if (isChange) {
                    SendData.onUpdateProfile(new String[]{BaseInfo.gI().mainInfo.name, gender, BaseInfo.gI().mainInfo.birthday,
                            BaseInfo.gI().mainInfo.address, BaseInfo.gI().mainInfo.status});
                    isChange = false;
                }
                dialog.onHide();
            }
        };
        // Centred horizontally, 25 above the bottom; btnShareFb copies this y so the two share one
        // baseline.
        btnOK.setPosition(getWidth()/ 2 - btnOK.getWidth() / 2, 25);
        addActor(btnOK);
        btnShareFb = new MyButton(ResourceManager.shared().atlasTayo.findRegion("fbshare")) {

            @Override
            public void precessClicked() {
                mainGame.mainScreen.game.ui.shareFaceBook(url);
            }
        };
        btnShareFb.setPosition(bkg.getWidth() - btnShareFb.getWidth() - 30, btnOK.getY());
        btnShareFb.setVisible(false);
        addActor(btnShareFb);
    }

    /**
     * Rebuilds the stat list from info, removing the previous pane first so that repeated calls to
     * show do not stack panes.
     */
    public void createScollPane(MainInfo info, boolean isMe) {

        if (scrollPane != null) {
            removeActor(scrollPane);
        }

        // Row titles and values are matched by index; the last two entries exist only when the VIP
        // event is on.
        String[] name = {"Name", "Sex", "Money", "Level", "Win", "Lost", "Max Money", "Transaction", "Last login", "Money Vip", "Vip Level"};
        Vector<String> v = new Vector<String>();
        v.add(info.name);
        v.add(info.gender);
        v.add(info.money + "");
        v.add(info.level + "");
        v.add(info.soLanThang + "");
        v.add(info.soLanThua + "");
        v.add(info.soTienMax + "");
        v.add(info.soGDThanhCong + "");
        v.add(info.LanDangNhapCuoi + "");
        // With the VIP event off, v holds only nine values, indices 0 to 8; the loop below skips
        // rows 9 and 10 in that case, so v.get never reads past the end.
        if (BaseInfo.gI().mainInfo.isEventVipLevel) {
            v.add(info.moneyVip + "");
            v.add(info.vipLevel + "");
        }
        Table table = new Table();
        table.pad(10).defaults().expandY().space(1);
        // Rows 3 and 7 are always skipped. With VIP off, rows 0, 1, 2, 4, 5, 6 and 8 give 7 rows;
        // with VIP on, 9 and 10 are added for 9 rows.
        for (int i = 0; i < name.length; i++) {
            // Level and Transaction rows are never shown
            if(i == 3 || i == 7) continue;
            if (!BaseInfo.gI().mainInfo.isEventVipLevel) {
                if (i == 9 || i == 10) {
                } else {
                    table.row();
                    table.add(createGroup(name[i], v.get(i), i, isMe));
                }
            } else {
                table.row();
                table.add(createGroup(name[i], v.get(i), i, isMe));
            }
        }
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Horizontal scrolling is off and only vertical scrolling is left, so a long list scrolls
        // up and down within a fixed width.
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 180 wider than the row background and two thirds of the group's height; it
        // is placed at x 180 and centred vertically, raised by 20.
        scrollPane.setSize(ResourceManager.shared().atlasMain.findRegion("bkg_info").getRegionWidth() + 180, getHeight() * 2 / 3);
        scrollPane.setPosition(180, getHeight() / 2 - scrollPane.getHeight() / 2 + 20);
        addActor(scrollPane);
    }

    /**
     * Builds one row, with the title on the left and a borderless text field for the value; for
     * the user's own profile, rows 0 and 1 also get an edit button.
     */
    private Group createGroup(final String name, String text, final int i, boolean isMe) {
        final Group group = new Group();
        Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
        // Each row background is widened by 30, and the group takes that size, so the edit button
        // placed at the group's width sits just past the background.
        bkgRow.setWidth(bkgRow.getWidth() + 30);
        group.addActor(bkgRow);
        group.setSize(bkgRow.getWidth(), bkgRow.getHeight());
        Label lblName = new Label(name + ":", ResourceManager.shared().skinMain);

        group.addActor(lblName);
        lblName.setPosition(5, 0);
        lblName.setHeight(bkgRow.getHeight());
        lblName.setAlignment(Align.center);
        lblName.setTouchable(Touchable.disabled);
        lblName.setColor(MyColor.BLUE);
        String value;
        // For rows 6 and 10 the text is parsed with Integer.parseInt and passed to
        // BaseInfo.formatMoney; a value that is not an integer makes parseInt throw.
        if (i == 6 || i == 10) {
            value = BaseInfo.formatMoney(Integer.parseInt(text));
        } else if (i == 12) {
            value = text;
        } else {
            value = text;
        }
        MyTextField.TextFieldStyle style = new MyTextField.TextFieldStyle();
        style.font = ResourceManager.shared().font;
        style.background = null;
        // Row 1, the gender row, gets no cursor drawable, because its value is picked in the
        // gender dialog rather than typed.
        if (i != 1) {
            style.cursor = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("focus"));
        }
        style.fontColor = Color.WHITE;
        final MyTextField txtValue = new MyTextField(value, style);
        // Rows with index above 4 take no touches.
        if (i > 4) {
            txtValue.setTouchable(Touchable.disabled);
        }
        group.addActor(txtValue);
        txtValue.setSize(270, group.getHeight());
        txtValue.setPosition(170, 0);
        final int index = i;
        // For the user's own profile the field is made untouchable and gets a click handler that
        // marks isChange and opens the gender dialog for row 1 or the keyboard for the other rows.
        if (isMe) {
            txtValue.setTouchable(Touchable.disabled);
            txtValue.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    isChange = true;
                    // The gender dialog takes two callbacks; the first writes ConstantString.MALE
                    // and the second ConstantString.FEMALE into the field.
                    if (index == 1) {
                        mainGame.mainScreen.dialogGioiTinh.onShow(new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                txtValue.setText(ConstantString.MALE);
                            }
                        }, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                txtValue.setText(ConstantString.FEMALE);
                            }
                        });
                    } else {
                        mainGame.mainScreen.keyboard.onAddKeyBoard();
                        mainGame.mainScreen.keyboard.onSetTextField(txtValue, false, "Name");
                        mainGame.mainScreen.keyboard.onShow("", true, null, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                onSetChange(index, txtValue.getText().trim());
                            }
                        });
                    }
                }
            });
        }

        // Edit buttons appear only on rows 0 and 1, and only on the user's own profile.
        if (i < 2 && isMe) {
            MyButton btnEdit = new MyButton(ResourceManager.shared().atlasMain.findRegion("editinfo")) {

                @Override
                public void precessClicked() {
                    isChange = true;
                    if (index != 1) {
                        mainGame.mainScreen.stageDialog.setKeyboardFocus(txtValue);
                        // Row 1 never reaches this branch and row 0 gives 0 / 12 = 0, so the list
                        // scrolls back to the top before typing.
                        scrollPane.setScrollPercentY(index / 12f);
                        // The old value is moved into the hint text so the field starts empty but
                        // still shows what it was.
                        final String oldTxt = txtValue.getText();
                        txtValue.setText("");
                        txtValue.setMessageText(oldTxt);
                        mainGame.mainScreen.keyboard.onAddKeyBoard();
                        mainGame.mainScreen.keyboard.onSetTextField(txtValue, false, "");
                        mainGame.mainScreen.keyboard.onShow("", true, null, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                // keep the previous value when nothing was typed
                                if (txtValue.getText().trim().equals("")) {
                                    txtValue.setText(oldTxt);
                                    // Puts the cursor after the restored text, so the next typed
                                    // character is added at the end.
                                    txtValue.setCursorPosition(txtValue.getText().length());
                                }
                                mainGame.mainScreen.stageDialog.setKeyboardFocus(null);
                                // Focus is cleared before the new value is stored, so the field no
                                // longer captures keyboard input after the keyboard closes.
                                onSetChange(index, txtValue.getText().trim());
                            }
                        });
                    } else {
                        mainGame.mainScreen.dialogGioiTinh.onShow(new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                txtValue.setText(ConstantString.MALE);
                                onSetChange(index, txtValue.getText().trim());
                            }
                        }, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                txtValue.setText(ConstantString.FEMALE);
                                onSetChange(index, txtValue.getText().trim());
                            }
                        });
                    }

                }
            };
            btnEdit.setPosition(group.getWidth() + 5, 0);
            group.addActor(btnEdit);

        }

        return group;
    }

    /**
     * Writes an edited value into the shared mainInfo field chosen by the Res row constants; index
     * 5 goes to phoneNumber, and any other index changes no field.
     */
    private void onSetChange(int index, String value) {
        switch (index) {
            case Res.FULLNAME:
                BaseInfo.gI().mainInfo.name = value;
                break;
             case Res.GIOITINH:
                 BaseInfo.gI().mainInfo.gender = value;
                break;
            case Res.SINHNHAT:
                BaseInfo.gI().mainInfo.birthday = value;
                break;
            case Res.DIACHI:
                BaseInfo.gI().mainInfo.address = value;
                break;
            case Res.STATUS:
                BaseInfo.gI().mainInfo.status = value;
                break;
            case 5:
                BaseInfo.gI().mainInfo.phoneNumber = value;
                break;

            default:
                break;
        
        }
        // Every call, including one with an unmatched index, reloads the avatar drawable from
        // mainInfo.idAvatar.
        avata.setDrawable(ResourceManager.shared().getDrawableAvatar(BaseInfo.gI().mainInfo.idAvatar));

    }

}
