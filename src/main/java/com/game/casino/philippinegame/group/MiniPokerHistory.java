/*
 * Builds a mini poker history popup: a centred background with a title and close button, a header
 * row with Time, Bet, Win and Cards columns, and a scrollable table that createScrollPanel fills
 * from a list of MiniGameItem. The header and each data row split the row width at 30%, 50% and
 * 70%, so the columns line up. initTableTitle measures wRow and hRow from the header, and every
 * data row and the scroll pane are sized from them, so it must run before createScrollPanel, as
 * the constructor ensures. onShow and onHide change visibility, guarded by the public isShow flag.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.MiniGameItem;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

import java.util.ArrayList;

public class MiniPokerHistory extends Group {
    private Image imgBkg;
    /**
     * Starts false even though a new Group is visible, so onHide does nothing until onShow has run
     * once.
     */
    public boolean isShow = false;
    private MainScreen screen;

    private Table table;
    private ScrollPane scrollPane;

    private Color clr;
    private Label.LabelStyle style;

    /**
     * Header row width and height, set in initTableTitle and reused for every data row and for the
     * scroll pane width.
     */
    private float wRow;
    private float hRow;
    private Image bkgTable;
    /**
     * Radio buttons that setSelected checks or unchecks by index.
     */
    private ArrayList<MyRadioButton1> list = new ArrayList<>();

    public MiniPokerHistory(MainScreen screen) {
        this.screen = screen;
        // The order matters: init creates the label style that the header uses, and initTableTitle
        // sets wRow and hRow.
        init();
        initBackground();
        initTabs();
        initTableTitle();
    }

    private void init() {
        clr = new Color(0.91764706f, 0.8392157f, 0.49019608f, 1);
        style = new Label.LabelStyle(ResourceManager.shared().font, clr);

        table = new Table();
        // Rows stack from the top of the table rather than being centred vertically.
        table.align(Align.top);
        if (scrollPane != null) {
            scrollPane.remove();
        }
    }

    private void initBackground() {
        imgBkg = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_rank_minigame"));
        // Centres the background on the point (480, 270).
        imgBkg.setPosition(480 - imgBkg.getWidth() / 2, 270 - imgBkg.getHeight() / 2);

        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")) {
            @Override
            public void precessClicked() {
                onHide();
            }
        };

        // Shrinks the close button to three quarters and pins its top-right corner 5 units from
        // the right edge and 3 from the top.
        btnClose.setSize(btnClose.getWidth() * 3 / 4, btnClose.getHeight() * 3 / 4);
        btnClose.setPosition(imgBkg.getX() + imgBkg.getWidth() - btnClose.getWidth() - 5, imgBkg.getY() + imgBkg.getHeight() - btnClose.getHeight() - 3);

        Image imgTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/minipoker_LS"));
        // The title is centred horizontally, with its top flush with the background's top.
        imgTitle.setPosition(480 - imgTitle.getWidth() / 2, imgBkg.getY() + imgBkg.getHeight() - imgTitle.getHeight());

        // Adding order sets draw order: background first, then title, with the close button on
        // top.
        addActor(imgBkg);
        addActor(imgTitle);
        addActor(btnClose);
    }

    private void initTabs() {
        Group grTabs = new Group();

        Color clrSelected = new Color(0.8509804f, 0.5764706f, 0.26666668f, 1);
        Color clrUnselected = new Color(0.2f, 0.047058824f, 0, 1);
    }


    private void initTableTitle() {
        bkgTable = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_list_rank"));
        bkgTable.setPosition(480 - bkgTable.getWidth() / 2, 270 - bkgTable.getHeight() / 2);
        addActor(bkgTable);
        Image bkgRowTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_row_title"));
        Group grTitle = new Group();
        // The header group is inset 1 unit from the list background's left and top edges.
        grTitle.setPosition(bkgTable.getX() + 1, bkgTable.getY() + bkgTable.getHeight() - bkgRowTitle.getHeight() - 1);
        addActor(grTitle);
        // The header is 2 units narrower than the list background so it fits inside the 1-unit
        // inset on each side.
        bkgRowTitle.setSize(bkgTable.getWidth() - 2, bkgRowTitle.getHeight());
        wRow = bkgRowTitle.getWidth();
        hRow = bkgRowTitle.getHeight();
        grTitle.addActor(bkgRowTitle);
        Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line1.setSize(1, bkgRowTitle.getHeight());
        Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line2.setSize(1, bkgRowTitle.getHeight());
        Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line3.setSize(1, bkgRowTitle.getHeight());

        // Column dividers sit at 30%, 50% and 70% of the row width; for example, a 600-wide row
        // gets lines at 180, 300 and 420.
        float xLine1 = bkgRowTitle.getWidth() * 0.3f;
        float xLine2 = bkgRowTitle.getWidth() * 0.5f;
        float xLine3 = bkgRowTitle.getWidth() * 0.7f;

        line1.setPosition(xLine1, 0);
        line2.setPosition(xLine2, 0);
        line3.setPosition(xLine3, 0);

        grTitle.addActor(line1);
        grTitle.addActor(line2);
        grTitle.addActor(line3);

        Label lblTime = new Label(Res.TIME, style);
        lblTime.setWrap(true);
        // Header labels ignore touch input.
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setWidth(xLine1);
        lblTime.setPosition(0, 0);
        lblTime.setFontScale(0.85f);
        lblTime.setAlignment(Align.center);
        grTitle.addActor(lblTime);

        Label lblBet = new Label(Res.BET, style);
        lblBet.setWrap(true);
        lblBet.setTouchable(Touchable.disabled);
        lblBet.setWidth(xLine2 - xLine1);
        lblBet.setPosition(xLine1, 0);
        lblBet.setFontScale(0.85f);
        lblBet.setAlignment(Align.center);
        grTitle.addActor(lblBet);

        Label lblWin = new Label(Res.WIN, style);
        lblWin.setWrap(true);
        lblWin.setTouchable(Touchable.disabled);
        lblWin.setWidth(xLine3 - xLine2);
        lblWin.setPosition(xLine2, 0);
        lblWin.setFontScale(0.85f);
        lblWin.setAlignment(Align.center);
        grTitle.addActor(lblWin);

        Label lblCards = new Label(Res.CARDS, style);
        lblCards.setWrap(true);
        lblCards.setTouchable(Touchable.disabled);
        // The Cards column reuses the 30% width of xLine1 from the 70% mark, so it ends at the
        // full row width: 420 + 180 = 600 for a 600-wide row.
        lblCards.setWidth(xLine1);
        lblCards.setPosition(xLine3, 0);
        lblCards.setFontScale(0.85f);
        lblCards.setAlignment(Align.center);
        grTitle.addActor(lblCards);
    }

    /**
     * Rebuilds the history list on each call: the old pane and table contents are dropped, then
     * one row is added per item, in list order. An empty list yields an empty scroll pane.
     */
    public void createScrollPanel(ArrayList<MiniGameItem> listTable) {
        // On the first call scrollPane is still null, so there is nothing to clear.
        if (scrollPane != null) {
            scrollPane.remove();
            table.clear();
        }

        // Any exception while building rows, including a null list, is printed and swallowed; rows
        // added before the failure stay, and the pane is still created.
        try {
            Image bkgRow;
            for (int i = 0; i < listTable.size(); i++) {
                MiniGameItem item = listTable.get(i);

                // Each item starts a new table row, so the row groups stack vertically.
                table.row();
                Group grRow = new Group();
                grRow.setSize(wRow, hRow);
                grRow.setTouchable(Touchable.disabled);

                // Even indices (0, 2, 4 and so on) get the striped background, and odd ones get an
                // empty Image of the same size, which alternates the row shading.
                if (i % 2 == 0)
                    bkgRow = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_row_title"));
                else
                    bkgRow = new Image();

                bkgRow.setSize(wRow, hRow);
                grRow.addActor(bkgRow);

                Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line1.setSize(1, hRow);
                Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line2.setSize(1, hRow);
                Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line3.setSize(1, hRow);

                // Uses the same fractions as the header, so each row's dividers line up with the
                // header's.
                float xLine1 = wRow * 0.3f;
                float xLine2 = wRow * 0.5f;
                float xLine3 = wRow * 0.7f;

                line1.setPosition(xLine1, 0);
                line2.setPosition(xLine2, 0);
                line3.setPosition(xLine3, 0);

                grRow.addActor(line1);
                grRow.addActor(line2);
                grRow.addActor(line3);

                // Time and card type use white text; bet and win amounts use yellow.
                Label.LabelStyle styleWhite = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
                Label.LabelStyle styleYellow = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);

                Label lblTime = new Label(item.time, styleWhite);
                lblTime.setWrap(true);
                lblTime.setWidth(xLine1);
                lblTime.setPosition(0, 0);
                lblTime.setFontScale(0.8f);
                lblTime.setAlignment(Align.center);
                grRow.addActor(lblTime);

                Label lblBet = new Label(String.valueOf(item.bet), styleYellow);
                lblBet.setWrap(true);
                lblBet.setWidth(xLine2 - xLine1);
                lblBet.setPosition(xLine1, 0);
                lblBet.setFontScale(0.8f);
                lblBet.setAlignment(Align.center);
                grRow.addActor(lblBet);


                Label lblWin = new Label(String.valueOf(item.moneyReward), styleYellow);
                lblWin.setWrap(true);
                lblWin.setWidth(xLine3 - xLine2);
                lblWin.setPosition(xLine2, 0);
                lblWin.setFontScale(0.8f);
                lblWin.setAlignment(Align.center);
                grRow.addActor(lblWin);

                // The card-type text is looked up in Res.TYPE_RESULT with item.typeCards.
                Label lblCards = new Label(Res.TYPE_RESULT.get(item.typeCards), styleWhite);
                lblCards.setWrap(true);
                lblCards.setWidth(xLine1);
                lblCards.setPosition(xLine3, 0);
                lblCards.setFontScale(0.8f);
                lblCards.setAlignment(Align.center);
                grRow.addActor(lblCards);

                table.add(grRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // The height is the list background minus the header row minus 2 units of border, and the
        // pane sits on the background's bottom, so it fills the space under the header; e.g. 400 -
        // 40 - 2 = 358.
        scrollPane.setSize(wRow, bkgTable.getHeight() - hRow - 2);
        scrollPane.setPosition(bkgTable.getX() + 1, bkgTable.getY());
        addActor(scrollPane);

    }


    /**
     * Checks only the button at index and unchecks the rest; an index outside 0 to size-1 leaves
     * all of them unchecked.
     */
    public void setSelected(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (index == i)
                list.get(i).setCheck(true);
            else
                list.get(i).setCheck(false);
        }
    }

    /**
     * clearActions stops any running actions before the visibility change; repeated calls do
     * nothing.
     */
    public void onShow() {
        if (!isShow) {
            clearActions();
            setVisible(true);
            isShow = true;
        }
    }

    public void onHide() {
        if (isShow) {
            clearActions();
            setVisible(false);
            isShow = false;
        }
    }
}
