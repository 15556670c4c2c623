/*
 * Builds a ranking panel as a scene2d Group: a background with a close button and title image, one
 * tab radio button, a header row split into three columns at 20% and 70% of its width, and a
 * scroll pane of data rows. The constructor's call order matters: initBackground sets imgBkg,
 * which initTabs positions against, and initTableTitle sets bkgTable, wRow and hRow, which
 * createScrollPanel needs for row sizes and pane placement. So createScrollPanel only works after
 * construction, and each call replaces the previous pane. onShow and onHide toggle visibility,
 * guarded by isShow, while setSelected, setEnable and setDisable drive the buttons held in list.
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
import com.game.casino.philippinegame.objects.TaiXiuItem;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

import java.util.ArrayList;

public class TaiXiuRank extends Group {
    private Table table;
    private Image bkgTable;

    /**
     * Guards onShow and onHide so that repeated calls in the same direction do nothing.
     */
    public boolean isShow = false;

    private MainScreen screen;
    private ScrollPane scrollPane;
    private Color clr;
    private Label.LabelStyle style;
    private Image imgBkg;
    private MyRadioButton1 btnChip, btnXu;

    /**
     * Size of the header row background, captured in initTableTitle and reused as the size of
     * every data row and as the scroll pane width.
     */
    private float wRow, hRow;

    /**
     * Buttons handled by index in setSelected, setEnable and setDisable; only btnChip is added
     * here.
     */
    private ArrayList<MyRadioButton1> list = new ArrayList<>();

    public TaiXiuRank(MainScreen screen) {
        this.screen = screen;
        init();
        initBackground();
        initTabs();
        initTableTitle();
    }

    private void init() {
        clr = new Color(0xEAD67DFF);
        style = new Label.LabelStyle(ResourceManager.shared().font, clr);
        table = new Table();
        // Zero padding and spacing make the rows stack edge to edge, matching the header row
        // width.
        table.pad(0).defaults().space(0);
        if (scrollPane != null) {
            scrollPane.remove();
        }
    }

    private void initBackground() {
        imgBkg = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_rank_minigame"));
        // Centres the image on (480, 270); for example, an 800-wide image gets x = 480 - 400 = 80.
        imgBkg.setPosition(480 - imgBkg.getWidth() / 2, 270 - imgBkg.getHeight() / 2);

        MyButton btnExit = new MyButton(ResourceManager.shared().atlasTayo.findRegion("ic_close_minigame")) {
            @Override
            public void precessClicked() {
                TaiXiuRank.this.onHide();
            }
        };
        // Places the close button over the top-right corner so that one third of its width and
        // height sticks out past the background edge.
        btnExit.setPosition(imgBkg.getX() + imgBkg.getWidth() - btnExit.getWidth() * 2 / 3, imgBkg.getY() + imgBkg.getHeight() - btnExit.getHeight() * 2 / 3);

        Image imgTilte = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker_BXH"));
        // The title sits directly on the top edge of the background, not inside it.
        imgTilte.setPosition(480 - imgTilte.getWidth() / 2, imgBkg.getY() + imgBkg.getHeight());

        addActor(imgBkg);
        addActor(imgTilte);
        addActor(btnExit);
    }

    private void initTabs() {
        Group grTab = new Group();
        Color clr_off = new Color(0xd99344ff);
        Color clr_on = new Color(0x330C00ff);

        btnChip = new MyRadioButton1
                (ResourceManager.shared().atlasTayo.findRegion("bg_tab_active"),
                        ResourceManager.shared().atlasTayo.findRegion("bg_tab_inactive"),
                        Res.CHIP,
                        ResourceManager.shared().fontbutton,
                        clr_on, clr_off) {
                    @Override
                    public void onCheckedChangeListener() {

                    }
                };

        btnXu = new MyRadioButton1
                (ResourceManager.shared().atlasTayo.findRegion("bg_tab_active"),
                        ResourceManager.shared().atlasTayo.findRegion("bg_tab_inactive"),
                        Res.XU,
                        ResourceManager.shared().fontbutton,
                        clr_on, clr_off) {
                    @Override
                    public void onCheckedChangeListener() {
                    }
                };

        // btnXu is hidden and not added to grTab, so only the chip tab appears.
        btnXu.setVisible(false);
        // The tab strip is 100 units narrower than the background and 40 taller than a button,
        // with its top aligned to the background's top.
        grTab.setSize(imgBkg.getWidth() - 100, btnChip.getHeight() + 40);
        grTab.setPosition(480 - grTab.getWidth() / 2, imgBkg.getY() + imgBkg.getHeight() - grTab.getHeight());

        //init button chip
        btnChip.setPosition(grTab.getWidth() / 2 - btnChip.getWidth() / 2,
                grTab.getHeight() / 2 - btnChip.getHeight() / 2);

        //init button xu
        btnXu.setPosition(grTab.getWidth() / 2 + 20,
                grTab.getHeight() / 2 - btnChip.getHeight() / 2);


        grTab.addActor(btnChip);

        addActor(grTab);

        list.add(btnChip);
    }

    private void initTableTitle() {
        bkgTable = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_list_rank"));
        bkgTable.setPosition(480 - bkgTable.getWidth() / 2, 270 - bkgTable.getHeight() / 2);
        addActor(bkgTable);

        Image bkgRow_title = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_row_title"));

        Group grTitle = new Group();
        // Insets the header 1 unit from the left and top of bkgTable, so it sits inside the
        // table's border.
        grTitle.setPosition(bkgTable.getX() + 1, bkgTable.getY() + bkgTable.getHeight() - bkgRow_title.getHeight() - 1);
        addActor(grTitle);

        // Stretches the header to the table width minus 2, leaving a 1-unit border on each side;
        // that width becomes wRow.
        bkgRow_title.setSize(bkgTable.getWidth() - 2, bkgRow_title.getHeight());
        wRow = bkgRow_title.getWidth();
        hRow = bkgRow_title.getHeight();
        grTitle.addActor(bkgRow_title);

        Image imgline1 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        imgline1.setSize(1, bkgRow_title.getHeight());
        Image imgline2 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
        imgline2.setSize(1, bkgRow_title.getHeight());

        // Column dividers sit at 20% and 70% of the width; with a width of 600 they fall at 120
        // and 420, giving columns 120, 300 and 180 wide.
        float xLine1 = bkgRow_title.getWidth() * 0.2f;
        float xLine2 = bkgRow_title.getWidth() * 0.7f;

        imgline1.setPosition(xLine1, 0);
        imgline2.setPosition(xLine2, 0);
        grTitle.addActor(imgline1);
        grTitle.addActor(imgline2);

        //Label rank
        Label lb1 = new Label(Res.RANK, style);
        lb1.setWrap(true);
        lb1.setTouchable(Touchable.disabled);
        lb1.setWidth(xLine1);
        lb1.setPosition(0, 0);
        // Shrinks only the vertical scale, to 80%, leaving the horizontal scale at full size.
        lb1.setFontScale(1, 0.8f);
        lb1.setAlignment(Align.center);
        grTitle.addActor(lb1);

        Label lb2 = new Label(Res.PLAYER, style);
        lb2.setWrap(true);
        lb2.setTouchable(Touchable.disabled);
        lb2.setWidth(xLine2 - xLine1);
        lb2.setPosition(xLine1, 0);
        lb2.setFontScale(1, 0.8f);
        lb2.setAlignment(Align.center);
        grTitle.addActor(lb2);

        Label lb3 = new Label(Res.WIN_MONEY, style);
        lb3.setWrap(true);
        lb3.setTouchable(Touchable.disabled);
        // The last column takes the remaining 30%, so it ends at the row's right edge.
        lb3.setWidth(bkgRow_title.getWidth() * 0.3f);
        lb3.setPosition(xLine2, 0);
        lb3.setFontScale(1, 0.8f);
        lb3.setAlignment(Align.center);
        grTitle.addActor(lb3);
    }

    /**
     * Produces 20 sample items with ranks 1 to 20 and winMoney rising from 1000 to 20000 in steps
     * of 1000.
     */
    private ArrayList<TaiXiuItem> initData() {
        ArrayList<TaiXiuItem> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            TaiXiuItem item = new TaiXiuItem();
            item.rank = i + 1;
            item.player = "Player " + (i + 1);
            item.winMoney = (i + 1) * 1000;
            list.add(item);
        }
        return list;
    }

    /**
     * Rebuilds the ranking list from listTable; on a repeat call it removes the old pane and
     * clears the table first, so rows do not pile up.
     */
    public void createScrollPanel(ArrayList<TaiXiuItem> listTable) {
        if (scrollPane != null) {
            scrollPane.remove();
            table.clear();
        }

        try {
            for (int i = 0; i < listTable.size(); i++) {
                TaiXiuItem item = listTable.get(i);

                // Each item goes on its own table row, and top() keeps short lists against the top
                // of the pane.
                table.row();
                table.top();

                Group grRow = new Group();
                grRow.setSize(wRow, hRow);
                grRow.setTouchable(Touchable.disabled);

                Image bkgRow;
                // Even indices get the striped background. Odd ones get an empty Image, so every
                // row has the same child layout; row 0 is striped, row 1 plain.
                if (i % 2 == 0) {
                    bkgRow = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_row_even"));
                } else {
                    bkgRow = new Image();
                }
                bkgRow.setSize(wRow, hRow);
                grRow.addActor(bkgRow);

                Image imgline1 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                imgline1.setSize(1, hRow);
                Image imgline2 = new Image(ResourceManager.shared().atlasTayo.findRegion("line_minigame"));
                imgline2.setSize(1, hRow);

                float xLine1 = wRow * 0.2f;
                float xLine2 = wRow * 0.7f;

                imgline1.setPosition(xLine1, 0);
                imgline2.setPosition(xLine2, 0);
                grRow.addActor(imgline1);
                grRow.addActor(imgline2);

                Label.LabelStyle styleWhite = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
                Label.LabelStyle styleYellow = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);

                // The rank column shows the list position i + 1, not item.rank, so the list's
                // order decides the numbers shown.
                Label lb1 = new Label((i + 1) + "", styleWhite);
                lb1.setWrap(true);
                lb1.setWidth(xLine1);
                lb1.setPosition(0, 0);
                lb1.setFontScale(0.8f);
                lb1.setAlignment(Align.center);
                grRow.addActor(lb1);

                Label lb2 = new Label(item.player, styleWhite);
                lb2.setWrap(true);
                lb2.setWidth(xLine2 - xLine1);
                lb2.setPosition(xLine1, 0);
                lb2.setFontScale(0.8f);
                lb2.setAlignment(Align.center);
                grRow.addActor(lb2);

                Label lb3 = new Label(BaseInfo.formatMoneyDetail(item.winMoney), styleYellow);
                lb3.setWrap(true);
                lb3.setWidth(wRow * 0.3f);
                lb3.setPosition(xLine2, 0);
                lb3.setFontScale(0.8f);
                lb3.setAlignment(Align.center);
                grRow.addActor(lb3);

                table.add(grRow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // The pane's height is the table background minus the header row and the 2-unit border,
        // and its bottom aligns with bkgTable, so it fills the space under the header.
        scrollPane.setSize(wRow, bkgTable.getHeight() - hRow - 2);
        scrollPane.setPosition(bkgTable.getX() + 1, bkgTable.getY());
        addActor(scrollPane);
    }

    /**
     * Checks the button at index and unchecks the rest; an index out of range unchecks all of
     * them. Either way every button ends non-clickable until setEnable is called.
     */
    public void setSelected(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                list.get(i).setCheck(true);
                setDisable();
            } else {
                list.get(i).setCheck(false);
                setDisable();
            }
        }
    }

    public void setDisable() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setClickable(false);
        }
    }

    public void setEnable() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setClickable(true);
        }
    }

    /**
     * clearActions cancels any running actions on the group before it is made visible.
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
