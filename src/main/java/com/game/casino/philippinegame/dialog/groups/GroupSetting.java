/*
 * Builds a settings panel with four labelled checkboxes (music, sound, game invitations, friend
 * requests), a close button and a privacy button. initGroup first sizes the group from its
 * background, because every later position is computed from the group's width and height. Each
 * checkbox starts from a flag in BaseInfo. Clicking it writes the flag back and stores it through
 * mainGame.myPref. The music checkbox also starts or stops the background audio at once.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupSetting extends BaseGroup {
    private Label lblNhacnen, lblAmthanh, lblNhanloimoi, lb_Nhanloiketban;
    private CheckBox cbNhacnen, cbAmthanh, cbNhanloimoi, cb_nhanloiketban;
    private MyButton btnOK;
    private MyButton btnPrivacy,btnFanpage;

    public GroupSetting(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        // Scales the notice background up to the panel size: a 400×300 region becomes 630×415
        // (400·1.5+30, 300+115). The group takes this size on the next lines, so this must come
        // before any child is positioned.
        bkg.setSize(bkg.getWidth() * 3 / 2  + 30, bkg.getHeight()  + 115);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE);


        // Rows are spaced by the height of the khungcaidat region: disText (height−15) is the step
        // between rows, and disText1 (height+20) lifts the first row above the panel centre. With
        // a 60 px region, the four rows sit at centre+80, +35, −10 and −55.
        float disText = ResourceManager.shared().atlasMain.findRegion("khungcaidat").getRegionHeight() - 15;
        float disText1 = ResourceManager.shared().atlasMain.findRegion("khungcaidat").getRegionHeight() + 20;
        lblNhacnen = new Label("Music", style);
        lblNhacnen.setPosition(40, getHeight() / 2 + disText1);
        addActor(lblNhacnen);

        cbNhacnen = new CheckBox("", ResourceManager.shared().skinMain);
        // The checkbox is right-aligned 20 px from the panel edge, and the other checkboxes copy
        // this x so the column lines up; each takes its label's y.
        cbNhacnen.setPosition(getWidth() - cbNhacnen.getWidth() - 20, lblNhacnen.getY());

        lblAmthanh = new Label("Sound", style);
        lblAmthanh.setPosition(lblNhacnen.getX(), lblNhacnen.getY() - disText);

        cbAmthanh = new CheckBox("", ResourceManager.shared().skinMain);
        cbAmthanh.setPosition(cbNhacnen.getX(),  lblAmthanh.getY());


        lblNhanloimoi = new Label("Receive invitation", style);
        lblNhanloimoi.setPosition(lblNhacnen.getX(), lblAmthanh.getY() - disText);

        cbNhanloimoi = new CheckBox("", ResourceManager.shared().skinMain);
        cbNhanloimoi.setPosition(cbNhacnen.getX(), lblNhanloimoi.getY());

        lb_Nhanloiketban = new Label("Receive add friend request", style);
        lb_Nhanloiketban.setPosition(lblNhanloimoi.getX(), lblNhanloimoi.getY() - disText);

        cb_nhanloiketban = new CheckBox("", ResourceManager.shared().skinMain);
        cb_nhanloiketban.setPosition(cbNhanloimoi.getX(), lb_Nhanloiketban.getY());

        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"), "CLOSE",
                ResourceManager.shared().fontbutton, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Sits in the bottom-right corner, 20 px in from the right and bottom edges; closing only
        // hides the dialog, because each setting is stored as soon as it is clicked.
        btnOK.setPosition(getWidth() - btnOK.getWidth() - 20, 20);

        btnPrivacy = new MyButton(ResourceManager.shared().atlasTayo.findRegion("btn_privacy")){
            @Override
            public void precessClicked() {
                // Opens the privacy link only when one is set; with an empty string the button
                // does nothing.
                if (!BaseInfo.gI().mainInfo.privacy.equals("")) {
                    Gdx.net.openURI(BaseInfo.gI().mainInfo.privacy);
                }
            }
        };
        btnPrivacy.setPosition((getWidth() - btnPrivacy.getWidth())/2,  getY() + btnPrivacy.getHeight()/2);


        addActor(btnPrivacy);
        addActor(btnOK);
        addActor(cbNhacnen);
        addActor(lblAmthanh);

        addActor(cbAmthanh);
        addActor(lblNhanloimoi);
        addActor(cbNhanloimoi);
        addActor(lb_Nhanloiketban);
        addActor(cb_nhanloiketban);

        // The checked state is set before the listener is attached; setChecked raises no click, so
        // this initial sync neither restarts the music nor rewrites the preference.
        if (BaseInfo.gI().isNhacNen) {
            cbNhacnen.setChecked(true);
        } else {
            cbNhacnen.setChecked(false);
        }

        cbNhacnen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The checkbox's own click handling, registered in its constructor ahead of this
                // listener, has already toggled the state, so isChecked gives the new value.
                if (cbNhacnen.isChecked()) {
                    // Music is the only setting acted on here: checking starts the background
                    // audio, unchecking stops it, while the other three checkboxes only update
                    // their flag and preference.
                    BaseInfo.gI().isNhacNen = true;
                    BaseInfo.gI().startBkgAudio();
                } else {
                    BaseInfo.gI().isNhacNen = false;
                    BaseInfo.gI().media_bg_music.stop();
                }
                // The preference is written from the flag after either branch, so the stored value
                // matches the checkbox.
                mainGame.myPref.putNhacnen(BaseInfo.gI().isNhacNen);
            }
        });

        if (BaseInfo.gI().isAmThanh) {
            cbAmthanh.setChecked(true);
        } else {
            cbAmthanh.setChecked(false);
        }

        cbAmthanh.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (cbAmthanh.isChecked()) {
                    BaseInfo.gI().isAmThanh = true;
                } else {
                    BaseInfo.gI().isAmThanh = false;
                }
                mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
            }
        });

        if (BaseInfo.gI().isNhanLoiMoiChoi) {
            cbNhanloimoi.setChecked(true);
        } else {
            cbNhanloimoi.setChecked(false);
        }

        cbNhanloimoi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (cbNhanloimoi.isChecked()) {
                    BaseInfo.gI().isNhanLoiMoiChoi = true;
                } else {
                    BaseInfo.gI().isNhanLoiMoiChoi = false;
                }
                mainGame.myPref.putNhanloimoi(BaseInfo.gI().isNhanLoiMoiChoi);

            }
        });

        if (BaseInfo.gI().isNhanLoiMoiKetBan) {
            cb_nhanloiketban.setChecked(true);
        } else {
            cb_nhanloiketban.setChecked(false);
        }

        cb_nhanloiketban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (cb_nhanloiketban.isChecked()) {
                    BaseInfo.gI().isNhanLoiMoiKetBan = true;
                } else {
                    BaseInfo.gI().isNhanLoiMoiKetBan = false;
                }
                mainGame.myPref.putNhanloimoiKetBan(BaseInfo.gI().isNhanLoiMoiKetBan);
            }
        });
    }
}
