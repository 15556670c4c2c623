/*
 * Lays out a mini-game panel centred on the point (480, 270), with a background, a centre icon, a
 * poker button on the left and a hidden dice button on the right, each with a label below it.
 * onShow and onHide switch visibility, and isShow makes repeat calls do nothing. The poker button
 * hides the panel, adds the screen's miniPoker to the current stage and asks the server for the
 * bet list and a first dial. The dice button hides the panel and, on a menu stage, opens the
 * menu's taixiu.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.MenuStage;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.utils.MyButton;

public class MiniGameZone extends Group {
    public Image    bgGameZone, imgMinigame, imgDice, imgPoker;
    public MyButton btnTaiXiu, btnPoker;

    private CasinoStage    cs;
    private Label          lblTaiXiu, lblPoker;
    private Label.LabelStyle style;
    public boolean         isShow;
    private MainScreen     screen;

    public MiniGameZone(MainScreen screen) {
        this.screen = screen;
        // Starts false, so onHide does nothing until onShow has run once.
        isShow = false;
        init();
    }

    private void init() {
        bgGameZone = new Image(ResourceManager.shared().atlasTayo.findRegion("bg_zone_minigame"));
        imgMinigame = new Image(ResourceManager.shared().atlasTayo.findRegion("ic_minigame_small"));

        btnPoker = new MyButton(ResourceManager.shared().atlasTayo.findRegion("ic_poker")) {
            @Override
            public void precessClicked() {
                MiniGameZone.this.onHide();
                // The miniPoker actor is added to whichever stage is current when the click
                // happens.
                MiniGameZone.this.screen.currenStage.addActor(MiniGameZone.this.screen.miniPoker);
                SendData.onGetMiniPokerListBet();
                // Sent after the bet-list request, with zero for both arguments.
                SendData.onDialMiniPoker(0, 0L);
            }
        };

        btnTaiXiu = new MyButton(ResourceManager.shared().atlasTayo.findRegion("ic_dice")) {
            @Override
            public void precessClicked() {
                MiniGameZone.this.onHide();
                // Only a MenuStage opens the menu's taixiu; on any other stage the click just
                // hides this panel.
                if (MiniGameZone.this.screen.currenStage instanceof MenuStage) {
                    MiniGameZone.this.screen.menu.taixiu.onShow();
                }
                else if (MiniGameZone.this.screen.currenStage instanceof CasinoStage) {
                }
            }
        };
        // Disable
        btnTaiXiu.setVisible(false);

        style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblPoker = new Label("MINI POKER", style);
        lblTaiXiu = new Label("ODD OR EVEN", style);
        // Disable
        lblTaiXiu.setVisible(false);

        bgGameZone.setPosition(480f - bgGameZone.getWidth() / 2, 270f - bgGameZone.getHeight() / 2);
        imgMinigame.setPosition(480f - imgMinigame.getWidth() / 2, 270f - imgMinigame.getHeight()
                / 2);

        // The gap between the background's edge and the icon's edge on each side; each side button
        // is centred in it. For example, a 600 wide background and a 200 wide icon give 200, so
        // the poker button is centred 100 units in from the left edge.
        float distance = (bgGameZone.getWidth() / 2 - imgMinigame.getWidth() / 2);

        btnTaiXiu.setPosition(imgMinigame.getX() + imgMinigame.getWidth()
                + (distance / 2 - btnTaiXiu.getWidth() / 2), 270f - btnTaiXiu.getHeight() / 2);

        btnPoker.setPosition(bgGameZone.getX() + (distance / 2 - btnPoker.getWidth() / 2), 270f
                - btnPoker.getHeight() / 2);
        // Shrinks the button after it is positioned, so its bottom-left corner stays put and its
        // centre moves slightly left and down.
        btnPoker.setSize(btnPoker.getWidth() * 95 / 100, btnPoker.getHeight() * 95 / 100);

        lblPoker.setFontScale(0.6f);
        lblTaiXiu.setFontScale(0.6f);

        // Centres the label under the button, then moves it 30 units right and sets its top 5
        // units above the button's bottom.
        lblPoker.setPosition(btnPoker.getX()
                - (lblPoker.getWidth() / 2 - btnPoker.getWidth() / 2) + 30f, btnPoker.getY()
                - lblPoker.getHeight() + 5f);
        lblTaiXiu.setPosition(btnTaiXiu.getX()
                - (lblTaiXiu.getWidth() / 2 - btnTaiXiu.getWidth() / 2) + 20f, btnTaiXiu.getY()
                - lblTaiXiu.getHeight() + 5f);

        // Adding order sets drawing order, so the background goes first and the labels draw on
        // top.
        addActor(bgGameZone);
        addActor(imgMinigame);
        addActor(btnTaiXiu);
        addActor(btnPoker);
        addActor(lblPoker);
        addActor(lblTaiXiu);
    }

    public void onShow() {
        if (!isShow) {
            // Stops any running actions before the visibility flips.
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
