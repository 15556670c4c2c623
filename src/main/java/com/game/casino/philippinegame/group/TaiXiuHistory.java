/*
 * Builds a centred popup that lists Tai/Xiu betting history as a scrollable six-column table under
 * a fixed header row, with a chip tab and a close button. The constructor runs its setup steps in
 * a fixed order. The background must exist before the tabs and close button are placed against it,
 * and the header must set the row size before any rows are built. createScrollPanel can be called
 * again later with new items, and it swaps out the previous scroll pane. onShow and onHide toggle
 * visibility, using isShow so that repeated calls do nothing.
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
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TaiXiuItem;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

import java.util.ArrayList;

public class TaiXiuHistory extends Group {

    /**
     * imgBkg is the anchor for the close button, title and tab group. bkgTable bounds both the
     * header row and the scroll pane.
     */
    private Image imgBkg, bkgTable;

    /**
     * One Group per history row goes into this table. The same instance is cleared and refilled on
     * each createScrollPanel call rather than recreated.
     */
    private Table table;

    private ScrollPane scrollPane;
    private Label.LabelStyle style;
    private Color clr;
    private MainScreen screen;

    private MyRadioButton1 btnXu, btnChip;

    /**
     * Set in initTableTitle from the header background's size and read by createScrollPanel. Rows
     * built before the header exists would get zero width and height.
     */
    private float wRow, hRow;

    /**
     * Holds the tabs that setSelected toggles by position. Only btnChip is ever added, so index 0
     * is the chip tab and any other index leaves every tab unchecked.
     */
    private ArrayList<MyRadioButton1> list = new ArrayList<>();

    /**
     * Guard read by onShow and onHide so that showing an already visible panel, or hiding a hidden
     * one, is a no-op.
     */
    public boolean isShow = false;

    /**
     * The order of these calls matters: the tabs are positioned from imgBkg, createScrollPanel
     * needs wRow, hRow and bkgTable, and the labels need the style built in init.
     */
    public TaiXiuHistory(MainScreen screen) {
        this.screen = screen;
        init();
        initBackground();
        initTabs();
        initTableTitle();
        createScrollPanel(initData());
    }

    private void init() {
        // Divides 0–255 channel values by 255 because libGDX Color takes components in the 0–1
        // range.
        clr = new Color(234f / 255f, 214f / 255f, 125f / 255f, 1);
        style = new Label.LabelStyle(ResourceManager.shared().font, clr);

        table = new Table();
        table.pad(0f).defaults().space(0f);
        if (scrollPane != null) {
            scrollPane.remove();
        }
    }

    private void initBackground() {
        imgBkg = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/bg_rank_minigame"));
        // Centres the background on the point (480, 270) by subtracting half its width and height.
        imgBkg.setPosition(480 - imgBkg.getWidth() / 2, 270 - imgBkg.getHeight() / 2);
        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("ic_close_minigame")) {
            @Override
            public void precessClicked() {
                TaiXiuHistory.this.onHide();
            }
        };
        // Places the close button at the background's top-right corner. Each coordinate is the
        // edge minus two thirds of the button's size, so one third overhangs. For example, with a
        // right edge at 800 and a 60-wide button, x = 760 and the button spans 760–820.
        btnClose.setPosition((imgBkg.getX() + imgBkg.getWidth()) - btnClose.getWidth() * 2 / 3.0f, (imgBkg.getY() + imgBkg.getHeight()) - btnClose.getHeight() * 2 / 3.0f);

        Image imgTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker_LS"));
        // The title's bottom edge sits on the background's top edge, so the title appears just
        // above the panel.
        imgTitle.setPosition(480 - imgTitle.getWidth() / 2, imgBkg.getY() + imgBkg.getHeight());

        addActor(imgBkg);
        addActor(imgTitle);
        addActor(btnClose);
    }

    private void initTabs() {
        Group grTab = new Group();
        Color clrOff = new Color(217f / 255f, 147f / 255f, 68f / 255f, 1);
        Color clrOn = new Color(51f / 255f, 12f / 255f, 0, 1);
        btnChip = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("bg_tab_active"), ResourceManager.shared().atlasTayo.findRegion("bg_tab_inactive"), Res.CHIP, ResourceManager.shared().fontbutton, clrOn, clrOff) {
            @Override
            public void onCheckedChangeListener() {
                // Marks this tab as checked, shows the waiting dialog, and requests history of
                // type 0 through SendData. Type 1 belongs to the Xu tab.
                TaiXiuHistory.this.setSelected(0);
                TaiXiuHistory.this.screen.dialogWaitting.onShow();
                SendData.onGetTaiXiuHistory(0);
            }
        };
        btnXu = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("bg_tab_active"), ResourceManager.shared().atlasTayo.findRegion("bg_tab_inactive"), Res.XU, ResourceManager.shared().fontbutton, clrOn, clrOff) {
            @Override
            public void onCheckedChangeListener() {
                TaiXiuHistory.this.setSelected(1);
                TaiXiuHistory.this.screen.dialogWaitting.onShow();
                SendData.onGetTaiXiuHistory(1);
            }
        };
        // The Xu tab is hidden and is never added to grTab or to list, so only the chip tab is
        // shown or toggled.
        btnXu.setVisible(false);
        // The tab strip is 100 narrower than the background and 40 taller than a tab. It is
        // top-aligned with the background and horizontally centred on x = 480.
        grTab.setSize(imgBkg.getWidth() - 100, btnChip.getHeight() + 40);
        grTab.setPosition(480 - grTab.getWidth() / 2, (imgBkg.getY() + imgBkg.getHeight()) - grTab.getHeight());

        btnChip.setPosition(grTab.getWidth() / 2 - btnChip.getWidth() / 2, grTab.getHeight() / 2 - btnChip.getHeight() / 2);
        // Would place the Xu tab 20 to the right of centre. The chip tab, by contrast, is centred
        // exactly within the strip.
        btnXu.setPosition(grTab.getWidth() / 2 + 20, grTab.getHeight() / 2 - btnChip.getHeight() / 2);

        grTab.addActor(btnChip);
        addActor(grTab);
        list.add(btnChip);
    }

    private void initTableTitle() {
        bkgTable = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_list_rank"));
        bkgTable.setPosition(480 - bkgTable.getWidth() / 2, 270 - bkgTable.getHeight() / 2);
        addActor(bkgTable);

        Image bkgRowTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_row_title"));

        Group grTitle = new Group();
        // The header group sits 1 unit inside bkgTable's left and top edges. This matches the
        // width reduced by 2 below, which leaves a 1-unit border on each side.
        grTitle.setPosition(bkgTable.getX() + 1, (bkgTable.getY() + bkgTable.getHeight()) - bkgRowTitle.getHeight() - 1);
        addActor(grTitle);

        bkgRowTitle.setSize(bkgTable.getWidth() - 2, bkgRowTitle.getHeight());
        // The header's final size becomes the size of every data row and the width of the scroll
        // pane, so header and rows line up.
        wRow = bkgRowTitle.getWidth();
        hRow = bkgRowTitle.getHeight();

        grTitle.addActor(bkgRowTitle);

        Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        line1.setSize(1, bkgRowTitle.getHeight());

        Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        line2.setSize(1, bkgRowTitle.getHeight());

        Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        line3.setSize(1, bkgRowTitle.getHeight());

        Image line4 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        line4.setSize(1, bkgRowTitle.getHeight());

        Image line5 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        line5.setSize(1, bkgRowTitle.getHeight());
        // Column dividers are fractions of the row width: the first column takes 30% and each
        // later column takes 14%. For example, with a row width of 700 the dividers fall at 210,
        // 308, 406, 504 and 602, and the last column runs from 602 to 700.
        float xLine1 = bkgRowTitle.getWidth() * 0.3f;
        float xLine2 = bkgRowTitle.getWidth() * 0.44f;
        float xLine3 = bkgRowTitle.getWidth() * 0.58f;
        float xLine4 = bkgRowTitle.getWidth() * 0.72f;
        float xLine5 = bkgRowTitle.getWidth() * 0.86f;

        line1.setPosition(xLine1, 0);
        line2.setPosition(xLine2, 0);
        line3.setPosition(xLine3, 0);
        line4.setPosition(xLine4, 0);
        line5.setPosition(xLine5, 0);

        grTitle.addActor(line1);
        grTitle.addActor(line2);
        grTitle.addActor(line3);
        grTitle.addActor(line4);
        grTitle.addActor(line5);

        // Each header label spans the gap between two dividers, is centred, and has input disabled
        // so that touches pass through. Its font is squashed vertically to 0.9.
        Label lblTime = new Label(Res.TIME, style);
        lblTime.setWrap(true);
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setWidth(xLine1);
        lblTime.setPosition(0, 0);
        lblTime.setFontScale(1, 0.9f);
        lblTime.setAlignment(Align.center);
        grTitle.addActor(lblTime);

        Label lblBetOn = new Label(Res.BET_ON, style);
        lblBetOn.setWrap(true);
        lblBetOn.setTouchable(Touchable.disabled);
        lblBetOn.setWidth(xLine2 - xLine1);
        lblBetOn.setPosition(xLine1, 0);
        lblBetOn.setFontScale(1, 0.9f);
        lblBetOn.setAlignment(Align.center);
        grTitle.addActor(lblBetOn);

        Label lblResult = new Label(Res.RESULT, style);
        lblResult.setWrap(true);
        lblResult.setTouchable(Touchable.disabled);
        lblResult.setWidth(xLine3 - xLine2);
        lblResult.setPosition(xLine2, 0);
        lblResult.setFontScale(1, 0.9f);
        lblResult.setAlignment(Align.center);
        grTitle.addActor(lblResult);

        Label lblBetMoney = new Label(Res.BET_MONEY, style);
        lblBetMoney.setWrap(true);
        lblBetMoney.setTouchable(Touchable.disabled);
        lblBetMoney.setWidth(xLine4 - xLine3);
        lblBetMoney.setPosition(xLine3, 0);
        lblBetMoney.setFontScale(1, 0.9f);
        lblBetMoney.setAlignment(Align.center);
        grTitle.addActor(lblBetMoney);

        Label lblRepay = new Label(Res.REPAY, style);
        lblRepay.setWrap(true);
        lblRepay.setTouchable(Touchable.disabled);
        lblRepay.setWidth(xLine5 - xLine4);
        lblRepay.setPosition(xLine4, 0);
        lblRepay.setFontScale(1, 0.9f);
        lblRepay.setAlignment(Align.center);
        grTitle.addActor(lblRepay);

        Label lblGet = new Label(Res.GET_MONEY, style);
        lblGet.setWrap(true);
        lblGet.setTouchable(Touchable.disabled);
        // Uses the previous column's span as its width. That equals the remaining width because
        // every column after the first is 0.14 of the row.
        lblGet.setWidth(xLine5 - xLine4);
        lblGet.setPosition(xLine5, 0);
        lblGet.setFontScale(1, 0.9f);
        lblGet.setAlignment(Align.center);
        grTitle.addActor(lblGet);
    }

    // Sample rows used to fill the table initially.
    private ArrayList<TaiXiuItem> initData() {
        ArrayList<TaiXiuItem> list = new ArrayList<>();
        // Makes twenty rows that alternate betOn between "Tai" and "Xiu". betMoney and repay grow
        // by 100000 per row, so row 0 shows 0 and row 19 shows 1900000 before formatting.
        for (int i = 0; i < 20; i++) {
            TaiXiuItem item = new TaiXiuItem();
            item.time = "22/09/2016 10:00";
            item.betOn = i % 2 == 0 ? "Tai" : "Xiu";
            item.result = "3-4-5-12";
            item.betMoney = i * 100000;
            item.repay = i * 100000;
            item.getMoney = 0;

            list.add(item);
        }
        return list;
    }

    public void createScrollPanel(ArrayList<TaiXiuItem> listTable) {
        // Removing the old pane and clearing the table keeps rows from piling up when new data
        // replaces old.
        if (scrollPane != null) {
            scrollPane.remove();
            table.clear();
        }
        // An exception while building an item stops any further rows from being added. The pane is
        // still created with the rows built so far, and a null list produces an empty pane.
        try {
            for (int i = 0; i < listTable.size(); i++) {
                TaiXiuItem item = listTable.get(i);
                // row() ends the previous row so that each Group gets its own line, and top() pins
                // the table's content to the top of the pane.
                table.row();
                table.top();
                Group grRow = new Group();
                grRow.setSize(wRow, hRow);
                grRow.setTouchable(Touchable.disabled);
                Image bkgRow;
                // Only even-indexed rows get the striped background. Odd rows get an empty Image,
                // so every row has the same child layout and size.
                if (i % 2 == 0) {
                    bkgRow = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_row_even"));
                } else {
                    bkgRow = new Image();
                }
                bkgRow.setSize(wRow, hRow);
                grRow.addActor(bkgRow);

                // Each row redraws the header's dividers at the same fractions of wRow, so the
                // data columns line up under the header labels.
                Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                line1.setSize(1, hRow);

                Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                line2.setSize(1, hRow);

                Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                line3.setSize(1, hRow);

                Image line4 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                line4.setSize(1, hRow);

                Image line5 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                line5.setSize(1, hRow);
                float xLine1 = wRow * 0.3f;
                float xLine2 = wRow * 0.44f;
                float xLine3 = wRow * 0.58f;
                float xLine4 = wRow * 0.72f;
                float xLine5 = wRow * 0.86f;

                line1.setPosition(xLine1, 0);
                line2.setPosition(xLine2, 0);
                line3.setPosition(xLine3, 0);
                line4.setPosition(xLine4, 0);
                line5.setPosition(xLine5, 0);

                grRow.addActor(line1);
                grRow.addActor(line2);
                grRow.addActor(line3);
                grRow.addActor(line4);
                grRow.addActor(line5);

                Label.LabelStyle styleWhite = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
                Label.LabelStyle styleYellow = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);
                Label lblTime = new Label(item.time, styleWhite);
                lblTime.setWrap(true);
                lblTime.setWidth(xLine1);
                lblTime.setPosition(0, 0);
                lblTime.setFontScale(0.8f);
                lblTime.setAlignment(Align.center);
                grRow.addActor(lblTime);

                Label lblBetOn = new Label(String.valueOf(item.betOn), styleWhite);
                lblBetOn.setWrap(true);
                lblBetOn.setWidth(xLine2 - xLine1);
                lblBetOn.setPosition(xLine1, 0);
                lblBetOn.setFontScale(0.8f);
                lblBetOn.setAlignment(Align.center);
                grRow.addActor(lblBetOn);

                Label lblResult = new Label(String.valueOf(item.result), styleWhite);
                lblResult.setWrap(true);
                lblResult.setWidth(xLine3 - xLine2);
                lblResult.setPosition(xLine2, 0);
                lblResult.setFontScale(0.8f);
                lblResult.setAlignment(Align.center);
                grRow.addActor(lblResult);

                // Money columns pass through BaseInfo.formatMoneyDetail. The time, bet-on and
                // result columns show the item's values as text without formatting.
                Label lblBetMoney = new Label(BaseInfo.formatMoneyDetail(item.betMoney), styleWhite);
                lblBetMoney.setWrap(true);
                lblBetMoney.setWidth(xLine4 - xLine3);
                lblBetMoney.setPosition(xLine3, 0);
                lblBetMoney.setFontScale(0.8f);
                lblBetMoney.setAlignment(Align.center);
                grRow.addActor(lblBetMoney);

                Label lblRepay = new Label(BaseInfo.formatMoneyDetail(item.repay), styleWhite);
                lblRepay.setWrap(true);
                lblRepay.setWidth(xLine5 - xLine4);
                lblRepay.setPosition(xLine4, 0);
                lblRepay.setFontScale(0.8f);
                lblRepay.setAlignment(Align.center);
                grRow.addActor(lblRepay);

                Label lblGetMoney = new Label(BaseInfo.formatMoneyDetail(item.getMoney), styleWhite);
                lblGetMoney.setWrap(true);
                lblGetMoney.setWidth(xLine5 - xLine4);
                lblGetMoney.setPosition(xLine5, 0);
                lblGetMoney.setFontScale(0.8f);
                lblGetMoney.setAlignment(Align.center);
                grRow.addActor(lblGetMoney);

                // Each cell takes the Group's preset size of wRow by hRow, so each row is the
                // width of the header.
                table.add(grRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pane sits at bkgTable's bottom edge, inset 1 unit from the left. Its height is the
        // table background minus the header and the 2-unit border, so it fills the space under the
        // header.
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollPane.setSize(wRow, bkgTable.getHeight() - hRow - 2);
        scrollPane.setPosition(bkgTable.getX() + 1, bkgTable.getY());

        addActor(scrollPane);
    }

    /**
     * Checks only the tab at the given position and unchecks all the others, so at most one tab in
     * list is checked.
     */
    public void setSelected(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
    }

    public void onShow() {
        if (!isShow) {
            // Clears any running actions before changing visibility, so an action already in
            // progress cannot override the visibility that was just set.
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
