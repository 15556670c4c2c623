/*
 * Builds and runs a dice-betting panel in which the player stakes an amount on one of two sides,
 * Tai or Xiu, and three dice decide the round. The constructor lays out the backdrop, a timer
 * holding the dice, the two side columns, a result-log strip, a bet-amount button, OK and Cancel
 * buttons and a digit pad. Each init step places its actors relative to actors built by earlier
 * steps, so their order matters. Server-driven calls (setStartState, setFinishState, setResult,
 * updateInfo, drawGroupLog) load round data. act() then lowers the shared time field once per
 * second and maps gameState and time to a phase that process() handles, while player actions go
 * out through SendData.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.groups.GroupChatGlobal;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TaiXiuInfo;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scene2d group that owns every widget of the panel. The click handlers and the phase methods
 * share isOnLblTai, bet, time and the stored dice values.
 */
public class TaiXiu extends Group {

    private MyButton btnCancel;
    private MyButton btnOK, btnChat, btnSendMessage;
    private MyButton btnBackSpace;
    private MyButton btnBetMoney;
    private MyButton btn100K, btn500K, btn1M, btn10M, btn1000, btn5000, btn10000, btn50000;

    /**
     * Eleven pad buttons: indexes 0 to 9 carry the Res.STR_NUMBER texts and index 10 carries
     * Res.STR_000. initGroupOtherNumber builds and places all of them.
     */
    private MyButton[] btnNumbers;
    /**
     * lblTai and lblXiu hold the amount being entered for each side and are also the click targets
     * that choose a side. lblBetTai and lblBetXiu show the amount already sent, and lblMoney and
     * lblUser show the totals that updateInfo supplies.
     */
    private Label lblTai, lblXiu, lblTime, lblUserTai, lblUserXiu, lblMoneyTai, lblMoneyXiu, lblBetTai, lblBetXiu;
    /**
     * Shows the dice sum. It sits exactly over lblTime, and the phase methods switch visibility
     * between the two.
     */
    private Label lblResult;
    private Group grPredefineNumberLeft, grPredefineNumberRight, grOtherNumber, grCommandButtons;
    private Group grTai, grXiu, grInfo, grLog, grChat, grTimer;
    private Image bkgInfo, bkgTime, bkgLog, bkgChatContainer, bkgChatArea, bkgTextField;

    private Dice dice1, dice2, dice3;

    private TextArea taChat;

    private MyTextField txtChat;


    /**
     * Seconds left in the current phase. setStartState and setFinishState set it, and act lowers
     * it by one each second with no lower bound, so it keeps falling below zero until the next
     * phase is set.
     */
    public long time;
    /**
     * 0 means the betting phase and 1 means the result phase. setStartState and setFinishState
     * choose it, and act reads it to pick the handler.
     */
    public short gameState;
    /**
     * Guards onShow and onHide so that repeated calls do nothing. It also gates the toasts and
     * some widget changes, so a hidden panel stays silent while its state still advances.
     */
    public boolean isShow = false;
    private BitmapFont fontNumber = ResourceManager.shared().font;
    private BitmapFont fontTime = ResourceManager.shared().fonttitle;
    private BitmapFont fontButton = ResourceManager.shared().fontbutton;
    private BitmapFont fontResult = ResourceManager.shared().fonttitle;

    /**
     * Skin styles "default" and "default-on". getFocus marks the side being entered, and
     * onBetCompleteState gives it to both sides once betting closes.
     */
    Label.LabelStyle lostFocus;
    Label.LabelStyle getFocus;

    private Image imgTai, imgXiu;
    private Image bkgGame, imgTemp;

    /**
     * Recent round results: "1" draws as a Tai ball and any other string draws as a Xiu ball.
     * drawGroupLog builds the list and onRollDiceCompleteState rotates it.
     */
    private List<String> listLog;
    private String[] logs;

    /**
     * Starts at 0 and is passed unchanged to every SendData call that takes it.
     */
    private int isFree = 0;

    /**
     * Amount parsed by the last OK press. A nonzero value also keeps the "Hurry up!" toast quiet,
     * and reset() sets it back to 0.
     */
    private long bet = 0;
    /**
     * Every showGroupChat call flips this flag, so it holds the visibility that the next
     * chat-button click will apply, not the current one.
     */
    private boolean isShowGroupChat = false;

