/*
 * Shows a modal mini poker slot panel: five cards, a jackpot amount line, three bet-level radio
 * buttons, an auto-spin toggle and a lever, laid out around the point (480, 270). Clicking the
 * lever image hides it, starts the Lever animation and sends a spin request with the chosen bet.
 * setRandomCard then runs a shuffle thread followed by a result thread, and both change card ids
 * only through runnables posted to the render thread. Lever calls onComplete afterwards, which
 * brings the lever image back and unlocks the bet buttons unless auto-spin is checked. The
 * selected bet level is kept in chonMucCuoc, which both the radio buttons and the jackpot label
 * read.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.MiniPokerItem;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

import java.util.ArrayList;

public class MiniPoker extends Group implements Lever.onCompleteAnimationListener {
    /**
     * Highest card id used by the shuffle; MathUtils.random(int) includes its bound, so random
     * faces are drawn from 0..51, 52 values in all.
     */
    private static final int MAX_INDEX = 51;
    private static boolean isFinish = false;
    private MainScreen screen;
    private Image bkgGame, bkgCard, bkgInfo, bkgMoney, bkgHole,imgXu, imgChip;
    private Group grInfo, grMoney, grLever;
    /**
     * Guards onShow and onHide so that repeated calls do nothing, and lets setRandomCard stop
     * auto-spinning once the panel is hidden.
     */
    public  boolean isShow = false;
    private Label lblBonusRefund;
    private Lever lever;
    private MyRadioButton1 btn100, btn1K, btn10K, rbAutomatic;
    private ArrayList<MyRadioButton1> list = new ArrayList<>();
    private Card card1, card2, card3, card4, card5;
    /**
     * Stake sent with each spin; the lever click refuses to spin while it is 0 or less.
     */
    private long bet;
    private int isFree = 0;
    private Image imgLever;
    /**
     * Bet labels taken from the server string by initBetString; they stay empty until that method
     * is called.
     */
    private String strXu1 = "", strXu2 = "", strXu3 = "";
    private String strChip1 = "", strChip2 = "", strChip3 = "";
    private Image rbMoneyType;
    private String guide;
    /**
     * Index of the selected bet button, 0 to 2, matching the order of list; updateBonusRefund uses
     * it to pick which fund to show.
     */
    private int chonMucCuoc = 0;

    public int getChonMucCuoc() {
        return chonMucCuoc;
    }

    public void setChonMucCuoc(int chonMucCuoc) {
        this.chonMucCuoc = chonMucCuoc;
    }

    /**
     * The init calls must run in this order: each one places its actors using backgrounds made by
     * the calls before it (bkgCard, bkgGame, grInfo, bkgHole).
     */
    public MiniPoker(MainScreen screen) {
        this.screen = screen;
        // lop nen mo phu toan man hinh, chan click xuong ben duoi
        Image img = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/box 2"));
        // The backdrop is larger than the panel and sits at the origin, so it covers the whole
        // view behind the game.
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        // An empty ClickListener is still enough to make the image take the touch, so the backdrop
        // swallows clicks meant for actors beneath it.
        img.addListener(new ClickListener() {
        });
        addActor(img);

        bkgGame = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_minipoker"));
        float xBkgGame = 480.0f - bkgGame.getWidth() / 2;
        float yBkgGame = 270.0f - bkgGame.getHeight() / 2;
        bkgGame.setPosition(xBkgGame, yBkgGame);
        addActor(bkgGame);

        initGroupCard();

        initGroupMoney();

        initGroupInfo();

        initGroupLever();

        initGroupBet();

        // Called only after initGroupBet has filled list, because setSelected checks buttons
        // through that list; bet is then set to 100 directly and not read from the button text.
        setSelected(0);
        bet = 100;

        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")) {
            @Override
            public void precessClicked() {
                // On close every card goes back to id 52, which lies outside the 0..51 shuffle
                // range, so the next opening does not show the previous hand.
                if (card1 != null && card2 != null && card3 != null && card4 != null && card5 != null) {
                    card1.setId(52);
                    card2.setId(52);
                    card3.setId(52);
                    card4.setId(52);
                    card5.setId(52);
                }
                onHide();
            }
        };
        // Puts the close button to the right of the lever hole, aligned with the top edge of the
        // game background measured from the info bar.
        btnClose.setPosition(bkgHole.getX() + bkgHole.getWidth() + 20, grInfo.getY() + bkgGame.getHeight() - btnClose.getHeight());
        addActor(btnClose);
    }

    private void initGroupCard() {
        bkgCard = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_card"));
        float xBkgCard = 480.0f - bkgCard.getWidth() / 2;
        float yBkgCard = 270.0f - bkgCard.getHeight() / 2;
        bkgCard.setPosition(xBkgCard, yBkgCard);

        // Space left for the five cards after 140 pixels of margins and gaps. With a 640-wide
        // background, offset is 100 and the cards start at x+55, x+165, x+275, x+385 and x+495.
        float offset = (bkgCard.getWidth() - 140) / 5;

        addActor(bkgCard);

        // Cards are inset 40 pixels at top and bottom. Each one sits offset plus 10 pixels to the
        // right of the one before, so the right margin works out to 45, since 55 + 4 × 10 + 5 ×
        // offset equals width − 45.
        initArrayCard(bkgCard.getX(), bkgCard.getY() + 40, bkgCard.getHeight() - 80, offset);
    }

    //todo: init dữ liệu cho mảng card
    private void initArrayCard(float x, float y, float height, float offset) {
        //todo:khởi tạo mảng card
        card1 = new Card(0, offset, height);
        card2 = new Card(0, offset, height);
        card3 = new Card(0, offset, height);
        card4 = new Card(0, offset, height);
        card5 = new Card(0, offset, height);
        //todo: set position cho mảng card
        card1.setPosition(55 + x, y);
        card2.setPosition(65 + x + offset, y);
        card3.setPosition(75 + x + offset * 2, y);
        card4.setPosition(85 + x + offset * 3, y);
        card5.setPosition(95 + x + offset * 4, y);
        //todo: set lại ID trở về trạng thái co ban
        card1.setId(52);
        card2.setId(52);
        card3.setId(52);
        card4.setId(52);
        card5.setId(52);

        // Cards are added after bkgCard, so they draw on top of it.
        addActor(card1);
        addActor(card2);
        addActor(card3);
        addActor(card4);
        addActor(card5);
    }

    /**
     * Builds the bar of rank, history and guide buttons below the cards; the button positions are
     * relative to grInfo, not to the panel.
     */
    private void initGroupInfo() {
        grInfo = new Group();
        bkgInfo = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_info"));
        float xBkgInfo = 480.0f - bkgInfo.getWidth() / 2;
        // Places the bar a quarter of the way up the gap between the bottom of the game background
        // and the bottom of the card area.
        float yBkgInfo = bkgGame.getY() + (bkgCard.getY() - bkgGame.getY()) / 4;
        bkgInfo.setPosition(0, 0);
        grInfo.setPosition(xBkgInfo, yBkgInfo);
        // Divides the bar, less 40 pixels of padding, into three equal slots, and each button is
        // centred in its own slot.
        float offset = (bkgInfo.getWidth() - 40) / 3;
        //nut xem top
        MyButton btnRank = new MyButton(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_rank")) {
            @Override
            public void precessClicked() {
                // Adds the rank panel to the stage, resets it to its first tab and shows the
                // waiting dialog before sending the request; the reply is handled elsewhere.
                screen.currenStage.addActor(screen.miniPokerRank);
                screen.miniPokerRank.setSelected(0);
                screen.dialogWaitting.onShow();
                SendData.onGetTopPlayer((byte) 2);
            }
        };

        float xBtnRank = 20 + (offset / 2 - btnRank.getWidth() / 2);
        btnRank.setPosition(xBtnRank, bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);

        //nut xem lich su
        MyButton btnHistory = new MyButton(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_info")) {
            @Override
            public void precessClicked() {
                // Same pattern as the rank button: open the history panel on its first tab, show
                // the waiting dialog, then send the history request with argument 0.
                screen.currenStage.addActor(screen.miniPokerHistory);
                screen.miniPokerHistory.setSelected(0);
                screen.dialogWaitting.onShow();
                SendData.onMiniPokerHistory(0);
            }
        };

        float xBtnHistory = 25 + offset + (offset / 2 - btnHistory.getWidth() / 2);
        btnHistory.setPosition(xBtnHistory, bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);

        //nut xem huong dan
        MyButton btnGuide = new MyButton(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_help")) {
            @Override
            public void precessClicked() {
                // Passes whatever setGuide last stored, so the guide shows null text until
                // setGuide has been called.
                screen.currenStage.addActor(screen.miniPokerGuide);
                screen.miniPokerGuide.onShow();
                screen.miniPokerGuide.setLblGuide(guide);
            }
        };

        float xBtnGuide = 25 + offset * 2 + (offset / 2 - btnGuide.getWidth() / 2);
        btnGuide.setPosition(xBtnGuide, bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);

        grInfo.addActor(bkgInfo);
        grInfo.addActor(btnRank);
        grInfo.addActor(btnHistory);
        grInfo.addActor(btnGuide);

        addActor(grInfo);
    }

    /**
     * Text later handed to the guide panel when the help button is clicked.
     */
    public void setGuide(String guide) {
        this.guide = guide;
    }

    //khoi tao group tien jackpot
    private void initGroupMoney() {
        grMoney = new Group();

        bkgMoney = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_money"));
        float xBkgMoney = 480.0f - bkgMoney.getWidth() / 2;
        // Places the jackpot bar a quarter of the bottom margin's height above the top edge of the
        // card area.
        float yBkgMoney = bkgCard.getY() + bkgCard.getHeight() + (bkgCard.getY() - bkgGame.getY()) / 4;
        bkgMoney.setPosition(xBkgMoney, yBkgMoney);

        Label.LabelStyle styleFont = new Label.LabelStyle(ResourceManager.shared().font, null);
        Label lbl = new Label("JACKPOT", styleFont);
        lbl.setHeight(bkgMoney.getHeight() / 2);
        lbl.setAlignment(Align.center);
        lbl.setColor(Color.WHITE);
        lbl.setFontScale(1.3f);
        // Vertically centres the half-height label in the bar, 30 pixels in from its left edge.
        lbl.setPosition(bkgMoney.getX() + 30, bkgMoney.getY() + bkgMoney.getHeight() / 2 - bkgMoney.getHeight() / 4);

        imgXu = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_gold"));
        // imgXu and imgChip use the same region and the same position, and only one of them is
        // visible at a time.
        imgXu.setPosition(lbl.getX() + lbl.getWidth() + 25, bkgMoney.getY() + bkgMoney.getHeight() / 2 - imgXu.getHeight() / 2);
        imgChip = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_gold"));
        imgChip.setPosition(lbl.getX() + lbl.getWidth() + 25, bkgMoney.getY() + bkgMoney.getHeight() / 2 - imgChip.getHeight() / 2);

        lblBonusRefund = new Label("", styleFont);
        lblBonusRefund.setHeight(bkgMoney.getHeight() / 2);
        lblBonusRefund.setAlignment(Align.left | Align.center);
        lblBonusRefund.setColor(Color.YELLOW);
        lblBonusRefund.setFontScaleX(0.9f);
        lblBonusRefund.setPosition(imgXu.getX() + imgXu.getWidth() + 25, bkgMoney.getY() + bkgMoney.getHeight() / 2 - bkgMoney.getHeight() / 4);

        grMoney.addActor(bkgMoney);
        grMoney.addActor(lbl);
        grMoney.addActor(imgXu);
        grMoney.addActor(imgChip);
        grMoney.addActor(lblBonusRefund);

        addActor(grMoney);

        // The chip icon starts visible and the Xu icon hidden.
        imgXu.setVisible(false);
        imgChip.setVisible(true);
    }

    /**
     * Takes all three fund values but shows only the one that matches chonMucCuoc; any other index
     * leaves the label text as it was.
     */
    public void updateBonusRefund(long bonus_1tram, long bonus_1van, long bonus_1trieu) {
        // hien quy thuong theo muc cuoc dang chon
        switch (chonMucCuoc) {
            case 0:
                lblBonusRefund.setText(BaseInfo.formatMoneyDetailLong(bonus_1tram));
                break;
            case 1:
                lblBonusRefund.setText(BaseInfo.formatMoneyDetailLong(bonus_1van));
                break;
            case 2:
                lblBonusRefund.setText(BaseInfo.formatMoneyDetailLong(bonus_1trieu));
                break;
        }
    }

    /**
     * Creates the lever: a Lever actor with an image over it centred on (790, 280). The image is
     * the part that takes the click.
     */
    private void initGroupLever() {
        grLever = new Group();

        bkgHole = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_hole"));
        // Places the hole to the right of the card area, a quarter of the left margin's width away
        // from it.
        float xBkgHole = bkgCard.getX() + bkgCard.getWidth() + (bkgCard.getX() - bkgGame.getX()) / 4;
        float yBkgHole = 270.0f - bkgHole.getHeight() / 2;
        bkgHole.setPosition(xBkgHole, yBkgHole);

        // This group is passed to the Lever constructor and implements its completion listener, so
        // onComplete is the callback that ends a spin.
        lever = new Lever(this);
        lever.setPosition(790, 280);

        imgLever = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_lever1"));
        imgLever.setPosition(790 - imgLever.getWidth() / 2, 280 - imgLever.getHeight() / 2);
        imgLever.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // bet can be 0 or less only if a bet button's text parsed to such a value, since
                // the constructor sets it to 100.
                if (bet > 0) {
                    startDialMiniPoker();
                } else {
                    screen.toast.showToast("Please choose bet level!");
                }
            }
        });

        // Resets this group to the origin; the lever coordinates above are absolute within it.
        setPosition(0, 0);

        grLever.addActor(imgLever);
        grLever.addActor(lever);

        addActor(grLever);
    }

    //todo:cho quay khi nhan vao o lever
    private void startDialMiniPoker() {
        // The lever image is hidden and the animation started before the balance check, so they
        // happen even when the request is not sent; onComplete restores the image.
        imgLever.setVisible(false);
        lever.start();

        // The balance must be strictly greater than the bet: with 100 in the account and a bet of
        // 100, the toast is shown and nothing is sent.
        if (BaseInfo.gI().mainInfo.money > bet) {
            SendData.onDialMiniPoker(isFree, bet);
        } else {
            screen.toast.showToast("You have not enough money to play!");
        }
    }

    //todo: tach chuoi muc cuoc tu server thanh gia tri cho tung nut bet
    public void initBetString() {
        // Expects the server string to hold levels separated by '@', for example "100@1000@10000",
        // which fills the three labels in that order.
        String[] betsXu = splitBetString(BaseInfo.gI().miniPokerItem.betXu);
        // With fewer than three parts the previous labels are kept unchanged.
        if (betsXu.length > 2) {
            strXu1 = betsXu[0];
            strXu2 = betsXu[1];
            strXu3 = betsXu[2];
        }
    }

    //todo: cap nhat chu tren nut bet theo loai tien
    private void updateBetString(boolean moneyType) {
        // true selects the chip labels and false selects the Xu labels; onShow always passes
        // false.
        if (moneyType) {
            btn100.setText(strChip1);
            btn1K.setText(strChip2);
            btn10K.setText(strChip3);
        } else {
            btn100.setText(strXu1);
            btn1K.setText(strXu2);
            btn10K.setText(strXu3);
        }
    }

    /**
     * Turns a short money label into a number: "1.5K" gives 1500 and "2m" gives 2000000, while an
     * empty string gives 0.
     */
    private int convertMoneyFromStringToInt(String money) {
        int value = 0;
        if (!money.equals("")) {
            if (money.contains("K") || money.contains("k")) {
                // The suffix is swapped for a space and trimmed off, so "5 K" and "5K" both parse
                // as 5. A malformed number is printed and yields 0.
                String s = money.toUpperCase().replace("K", " ").trim();
                try {
                    value = (int) (Float.valueOf(s) * 1000);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (money.contains("M") || money.contains("m")) {
                String s = money.toUpperCase().replace("M", " ").trim();
                try {
                    value = (int) (Float.valueOf(s) * 1000000);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // Labels without a suffix go through Integer.valueOf, and a NumberFormatException
                // raised here is not caught.
                value = Integer.valueOf(money);
            }
        }
        return value;
    }

    //todo: init cac nut bet, khoa lai khi auto
    public void initGroupBet() {
        // The three bet buttons are made before list is filled and before setSelected runs. Each
        // one sets the selection index and parses its own text as the stake.
        btn1K = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_red"),
                ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_money"),
                strXu2, ResourceManager.shared().font, Color.YELLOW, Color.WHITE) {
            @Override
            public void onCheckedChangeListener() {
                MiniPoker.this.setSelected(1);
                // Long.valueOf needs the label to be a plain integer such as "1000"; a suffixed
                // label like "1K" would throw here.
                bet = Long.valueOf(btn1K.getText());
            }
        };
        // The middle button is centred vertically on the game background and horizontally in the
        // strip to the left of the cards.
        btn1K.setPosition(bkgGame.getX() + (bkgCard.getX() - bkgGame.getX()) / 2 - btn1K.getWidth() / 2,
                bkgGame.getY() + bkgGame.getHeight() / 2 - btn1K.getHeight() / 2);

        btn100 = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_red"),
                ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_money"),
                strXu1, ResourceManager.shared().font, Color.YELLOW, Color.WHITE) {
            @Override
            public void onCheckedChangeListener() {
                MiniPoker.this.setSelected(0);
                bet = Long.valueOf(btn100.getText());
            }
        };
        // The 100 button sits up and to the right of the middle one, by three quarters of its
        // width less 5; btn10K mirrors this position below.
        btn100.setPosition(btn1K.getX() + btn1K.getWidth() * 3 / 4 - 5,
                btn1K.getY() + btn1K.getHeight() / 4 + bkgGame.getHeight() / 4 - btn100.getHeight() / 4);

        btn10K = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_red"),
                ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_money"),
                strXu3, ResourceManager.shared().font, Color.YELLOW, Color.WHITE) {
            @Override
            public void onCheckedChangeListener() {
                MiniPoker.this.setSelected(2);
                bet = Long.valueOf(btn10K.getText());
            }
        };
        btn10K.setPosition(btn1K.getX() + btn1K.getWidth() * 3 / 4 - 5,
                btn1K.getY() - btn1K.getHeight() / 4 - (bkgGame.getHeight() / 4 - btn100.getHeight() / 4));


        // The list order fixes the index each button maps to in setSelected: 0 for btn100, 1 for
        // btn1K and 2 for btn10K.
        list.add(btn100);
        list.add(btn1K);
        list.add(btn10K);

        Image icMoneyFree = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_gold"));
        Image icMoneyNotFree = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_gold"));
        icMoneyFree.setSize(icMoneyNotFree.getWidth(), icMoneyNotFree.getHeight());

        rbMoneyType = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_gold"));

        rbMoneyType.setPosition(btn10K.getX() + btn10K.getWidth() / 2 + ((grInfo.getX() - btn10K.getX()) / 2 - rbMoneyType.getWidth() / 2), grInfo.getY());


        // Toggling auto-spin locks the bet buttons while it is on, so the stake cannot change
        // between automatic spins, and unlocks them when it is turned off.
        rbAutomatic = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_automatic_on")
                , ResourceManager.shared().atlasTayo.findRegion("minipoker/ic_automatic_on")) {
            @Override
            public void onCheckedChangeListener() {
                if (rbAutomatic.getChecked()) {
                    btn100.setClickable(false);
                    btn1K.setClickable(false);
                    btn10K.setClickable(false);
                } else {
                    btn100.setClickable(true);
                    btn1K.setClickable(true);
                    btn10K.setClickable(true);
                }
            }
        };
        rbAutomatic.setPosition(grInfo.getX() + bkgInfo.getWidth() + 50, grInfo.getY() + bkgInfo.getHeight() - rbAutomatic.getHeight() / 2 - 10);

        Label.LabelStyle styleFont = new Label.LabelStyle(ResourceManager.shared().font, null);
        Label lblAutomatic = new Label("Tự quay", styleFont);
        lblAutomatic.setHeight(bkgInfo.getHeight() / 4);
        lblAutomatic.setAlignment(Align.center);
        lblAutomatic.setColor(Color.YELLOW);
        lblAutomatic.setFontScaleX(0.8f);
        lblAutomatic.setPosition(rbAutomatic.getX() - (lblAutomatic.getWidth() / 2 - rbAutomatic.getWidth() / 2), rbAutomatic.getY() - 20);

        // btn1K is added first, so btn100 and btn10K draw over it where they overlap.
        addActor(btn1K);
        addActor(btn100);
        addActor(btn10K);

    }

    //todo: khi nhan vao nut se thay doi mau sac
    public void setSelected(int index) {
        // Checks the button at index and unchecks the rest. An index of 3 or more leaves all of
        // them unchecked, and the switch below then updates nothing.
        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }

        setChonMucCuoc(index);
        // chua co du lieu tu server thi dung gia tri mac dinh
        if (BaseInfo.gI().pokerItem == null) {
            // With no server data, the label shows 100, 1000 or 10000 for levels 0, 1 and 2.
            switch (index) {
                case 0:
                    updateBonusRefund(100,0,0);
                    break;
                case 1:
                    updateBonusRefund(0,1000,0);
                    break;
                case 2:
                    updateBonusRefund(0,0,10000);
                    break;
            }
        } else {
            switch (index){
                case 0:
                    updateBonusRefund(BaseInfo.gI().pokerItem.bonusFund_1tram, 0, 0);
                    break;
                case 1:
                    updateBonusRefund(0,BaseInfo.gI().pokerItem.bonusFund_1van, 0);
                    break;
                case 2:
                    updateBonusRefund(0,0,BaseInfo.gI().pokerItem.bonusFund_1trieu);
                    break;
            }
        }


    }

    //todo: lay gia tri cho tung buoc money ra de set vao nut bet
    private String[] splitBetString(String str) {
        // String.split takes a regex, but '@' has no special meaning in one, so it splits on the
        // literal character; trailing empty parts are dropped.
        return str.split("@");
    }

    //todo: dung cho hien len ban choi
    public void onShow() {
        // Cancels any pending actions before showing and resets the bet labels to the Xu strings
        // each time the panel opens.
        if (!isShow) {
            clearActions();
            setVisible(true);
            updateBetString(false);
            isShow = true;
        }
    }

    //todo: an ban choi di
    public void onHide() {
        // Only hides the panel; the card ids are reset by the close button, not here.
        if (isShow) {
            clearActions();
            setVisible(false);
            isShow = false;
        }
    }

    /**
     * Worker thread for one phase of a spin. With an item it shows the final five cards; with null
     * it runs the shuffle. All actor changes are posted to the render thread.
     */
    private class ArrayCardHelper extends Thread {
        MiniPokerItem mpi;

        public ArrayCardHelper(MiniPokerItem item) {
            this.mpi = item;
        }

        @Override
        public void run() {
            // A non-null item must carry at least five card ids; its message is toasted after the
            // cards are set. The cards change on the render thread, between two frames.
            if (mpi != null) {
                // The runnable reads mpi.cards only when it runs on the render thread, after run
                // has returned.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        card1.setId(mpi.cards[0]);
                        card2.setId(mpi.cards[1]);
                        card3.setId(mpi.cards[2]);
                        card4.setId(mpi.cards[3]);
                        card5.setId(mpi.cards[4]);
                    }
                });
                showMessage(mpi);
            } else {
                // Shuffle phase: 20 posts of random faces 50 ms apart, so about one second of
                // changing cards.
                for (int i = 0; i < 20; i++) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            card1.setId(MathUtils.random(MAX_INDEX));
                            card2.setId(MathUtils.random(MAX_INDEX));
                            card3.setId(MathUtils.random(MAX_INDEX));
                            card4.setId(MathUtils.random(MAX_INDEX));
                            card5.setId(MathUtils.random(MAX_INDEX));
                        }
                    });
                    try {
                        // The sleep only spaces out the posts; how often the cards actually change
                        // also depends on the frame rate.
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    //todo: quay bai ngau nhien roi hien ket qua
    public void setRandomCard() {
        //todo: quay bai ngau nhien truoc khi hien ket qua minipoker
        ArrayCardHelper randomHelper = new ArrayCardHelper(null);
        // The result helper captures pokerItem now, before the shuffle runs, so a later change to
        // BaseInfo does not reach it.
        ArrayCardHelper pokerHelper = new ArrayCardHelper(BaseInfo.gI().pokerItem);
        // join blocks the calling thread for roughly one second, until every shuffle post has been
        // queued, so the final faces are posted only after them.
        randomHelper.start();
        try {
            randomHelper.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //todo: ket qua minipoker
        pokerHelper.start();

        // Auto-spin: after a 2-second pause on the calling thread, the next spin is started with
        // the same bet, and the bet buttons stay locked.
        if (rbAutomatic.getChecked() && isShow) {
            try {
                // An interrupt skips both the pause and the next spin, but the buttons below are
                // still locked.
                Thread.sleep(2000);
                startDialMiniPoker();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            btn100.setClickable(false);
            btn1K.setClickable(false);
            btn10K.setClickable(false);
        }
    }

    /**
     * A null item shows no toast.
     */
    private void showMessage(MiniPokerItem item) {
        if (item != null) {
            screen.toast.showToast(item.mess);
        }
    }

    /**
     * Called when the Lever animation ends. The bet buttons are unlocked only in manual mode, so
     * during auto-spin they stay locked between spins.
     */
    @Override
    public void onComplete() {
        imgLever.setVisible(true);
        if (!rbAutomatic.getChecked()) {
            btn100.setClickable(true);
            btn1K.setClickable(true);
            btn10K.setClickable(true);
        }
    }
}
