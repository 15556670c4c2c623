/*
 * Adds a host-controlled start flow to a casino table stage. The table master gets a start button,
 * and other users get a ready button in the same bottom-centre spot. onJoinTableSuccess and
 * setMasterSecond choose which button and groupKhoa to show by comparing the local nick with the
 * master's nick. Clicking sends the start or ready request through SendData and hides the rank
 * markers of the first nUsers players.
 */
package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

public class HasMasterStage extends CasinoStage{

    public HasMasterStage(MainScreen screen) {
        super(screen);
    }


    public MyButton btn_batdau;
    public MyButton btn_sansang;
    protected void addButton() {
        super.addButton();
        // Starting needs more than one ready player. For example, with 1 ready a toast is shown;
        // with 3 of 4 ready a confirm dialog appears and the start is sent only when it is
        // dismissed; with 4 of 4 ready the start is sent at once.
        btn_batdau = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), Res.TXT_BATDAU, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                if (getTotalPlayerReady() > 1) {
                    if(getTotalPlayerReady() < getTotalPlayer()) {
                        screen.dialogConfirm.onShow(ConstantString.conNguoiChuaSS, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                                btn_batdau.setVisible(false);
                                SendData.onStartGame();

                                for (int i = 0; i < nUsers; i++)
                                    players[i].setVisibleRank(false);


                            }
                        });

                    }else {
                        SendData.onStartGame();
                        btn_batdau.setVisible(false);
                    }
                }else {
                    screen.toast.showToast(ConstantString.notEnoughPlayer);
                }
            }
        };

        // Placing the left edge at 480 minus half the width puts the button's centre at x = 480.
        btn_batdau.setPosition(480 - btn_batdau.getWidth() / 2, 5);
        btn_batdau.setVisible(false);
        addActor(btn_batdau);


        btn_sansang = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), Res.TXT_SANSANG, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                SendData.onReady(1);
                for (int i = 0; i < nUsers; i++)
                    players[i].setVisibleRank(false);
                btn_sansang.setVisible(false);
            }
        };

        // Reusing the start button's y puts both buttons in the same spot, so callers must keep at
        // most one of them visible.
        btn_sansang.setPosition(480 - btn_sansang.getWidth() / 2, btn_batdau.getY());
        btn_sansang.setVisible(false);
        addActor(btn_sansang);
    }



    @Override
    public void initPlayer() {

    }

    public void onJoinTableSuccess(String master) {

        if (BaseInfo.gI().mainInfo.nick.equals(master)) {
            btn_batdau.setVisible(true);
            btn_sansang.setVisible(false);
            groupKhoa.setVisible(true);
        }else {
            btn_batdau.setVisible(false);
            btn_sansang.setVisible(true);
            groupKhoa.setVisible(false);
        }

        // While a game is in progress, a joining user sees Res.TXT_XINCHO on the ready button
        // instead of the ready label.
        if (isPlaying) {
            btn_sansang.setText(Res.TXT_XINCHO);
        }else btn_sansang.setText(Res.TXT_SANSANG);
    }

    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_batdau.setVisible(false);
        btn_sansang.setVisible(false);
    }

    public void setMasterSecond(String master) {

        // Buttons change only before the game starts; a non-master whose players[0] is already
        // ready gets no ready button.
        if (!isStart) {
            if (master.equals(BaseInfo.gI().mainInfo.nick)) {
                btn_batdau.setVisible(true);
                btn_sansang.setVisible(false);
                groupKhoa.setVisible(false);
            } else {
                btn_batdau.setVisible(false);
                if (players[0].isReady()) {
                    btn_sansang.setVisible(false);
                } else btn_sansang.setVisible(true);
            }
        }
        // groupKhoa is set again here regardless of isStart, which overrides the false set for the
        // master above.
        if (master.equals(BaseInfo.gI().mainInfo.nick)) groupKhoa.setVisible(true);
        else groupKhoa.setVisible(false);

        // Seats with no sitting player show the invite option; occupied seats hide it.
        for (int i = 0; i < nUsers; i++) {
            if (!players[i].isSit()) {
                players[i].setInvite(true);
            } else players[i].setInvite(false);
        }
    }
}