    private static final Color clr = new Color(189 / 255f, 123 / 255f, 94 / 255f, 1);
    private static final Color clrNumber = new Color(122 / 255f, 16 / 255f, 16 / 255f, 1);
    private static final Color clrCommand = new Color(255 / 255f, 220 / 255f, 56 / 255f, 1);
    /**
     * Selects the Tai side. It reveals the bet button and the OK/Cancel row if they are hidden,
     * highlights lblTai and zeroes the Xiu entry, so only one side holds a pending amount at a
     * time.
     */
    private ClickListener lblTaiClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            System.out.println("Click tai");
            if (!btnBetMoney.isVisible()) {
                System.out.println("Click tai in");
                showGroupPredifineNumber(true);
                showGroupCommandButtons(true);
            }
            lblTai.setStyle(getFocus);
            lblXiu.setStyle(lostFocus);
            isOnLblTai = false;
            lblXiu.setText("0");
        }
    };

    /**
     * Mirror of the Tai listener: it highlights lblXiu, sets isOnLblTai to true and zeroes the Tai
     * entry.
     */
    private ClickListener lblXiuClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            System.out.println("Click xiu");
            if (!btnBetMoney.isVisible()) {
                System.out.println("Click xiu in");
                showGroupPredifineNumber(true);
                showGroupCommandButtons(true);
            }
            lblXiu.setStyle(getFocus);
            lblTai.setStyle(lostFocus);
            isOnLblTai = true;
            lblTai.setText("0");
        }
    };

    // false: the Tai side is selected, true: the Xiu side is selected
    private boolean isOnLblTai;

    private final MainScreen screen;

    /**
     * The result phase lasts TIME_PROCESS_RESULT seconds and the dice roll for its first
     * TIME_ROLL_DICE of them. act therefore stops the dice on the tick where time reaches 15 - 3 =
     * 12. setStartState uses TIME_BET as the length of the betting phase.
     */
    private static final int TIME_PROCESS_RESULT = 15;
    private static final int TIME_ROLL_DICE = 3;
    private static final int TIME_BET = 15;

    private int d1 = 0, d2 = 0, d3 = 0;

    ScaleToAction zoomIn = Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.pow3In);
    ScaleToAction zoomOut = Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.pow3Out);
    ScaleToAction zoom = Actions.scaleTo(1.0f, 1.0f);
    ScaleToAction sta;

    /**
     * Amounts for the preset buttons. Each handler passes its constant through
     * BaseInfo.formatMoneyDetail into the label of the selected side.
     */
    private static final int L_1000 = 5_000;
    private static final int L_5000 = 10_000;
    private static final int L_10000 = 500_000;
    private static final int L_50000 = 1_000_000;
    private static final int L_100K = 500;
    private static final int L_500K = 1000;
    private static final int L_1M = 50_000;
    private static final int L_10M = 100_000;

    /**
     * Set once the "Hurry up!" check has fired in the current round. reset() clears it.
     */
    boolean isDisplay = false;

    /**
     * processState records the last phase number passed to setProcessState. countdownTime collects
     * frame deltas until a whole second has passed.
     */
    private int processState = 0;
    private float countdownTime = 0;
    public GroupChatGlobal groupChatGlobal;

    /**
     * Builds the whole panel once. Styles are fetched first because initGroupTai and initGroupXiu
     * create their labels with lostFocus.
     */
    public TaiXiu(MainScreen screen) {
        this.screen = screen;
        lostFocus = ResourceManager.shared().skinGameTayo.get("default", Label.LabelStyle.class);
        getFocus = ResourceManager.shared().skinGameTayo.get("default-on", Label.LabelStyle.class);

        // Backing panel of 1060x640 drawn at 90% alpha behind every other actor, because it is
        // added first.
        Image img = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/box 2"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.90f);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(img);

        bkgGame = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_mini_game"));
        // Places bkgGame with its right edge at x = 950. For example, with a height of 400, y =
        // 405 - 300 + 35 = 140.
        float xBkgGame = 960 - bkgGame.getWidth() - 10;
        float yBkgGame = 405 - bkgGame.getHeight() * 3 / 4 + 35;
        bkgGame.setPosition(xBkgGame, yBkgGame);
        addActor(bkgGame);

        // This order is required. Tai sizes itself from bkgTime, and Xiu starts at grTimer's right
        // edge. The bet button sits below grLog, the command row below the bet button, and the
        // digit pad above the command row.
        initGroupTimer();
        initGroupTai();
        initGroupXiu();
        initGroupLog();
        initGroupBetMoney();
        initGroupCommandButtons();
        initGroupOtherNumber();

        // The chat group is added here and hidden by the showGroupChat(false) call at the end of
        // the constructor.
        groupChatGlobal = new GroupChatGlobal(screen.game);
        groupChatGlobal.setPosition(20, 40);
        addActor(groupChatGlobal);

        // Tells the server the player is leaving, passing isFree, and then hides the panel.
        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")) {
            @Override
            public void precessClicked() {
                SendData.onTaiXiuOut(isFree);
                TaiXiu.this.onHide();
            }

        };
        // Pins the close button to bkgGame's top-right corner, 3 px in from the right and 5 px
        // down from the top.
        btnClose.setPosition(bkgGame.getX() + bkgGame.getWidth() - btnClose.getWidth() - 3, bkgGame.getY() + bkgGame.getHeight() - btnClose.getHeight() - 5);
        addActor(btnClose);

        // Trace: the constructor's showGroupChat(false) leaves the flag true. The first click
        // shows the chat, flips the flag to false and requests messages. The next click hides the
        // chat, flips the flag to true and calls onOutChat.
        MyButton btnChat = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/icon_chat")) {
            @Override
            public void precessClicked() {
                showGroupChat(isShowGroupChat);
                if (!isShowGroupChat)
                    SendData.onGetChatMessage();
                else
                    SendData.onOutChat();
            }

        };
        btnChat.setPosition(bkgGame.getX() - 3, btnClose.getY());
        addActor(btnChat);

        // Adds the guide actor to the screen's current stage before showing it, so that it draws
        // above this panel.
        MyButton btnInfo = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_info")) {
            @Override
            public void precessClicked() {
                screen.currenStage.addActor(screen.taiXiuGuide);
                screen.taiXiuGuide.onShow();
            }

        };
        btnInfo.setPosition(btnChat.getX() + btnChat.getWidth() - 9, btnChat.getY() + btnChat.getHeight() / 2 - 7);
        addActor(btnInfo);

        // Starts with the bet button, digit pad, command row and chat hidden. Clicking a side
        // label brings back the bet button and the command row.
        showGroupPredifineNumber(false);
        showGroupOtherNumber(false);
        showGroupCommandButtons(false);
        showGroupChat(false);


    }

    private void initGroupChat() {
        grChat = new Group();
        bkgChatArea = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/area_chat"));
        bkgChatContainer = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/container_chat"));


        btnSendMessage = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_send_message")) {
            @Override
            public void precessClicked() {
                screen.keyboard.onHide();
                SendData.onSendChatMessage(TaiXiu.this.txtChat.getText().trim());
                TaiXiu.this.txtChat.setText("");
            }

        };
        bkgTextField = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/textbox_chat"));
        txtChat = new MyTextField("", ResourceManager.shared().skinMain);
        txtChat.getStyle().background.setLeftWidth(10);
        txtChat.getStyle().focusedBackground.setLeftWidth(10);
        txtChat.getStyle().background.setRightWidth(10);
        txtChat.getStyle().focusedBackground.setRightWidth(10);
        txtChat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(TaiXiu.this.txtChat, false, "");
                screen.keyboard.onShow("Done", false, TaiXiu.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        grChat.setSize(bkgChatArea.getWidth(), bkgChatArea.getHeight());
        grChat.setPosition(10, 80);
        addActor(grChat);

        grChat.addActor(bkgChatArea);
        bkgChatContainer.setPosition(grChat.getWidth() / 2 - bkgChatContainer.getWidth() / 2, 60);
        grChat.addActor(bkgChatContainer);

        bkgTextField.setPosition(bkgChatContainer.getX(), 10);
        txtChat.setSize(bkgTextField.getWidth(), bkgTextField.getHeight());
        txtChat.setPosition(bkgChatContainer.getX(), 10);
        grChat.addActor(txtChat);

        btnSendMessage.setPosition(bkgTextField.getX() + bkgTextField.getWidth() + 2, 10);
        grChat.addActor(btnSendMessage);
    }

    /**
     * Centres the timer box on bkgGame. The time label, the result label and the three dice all
     * live inside it, so moving grTimer moves them together.
     */
    private void initGroupTimer() {
        grTimer = new Group();
        bkgTime = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_time"));
        bkgTime.setPosition(0, 0);
        Image imgXu = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball3"));
        Image imgChip = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball1"));
        imgXu.setSize(imgChip.getWidth(), imgChip.getHeight());
        grTimer.addActor(bkgTime);
        grTimer.setSize(bkgTime.getWidth(), bkgTime.getHeight());
        grTimer.setPosition(
                bkgGame.getX() + bkgGame.getWidth() / 2 - bkgTime.getWidth() / 2, bkgGame.getY() + bkgGame.getHeight() / 2 - bkgTime.getHeight() / 2);

        Label.LabelStyle timeStyle = new Label.LabelStyle(fontTime, Color.WHITE);
        Label.LabelStyle resultStyle = new Label.LabelStyle(fontResult, Color.YELLOW);
        lblTime = new Label("", timeStyle);
        lblResult = new Label("", resultStyle);
        // The result text draws at double size and the countdown at 2.5 times, both centred in a
        // box one third of the timer's height.
        lblResult.setFontScale(2);
        lblResult.setSize(bkgTime.getWidth() - 60, bkgTime.getHeight() / 3);
        lblResult.setAlignment(Align.center);
        lblTime.setText("");
        lblTime.setFontScale(2.5f);
        lblTime.setSize(bkgTime.getWidth() - 60, bkgTime.getHeight() / 3);
        lblTime.setAlignment(Align.center);
        lblTime.setPosition(
                grTimer.getWidth() / 2 - lblTime.getWidth() / 2,
                grTimer.getHeight() / 2 - lblTime.getHeight() / 2 + 30);
        // Uses lblTime's size and position. Both labels have the same size, so they overlap
        // exactly.
        lblResult.setPosition(
                grTimer.getWidth() / 2 - lblTime.getWidth() / 2,
                grTimer.getHeight() / 2 - lblTime.getHeight() / 2 + 30);
        grTimer.addActor(lblTime);
        grTimer.addActor(lblResult);
        lblResult.setVisible(true);

        dice1 = new Dice();
        dice2 = new Dice();
        dice3 = new Dice();

        // Starts the first die one sixth of the way across and lines the next two up to its right
        // with 5 px gaps, all at one fifth of the box height.
        dice1.setPosition(bkgTime.getWidth() / 6, bkgTime.getHeight() / 5);
        dice2.setPosition(dice1.getX() + dice1.getWidth() + 5, bkgTime.getHeight() / 5);
        dice3.setPosition(dice2.getX() + dice2.getWidth() + 5, bkgTime.getHeight() / 5);

        grTimer.addActor(dice1);
        grTimer.addActor(dice2);
        grTimer.addActor(dice3);

        addActor(grTimer);
    }

    /**
     * The column width is half of bkgGame minus half of the timer, so the Tai column fills the
     * space from bkgGame's left edge to the timer. For example, 800 and 300 give 400 - 150 = 250.
     */
    private void initGroupTai() {
        grTai = new Group();
        grTai.setSize(bkgGame.getWidth() / 2 - bkgTime.getWidth() / 2, bkgGame.getHeight());
        grTai.setPosition(bkgGame.getX(), bkgGame.getY());
        addActor(grTai);
        imgTai = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/text_tai"));
        imgTai.setPosition(grTai.getWidth() / 2 - imgTai.getWidth() / 2 + 35, grTai.getHeight() * 3 / 4 - 10);
        grTai.addActor(imgTai);

        Image imgUser = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_user"));
        imgUser.setPosition(imgTai.getX() - imgUser.getWidth() - 10, imgTai.getY() - imgUser.getHeight() / 2 + 5);
        grTai.addActor(imgUser);
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblUserTai = new Label("(0)", style);
        lblUserTai.setFontScaleX(0.8f);
        lblUserTai.setWidth(imgUser.getWidth() + 40);
        lblUserTai.setAlignment(Align.center);
        lblUserTai.setPosition(imgUser.getX() + imgUser.getWidth() / 2 - lblUserTai.getWidth() / 2, imgUser.getY() - lblUserTai.getHeight() + 3);
        grTai.addActor(lblUserTai);

        Image imgTaiIcon = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball3"));
        imgTaiIcon.setSize(imgTaiIcon.getWidth() * 2 / 3, imgTaiIcon.getHeight() * 2 / 3);
        imgTaiIcon.setPosition(lblUserTai.getX() + lblUserTai.getWidth() - 10, lblUserTai.getY() + 25);
        grTai.addActor(imgTaiIcon);


        TextureRegion rg = ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_point");
        // lblTai starts at "0" with the unselected style, takes the size of the bg_point region
        // and sits 30 px below the column's centre, shifted 6 px toward the timer.
        lblTai = new Label("0", lostFocus);
        lblTai.setWidth(rg.getRegionWidth());
        lblTai.setHeight(rg.getRegionHeight());
        lblTai.setAlignment(Align.center);

        lblTai.setPosition(grTai.getWidth() / 2 - lblTai.getWidth() / 2 + 6, grTai.getHeight() / 2 - lblTai.getHeight() / 2 - 30);

        lblTai.addListener(lblTaiClickListener);
        grTai.addActor(lblTai);

        Label.LabelStyle moneyStyle = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);
        lblMoneyTai = new Label("0", moneyStyle);
        lblMoneyTai.setFontScaleX(0.8f);
        lblMoneyTai.setWidth(lblTai.getWidth());
        lblMoneyTai.setAlignment(Align.center);
        // The side total sits 5 px above the entry label and the placed-bet label sits 50 px below
        // it, both matching its width.
        lblMoneyTai.setPosition(lblTai.getX(), lblTai.getY() + lblTai.getHeight() + 5);
        grTai.addActor(lblMoneyTai);

        Label.LabelStyle betStyle = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);

        lblBetTai = new Label("0", betStyle);
        lblBetTai.setWidth(lblTai.getWidth());
        lblBetTai.setAlignment(Align.center);
        lblBetTai.setPosition(lblTai.getX(), lblTai.getY() - 50);

        grTai.addActor(lblBetTai);

    }

    /**
     * Mirror of initGroupTai. The column starts at the timer's right edge, and its offsets are
     * negated so the contents lean toward the timer.
     */
    private void initGroupXiu() {
        grXiu = new Group();
        grXiu.setSize(bkgGame.getWidth() / 2 - bkgTime.getWidth() / 2, bkgGame.getHeight());
        grXiu.setPosition(grTimer.getX() + grTimer.getWidth(), bkgGame.getY());
        addActor(grXiu);

        imgXiu = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/text_xiu"));
        imgXiu.setPosition(grXiu.getWidth() / 2 - imgXiu.getWidth() / 2 - 37, grXiu.getHeight() * 3 / 4 - 10);
        grXiu.addActor(imgXiu);

        Image imgUser = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_user"));
        imgUser.setPosition(imgXiu.getX() + imgXiu.getWidth() + 5, imgXiu.getY() - imgUser.getHeight() / 2 + 5);
        grXiu.addActor(imgUser);
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblUserXiu = new Label("(0)", style);
        lblUserXiu.setFontScaleX(0.8f);
        lblUserXiu.setWidth(imgUser.getWidth() + 40);
        lblUserXiu.setAlignment(Align.center);
        lblUserXiu.setPosition(imgUser.getX() + imgUser.getWidth() / 2 - lblUserXiu.getWidth() / 2, imgUser.getY() - lblUserXiu.getHeight() + 3);
        grXiu.addActor(lblUserXiu);

        Image imgXiuIcon = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball1"));
        imgXiuIcon.setSize(imgXiuIcon.getWidth() * 2 / 3, imgXiuIcon.getHeight() * 2 / 3);
        // The Xiu icon sits at the left of the player count, mirroring the Tai icon on the right.
        imgXiuIcon.setPosition(lblUserXiu.getX() - imgXiuIcon.getWidth() + 8, lblUserXiu.getY() + 25);
        grXiu.addActor(imgXiuIcon);


        TextureRegion rg = ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_point");

        lblXiu = new Label("0", lostFocus);
        lblXiu.setWidth(rg.getRegionWidth());
        lblXiu.setHeight(rg.getRegionHeight());
        lblXiu.setAlignment(Align.center);
        lblXiu.setPosition(grXiu.getWidth() / 2 - lblXiu.getWidth() / 2 - 6, grXiu.getHeight() / 2 - lblXiu.getHeight() / 2 - 30);
        lblXiu.addListener(lblXiuClickListener);
        grXiu.addActor(lblXiu);

        Label.LabelStyle moneyStyle = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);
        lblMoneyXiu = new Label("0", moneyStyle);
        lblMoneyXiu.setFontScaleX(0.8f);
        lblMoneyXiu.setWidth(lblXiu.getWidth());
        lblMoneyXiu.setAlignment(Align.center);
        lblMoneyXiu.setPosition(lblXiu.getX(), lblXiu.getY() + lblXiu.getHeight() + 5);
        grXiu.addActor(lblMoneyXiu);

        Label.LabelStyle betStyle = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblBetXiu = new Label("0", betStyle);
        lblBetXiu.setWidth(lblXiu.getWidth());
        lblBetXiu.setAlignment(Align.center);
        lblBetXiu.setPosition(lblXiu.getX(), lblXiu.getY() - 50);

        grXiu.addActor(lblBetXiu);
    }

    private void initGroupInfo() {

        grInfo = new Group();
        bkgInfo = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_point"));

        float xBkgInfo = 480 - bkgInfo.getWidth() / 2;
        float yBkgInfo = bkgGame.getY() - bkgInfo.getHeight();

        bkgInfo.setPosition(0, 0);
        grInfo.setSize(bkgInfo.getWidth(), bkgInfo.getHeight());
        grInfo.setPosition(xBkgInfo, 1 + yBkgInfo);

        float offset = (bkgInfo.getWidth() - 40) / 3;
        MyButton btnRank = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/icon_chat")) {
            @Override
            public void precessClicked() {

            }
        };
        float xBtnRank = 20 + (offset / 2 - btnRank.getWidth() / 2);
        btnRank.setPosition(xBtnRank,
                bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);


        MyButton btnHistory = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/icon_chat")) {
            @Override
            public void precessClicked() {

            }
        };


        float xBtnHistory = 25 + offset + (offset / 2 - btnHistory.getWidth() / 2);
        btnHistory.setPosition(xBtnHistory, bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);

        MyButton btnGuide = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_help")) {
            @Override
            public void precessClicked() {

            }
        };


        float xBtnGuide = 2 * offset + 25 + (offset / 2 - btnGuide.getWidth() / 2);
        btnGuide.setPosition(xBtnGuide, bkgInfo.getHeight() / 2 - btnRank.getHeight() / 2);

        grInfo.addActor(bkgInfo);
        grInfo.addActor(btnRank);
        grInfo.addActor(btnHistory);
        grInfo.addActor(btnGuide);

        addActor(grInfo);

    }

    /**
     * Must run after initGroupLog, because the button is placed 7 px below grLog. A click copies
     * BaseInfo.gI().betTaiXiuMoney into the selected side's label; the button's own caption does
     * not feed the amount.
     */
    private void initGroupBetMoney() {
        btnBetMoney = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), "500", fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    System.out.println("BaseInfo.gI().txInfo.betMoney CLIKECD = " + BaseInfo.gI().betTaiXiuMoney);
                    lblTai.setText(BaseInfo.formatMoneyDetail(BaseInfo.gI().betTaiXiuMoney));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(BaseInfo.gI().betTaiXiuMoney));
                }
            }

        };
        btnBetMoney.setPosition(bkgGame.getX() + bkgGame.getWidth() / 2 - btnBetMoney.getWidth() / 2, grLog.getY() - btnBetMoney.getHeight() - 7);

        addActor(btnBetMoney);
    }

    /**
     * Changes only the caption. The amount a click writes still comes from
     * BaseInfo.gI().betTaiXiuMoney.
     */
    public void setBetMoneyButton(int betMoney) {
        btnBetMoney.setText(betMoney + "");
    }

    private void initGroupPreDefineNumberLeft() {

        grPredefineNumberLeft = new Group();
        btn100K = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_100K, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_100K));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_100K));
                }
            }

        };
        btn500K = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_500K, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_500K));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_500K));
                }
            }

        };
        btn1M = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_1M, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_1M));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_1M));
                }
            }

        };
        btn10M = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_10M, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_10M));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_10M));
                }
            }

        };

        grPredefineNumberLeft.setSize(btn100K.getWidth() * 2 + 5, btn100K.getHeight() * 2 + 5);
        grPredefineNumberLeft.setPosition(
                bkgGame.getX() + bkgGame.getWidth() / 2 - 5 - grPredefineNumberLeft.getWidth(),
                grLog.getY() - btn100K.getHeight() * 2 - 7);

        addActor(grPredefineNumberLeft);
        btn1M.setPosition(0, 0);
        btn10M.setPosition(btn1M.getWidth() + 5, 0);
        btn100K.setPosition(0, btn1M.getHeight() + 5);
        btn500K.setPosition(btn10M.getWidth() + 5, btn100K.getHeight() + 5);
        grPredefineNumberLeft.addActor(btn1M);
        grPredefineNumberLeft.addActor(btn10M);
        grPredefineNumberLeft.addActor(btn100K);
        grPredefineNumberLeft.addActor(btn500K);


    }


    private void initGroupPreDefineNumberRight() {

        grPredefineNumberRight = new Group();
        btn1000 = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_1000, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_1000));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_1000));
                }
            }

        };
        btn5000 = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_5000, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_5000));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_5000));
                }
            }

        };
        btn10000 = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_10000, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_10000));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_10000));
                }
            }

        };
        btn50000 = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_money"), Res.STR_50000, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText(BaseInfo.formatMoneyDetail(L_50000));
                } else {
                    lblXiu.setText(BaseInfo.formatMoneyDetail(L_50000));
                }
            }

        };

        grPredefineNumberRight.setSize(btn1000.getWidth() * 2 + 5, btn1000.getHeight() * 2 + 5);

        grPredefineNumberRight.setPosition(
                bkgGame.getX() + bkgGame.getWidth() / 2,
                grLog.getY() - btn1000.getHeight() * 2 - 5);

        addActor(grPredefineNumberRight);
        btn10000.setPosition(0, 0);
        btn50000.setPosition(btn10000.getWidth() + 5, 0);
        btn1000.setPosition(0, btn10000.getHeight() + 5);
        btn5000.setPosition(btn10000.getWidth() + 5, btn50000.getHeight() + 5);

        grPredefineNumberRight.addActor(btn10000);
        grPredefineNumberRight.addActor(btn50000);
        grPredefineNumberRight.addActor(btn1000);
        grPredefineNumberRight.addActor(btn5000);

    }

    /**
     * Must run after initGroupBetMoney, because the row is placed 5 px below btnBetMoney and spans
     * bkgGame's width.
     */
    private void initGroupCommandButtons() {
        grCommandButtons = new Group();

        btnOK = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_bet"), Res.OK, fontNumber, clrCommand) {
            @Override
            public void precessClicked() {

                // Reads the selected side's label. The existing comment covers parsing, and the
                // result goes into the shared bet field.
                if (!isOnLblTai) {
                    try {
                        // Drops the commas, then parses; text that does not parse leaves bet at 0.
                        String value = lblTai.getText().toString();
                        bet = Long.valueOf(value.replace(",", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        bet = 0;
                    }


                } else {
                    try {
                        String value = lblXiu.getText().toString();
                        bet = Long.valueOf(value.replace(",", ""));

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        bet = 0;
                    }
                }

                System.out.println("bet = " + bet);


                // Compares the parsed amount with the player's money. If it is covered, it sends
                // the bet with isOnLblTai (false means Tai), locks both side labels and hides all
                // entry controls for the rest of the round.
                if (bet <= BaseInfo.gI().mainInfo.money) {
                    SendData.onBetTaiXiu(isFree, bet, isOnLblTai);
                    lblTai.setTouchable(Touchable.disabled);
                    lblXiu.setTouchable(Touchable.disabled);
                    showGroupPredifineNumber(false);
                    showGroupCommandButtons(false);
                    showGroupOtherNumber(false);
                    if (!isOnLblTai) {
                        // Moves the entered text into the side's bet label and clears the entry.
                        // bet keeps its value, which stops the "Hurry up!" toast.
                        lblBetTai.setText(lblTai.getText());
                        lblTai.setText("0");
                    } else {
                        lblBetXiu.setText(lblXiu.getText());
                        lblXiu.setText("0");
                    }
                } else {
                    screen.toast.showToast("You have not enough money to bet!");
                    if (!isOnLblTai) {
                        lblTai.setText("0");
                    } else {
                        lblXiu.setText("0");
                    }
                }
            }

        };
        // Clears only the selected side's entry. Controls and selection stay as they are.
        btnCancel = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_cancel"), Res.CANCEL, fontNumber, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    lblTai.setText("0");
                } else {
                    lblXiu.setText("0");
                }
            }

        };

        grCommandButtons.setSize(bkgGame.getWidth(), btnOK.getHeight());
        grCommandButtons.setPosition(bkgGame.getX(), btnBetMoney.getY() - grCommandButtons.getHeight() - 5);
        addActor(grCommandButtons);
        // Centres OK and Cancel as a pair with a 20 px gap. For example, a row of 800 with buttons
        // of 150 puts OK at (800 - 300 - 20) / 2 = 240 and Cancel at 410.
        btnOK.setPosition((grCommandButtons.getWidth() - btnOK.getWidth() * 2 - 20) / 2, 0);
        btnCancel.setPosition(btnOK.getX() + btnOK.getWidth() + 20, 0);
        grCommandButtons.addActor(btnOK);
        grCommandButtons.addActor(btnCancel);


    }

    /**
     * Must run after initGroupCommandButtons, because the pad is centred over that row and placed
     * 10 px above it.
     */
    private void initGroupOtherNumber() {

        grOtherNumber = new Group();
        btnNumbers = new MyButton[11];

        btnNumbers[10] = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_number"), Res.STR_000, fontNumber, Color.BLACK) {
            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    insertOtherNumber(Res.STR_000, lblTai);
                } else {
                    insertOtherNumber(Res.STR_000, lblXiu);
                }
            }

        };
        for (int i = 0; i < 10; i++) {
            // A final copy of i lets each anonymous button keep its own digit index.
            final int index = i;

            btnNumbers[index] = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_number"), Res.STR_NUMBER[i], fontNumber, Color.BLACK) {
                @Override
                public void precessClicked() {
                    if (!isOnLblTai) {
                        insertOtherNumber(Res.STR_NUMBER[index], lblTai);
                    } else {
                        insertOtherNumber(Res.STR_NUMBER[index], lblXiu);
                    }

                }

            };
        }
        btnBackSpace = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/btn_backspace")) {

            @Override
            public void precessClicked() {
                if (!isOnLblTai) {
                    backSpace(lblTai);
                } else {
                    backSpace(lblXiu);
                }
            }

        };
        // Six columns of button width with five 10 px gaps, and two rows with one 10 px gap.
        grOtherNumber.setSize(btnBackSpace.getWidth() * 6 + 50, btnBackSpace.getHeight() * 2 + 10);
        grOtherNumber.setPosition(grCommandButtons.getX() + (grCommandButtons.getWidth() / 2 - grOtherNumber.getWidth() / 2), grCommandButtons.getY() + grCommandButtons.getHeight() + 10);
        addActor(grOtherNumber);


        // first six buttons on the top row, the rest on the bottom row
        for (int i = 0; i < 11; i++) {

            if (i < 6) {
                btnNumbers[i].setPosition(i * btnNumbers[0].getWidth() + i * 10, btnNumbers[0].getHeight() + 10);
            } else {
                // Indexes 6 to 10 fill bottom slots 0 to 4. For example, with 60 px buttons, index
                // 7 goes to x = 70.
                btnNumbers[i].setPosition((i % 6) * btnNumbers[0].getWidth() + (i % 6) * 10, 0);
            }
            grOtherNumber.addActor(btnNumbers[i]);
        }
        // Puts backspace in bottom slot 5, right after the STR_000 button at index 10, so that
        // slot 5 is filled on both rows.
        btnBackSpace.setPosition(btnNumbers[10].getX() + btnNumbers[10].getWidth() + 10, 0);
        grOtherNumber.addActor(btnBackSpace);

    }

    private void insertOtherNumber(String number, Label lbl) {


        String str = lbl.getText().toString().replace(",", "");
        if (!str.equals("0")) {
            str = str + number;
        }
    }

    private void backSpace(Label lbl) {
        String str = lbl.getText().toString().replace(",", "");
        if (str.length() != 1) {
            str = str.substring(0, str.length() - 1);
        }

    }

    /**
     * Shows or hides only the bet-amount button.
     */
    private void showGroupPredifineNumber(boolean isShow) {
        btnBetMoney.setVisible(isShow);
    }

    /**
     * Flips the flag on every call made while the chat group exists, whatever the argument is.
     */
    private void showGroupChat(boolean isShow) {
        if (groupChatGlobal != null) {
            groupChatGlobal.setVisible(isShow);
            isShowGroupChat = !isShowGroupChat;
        }
    }

    private void showGroupOtherNumber(boolean isShow) {
        grOtherNumber.setVisible(isShow);
    }

    private void showGroupCommandButtons(boolean isShow) {
        grCommandButtons.setVisible(isShow);
    }


    /**
     * Makes the panel visible and asks the server for current round info each time it opens. A
     * second call while shown does nothing.
     */
    public void onShow() {
        if (!isShow) {
            clearActions();
            setVisible(true);
            isShow = true;
            SendData.onGetTaiXiuInfo(isFree);
        }
    }

    /**
     * Only hides the panel and sends nothing. The close button sends onTaiXiuOut first.
     */
    public void onHide() {
        if (isShow) {
            clearActions();
            setVisible(false);
            isShow = false;
        }
    }

    /**
     * Puts the panel back to a fresh round: blank dice, no stored result, Tai as the default
     * target, both labels touchable and every amount and count at 0.
     */
    private void reset() {
        bet = 0;
        d1 = 0;
        d2 = 0;
        d3 = 0;
        dice1.setPoint(0);
        dice2.setPoint(0);
        dice3.setPoint(0);
        isOnLblTai = false;
        lblTai.setStyle(lostFocus);
        lblXiu.setStyle(lostFocus);
        lblTai.setTouchable(Touchable.enabled);
        lblXiu.setTouchable(Touchable.enabled);
        lblTai.setText("0");
        lblXiu.setText("0");
        lblUserTai.setText("0");
        lblUserXiu.setText("0");
        lblBetTai.setText("0");
        lblBetXiu.setText("0");
        lblMoneyTai.setText("0");
        lblMoneyXiu.setText("0");
        isDisplay = false;
    }

    /**
     * Entry point for phase changes. act calls it each second, and other code may call it
     * directly, for example with 5 to reset.
     */
    public void setProcessState(int processState) {
        this.processState = processState;
        process(this.processState);
    }

    /**
     * Phases: 0 betting, 1 betting closed, 2 dice rolling, 3 dice stopped, 4 result shown, 5
     * reset. Other values do nothing.
     */
    private void process(int processState) {
        switch (processState) {
            case 0:
                onBettingState();
                break;
            case 1:
                onBetCompleteState();
                break;
            case 2:
                onRollingDiceState();
                break;
            case 3:
                onRollDiceCompleteState();
                break;
            case 4:
                onProcessingResultState();
                break;
            case 5:
                onProcessResultCompleteState();
                break;
            default:
                break;
        }

    }

    /**
     * Runs every second of betting and shows the raw countdown value.
     */
    private void onBettingState() {
        lblResult.setVisible(false);
        lblTime.setVisible(true);
        lblTime.setText(time + "");
        // The "Hurry up!" toast fires once a round, on the first tick below 10 s with no bet
        // placed. With time starting at 15, that is at 9. isDisplay is set even while the panel is
        // hidden, so the warning is then not shown until reset() starts the next round.
        if (time < 10 && bet == 0 && !isDisplay) {
            if (isShow) {
                screen.toast.showToast("Hurry up!");
            }
            isDisplay = true;
        }
    }

    /**
     * Runs on the tick where betting time reaches 0. The locking and highlighting happen only
     * while the panel is shown. If it is hidden, the labels stay touchable until the processing
     * phase disables them on each tick.
     */
    private void onBetCompleteState() {
        lblTime.setVisible(false);
        if (isShow) {
            screen.toast.showToast("Betting Time is done! Let's Roll the Dice!");
            lblTai.setStyle(getFocus);
            lblXiu.setStyle(getFocus);
            lblTai.setTouchable(Touchable.disabled);
            lblXiu.setTouchable(Touchable.disabled);
            showGroupPredifineNumber(false);
            showGroupOtherNumber(false);
            showGroupCommandButtons(false);
        }


    }

    /**
     * Starts all three dice animating. act calls this on each tick while time is above 12 in the
     * result phase.
     */
    private void onRollingDiceState() {
        dice1.setRolling(true);
        dice2.setRolling(true);
        dice3.setRolling(true);

    }

    /**
     * Stops the dice. If setResult has not supplied all three nonzero values since the last reset,
     * it returns and leaves them blank. act calls this only at time 12, so a result that arrives
     * later is not shown that round.
     */
    private void onRollDiceCompleteState() {

        dice1.setRolling(false);
        dice2.setRolling(false);
        dice3.setRolling(false);

        if (d1 == 0 || d2 == 0 || d3 == 0) {
            return;
        }

        dice1.setPoint(d1);
        dice2.setPoint(d2);
        dice3.setPoint(d3);
        lblResult.setVisible(true);
        lblResult.setText((d1 + d2 + d3) + "");
        // An odd sum marks Tai and an even sum marks Xiu. For example, 3 + 4 + 6 = 13 picks Tai
        // and 2 + 2 + 6 = 10 picks Xiu.
        if ((d1 + d2 + d3) % 2 != 0) {

            // Pulses the winning side's title five times, each 0.5 s up and 0.5 s down, for about
            // 5 s, then snaps it back to normal scale.
            imgTai.addAction(
                    Actions.sequence(
                            Actions.repeat(5, Actions.sequence(
                                    Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.pow3In),
                                    Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.pow3Out))),
                            Actions.scaleTo(1.0f, 1.0f)));
            // Setting the origin to the centre makes the pulse grow from the middle. The scale
            // actions start on a later act, so setting it after addAction still takes effect.
            imgTai.setOrigin(imgTai.getWidth() / 2, imgTai.getHeight() / 2);
            // Drops the oldest entry and appends the newest, so the strip keeps its length. With
            // no log loaded yet, nothing is added.
            if (listLog != null && listLog.size() > 0) {
                listLog.remove(0);
                listLog.add("1");
            }


        } else {

            imgXiu.addAction(
                    Actions.sequence(
                            Actions.repeat(5, Actions.sequence(
                                    Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.pow3In),
                                    Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.pow3Out))),
                            Actions.scaleTo(1.0f, 1.0f)));
            imgXiu.setOrigin(imgXiu.getWidth() / 2, imgXiu.getHeight() / 2);
            if (listLog != null && listLog.size() > 0) {
                listLog.remove(0);
                listLog.add("2");
            }


        }
        // Redraws the strip from the list. A null list draws only the background.
        updateGroupLog(listLog);
        System.err.println(d1 + "," + d2 + "," + d3);
    }

    /**
     * Shows the toast on the odd ticks below 5, which are times 3 and 1. It locks both side labels
     * on every tick, which also covers labels left touchable while the panel was hidden.
     */
    private void onProcessingResultState() {
        if(time < 5 && time % 2 == 1){
            if(isShow) {
                screen.toast.showToast("Next game will start in a few second(s)");
            }
        }
        lblTai.setTouchable(Touchable.disabled);
        lblXiu.setTouchable(Touchable.disabled);
    }

    private void onProcessResultCompleteState() {
        reset();
    }

    /**
     * Counting with the remainder kept holds the one-second pace on uneven frames. For example,
     * deltas of 0.6 and 0.5 tick at 1.1, leaving 0.1.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        // advance the countdown once per elapsed second
        countdownTime = countdownTime + delta;
        if (countdownTime >= 1.0f) {
            countdownTime -= 1.f;
            time--;
            if (gameState == 0 && time > 0) {
                setProcessState(0);
            }
            if (gameState == 0 && time == 0) {
                setProcessState(1);
            }
            if (gameState == 1 && time > 0) {
                // Trace after setFinishState: ticks 14 and 13 are above 12 and keep the dice
                // rolling, tick 12 stops them and shows the sum, and ticks 11 to 1 run the
                // processing phase. At 0 and below, nothing is called.
                if (time > TIME_PROCESS_RESULT - TIME_ROLL_DICE) {
                    setProcessState(2);
                } else if (time == TIME_PROCESS_RESULT - TIME_ROLL_DICE) {
                    setProcessState(3);
                } else if (time < TIME_PROCESS_RESULT - TIME_ROLL_DICE) {
                    setProcessState(4);
                }

            }
        }
    }

    /**
     * Starts a betting round. countdownTime keeps its fraction, so the first tick can come in
     * under a second.
     */
    public void setStartState() {
        reset();
        gameState = 0;
        time = TIME_BET;
    }

    /**
     * Switches to the result phase without clearing the dice values, so a setResult made before or
     * during the roll still shows at time 12.
     */
    public void setFinishState() {
        gameState = 1;
        time = TIME_PROCESS_RESULT;
    }

    /**
     * imgTemp is never added to the stage; updateGroupLog uses it only to measure the ball size
     * for spacing and centring.
     */
    private void initGroupLog() {

        grLog = new Group();
        bkgLog = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_ball"));
        imgTemp = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball3"));
        bkgLog.setPosition(0, 0);
        grLog.addActor(bkgLog);
        grLog.setPosition(bkgGame.getX() + bkgGame.getWidth() / 2 - bkgLog.getWidth() / 2, bkgGame.getY() - 10);
        grLog.setSize(bkgLog.getWidth(), bkgLog.getHeight());
        addActor(grLog);
    }

    /**
     * Splits on dots, so "1.2.1" becomes ["1", "2", "1"]. A null or empty string keeps the
     * previous list and drawing.
     */
    public void drawGroupLog(String log) {
        if (log != null && !log.isEmpty()) {
            logs = log.split("\\.");
            listLog = new ArrayList<>(Arrays.asList(logs));
            updateGroupLog(listLog);
        }

    }

    /**
     * Clears the strip and rebuilds it, re-adding the background first so that it draws under the
     * balls. Balls run left to right from x = 30. For example, a 30 px ball gives x = 30, 68, 106.
     */
    public void updateGroupLog(List<String> list) {
        float x = 30;
        float y = grLog.getHeight() / 2 - imgTemp.getHeight() / 2;
        float w = imgTemp.getWidth();
        grLog.clearChildren();
        bkgLog.setPosition(0, 0);
        grLog.addActor(bkgLog);
        grLog.setPosition(bkgGame.getX() + bkgGame.getWidth() / 2 - bkgLog.getWidth() / 2, bkgGame.getY() - 10);
        grLog.setSize(bkgLog.getWidth(), bkgLog.getHeight());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Image imgBall;
                if (list.get(i).equals("1")) {
                    imgBall = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball3"));
                } else {
                    imgBall = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/ball1"));
                }

                imgBall.setPosition(x, y);
                grLog.addActor(imgBall);
                x = imgBall.getX() + w + 8;
            }
        }

    }

    /**
     * Writes the raw server numbers as they are, with no money formatting.
     */
    public void updateInfo(TaiXiuInfo txi) {
        lblMoneyTai.setText(txi.moneyOfTai + "");
        lblMoneyXiu.setText(txi.moneyOfXiu + "");
        lblUserTai.setText(txi.numberOfTai + "");
        lblUserXiu.setText(txi.numberOfXiu + "");
    }

    /**
     * Only stores the values. onRollDiceCompleteState reads them at time 12, and zeros mean no
     * result yet.
     */
    public void setResult(int d1, int d2, int d3) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
    }
}
