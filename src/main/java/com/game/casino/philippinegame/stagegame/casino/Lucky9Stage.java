/*
 * Runs the client view of a card table round on top of CasinoStage, as server messages move it
 * from betting (onBeginRiseBacay, onCuoc3Cay, onInfome) through dealing and drawing (startTableOk,
 * onGetCardNoc) to flips and the result (onFlip3Cay, onFinishGame). The handlers share turntimeBC
 * and timeReceiveTurnBC, which act reads every frame to show a countdown on lbl_timeBC and to
 * start or stop countdown audio. Button clicks only send a request through SendData and hide
 * buttons; later changes come from the server's replies. Hands reported by onFlip3Cay wait in
 * cardsAnotherPlayer and reach their seats only when onFinishGame runs. initPlayer calls addButton
 * before it creates the seats, so the buttons, banChuong and img_hand exist once the seats do.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.group.BanChuong;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.player.Lucky9Player;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.AnotherPlayerLucky9;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;

import java.util.ArrayList;

public class Lucky9Stage extends CasinoStage {
    private BanChuong banChuong;
    private MyButton btn_bocbai;
    protected MyButton btn_cuoc1;
    protected MyButton btn_cuoc2;
    protected MyButton btn_cuoc3;
    protected MyButton btn_cuoc4;
    protected MyButton btn_cuoc5;
    protected MyButton btn_cuoc6;
    private MyButton btn_latbai;
    private long currentTime1;
    public Image img_hand;
    protected int int_cuoc1;
    protected int int_cuoc2;
    protected int int_cuoc3;
    protected int int_cuoc4;
    protected int int_cuoc5;
    protected int int_cuoc6;
    private boolean isClickBtnLatBai;
    byte time;
    long timeStart;
    static float ybutton = 0;
    /**
     * Hands received in onFlip3Cay, held until onFinishGame applies them; cleared there and in
     * resetData so a hand from one round never reaches the next.
     */
    private ArrayList<AnotherPlayerLucky9> cardsAnotherPlayer = new ArrayList<>();

    public Lucky9Stage(MainScreen mainScreen) {
        super(mainScreen);
    }

    @Override
    public void setMasterSecond(String master) {
        // Empty seats get the invite state and seated ones lose it, the same pass
        // onJoinTableSuccess(String) makes.
        for (int i = 0; i < nUsers; i++) {
            if (!players[i].isSit()) {
                players[i].setInvite(true);
            } else
                players[i].setInvite(false);
        }
        groupKhoa.setVisible(false);
    }

    @Override
    public void resetData() {
        // Base reset first, then the round's own display and stored hands are cleared.
        super.resetData();
        lbl_timeBC.setVisible(false);
        screen.dialog_nhancuoc.onHide();
        banChuong.active(false);
        img_hand.setVisible(false);
        cardsAnotherPlayer.clear();
    }
    Label lbl_timeBC;
    @Override
    protected void initOther() {
        super.initOther();
        // Full stage width with centred text, so the countdown sits across the middle of the
        // 960-wide table at y 330 whatever its length.
        lbl_timeBC = new Label("8", new Label.LabelStyle(ResourceManager.shared().font,Color.WHITE));
        lbl_timeBC.setPosition(0, 330);
        lbl_timeBC.setWidth(960);
        lbl_timeBC.setAlignment(Align.center);
        addActor(lbl_timeBC);
        lbl_timeBC.setVisible(false);
    }

    @Override
    public void initPlayer() {
        // addButton runs before the seats are added; scene2d draws later actors on top, so the
        // seats are drawn above the buttons and banChuong.
        addButton();
        // nUsers is set before initPos and before the array is sized, so both see five seats.
        nUsers = 5;
        initPos();
        players = new Lucky9Player[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new Lucky9Player(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void onFinishGame(Message msg) {


        // Hands stored by onFlip3Cay are applied to their seats before the result is read; the
        // hand of a player who has left since is skipped.
        for (int i = 0; i < cardsAnotherPlayer.size(); i++) {
            int seat = getPlayer(cardsAnotherPlayer.get(i).getName());
            if (seat != -1)
                players[seat].setCardHandInFinishGame(cardsAnotherPlayer.get(i).getCard());
        }
        cardsAnotherPlayer.clear();
        isClickBtnLatBai = false;
        BaseInfo.gI().start15Audio();
        img_hand.setVisible(false);
        lbl_timeBC.setVisible(false);
        screen.dialog_nhancuoc.onHide();
        // Seat 0's shown hand and hand icon are cleared even when the message below cannot be
        // read.
        players[0].cardHand.removeAllCard();
        players[0].img_hand.setVisible(false);
        if (players[0].isMaster()) {
            banChuong.active(true);
        }
        flyMoney();
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;
            // The result message is a count byte followed by one record per player: nick, rank
            // byte, money int, score int.
            int total = msg.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < total; i++) {
                String nick = msg.reader().readUTF();
                int rank = msg.reader().readByte();
                int money = msg.reader().readInt();
                int score = msg.reader().readInt();
                String nicks;
                // Score 99 is listed as LUCKY and -99 as Force; any other score is listed as a
                // number, e.g. 7 gives "nick: 7 score".
                if (score==99) nicks=nick+": LUCKY ";
                else if (score==-99) nicks=nick+": Force ";
                else nicks=nick+": "+score+" score";
                // Only the row for the nick at seat 0 is built with the true flag; rows are
                // numbered from 1, e.g. the third record becomes "3. ".
                if (getPlayer(nick) == 0) {
                    BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nicks, money, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nicks, money,  false));
                }
                nickFire = "";
                // The rank goes to the first playing seat with that nick; a nick with no playing
                // seat gets no rank.
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setRank(rank);
                        break;
                    }
                }
            }
            disableAllBtnTable();
            // Every seated player leaves the playing and ready states, while the turn flag is
            // dropped on all seats, empty ones included.
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isSit()) {
                    players[j].setPlaying(false);
                    players[j].setReady(false);
                }
                players[j].setTurn(false);
            }
            BaseInfo.gI().media_countdown.pause();
            screen.dialogKetQua.onShow(BaseInfo.gI().infoWin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_latbai.setVisible(false);
        btn_bocbai.setVisible(false);

    }

    @Override
    public void startTableOk(int[] cards, Message msg, String[] nickPlay) {
        super.startTableOk(cards, msg, nickPlay);
        // soBaiNan and the timer fields are reset on each deal so nothing from the previous round
        // carries over.
        soBaiNan = 0;

        screen.dialog_nhancuoc.onHide();
        lbl_timeBC.setVisible(true);
        // Seat 0 shows two cards of value 52 in cardHand while its real cards go to cardHand3Cay;
        // the other playing seats get the same two 52 values.
        players[0].setCardHand(new int[]{52, 52}, true, false, false);
        players[0].img_hand.setVisible(true);
        this.players[0].cardHand3Cay.setArrCard(cards, true, false, false);
        for (int i = 1; i < this.players.length; i++) {
            if (this.players[i].isPlaying())
                this.players[i].setCardHand(new int[]{52, 52}, true, false, false);
        }
        turntime = 0;
        // A 15-second countdown starts now; act derives the remaining seconds from these two
        // fields.
        turntimeBC = 15;
        timeReceiveTurnBC = System.currentTimeMillis();
        BaseInfo.gI().startTimeCountAudio();
        btn_latbai.setVisible(true);
        btn_bocbai.setVisible(true);
        //kiem tra bai binh thuong
        int points = 0;
        // Card info index 1 values 0 to 8 count as 1 to 9 points and any higher value counts 0;
        // for index values 3 and 4 the sum is 4 + 5 = 9, so the draw button is hidden, while 4 and
        // 8 give 14 and leave it shown.
        for (int i = 0; i < cards.length; i++) {
            if (RTL.getCardInfo(cards[i])[1] < 9)
                points += RTL.getCardInfo(cards[i])[1] + 1;
        }
        if (points == 9) btn_bocbai.setVisible(false);
        img_hand.setVisible(false);
    }

    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        // The countdown byte and its arrival time are kept, and all table buttons are hidden while
        // the auto-start runs.
        this.time = time;
        currentTime1 = System.currentTimeMillis();
        disableAllBtnTable();
    }


    @Override
    public void onStartForView(String[] playing) {
        super.onStartForView(playing);
        lbl_timeBC.setVisible(true);
        // A viewer sees three 52-valued cards per playing seat and a 20-second countdown, against
        // two cards and 15 seconds in startTableOk.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying())
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
        }
        lbl_timeBC.setText("8");
        turntime = 0;
        turntimeBC = 20;
        timeReceiveTurnBC = System.currentTimeMillis();
    }
    public int soBaiNan=0;

    @Override
    public void setTurn(String nick, Message msg) {

    }

    @Override
    public void setMaster(String nick) {
        super.setMaster(nick);

    }

    @Override
    public void InfoCardPlayerInTbl(Message msg, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(msg, turnName, time, numP);
        try {
            // Each entry holds a name, a chip int, a length byte and that many card bytes; a
            // negative chip leaves the seat's chips as they were.
            for (int i = 0; i < numP; i++) {
                String name = msg.reader().readUTF();
                    int chip = msg.reader().readInt();
                // getPlayer can return -1; that index throws, and the empty catch then skips the
                // remaining entries and the setTurn call.
                players[getPlayer(name)].setPlaying(true);
                byte len = msg.reader().readByte();
                byte[] c = new byte[len];
                msg.reader().read(c, 0, len);
                int cardHand[] = new int[c.length];
                // Card bytes are widened one by one because setArrCard takes an int array.
                for (int j = 0; j < c.length; j++) {
                    cardHand[j] = c[j];
                }
                players[getPlayer(name)].cardHand.setArrCard(cardHand, false, false, false);
                if (chip>=0){
                    players[getPlayer(name)].setMoneyChip(chip);
                }
            }
            setTurn(turnName, time);
        } catch (Exception e) {
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (!isStart) {
            // Remaining seconds use integer division of the elapsed milliseconds, e.g. turntimeBC
            // 15 and 4700 ms elapsed give 15 - 4 = 11; at 0 or below the label is hidden.
            long time = turntimeBC - (System.currentTimeMillis() - timeReceiveTurnBC) / 1000;
            if (time <= 0) lbl_timeBC.setVisible(false);
            // Before the round starts the label text depends on whether seat 0 is the master;
            // after isStart it always uses thoiGianNanbai.
            if (players[0].isMaster())
                lbl_timeBC.setText(ConstantString.thoiGianNhanCuoc + time);
            else lbl_timeBC.setText(ConstantString.thoiGianDatCuoc + time);

            // Countdown audio is started only during the last five seconds, 1 to 5, and stopped at
            // any other value, including after the time runs out.
            if (time < 6 && time > 0) {
                BaseInfo.gI().startCountDownAudio();
            } else {
                BaseInfo.gI().media_countdown.stop();
            }
        } else {
            long time = turntimeBC - (System.currentTimeMillis() - timeReceiveTurnBC) / 1000;
            if (time <= 0) lbl_timeBC.setVisible(false);
            lbl_timeBC.setText(ConstantString.thoiGianNanbai + time);
            if (time < 6 && time > 0) {
                BaseInfo.gI().startCountDownAudio();
            } else {
                BaseInfo.gI().media_countdown.stop();
            }
        }
    }

    /**
     * turntimeBC is the countdown length in seconds and timeReceiveTurnBC the currentTimeMillis
     * moment it began; every handler that sets one sets the other, as act reads both.
     */
    float wTime = 192;
    int turntimeBC;
    long timeReceiveTurnBC;

    @Override
    public void addButton() {
        super.addButton();
        // Each chip button sends its amount and hides the whole chip row; the row comes back only
        // through onBeginRiseBacay, onInfome or a refused bet in onCuoc3Cay.
        btn_cuoc1 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip10"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Unlike the other five, this button sends the fixed value -97 rather than its
                // int_cuoc field.
                SendData.onSendCuocBC(-97);
                showButtonCuoc(false);
            }
        };
        btn_cuoc1.setPosition(5, 10);
        addActor(btn_cuoc1);
        // The chips sit in one row from x 5, each placed one first-button width to the right of
        // the one before, so all are laid out with the first chip's width.
        float W_BUTTON = btn_cuoc1.getWidth();
        btn_cuoc2 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip50"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(int_cuoc2);
                showButtonCuoc(false);
            }
        };
        btn_cuoc2.setPosition(btn_cuoc1.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc2);

        btn_cuoc3 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip100"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(int_cuoc3);
                showButtonCuoc(false);
            }
        };
        btn_cuoc3.setPosition(btn_cuoc2.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc3);

        btn_cuoc4 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip500"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(int_cuoc4);
                showButtonCuoc(false);
            }
        };
        btn_cuoc4.setPosition(btn_cuoc3.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc4);

        btn_cuoc5 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip1k"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(int_cuoc5);
                showButtonCuoc(false);
            }
        };
        btn_cuoc5.setPosition(btn_cuoc4.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc5);

        btn_cuoc6 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip5k"), Res.TXT_DAT[1], ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(int_cuoc6);
                showButtonCuoc(false);
            }
        };
        btn_cuoc6.setPosition(btn_cuoc5.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc6);
        //lat bai
        btn_latbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), ConstantString.HABAILUCKY, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                // Clicking clears seat 0's shown hand, hides both action buttons, records the
                // click and asks the server to flip; the flip reply arrives in onFlip3Cay.
                players[0].cardHand.removeAllCard();
                btn_latbai.setVisible(false);
                btn_bocbai.setVisible(false);
                isClickBtnLatBai = true;
                SendData.onFlip3Cay();
            }
        };
        // The flip button's right edge sits 5 px left of x 480 and the draw button starts at 485,
        // so the pair brackets the centre of the 960-wide stage.
        btn_latbai.setPosition(480 - btn_latbai.getWidth() - 5, btn_cuoc1.getY());
        addActor(btn_latbai);
        //boc bai
        btn_bocbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), ConstantString.BOCBAILUCKY, ResourceManager.shared().font, Color.BLUE, 1) {
            @Override
            public void precessClicked() {
                // Drawing is allowed once per deal: the button hides on click, and the card
                // arrives through onGetCardNoc.
                SendData.onGetCardNoc();
                btn_bocbai.setVisible(false);
            }
        };
        btn_bocbai.setPosition(485, btn_cuoc1.getY());
        addActor(btn_bocbai);

        btn_cuoc1.setVisible(false);
        btn_cuoc2.setVisible(false);
        btn_cuoc3.setVisible(false);
        btn_cuoc4.setVisible(false);
        btn_cuoc5.setVisible(false);
        btn_cuoc6.setVisible(false);
        btn_latbai.setVisible(false);
        btn_bocbai.setVisible(false);
        banChuong = new BanChuong();
        addActor(banChuong);


        //icon tay
        img_hand = new Image(ResourceManager.shared().atlasMain.findRegion("hand"));
        img_hand.setTouchable(Touchable.disabled);
        img_hand.setPosition(90, 0);
        // The hand loops forever, sliding to y -30 over one second and back to -10 over 0.2
        // seconds, keeping the x it had when the actions were built.
        img_hand.addAction(Actions.forever(Actions.sequence(Actions.moveTo(img_hand.getX(), -30, 1), Actions.moveTo(img_hand.getX(), -10, 0.2f))));
        img_hand.setVisible(true);
        // img_hand is a child of btn_latbai, so its position is relative to that button and hiding
        // the button hides the hand too.
        btn_latbai.addActor(img_hand);

    }

    /**
     * Shows or hides all six chip buttons together; flip and draw are left alone.
     */
    private void showButtonCuoc(boolean isshow) {
        btn_cuoc1.setVisible(isshow);
        btn_cuoc2.setVisible(isshow);
        btn_cuoc3.setVisible(isshow);
        btn_cuoc4.setVisible(isshow);
        btn_cuoc5.setVisible(isshow);
        btn_cuoc6.setVisible(isshow);
    }

    @Override
    public void onBeginRiseBacay(Message msg) {
        super.onBeginRiseBacay(msg);
        try {
            // All seats are reset before the message branches, so both branches start from empty
            // hands.
            banChuong.active(false);
            nine.setVisible(false);
            nine2.setVisible(false);
            BaseInfo.gI().startTimeCountAudio();
            turntimeBC = msg.reader().readByte();
            for (int i = 0; i < players.length; i++) {
                players[i].resetData();
            }
            // A first byte of -1 means seat 0 is not in this betting round: the real countdown
            // follows in the next byte and seat 0 only watches, with the chip row hidden.
            if (turntimeBC == -1) {
                turntimeBC = msg.reader().readByte();
                timeReceiveTurnBC = System.currentTimeMillis();
                lbl_timeBC.setText("Player is betting!");
                lbl_timeBC.setVisible(true);
                players[0].setPlaying(false);
                showButtonCuoc(false);
            } else {
                players[0].setPlaying(true);
                // The master resets dialog_nhancuoc and gets thoiGianNhanCuoc; any other player
                // gets thoiGianDatCuoc and the chip row.
                if (players[0].isMaster()){
                    lbl_timeBC.setText(ConstantString.thoiGianNhanCuoc);
                    screen.dialog_nhancuoc.resetData();
                }
                else lbl_timeBC.setText(ConstantString.thoiGianDatCuoc);
                lbl_timeBC.setVisible(true);
                timeReceiveTurnBC = System.currentTimeMillis();
                if (!players[0].isMaster()) showButtonCuoc(true);
            }
        } catch (Exception e) {
        }
    }

    float yTouch;

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_cuoc1.setVisible(false);
        btn_cuoc2.setVisible(false);
        btn_cuoc3.setVisible(false);
        btn_cuoc4.setVisible(false);
        btn_cuoc5.setVisible(false);
        btn_cuoc6.setVisible(false);
        btn_latbai.setVisible(false);
        btn_bocbai.setVisible(false);
    }
    @Override
    public void onCuoc3Cay(Message msg) {
        super.onCuoc3Cay(msg);
        banChuong.active(false);
        try {
            // Status 1 is followed by the nick and amount of an accepted bet: that seat's chips
            // are set to the amount and the same amount is added to each master seat, e.g. a 200
            // bet raises a master holding 1000 to 1200.
            if (msg.reader().readByte() == 1) {
                String nickCuoc = msg.reader().readUTF();
                int moneyCuoc = msg.reader().readInt();
                players[getPlayer(nickCuoc)].setMoneyChip(moneyCuoc);
                for (int i = 0; i < players.length; i++) {
                    if (players[i].isMaster())
                        players[i].setMoneyChip(players[i].getMoneyChip() + moneyCuoc);
                }
            } else {
                // Any other status still carries a nick, read and dropped so the stream stays
                // aligned, and the chip row is shown again because the click hid it.
                msg.reader().readUTF();
                showButtonCuoc(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfome(Message msg) {
        try {
            // isStart is set before reading, so act switches to the thoiGianNanbai text even in
            // the betting branch below.
            isStart = true;
            players[0].setPlaying(true);
            // Status 1 is a betting-phase snapshot (time, then chips, skipped when negative);
            // anything else is a dealt-hand snapshot (time, then a length byte and card bytes).
            if (msg.reader().readByte() == 1) {
                turntimeBC =msg. reader().readByte();
                int chip=msg.reader().readInt();
                if (chip>=0){
                    players[0].setMoneyChip(chip);
                }
                if (players[0].isMaster())
                    lbl_timeBC.setText(ConstantString.thoiGianNhanCuoc);
                else lbl_timeBC.setText(ConstantString.thoiGianDatCuoc);
                lbl_timeBC.setVisible(true);
                timeReceiveTurnBC = System.currentTimeMillis();
                if (!players[0].isMaster())
                    showButtonCuoc(true);
            } else {
                turntimeBC = msg.reader().readByte();
                timeReceiveTurnBC = System.currentTimeMillis();
                lbl_timeBC.setVisible(true);
                byte len = msg.reader().readByte();
                byte[] c = new byte[len];
                msg.reader().read(c, 0, len);
                int cardHand[] = new int[c.length];
                // Real cards go to cardHand3Cay and an equal-length array of 52 values to the
                // shown hand, the same split startTableOk makes.
                int cardHand2[] = new int[c.length];
                for (int i = 0; i < c.length; i++) {
                    cardHand[i] = c[i];
                    cardHand2[i] = 52;
                }
                players[0].setCardHand(cardHand2, true, false, false);
                players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onJoinTableSuccess(String master) {
        for (int i = 0; i < nUsers; i++) {
            if (!players[i].isSit()) {
                players[i].setInvite(true);
            } else
                players[i].setInvite(false);
        }

        // masterID is cleared and groupKhoa hidden so no master is shown until setMaster runs.
        masterID = "";
        groupKhoa.setVisible(false);

    }

    @Override
    public void onJoinTableSuccess(Message msg) {
        super.onJoinTableSuccess(msg);
        // Chip amounts are multiples of the table stake from 0 to 5; with moneyTable 100 they are
        // 0, 100, 200, 300, 400 and 500.
        int_cuoc1 = BaseInfo.gI().moneyTable * 0;
        int_cuoc2 = BaseInfo.gI().moneyTable * 1;
        int_cuoc3 = BaseInfo.gI().moneyTable * 2;
        int_cuoc4 = BaseInfo.gI().moneyTable * 3;
        int_cuoc5 = BaseInfo.gI().moneyTable * 4;
        int_cuoc6 = BaseInfo.gI().moneyTable * 5;

    }

    @Override
    public void onGetCardNoc(String nick, int card) {
        super.onGetCardNoc(nick, card);
        // A card for a nick not at the table (-1) is dropped after the deal sound plays.
        int idpl = getPlayer(nick);
        BaseInfo.gI().startchiabaiAudio();
        if (idpl != -1) {
            // The add flag is true only when the seat's name matches the signed-in nick.
            if (players[idpl].getName().equals(BaseInfo.gI().mainInfo.nick))
                players[idpl].addToCardHand(card, true);
            else players[idpl].addToCardHand(card, false);
        }
    }

    @Override
    public void onFlip3Cay(Message msg) {
        super.onFlip3Cay(msg);
        try {
            String name = msg.reader().readUTF();
            byte size = msg.reader().readByte();

            // The card count is a byte, so a negative size makes the array allocation throw and
            // the empty catch drops the message.
            int[] card = new int[size];

            for (int i = 0; i < card.length; i++) {
                card[i] = msg.reader().readByte();
            }
            // Cards are stored, not shown, until onFinishGame; the seat is marked with AC_STAY
            // straight away.
            cardsAnotherPlayer.add(new AnotherPlayerLucky9(name, card));
            players[getPlayer(name)].setActionAddition(Res.AC_STAY);
        } catch (Exception e) {
        }
    }
}
