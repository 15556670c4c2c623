/*
 * Builds a mini poker help popup: a full-screen backdrop that hides the popup when clicked, a
 * centred panel, and two tab buttons that switch between a prize-guide image and a scrollable,
 * wrapped text label filled through setLblGuide. Every tab switch goes through
 * setPrizeGuideTabSelect, which updates both tabs' checked states, the visibility of the two
 * content views and isPrizeGuideSelected together. onShow and onHide change visibility only when
 * isShow says the state differs.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

public class MiniPokerGuide  extends Group{

    private Image bg, bgGuide, guide;
    private Label lblGuide;
    private MyButton btnClose;
    /**
     * isShow starts false even though a new Group is visible, so onHide does nothing until onShow
     * has run once.
     */
    private boolean isShow = false;
    private ScrollPane scrollPane;
    private Image  bgHowToPlay;

    private MyRadioButton1 btnPrizeGuide, btnHowToPlay;
    private boolean isPrizeGuideSelected;

    public MiniPokerGuide(MainScreen mainScreen) {

        bg = new Image(ResourceManager.shared().atlasTayo.findRegion("taixiu/box 2"));
        // The backdrop is the atlas region enlarged by a third in each dimension; for example,
        // 720x405 becomes 960x540.
        bg.setSize(bg.getWidth() * 4 / 3, bg.getHeight() * 4 / 3);

        addActor(bg);

        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });

        bgGuide = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_guide"));
        // Centres the panel on the point (480, 270).
        bgGuide.setPosition(480 - bgGuide.getWidth() / 2, 270 - bgGuide.getHeight() / 2);
        addActor(bgGuide);

        guide = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/mini_guide"));
        // The prize-guide image is centred horizontally and sits 30 units above the panel's bottom
        // edge.
        guide.setPosition(bgGuide.getX() + (bgGuide.getWidth() - guide.getWidth()) / 2, bgGuide.getY() + 30);
        addActor(guide);

        lblGuide = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lblGuide.setAlignment(Align.center | Align.left);

        btnClose = new MyButton(ResourceManager.shared().atlasTayo.findRegion("taixiu/ic_close_minigame")) {
            @Override
            public void precessClicked() {
                onHide();
            }
        };

        // Shrinks the close button to three quarters, then pins its top-right corner 5 units from
        // the panel's right edge and 3 from its top.
        btnClose.setSize(btnClose.getWidth() * 3 / 4, btnClose.getHeight() * 3 / 4);
        btnClose.setPosition(bgGuide.getX() + bgGuide.getWidth() - btnClose.getWidth() - 5, bgGuide.getY() + bgGuide.getHeight() - btnClose.getHeight() - 3);
        addActor(btnClose);
        // The close button is laid out but hidden, so a backdrop click is the shown way to close
        // the popup.
        btnClose.setVisible(false);

        scrollPane = new ScrollPane(lblGuide);
        float widthScrollPane = bgGuide.getWidth() - 60;
        // The width leaves 30 units on each side, matching the x offset of 30 below; the height
        // leaves room for the close button plus 50 units of margin.
        float heightScrollPane = bgGuide.getHeight() - btnClose.getHeight() - 50;
        scrollPane.setSize(widthScrollPane, heightScrollPane);
        scrollPane.setPosition(bgGuide.getX() + 30, bgGuide.getY() + 40);
        // Only vertical scrolling is allowed, so long guide text wraps and scrolls down.
        scrollPane.setScrollingDisabled(true, false);

        bgHowToPlay = new Image(ResourceManager.shared().atlasTayo.findRegion("minipoker/bg_how_to_play"));
        bgHowToPlay.setPosition(scrollPane.getX() + (scrollPane.getWidth() - bgHowToPlay.getWidth()) / 2, scrollPane.getY() + (scrollPane.getHeight() - bgHowToPlay.getHeight()) / 2);
        // Added before the scroll pane, so it is drawn beneath the guide text.
        addActor(bgHowToPlay);

        lblGuide.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblGuide.setPosition(60 , 0);
        lblGuide.setWrap(true);
        addActor(scrollPane);

        btnPrizeGuide = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/btn_select_tab"),
                ResourceManager.shared().atlasTayo.findRegion("minipoker/btn_unselect_tab"),
                "Prize Guide",
                ResourceManager.shared().fontbutton,
                Color.WHITE,
                Color.WHITE
        ) {
            @Override
            public void onCheckedChangeListener() {
                if (isPrizeGuideSelected) {
                    setPrizeGuideTabSelect(true);
                } else {
                    setPrizeGuideTabSelect(false);
                }
            }

        };

        // Centres the pair of tabs, which are two button widths wide, and lets them straddle the
        // panel's top edge by half a button height; e.g. a 700-wide panel with 150-wide tabs puts
        // this one 200 units in.
        btnPrizeGuide.setPosition(bgGuide.getX() + (bgGuide.getWidth() - btnPrizeGuide.getWidth() * 2) / 2, bgGuide.getY() + bgGuide.getHeight() - btnPrizeGuide.getHeight() / 2);
        addActor(btnPrizeGuide);

        btnHowToPlay = new MyRadioButton1(ResourceManager.shared().atlasTayo.findRegion("minipoker/btn_select_tab"),
                ResourceManager.shared().atlasTayo.findRegion("minipoker/btn_unselect_tab"),
                "How to play",
                ResourceManager.shared().fontbutton,
                Color.WHITE,
                Color.WHITE
        ) {
            @Override
            public void onCheckedChangeListener() {
                if (isPrizeGuideSelected) {
                    setPrizeGuideTabSelect(true);
                } else {
                    setPrizeGuideTabSelect(false);
                }
            }

        };
        // Placed directly to the right of the Prize Guide tab, on the same baseline.
        btnHowToPlay.setPosition(btnPrizeGuide.getX() + btnPrizeGuide.getWidth(), btnPrizeGuide.getY());
        addActor(btnHowToPlay);
        // Starts on the prize guide; the call below then leaves isPrizeGuideSelected false.
        isPrizeGuideSelected =true;
        setPrizeGuideTabSelect(true);
    }

    // isPrizeGuideSelected holds the tab to show on the next tab click
    private void setPrizeGuideTabSelect(boolean check) {
        // true checks Prize Guide and shows the prize image; false checks How to play and shows
        // the scroll pane and its background.
        btnPrizeGuide.setCheck(check);
        btnHowToPlay.setCheck(!check);
        guide.setVisible(check);
        scrollPane.setVisible(!check);
        bgHowToPlay.setVisible(!check);
        isPrizeGuideSelected = !check;
    }


    /**
     * The text lands in the wrapped label inside the scroll pane, which is visible only on the How
     * to play tab.
     */
    public void setLblGuide(String guide) {
        this.lblGuide.setText(guide);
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
