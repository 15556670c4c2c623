/*
 * Builds the table-creation panel: a game logo, a Bet row and a Player row with value boxes and
 * arrow buttons, and a create button. Tapping a row's box or arrow opens
 * mainGame.mainScreen.dialogRutTien with that row's range, a field code (0 for bet, 1 for players)
 * and the current value. setMoney and setPlayer store the chosen values and refresh the labels.
 * init must run first to give the bet range and the allowed player counts. The create button sends
 * game ID, room ID, player count and bet through SendData.onCreateTable and shows the waiting
 * dialog.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.RoomStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.MyButton;

public class CreateTable extends Group {

    /**
     * Logo image whose region act replaces every frame to match mainGame.gameID.
     */
    Image logoGame;
    /**
     * minMoney and maxMoney are the bet range handed to the picker dialog; bet and player are the
     * values sent when the table is created. All four stay 0 until init runs.
     */
    int maxMoney, minMoney, bet, player;
    /**
     * Allowed player counts, set by init from the game ID. While they are equal, the player
     * pickers do nothing, which includes the state before init when both are 0.
     */
    int minPlayer, maxPlayer;
    private MainGame mainGame;
    private Label lb_bet, lb_player;

    /**
     * Lays everything out relative to bkg_taoban's size, so the group's width is the background
     * width. roomStage.screen.game must already be set because it is read here.
     */
    public CreateTable(RoomStage roomStage) {
        mainGame = roomStage.screen.game;
        final Image bkg_taoban = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_taoban"));
        setWidth(bkg_taoban.getWidth());
        addActor(bkg_taoban);

        logoGame = new Image(ResourceManager.shared().atlasMain.findRegion("text_pusoydos"));
        logoGame.setPosition(getWidth() / 2 - logoGame.getWidth() / 2, bkg_taoban.getHeight() - 20);
        logoGame.setTouchable(Touchable.disabled);
        addActor(logoGame);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        Image bkg11 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_edittext1"));
        bkg11.setTouchable(Touchable.disabled);
        // The Bet row's bottom edge sits at half the background height; the Player row is stacked
        // directly beneath it with a 1 px gap.
        bkg11.setPosition(getWidth() / 2 - bkg11.getWidth() / 2 - 1, bkg_taoban.getHeight() / 2);
        addActor(bkg11);

        Label lb = new Label("Bet", style);
        lb.setHeight(bkg11.getHeight());
        lb.setPosition(20, bkg11.getY());
        addActor(lb);

        Image bkg12 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_edittext1"));
        bkg12.setTouchable(Touchable.disabled);

        bkg12.setPosition(bkg11.getX(), bkg11.getY() - bkg12.getHeight() - 1);
        addActor(bkg12);

        Label lb1 = new Label("Player", style);
        lb1.setHeight(bkg12.getHeight());
        lb1.setPosition(20, bkg12.getY());
        addActor(lb1);

        Image bkg21 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_edittex2"));
        // Value box right-aligned inside the Bet row with a 5 px inset and centred vertically; the
        // Player box reuses its x.
        bkg21.setPosition(bkg11.getX() + bkg11.getWidth() - bkg21.getWidth() - 5, bkg11.getY() + bkg11.getHeight() / 2 - bkg21.getHeight() / 2);
        addActor(bkg21);
        bkg21.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Range, field code 0 and the current bet are passed; the Player row passes its
                // player range, 1 and the current count.
                mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney, 0, bet);
            }
        });

        Image bkg22 = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_edittex2"));
        bkg22.setPosition(bkg21.getX(), bkg12.getY() + bkg12.getHeight() / 2 - bkg22.getHeight() / 2);
        addActor(bkg22);

        bkg22.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Skipped when only one player count is allowed, as for TONGITS, TONGITSLABAN and
                // PEKWA after init.
                if (minPlayer != maxPlayer) {
                    mainGame.mainScreen.dialogRutTien.onShow(minPlayer, maxPlayer, 1, player);
                }
            }
        });

        MyButton btn_taoban = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_taoban")) {
            @Override
            public void precessClicked() {
                // Game ID, room ID and player count are narrowed to byte, so they pass unchanged
                // only up to 127; bet is sent as a full int.
                SendData.onCreateTable((byte) mainGame.gameID, (byte) mainGame.roomID, (byte) player, bet);
                mainGame.mainScreen.dialogWaitting.onShow();
            }
        };
        btn_taoban.setPosition(getWidth() / 2 - btn_taoban.getWidth() / 2, 15);
        addActor(btn_taoban);


        // The arrow repeats the tap action of the value box in its row. It is added later, so it
        // draws over that box where they overlap.
        MyButton muiten1 = new MyButton(ResourceManager.shared().atlasMain.findRegion("muiten")) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney, 0, bet);
            }
        };
        muiten1.setPosition(bkg11.getX() + bkg11.getWidth() - muiten1.getWidth() - 10, bkg11.getY() + bkg11.getHeight() / 2 - muiten1.getHeight() / 2);
        addActor(muiten1);

        MyButton muiten2 = new MyButton(ResourceManager.shared().atlasMain.findRegion("muiten")) {
            @Override
            public void precessClicked() {
                if (minPlayer != maxPlayer)
                    mainGame.mainScreen.dialogRutTien.onShow(minPlayer, maxPlayer, 1, player);
            }
        };
        muiten2.setPosition(bkg12.getX() + bkg12.getWidth() - muiten2.getWidth() - 10, bkg12.getY() + bkg12.getHeight() / 2 - muiten2.getHeight() / 2);
        addActor(muiten2);

        // At construction bet and player are still 0, so these labels show zero until init or the
        // setters update them.
        lb_bet = new Label(BaseInfo.formatMoneyDetail(bet), style);
        lb_bet.setHeight(bkg21.getHeight());
        lb_bet.setPosition(bkg21.getX(), bkg21.getY());
        lb_bet.setWidth(bkg21.getWidth());
        lb_bet.setAlignment(Align.center);
        lb_bet.setTouchable(Touchable.disabled);
        addActor(lb_bet);


        lb_player = new Label(player + "", style);
        lb_player.setHeight(bkg22.getHeight());
        lb_player.setPosition(bkg22.getX(), bkg22.getY());
        lb_player.setWidth(bkg22.getWidth());
        lb_player.setAlignment(Align.center);
        lb_player.setTouchable(Touchable.disabled);
        addActor(lb_player);
    }

    /**
     * Stores the bet used by the create request and shows it with formatMoneyDetail; init shows
     * the starting bet with formatMoney instead.
     */
    public void setMoney(int bet) {
        this.bet = bet;
        lb_bet.setText(BaseInfo.formatMoneyDetail(bet) + "");
    }

    public void setPlayer(int player) {
        this.player = player;
        lb_player.setText(player + "");
    }

    /**
     * Picks the logo region from mainGame.gameID on every frame, so the logo follows a game change
     * without an explicit refresh. IDs not in the switch keep the PUSOYDOS logo.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        String name = "text_pusoydos";
        switch (mainGame.gameID) {
            case GameID.TONGITS:
                name = "text_tongits";
                break;
            case GameID.PUSOYDOS:
                name = "text_pusoydos";
                break;
            case GameID.TONGITSLABAN:
                name = "text_tongits_laban";
                break;
            case GameID.LUCKY9:
                name = "text_lucky";
                break;
            case GameID.PEKWA:
                name = "text_pekwa";
                break;
        }
        logoGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion(name)));
    }

    /**
     * Resets the form for a game: bet starts at minMoneys and the player count at the game's
     * maximum. It runs later on the render thread, so fields read right after the call still hold
     * the old values. The switch uses idGame, not mainGame.gameID, and an ID not listed keeps the
     * previous player range.
     */
    public void init(final int idGame, final int minMoneys, final int intMaxmoneys) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                CreateTable.this.minMoney = minMoneys;
                CreateTable.this.maxMoney = intMaxmoneys;
                bet = minMoney;
                lb_bet.setText(BaseInfo.formatMoney(bet));
                // For example, a LUCKY9 init with minMoneys 100 leaves bet 100, player 5 and a
                // picker range of 2 to 5. PEKWA fixes player at 4, so its pickers stay inert.
                switch (idGame) {
                    case GameID.PUSOYDOS:
                        CreateTable.this.minPlayer = 3;
                        CreateTable.this.maxPlayer = 4;
                        break;
                    case GameID.PEKWA:
                        CreateTable.this.minPlayer = 4;
                        CreateTable.this.maxPlayer = 4;
                        break;
                    case GameID.TONGITS:
                        CreateTable.this.minPlayer = 3;
                        CreateTable.this.maxPlayer = 3;
                        break;
                    case GameID.TONGITSLABAN:
                        CreateTable.this.minPlayer = 3;
                        CreateTable.this.maxPlayer = 3;
                        break;
                    case GameID.LUCKY9:
                        CreateTable.this.minPlayer = 2;
                        CreateTable.this.maxPlayer = 5;
                        break;
                }
                player = maxPlayer;
                lb_player.setText(player + "");
            }
        });
    }
}
