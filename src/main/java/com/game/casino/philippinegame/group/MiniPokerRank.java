/*
 * Builds a ranking panel for the mini poker game: a centered background with a title and close
 * button, a fixed header row of five columns, and a scroll pane of data rows beneath it. The
 * constructor must run init before initTableTitle, because the header labels use the style that
 * init creates. initTableTitle must run before createScrollPanel, which reads the row size and
 * table background that it records. Each createScrollPanel call replaces the previous scroll pane
 * with a freshly filled one, and onShow and onHide toggle visibility while keeping isShow in step
 * with it.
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

public class MiniPokerRank extends Group {

    private MainScreen screen;
    /**
     * Gold text color, shared by the header labels through style.
     */
    private Color clr;
    private Label.LabelStyle style;
    private ScrollPane scrollPane;
    private Table table;
    private Image imgBkg;
    private Image bkgTable;


    /**
     * Width and height of the header row, recorded in initTableTitle and reused so that every data
     * row and the scroll pane match the header's size.
     */
    private float wRow;
    private float hRow;


    /**
     * Radio buttons that setSelected checks or unchecks by their position in this list.
     */
    private ArrayList<MyRadioButton1> list = new ArrayList<>();

    public MiniPokerRank(MainScreen screen){

        this.screen = screen;
        init();
        initBackground();
        initTabs();
        initTableTitle();
    }

    private void init(){
        clr = new Color(234/255f, 214/255f, 125/255f, 1f);
        style = new Label.LabelStyle(ResourceManager.shared().font, clr);

        // The table is created once and aligned to the top, so a short list of rows sits under the
        // header instead of being centered in the pane; createScrollPanel clears and refills this
        // same table.
        table = new Table();
        table.align(Align.top);
        if (scrollPane!=null){
            scrollPane.remove();
        }
    }

    private void initBackground(){

        // bkg
        imgBkg = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_rank_minigame"));
        // Centers the background on the point (480, 270) by offsetting it by half its size; the
        // table background is placed the same way.
        imgBkg.setPosition(480-imgBkg.getWidth()/2,270-imgBkg.getHeight()/2);

        // close button
        final MyButton btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")){
            @Override
            public void precessClicked() {
                MiniPokerRank.this.onHide();
            }
        };
        // Shrinks the close button to three quarters of its region size, then pins it to the
        // background's top-right corner, 5 units in from the right edge and 3 down from the top.
        btnClose.setSize(btnClose.getWidth()*3/4,btnClose.getHeight()*3/4);
        btnClose.setPosition(imgBkg.getX()+imgBkg.getWidth()-btnClose.getWidth()-5, imgBkg.getY()+imgBkg.getHeight()-btnClose.getHeight()-3);

        // title
        Image imgTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/minipoker_BXH"));
        // The title is centered on x = 480 and placed flush with the top edge of the background.
        imgTitle.setPosition(480-imgTitle.getWidth()/2,
                imgBkg.getY()+imgBkg.getHeight()-imgTitle.getHeight());


        // Adding order sets drawing order: the background goes first, so the title and close
        // button render above it.
        addActor(imgBkg);
        addActor(imgTitle);
        addActor(btnClose);
    }

    private void initTabs(){

        final Group group = new Group();

        Color clrSelected = new Color(217/255f, 147/255f, 68/255f, 1f);
        Color clrNotSelected = new Color(51f/255f, 12f/255f, 0f/255f, 1f);

    }

    private void initTableTitle(){
        bkgTable = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_list_rank"));
        bkgTable.setPosition(480-bkgTable.getWidth()/2, 270-bkgTable.getHeight()/2);
        addActor(bkgTable);


        Image bkgRowTitle = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_row_title"));
        Group grTitle = new Group();
        // The header group sits inside the table background, inset by 1 at the left and at the
        // top.
        grTitle.setPosition(bkgTable.getX()+1,
                bkgTable.getY()+bkgTable.getHeight()-bkgRowTitle.getHeight()-1);
        addActor(grTitle);
        // Stretches the header strip to the table background's width minus the 2 units of inset,
        // one on each side.
        bkgRowTitle.setSize(bkgTable.getWidth()-2, bkgRowTitle.getHeight());

        // These are the header's size after the resize above; data rows and the scroll pane are
        // sized from them.
        wRow = bkgRowTitle.getWidth();
        hRow = bkgRowTitle.getHeight();

        grTitle.addActor(bkgRowTitle);

        Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line1.setSize(1, bkgRowTitle.getHeight());

        Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line2.setSize(1, bkgRowTitle.getHeight());

        Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line3.setSize(1, bkgRowTitle.getHeight());

        Image line4 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
        line4.setSize(1, bkgRowTitle.getHeight());

        // Divider positions as fractions of the row width split it into five columns of 30%, 20%,
        // 15%, 15% and 20%; for a width of 600 the lines fall at 180, 300, 390 and 480, giving
        // columns 180, 120, 90, 90 and 120 wide. createScrollPanel repeats the same fractions so
        // data cells line up under these headings.
        float xLine1 = bkgRowTitle.getWidth()*0.3f;
        float xLine2 = bkgRowTitle.getWidth()*0.5f;
        float xLine3 = bkgRowTitle.getWidth()*0.65f;
        float xLine4 = bkgRowTitle.getWidth()*0.8f;

        line1.setPosition(xLine1, 0);
        line2.setPosition(xLine2,0);
        line3.setPosition(xLine3,0);
        line4.setPosition(xLine4,0);

        grTitle.addActor(line1);
        grTitle.addActor(line2);
        grTitle.addActor(line3);
        grTitle.addActor(line4);

        // Each heading label spans exactly the gap between two dividers and centers its text
        // there; wrapping lets a long heading break onto more lines instead of spilling into the
        // next column, and disabled touch keeps the labels from taking input.
        Label lblTime = new Label(Res.TIME,style);
        lblTime.setWrap(true);
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setWidth(xLine1);
        lblTime.setPosition(0,0);
        lblTime.setFontScale(0.85f);
        lblTime.setAlignment(Align.center);
        grTitle.addActor(lblTime);

        Label lblPlayer = new Label(Res.PLAYER,style);
        lblPlayer.setWrap(true);
        lblPlayer.setTouchable(Touchable.disabled);
        lblPlayer.setWidth(xLine2 - xLine1);
        lblPlayer.setPosition(xLine1,0);
        lblPlayer.setFontScale(0.85f);
        lblPlayer.setAlignment(Align.center);
        grTitle.addActor(lblPlayer);

        Label lblBet = new Label(Res.BET,style);
        lblBet.setWrap(true);
        lblBet.setTouchable(Touchable.disabled);
        lblBet.setWidth(xLine3 - xLine2);
        lblBet.setPosition(xLine2,0);
        lblBet.setFontScale(0.85f);
        lblBet.setAlignment(Align.center);
        grTitle.addActor(lblBet);

        Label lblWin = new Label(Res.WIN,style);
        lblWin.setWrap(true);
        lblWin.setTouchable(Touchable.disabled);
        lblWin.setWidth(xLine4 - xLine3);
        lblWin.setPosition(xLine3,0);
        lblWin.setFontScale(0.85f);
        lblWin.setAlignment(Align.center);
        grTitle.addActor(lblWin);

        Label lblCards = new Label(Res.CARDS,style);
        lblCards.setWrap(true);
        lblCards.setTouchable(Touchable.disabled);
        // The last column has no right divider, so its width is taken as 20% of the row, which
        // ends it at the row's right edge (0.8 + 0.2 = 1).
        lblCards.setWidth(wRow*0.2f);
        lblCards.setPosition(xLine4,0);
        lblCards.setFontScale(0.85f);
        lblCards.setAlignment(Align.center);
        grTitle.addActor(lblCards);

    }

    /**
     * Rebuilds the row list from listTable, one row per item in list order, then creates a new
     * scroll pane over the table below the header.
     */
    public void createScrollPanel(ArrayList<MiniGameItem> listTable)  {

        // Removing the old pane and clearing the table first keeps rows from a previous call from
        // piling up and stops two panes from overlapping.
        if (scrollPane!=null){
            scrollPane.remove();
            table.clear();
        }

        try {


            // Any exception in the loop, including one from a null listTable, is caught below; the
            // pane is still built with whatever rows were added before the failure, so an empty or
            // failed list yields an empty scroll area.
            for(int i=0;i<listTable.size();i++){
                final MiniGameItem item = listTable.get(i);
                Group grRow;
                // row() starts a new table row, so each row group is stacked below the previous
                // one in a single column.
                table.row();
                grRow = new Group();
                grRow.setSize(wRow,hRow);
                grRow.setTouchable(Touchable.disabled);
                Image bkgRow;
                // Even rows get the header's strip image and odd rows an empty Image, giving
                // alternating stripes: rows 0, 2 and 4 are shaded, rows 1, 3 and 5 plain.
                if (i%2==0){
                    bkgRow = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_row_title"));
                }else {
                    bkgRow = new Image();
                }
                bkgRow.setSize(wRow,hRow);
                grRow.addActor(bkgRow);

                Image line1 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line1.setSize(1, hRow);

                Image line2 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line2.setSize(1, hRow);

                Image line3 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line3.setSize(1, hRow);

                Image line4 = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/line_minigame"));
                line4.setSize(1, hRow);

                float xLine1 = wRow*0.3f;
                float xLine2 = wRow*0.5f;
                float xLine3 = wRow*0.65f;
                float xLine4 = wRow*0.8f;

                line1.setPosition(xLine1, 0);
                line2.setPosition(xLine2,0);
                line3.setPosition(xLine3,0);
                line4.setPosition(xLine4,0);

                grRow.addActor(line1);
                grRow.addActor(line2);
                grRow.addActor(line3);
                grRow.addActor(line4);

                // Time, player and cards text is drawn in white and the bet and reward amounts in
                // yellow; both styles are created anew for each row.
                Label.LabelStyle styleWhite = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
                Label.LabelStyle styleYellow = new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW);

                Label lblTime = new Label(item.time,styleWhite);
                lblTime.setWrap(true);
                lblTime.setWidth(xLine1);
                lblTime.setPosition(0,0);
                lblTime.setFontScale(0.8f);
                lblTime.setAlignment(Align.center);
                grRow.addActor(lblTime);

                Label lblPlayer = new Label(item.player,styleWhite);
                lblPlayer.setWrap(true);
                lblPlayer.setWidth(xLine2 - xLine1);
                lblPlayer.setPosition(xLine1,0);
                lblPlayer.setFontScale(0.8f);
                lblPlayer.setAlignment(Align.center);
                grRow.addActor(lblPlayer);

                // Numeric fields are turned into text with String.valueOf before being shown.
                Label lblBet = new Label(String.valueOf(item.bet),styleYellow);
                lblBet.setWrap(true);
                lblBet.setWidth(xLine3 - xLine2);
                lblBet.setPosition(xLine2,0);
                lblBet.setFontScale(0.8f);
                lblBet.setAlignment(Align.center);
                grRow.addActor(lblBet);

                Label lblWin = new Label(String.valueOf(item.moneyReward),styleYellow);
                lblWin.setWrap(true);
                lblWin.setWidth(xLine4 - xLine3);
                lblWin.setPosition(xLine3,0);
                lblWin.setFontScale(0.8f);
                lblWin.setAlignment(Align.center);
                grRow.addActor(lblWin);

                // The cards column shows the text that Res.TYPE_RESULT returns for the item's
                // typeCards value, not the raw value.
                Label lblCards = new Label(Res.TYPE_RESULT.get(item.typeCards),styleWhite);
                lblCards.setWrap(true);
                lblCards.setWidth(wRow*0.2f);
                lblCards.setPosition(xLine4,0);
                lblCards.setFontScale(0.8f);
                lblCards.setAlignment(Align.center);
                grRow.addActor(lblCards);

                table.add(grRow);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // The pane fills the table background below the header: its height is the background
        // height minus one row and the 2 units of inset, and it starts at the background's bottom
        // with the same 1-unit left inset as the header.
        scrollPane.setSize(wRow,bkgTable.getHeight()-hRow-2);
        scrollPane.setPosition(bkgTable.getX()+1,bkgTable.getY());
        scrollPane.setDebug(false);
        addActor(scrollPane);

    }

    /**
     * Checks only the button whose position equals index and unchecks every other one; an index
     * outside the list unchecks them all.
     */
    public void setSelected(int index){
        for(int i=0;i<list.size();i++){
            if (index==i){
                list.get(i).setCheck(true);
            }else {
                list.get(i).setCheck(false);
            }
        }
    }

    /**
     * Public flag mirroring whether the panel is visible; onShow reads it so a repeat call while
     * shown does nothing.
     */
    public boolean isShow = false;
    public void onShow(){
        if (!isShow){
            // Clearing pending actions first stops a running action from changing the panel after
            // the visibility change.
            clearActions();
            setVisible(true);
            isShow = true;
        }
    }

    /**
     * Hides unconditionally, even if already hidden, and resets isShow so the next onShow will
     * run.
     */
    public void onHide(){
        clearActions();
        setVisible(false);
        isShow = false;
    }
}
