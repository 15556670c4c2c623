/*
 * Receives server messages through the IChatListener callbacks and turns each one into changes to
 * the BaseInfo singleton, to MainGame's room and table lists and to the MainScreen stages and
 * dialogs. The constructor registers ProcessHandler with NetworkUtil and hands this listener to
 * ProcessHandler, PHandler, TLMNHandler and XiToHandler. Most callbacks read fields from
 * message.reader() in a fixed order that has to match the order the server wrote them in; one read
 * too many or too few shifts every later field. In-table events are forwarded to
 * mainScreen.curentCasino. onGameID decides which second handler ProcessHandler uses and which
 * card style Card draws, so it must run before any game-specific traffic arrives.
 */
package com.game.casino.philippinegame.clientserver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.AlertMess;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.components.GiftInfo;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogEvent2;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.MiniGameItem;
import com.game.casino.philippinegame.objects.MiniPokerItem;
import com.game.casino.philippinegame.objects.RoomInfo;
import com.game.casino.philippinegame.objects.TaiXiuInfo;
import com.game.casino.philippinegame.objects.TaiXiuItem;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.MenuStage;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.base.HasMasterStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.ItemType;
import com.game.casino.philippinegame.statics.Res;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class ListernerServer implements IChatListener {

    /**
     * Root game object shared by every callback. Through it they reach the screen, the room and
     * table lists, roomID and gameID, and the dialog callbacks below capture it.
     */
    MainGame mainGame;

    /**
     * Called once from the constructor. It connects the network layer to ProcessHandler and points
     * all four handler classes at this instance, so no callback can arrive before construction
     * finishes.
     */
    public void initConnect() {
        NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
        ProcessHandler.setListenner(this);
        PHandler.setListenner(this);
        TLMNHandler.setListenner(this);
        XiToHandler.setListenner(this);
    }

    public ListernerServer(MainGame mainGame) {
        this.mainGame = mainGame;
        initConnect();

    }

    /**
     * Checks a length prefix read from the wire before an array is sized from it. A negative size,
     * or one larger than message.reader().available(), throws IOException, which the callers'
     * catch blocks then absorb. Example: a prefix of 52 with 30 bytes available throws, while 13
     * with 30 available is returned unchanged.
     */
    private static int checkLength(Message message, int size) throws IOException {
        if (size < 0 || size > message.reader().available()) {
            throw new IOException("Invalid length: " + size);
        }
        return size;
    }

    @Override
    public void onDisConnect() {
        mainGame.mainScreen.dialogWaitting.onHide();
        // The cleanup lives in the dismiss callback, so hidden dialogs, the stopped countdown
        // sound, the switch to LOGIN and the closed connection all wait until the player
        // acknowledges the message.
        mainGame.mainScreen.dialogConfirm.onShowDCN("Network disconnected!", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                mainGame.mainScreen.hideAllDialog();
                BaseInfo.gI().media_countdown.stop();
                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                NetworkUtil.GI().close();
            }
        });
    }

    /**
     * A failed connection attempt gets no reaction in this class. Only a dropped connection,
     * through onDisConnect, changes the screen.
     */
    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onLoginSuccess(Message msg) {
        try {
            // The read order is forum link, nick, VIP-event flag, one skipped byte, then
            // lucky-number flag. Each flag is true only when its byte equals 1.
            Res.linkForum = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.isEventVipLevel = msg.reader().readByte() == 1 ? true : false;
            // The value is discarded, but reading it keeps the stream aligned for the lucky-number
            // flag that follows.
            msg.reader().readByte();
            BaseInfo.gI().mainInfo.isEventLuckyNumber = msg.reader().readByte() == 1 ? true : false;
            // The lucky-number entry is shown or hidden on both the menu and the room common
            // groups, so the two screens agree.
            mainGame.mainScreen.menu.commonGroup.setLuckyNumberVisible(BaseInfo.gI().mainInfo.isEventLuckyNumber);
            mainGame.mainScreen.room.commonGroup.setLuckyNumberVisible(BaseInfo.gI().mainInfo.isEventLuckyNumber);
            System.out.println("Is Event LuckyNumber:  " + BaseInfo.gI().mainInfo.isEventLuckyNumber);
            System.out.println("Is Event VipLevel:  " + BaseInfo.gI().mainInfo.isEventVipLevel);
            // Both requests go out only after the nick has been stored above.
            SendData.onGetFriendList();
            SendData.onGetListSkull();
            //gui yeu cau request list skull

        } catch (Exception e) {

        }

        // These calls sit outside the try, so the waiting dialog closes, the MENU stage opens and
        // GCM is set up even when a field above failed to read and the empty catch swallowed the
        // error.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
        mainGame.ui.initGCM();
    }

    @Override
    public void onLoginFail(int id, String info) {
        // Same pattern as the other failure callbacks: close the waiting dialog first, then show
        // the server's text in the confirm dialog.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    /**
     * The room count is a signed byte. The client joins the first room in the list automatically,
     * storing its id in roomID before sending the join request. With no room, nothing is joined
     * and the waiting dialog closes.
     */
    @Override
    public void onListRoom(Message message) {
        try {
            int len = message.reader().readByte();
            // The list is cleared before parsing. If a read fails partway, only the rooms read so
            // far remain, and the waiting dialog is left open because the catch only prints.
            mainGame.listRoom.clear();
            for (int i = 0; i < len; i++) {
                RoomInfo r = new RoomInfo();
                r.nameRoom = message.reader().readUTF();
                // Room ids are read as one byte here and cast back to byte for reSetRoom below.
                r.idRoom = message.reader().readByte();
                r.minMoney = message.reader().readInt();
                r.maxMoney = message.reader().readInt();
                mainGame.listRoom.add(r);
            }
            if (mainGame.listRoom.isEmpty()) {
                mainGame.mainScreen.dialogWaitting.onHide();
                return;
            }
            int idRoom = mainGame.listRoom.get(0).idRoom;
            mainGame.roomID = idRoom;
            SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick, idRoom);
            // The room screen is updated after the join request has been sent, using the id just
            // stored in roomID and the current gameID.
            mainGame.mainScreen.room.setInfoRoom();
            mainGame.mainScreen.room.reSetRoom((byte) idRoom);
            mainGame.mainScreen.room.setGameId(mainGame.gameID);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onListTable(int totalTB, Message message) {
        // Each record is 18 bytes: short id, byte status, byte user count, byte lock, three ints
        // (money, needMoney, maxMoney) and byte maxUser. totalTB comes from the caller, not from
        // this message.
        mainGame.listTable.clear();
        for (int i = 0; i < totalTB; i++) {
            // The try wraps a single record. A failed read skips only that record's add, and the
            // loop still runs through the full totalTB count.
            try {
                TableItem ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                ctb.lock = message.reader().readByte();
                ctb.money = message.reader().readInt();
                ctb.needMoney = message.reader().readInt();
                ctb.maxMoney = message.reader().readInt();
                ctb.maxUser = message.reader().readByte();
                mainGame.listTable.add(ctb);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        ///group scoll  qua list bet

        ArrayList<TableItem> temp = new ArrayList<TableItem>();
        // The filter below keeps every occupied table but only the first MAX empty tables per
        // stake: dem5 counts empty tables with maxUser under 10 and dem9 counts those with maxUser
        // exactly 10. Both counters reset whenever the stake (money) changes from the previous
        // table, so the filter relies on the server sending tables grouped by stake.
        int dem5 = 0, dem9 = 0,
                MAX = 2;
        if (mainGame.gameID == GameID.PUSOYDOS || mainGame.gameID == GameID.TONGITS || mainGame.gameID == GameID.TONGITSLABAN) {
            MAX = 2;
        }
        // muccuoc starts at the first table's stake, so the first group is counted without a
        // reset. With an empty list it is 0 and the loop does not run.
        int muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // Occupied tables are always kept. A stake change on an occupied table still
                // resets both counters, so the next empty tables at the new stake start a fresh
                // quota.
                if (mainGame.listTable.get(i).nUser != 0) {
                    temp.add(mainGame.listTable.get(i));
                    if (mainGame.listTable.get(i).money != muccuoc) {
                        dem5 = 0;
                        dem9 = 0;
                    }
                    muccuoc = mainGame.listTable.get(i).money;
                } else {
                    // Example with MAX 2: three empty tables at stake 100 with maxUser 4 give dem5
                    // = 1, 2, 3, so the first two are kept and the third is dropped.
                    if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 10) {
                        dem5++;
                        if (dem5 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 10) {
                        dem9++;
                        if (dem9 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    } else {
                        // Reached for an empty table at a new stake, or for an empty table at the
                        // current stake with maxUser above 10. The first case resets the counters
                        // and applies the quota. The second matches no inner branch, so that table
                        // is never kept.
                        if (mainGame.listTable.get(i).money != muccuoc) {
                            dem5 = 0;
                            dem9 = 0;
                            if (mainGame.listTable.get(i).maxUser < 10) {
                                dem5++;
                                if (dem5 <= MAX) {
                                    temp.add(mainGame.listTable.get(i));
                                    muccuoc = mainGame.listTable.get(i).money;
                                }
                            } else if (mainGame.listTable.get(i).maxUser == 10) {
                                dem9++;
                                if (dem9 <= MAX) {
                                    temp.add(mainGame.listTable.get(i));
                                    muccuoc = mainGame.listTable.get(i).money;
                                }
                            }
                        }
                        // muccuoc follows every table that reaches this branch, kept or not, so
                        // the next table is compared against this stake.
                        muccuoc = mainGame.listTable.get(i).money;
                    }
                }
            } catch (Exception e) {
            }
        }
        // The filtered copy replaces the full list in place, so later readers of listTable see
        // only the kept tables.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(temp);


        ///group scoll  =========================end
        mainGame.mainScreen.dialogWaitting.onHide();
        // Gdx.app.postRunnable runs the stage switch and the scroll-pane build on the libGDX
        // render thread, after this callback returns. That is also after the waiting dialog has
        // been hidden above.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
                mainGame.mainScreen.room.createScollPane(mainGame.listTable);
            }
        });


    }

    @Override
    public void onJoinGame(Message message) {

        // Both calls read from the same message: the game id byte or bytes come first and the room
        // list follows. Swapping the calls would misread both.
        onGameID(message);
        onListRoom(message);
    }

    @Override
    public void onUserJoinTable(int tbid, String nick, byte pos, int money, byte gender, int folowmoney, short idAvatar) {
        // The server slot is written to both posServer and pos. setPlayerInfo also receives seat
        // 0's serverPos as its second argument.
        PlayerInfo pl = new PlayerInfo();
        pl.name = nick;
        pl.money = money;
        pl.posServer = pos;
        pl.pos = pos;
        pl.gender = gender;
        pl.folowMoney = folowmoney;
        pl.idAvatar = idAvatar;
        mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
    }

    @Override
    public void onUserExitTable(int idTb, String master, String nick) {
        // The local player leaving is told apart from someone else leaving only by comparing the
        // nick with the stored own nick.
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            // isExit is set before resetData runs. The screen then goes back to whatever backState
            // holds, not to a fixed stage.
            mainGame.mainScreen.curentCasino.isExit = true;
            mainGame.mainScreen.curentCasino.resetData();
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
        } else {// nguoi khac thoat
            try {
                // For another player, the master name sent with the exit is applied after the
                // removal, so a departing host is replaced in the same step.
                mainGame.mainScreen.curentCasino.removePlayer(nick);
                mainGame.mainScreen.curentCasino.masterID = master;
                mainGame.mainScreen.curentCasino.setMaster(master);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onJoinRoomFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onJoinTableSuccess(Message message) {
        // A numberPlayer value of 9 selects layout variant 1 and every other value selects variant
        // 0. The layout is chosen before the message is forwarded to curentCasino.
        if (BaseInfo.gI().numberPlayer == 9) {
            mainGame.mainScreen.setCasino(mainGame.gameID, 1);
        } else {
            mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        }
        mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
    }

    @Override
    public void onJoinTableFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onProfile(Message msg) {
        try {

            // Profile fields are read in a fixed order that must match the server: nick, money,
            // avatar id as a short, display name, gender byte, three strings, four counters,
            // last-login string and the can-change-name flag.
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.money = msg.reader().readInt();
            System.out.println("MONEY ON PROFILE: " + BaseInfo.gI().mainInfo.money);
            BaseInfo.gI().mainInfo.idAvatar = msg.reader().readShort();

            BaseInfo.gI().mainInfo.name = msg.reader().readUTF();
            // Only the value 1 maps to MALE; every other byte, including 0 and negatives, maps to
            // FEMALE.
            if (msg.reader().readByte() == 1) {
                BaseInfo.gI().mainInfo.gender = ConstantString.MALE;
            } else {
                BaseInfo.gI().mainInfo.gender = ConstantString.FEMALE;
            }
            BaseInfo.gI().mainInfo.birthday = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.address = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.status = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soLanThang = msg.reader().readInt();
            BaseInfo.gI().mainInfo.soLanThua = msg.reader().readInt();
            BaseInfo.gI().mainInfo.soTienMax = msg.reader().readInt();
            BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
            BaseInfo.gI().mainInfo.LanDangNhapCuoi = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.canChangeName = msg.reader().readBoolean();

            // The warehouse list is rebuilt from scratch on every profile message, so items
            // missing from the message disappear locally.
            BaseInfo.gI().mainInfo.listItem.clear();

            // Each item entry is a short id followed by an int count. The item's other details
            // come from Group_Shop.getInfoItem.
            short size = msg.reader().readShort();
            for (int i = 0; i < size; i++) {
                int id = msg.reader().readShort();
                PlayerItemInfo info = Group_Shop.getInfoItem(id);
                info.num = msg.reader().readInt();

                // Item 31's count also sets the remaining spin count on eventRotation, cast to
                // short, so onBuyAvatar and onRotationEvent see the same number after a profile
                // refresh.
                if (id == 31) {
                    mainGame.eventRotation.numRotationLeft = (short) info.num;
                }
                BaseInfo.gI().mainInfo.listItem.add(info);
            }
            // These three fields follow the item list, so a wrong item count would misread the VIP
            // values and the privacy string.
            BaseInfo.gI().mainInfo.moneyVip = msg.reader().readInt();
            BaseInfo.gI().mainInfo.vipLevel = msg.reader().readInt();
            BaseInfo.gI().mainInfo.privacy = msg.reader().readUTF();
            System.out.println("PRIVACY: " + BaseInfo.gI().mainInfo.privacy);
            // The shop's warehouse view is refreshed only when every read succeeded; an
            // IOException skips it.
            mainGame.mainScreen.dialog_shop.setListWarehouse(BaseInfo.gI().mainInfo.listItem);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStartFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
        // The start button is shown again only on stages that have a master; other casino types
        // just get the message.
        if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
            ((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);
        }
    }

    @Override
    public void onStartSuccess(Message message) {
        try {
            // The hand comes as an int length checked by checkLength, then that many raw card
            // bytes.
            int size = checkLength(message, message.reader().readInt());
            byte[] c = new byte[size];
            message.reader().read(c, 0, size);
            int[] cardHand = new int[c.length];
            // Each card byte is widened to int with its sign kept, so a byte of -1 becomes -1, not
            // 255.
            for (int i = 0; i < c.length; i++) {
                cardHand[i] = c[i];
            }
            // The count of names currently playing is a single signed byte, followed by one UTF
            // string per name.
            int size1 = message.reader().readByte();
            String[] playingName = new String[size1];
            for (int i = 0; i < size1; i++) {
                playingName[i] = message.reader().readUTF();
            }

            mainGame.mainScreen.curentCasino.startTableOk(cardHand, message, playingName);
            // Both flags are set after startTableOk, so the casino stage's own start handling runs
            // while they still hold their previous values.
            mainGame.mainScreen.curentCasino.isStart = true;
            mainGame.mainScreen.curentCasino.isPlaying = true;


        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStartForView(Message message) {
        try {
            // Spectators receive only the list of playing names, without a hand. Any read error is
            // swallowed and nothing is forwarded.
            int size1 = message.reader().readByte();
            String[] playingName = new String[size1];
            for (int i = 0; i < size1; i++) {
                playingName[i] = message.reader().readUTF();
            }
            mainGame.mainScreen.curentCasino.onStartForView(playingName);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSetTurn(Message message) {
        try {
            // Only the nick is read here. The rest of the message is passed on, so setTurn
            // continues reading from the current position.
            String nick = message.reader().readUTF();
            mainGame.mainScreen.curentCasino.setTurn(nick, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFireCard(String nick, String turnname, int[] card, short att) {
        mainGame.mainScreen.curentCasino.onFireCard(nick, turnname, card, att);
        System.out.println("NICK: " + nick + " TURNNAME: " + turnname + "  CARD: " + card + " ATT: " + att);
    }

    @Override
    public void onFireCardFail() {
        mainGame.mainScreen.curentCasino.onFireCardFail();
    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {
        mainGame.mainScreen.curentCasino.onGetCardNoc(nick, card);
    }

    @Override
    public void onEatCardSuccess(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onEatCardSuccess(from, to, card);
    }

    @Override
    public void onBalanceCard(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onBalanceCard(from, to, card);
    }

    @Override
    public void onReady(Message message) {
        try {
            // A sound from BaseInfo is played for every ready message, before the content is
            // parsed.
            BaseInfo.gI().start6Audio();
            // A leading short is read and discarded before the count of nick and ready pairs.
            message.reader().readShort();
            int totalReady = message.reader().readByte();
            for (int i = 0; i < totalReady; i++) {
                String nick = message.reader().readUTF();
                boolean ready = message.reader().readBoolean();
                // getPlayer returns -1 for a nick that has no seat here. That entry then only
                // affects the local buttons below if it is the own nick.
                int pl = mainGame.mainScreen.curentCasino.getPlayer(nick);
                if (pl != -1) {
                    mainGame.mainScreen.curentCasino.players[pl].setReady(ready);
                    // A player who turns ready has their displayed hand cleared, which removes the
                    // previous round's cards.
                    if (ready) {
                        mainGame.mainScreen.curentCasino.players[pl].cardHand.removeAllCard();
                    }
                }
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    // This branch checks currenStage, while the seat updates above go through
                    // curentCasino.
                    if (mainGame.mainScreen.currenStage instanceof HasMasterStage) {
                        // Not ready puts the ready label back on the button; ready hides the
                        // button.
                        if (!ready) {
                            ((HasMasterStage) mainGame.mainScreen.currenStage).btn_sansang.setText(Res.TXT_SANSANG);
                        } else {
                            ((HasMasterStage) mainGame.mainScreen.currenStage).btn_sansang.setVisible(false);
                        }
                    }

                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttachCard(String from, String to, byte index, int[] cards, int[] cardsgui) {
        mainGame.mainScreen.curentCasino.onAttachCard(from, to, index, cards, cardsgui);
    }

    @Override
    public void onAllCardPlayerFinish(Message message) {
        try {
            // The layout is nick, an int length checked by checkLength, then that many card bytes,
            // widened with their sign kept as in onStartSuccess.
            String nick = message.reader().readUTF();
            int size = checkLength(message, message.reader().readInt());
            byte[] c = new byte[size];
            message.reader().read(c, 0, size);
            int[] card = new int[c.length];
            for (int i = 0; i < c.length; i++) {
                card[i] = c[i];
            }
            mainGame.mainScreen.curentCasino.allCardFinish(nick, card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message message) {
        mainGame.mainScreen.curentCasino.onFinishGame(message);
    }

    @Override
    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
        mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
    }

    @Override
    public void onEatCardFail() {
        mainGame.mainScreen.curentCasino.onEatCardFail();
    }

    @Override
    public void onInvite(String nickInvite, final byte gameid, final short roomid, final short tblid, int money, final int minMoney, final int maxMoney) {
        // Unknown game ids leave gameName empty, and the invitation text is still built with it.
        String gameName = "";
        switch (gameid) {
            case GameID.TONGITS:
                gameName = Res.TONGITS;
                break;
            case GameID.PUSOYDOS:
                gameName = Res.PUSOYDOS;
                break;
            case GameID.TONGITSLABAN:
                gameName = Res.TONGITSLABAN;
                break;
            case GameID.LUCKY9:
                gameName = Res.LUCKY9;
                break;
            case GameID.PEKWA:
                gameName = Res.PEKWA;
                break;
            default:
                break;
        }
        // Invitations are shown only when the player's accept-invites setting is on; otherwise
        // they are dropped without a reply.
        if (BaseInfo.gI().isNhanLoiMoiChoi) {
            mainGame.mainScreen.dialogConfirm.onShow(nickInvite + " invites you to game " + gameName + ",  with betting rate of " + BaseInfo.formatMoneyDetail(money) + ", Do you accept the invitation?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    // On accept the invite's minimum money is stored first. The accept request,
                    // sent with -1, goes out only when maxMoney is -1, and the waiting dialog is
                    // hidden in every case right after.
                    BaseInfo.gI().moneyNeedTable = minMoney;
                    if (maxMoney == -1) {
                        SendData.onAcceptInviteFriend(gameid, roomid, tblid, -1);
                        mainGame.mainScreen.dialogWaitting.onShow();
                    }
                    mainGame.mainScreen.dialogWaitting.onHide();
                }
            });
        }
    }

    @Override
    public void onRegSuccess(Message msg) {
        try {
            mainGame.mainScreen.dialogWaitting.onHide();
            // Two strings are read and captured for the dialog: the message text and the
            // destination handed to ui.onSendSMS.
            final String sms = msg.reader().readUTF();
            final String ds = msg.reader().readUTF();
            // Nothing is sent unless the player confirms; dismissing the dialog another way leaves
            // the registration pending.
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để đăng ký tài khoản, bạn có đồng ý không?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    mainGame.ui.onSendSMS(sms, ds);
                }
            });

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRegFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);

    }

    @Override
    public void onKickOK() {
    }

    @Override
    public void onSysKick() {
    }

    @Override
    public void onChatMessage(String nick, String msg, boolean out) {
        // Only nick and text are forwarded; the out flag is not passed on.
        mainGame.mainScreen.curentCasino.onMsgChat(nick, msg);
    }

    @Override
    public void onUpdateVersion(final String version, final String link, String decription) {
        // close the connection before showing the dialog
        NetworkUtil.GI().close();
        // The screen returns to LOGIN before the dialog opens, so the link can only be opened from
        // the login screen.
        mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
        mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                // The link is opened with Gdx.net.openURI when the player confirms.
                Gdx.net.openURI(link);
            }
        });

    }

    @Override
    public void onUpdateProfile(int code, String info) {
    }

    @Override
    public void onInboxMessage(Message message) {
        try {
            // Each entry is an int id, sender, time string, body and a read-state byte. The count
            // is a signed byte, so at most 127 entries fit.
            ArrayList<MessInfo> homThu = new ArrayList<>();
            int total = message.reader().readByte();
            for (int i = 0; i < total; i++) {
                MessInfo info = new MessInfo();
                info.id = message.reader().readInt();
                info.guitu = message.reader().readUTF();
                info.guiLuc = message.reader().readUTF();
                info.noiDung = message.reader().readUTF();
                info.isread = message.reader().readByte();
                homThu.add(info);
            }
            // An empty list shows a notice instead of the inbox dialog.
            if (homThu.size() > 0) {
                mainGame.mainScreen.dialogHomThu.onShow(homThu);
            } else {
                mainGame.mainScreen.dialogConfirm.onShow("No message to view");
            }
            // The shared copy is replaced only after the dialog has been shown. A read error skips
            // it, leaves the previous list in allMess and leaves the waiting dialog open.
            BaseInfo.gI().allMess.clear();
            BaseInfo.gI().allMess.addAll(homThu);
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDelMessage(Message message) {
    }

    @Override
    public void onReadMessage(Message message) {
        // The unread counter never goes below zero, however many read confirmations arrive.
        if (BaseInfo.gI().soTinNhan > 0) {
            BaseInfo.gI().soTinNhan--;
        }

    }

    @Override
    public void onUnReadMessage(Message messge) {
        try {
            // The server's total overwrites the local count, which undoes any drift from the
            // decrements in onReadMessage.
            BaseInfo.gI().soTinNhan = messge.reader().readInt();
        } catch (Exception e) {
        }
    }

    @Override
    public void onGameID(Message message) {
        try {
            // A first byte of -99 means the real game id follows, then a room index and a string
            // that is skipped. The room index is resolved through getRoomInfo to fill idRoom and
            // nameTale.
            mainGame.gameID = message.reader().readByte();
            if (mainGame.gameID == -99) {
                mainGame.gameID = message.reader().readByte();
                int currentRoom = message.reader().readByte();
                BaseInfo.gI().idRoom = mainGame.getRoomInfo(currentRoom).idRoom;
                BaseInfo.gI().nameTale = mainGame.getRoomInfo(currentRoom).nameRoom;
                message.reader().readUTF();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch is outside the try, so it runs even after a read error, using whatever gameID
        // was set. PUSOYDOS selects card type 1 and TLMNHandler; the other four listed games
        // select card type 0 and PHandler. Any other id leaves the card type, nameTale and second
        // handler as they were.
        switch (mainGame.gameID) {
            case GameID.TONGITS:
                Card.setCardType(0);
                // The game name overwrites the room name that the -99 branch may have just stored.
                BaseInfo.gI().nameTale = Res.TONGITS;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.PUSOYDOS:
                Card.setCardType(1);
                BaseInfo.gI().nameTale = Res.PUSOYDOS;
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case GameID.TONGITSLABAN:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.TONGITSLABAN;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.LUCKY9:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.LUCKY9;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.PEKWA:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.PEKWA;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageServer(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        // dialogWaittingNo is null-checked, unlike dialogWaitting, so this path also works when
        // that dialog was never created.
        if (mainGame.mainScreen.dialogWaittingNo != null) {
            mainGame.mainScreen.dialogWaittingNo.onHide();
        }
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onMsgChat(String from, String msg) {
    }

    @Override
    public void onSetMoneyTable(int money) {
    }

    @Override
    public void onDetailUser(Message message) {
        mainGame.mainScreen.dialogWaitting.onHide();
        // Another player's profile goes into a fresh MainInfo, so the player's own data in
        // BaseInfo is not touched.
        MainInfo m = new MainInfo();
        try {
            m.nick = message.reader().readUTF();
            m.money = message.reader().readInt();
            m.name = message.reader().readUTF();
            if (message.reader().readByte() == 1) {
                m.gender = ConstantString.MALE;
            } else {
                m.gender = ConstantString.FEMALE;
            }
            m.birthday = message.reader().readUTF();
            m.address = message.reader().readUTF();
            m.status = message.reader().readUTF();
            m.soLanThang = message.reader().readInt();
            m.soLanThua = message.reader().readInt();
            m.soTienMax = message.reader().readInt();
            m.soGDThanhCong = message.reader().readInt();
            m.LanDangNhapCuoi = message.reader().readUTF();
            // The avatar id is a single byte here, while onProfile reads it as a short.
            m.idAvatar = message.reader().readByte();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown even after a read error, with only the fields read up to that point
        // filled in.
        mainGame.mainScreen.dialogThongTin.onShow(m);
    }

    @Override
    public void onInfoSMS(Message message) {
        try {
            int len = message.reader().readByte();
            // Charging is enabled exactly when at least one SMS entry is listed.
            if (len == 0) {
                BaseInfo.gI().isCharging = false;
            } else {
                BaseInfo.gI().isCharging = true;
            }
            for (int i = 0; i < len; i++) {
                // Each entry starts with a string that is read and discarded, followed by the
                // syntax and a short port.
                message.reader().readUTF();
                String syntax = message.reader().readUTF();
                short port = message.reader().readShort();
                // The hundreds digit of the port's last three digits picks the slot. Example: port
                // 8612 gives 8612 % 1000 = 612 and 612 / 100 = 6, so syntax10 and port10 are set;
                // 8712 gives 7, so the 15 pair is set. Any other digit is ignored, and a later
                // entry with the same digit overwrites an earlier one.
                int type = port % 1000 / 100;
                if (type == 6) {
                    BaseInfo.gI().syntax10 = syntax;
                    BaseInfo.gI().port10 = "" + port;
                } else if (type == 7) {
                    BaseInfo.gI().syntax15 = syntax;
                    BaseInfo.gI().port15 = "" + port;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetNewMaster(String nick) {
        mainGame.mainScreen.curentCasino.setMaster(nick);
    }

    @Override
    public void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String nick, Message message) {
        mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo, moneyBoRa, nick, message);
    }

    @Override
    public void onNickTheo(int money, String nick, Message message) {
        mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
    }

    @Override
    public void onNickSkip(String nick, String turnName, Message msg) {
        mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName, msg);
    }

    @Override
    public void onNickSkip(String nick, Message msg) {
        mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
    }

    @Override
    public void onUpdateMoneyMessage(String nick, int money, int moneyVip, int vipLevel) {
        // Updates for other players are ignored here. For the own nick, seat 0's displayed money
        // is also refreshed, which assumes seat 0 is the local player.
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().mainInfo.money = money;
            BaseInfo.gI().mainInfo.moneyVip = moneyVip;
            BaseInfo.gI().mainInfo.vipLevel = vipLevel;
            mainGame.mainScreen.curentCasino.players[0].setMoney(money);
        }
    }

    @Override
    public void onUpdateVersion(Message message) {

        try {
            // close the connection before showing the dialog
            NetworkUtil.GI().close();
            mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            // Layout is a skipped byte, the link that gets captured, then a skipped string.
            message.reader().readByte();
            final String linkUpdate = message.reader().readUTF();
            message.reader().readUTF();
            // Unlike the string-based overload, this one hides the waiting dialog before asking. A
            // read error skips the dialog entirely, but the connection is already closed and the
            // stage is already LOGIN.
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    Gdx.net.openURI(linkUpdate);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPass(Message message) {
        try {
            mainGame.mainScreen.dialogWaitting.onHide();
            // Same two-string layout and send-on-confirm flow as onRegSuccess.
            final String sms = message.reader().readUTF();
            final String ds = message.reader().readUTF();
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1000đ), bạn có đồng ý không?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    mainGame.ui.onSendSMS(sms, ds);

                }
            });

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onListInvite(Message msg) {
        try {
            // The count is a signed short. Zero shows the no-other-player notice, a positive count
            // opens the invite list, and a negative count shows nothing apart from closing the
            // waiting dialog.
            short total = msg.reader().readShort();
            ArrayList<InProfile> listinfo = new ArrayList<>();
            mainGame.mainScreen.dialogWaitting.onHide();
            if (total == 0) {
                mainGame.mainScreen.dialogConfirm.onShow(ConstantString.NoOtherPlayer);
            } else if (total > 0) {
                for (int i = 0; i < total; i++) {
                    String name = msg.reader().readUTF();
                    int money = msg.reader().readInt();
                    // The byte after each player's money is read and discarded. Money is shown
                    // through formatMoney, and each InProfile gets 0 and false for its last two
                    // arguments.
                    msg.reader().readByte();
                    listinfo.add(new InProfile(name, BaseInfo.formatMoney(money), 0, false));
                }
                mainGame.mainScreen.dialogMoiBan.onShow(listinfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfoPockerTbale(Message message) {

        mainGame.mainScreen.curentCasino.onInfo(message);
    }

    @Override
    public void onAddCardTbl(Message message) {
        mainGame.mainScreen.curentCasino.onAddCardTbl(message);
    }

    @Override
    public void onChangeRuleTbl(byte rule) {
        mainGame.mainScreen.curentCasino.setLuatChoi(rule);
    }

    @Override
    public void onUpdateMoneyTbl(Message message) {
        mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
    }

    @Override
    public void onUpdateRoom(int totalTB, Message message) {
        try {
            // Same record layout and stake filter as onListTable. Here one try covers the whole
            // parse, so a single bad record aborts the update with listTable only partly rebuilt
            // and no redraw.
            mainGame.listTable.clear();
            for (int i = 0; i < totalTB; i++) {
                TableItem ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                ctb.lock = message.reader().readByte();
                ctb.money = message.reader().readInt();
                ctb.needMoney = message.reader().readInt();
                ctb.maxMoney = message.reader().readInt();
                ctb.maxUser = message.reader().readByte();
                mainGame.listTable.add(ctb);
            }
///group scoll  qua list bet

            ArrayList<TableItem> temp = new ArrayList<TableItem>();
            // As in onListTable, dem5 and dem9 cap empty tables per stake and the counters reset
            // on every stake change.
            int dem5 = 0, dem9 = 0,
                    MAX = 2;
            if (mainGame.gameID == GameID.PUSOYDOS || mainGame.gameID == GameID.TONGITS) {
                MAX = 2;
            }
            int muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
            for (int i = 0; i < mainGame.listTable.size(); i++) {
                try {
                    if (mainGame.listTable.get(i).nUser != 0) {
                        temp.add(mainGame.listTable.get(i));
                        if (mainGame.listTable.get(i).money != muccuoc) {
                            dem5 = 0;
                            dem9 = 0;

                        }
                        muccuoc = mainGame.listTable.get(i).money;
                    } else {
                        if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 10) {
                            dem5++;
                            if (dem5 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                            }
                        } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 10) {
                            dem9++;
                            if (dem9 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                            }
                        } else {
                            if (mainGame.listTable.get(i).money != muccuoc) {
                                dem5 = 0;
                                dem9 = 0;
                                if (mainGame.listTable.get(i).maxUser < 10) {
                                    dem5++;
                                    if (dem5 <= MAX) {
                                        temp.add(mainGame.listTable.get(i));
                                        muccuoc = mainGame.listTable.get(i).money;
                                    }
                                } else if (mainGame.listTable.get(i).maxUser == 10) {
                                    dem9++;
                                    if (dem9 <= MAX) {
                                        temp.add(mainGame.listTable.get(i));
                                        muccuoc = mainGame.listTable.get(i).money;
                                    }
                                }

                            }
                            muccuoc = mainGame.listTable.get(i).money;


                        }
                    }
                } catch (Exception e) {
                }


            }
            mainGame.listTable.clear();
            mainGame.listTable.addAll(temp);


///group scoll  ===============================end




            mainGame.mainScreen.dialogWaitting.onHide();
            // Only the table scroll pane is rebuilt, on the render thread; unlike onListTable, the
            // stage is not switched, so the refresh applies to whatever screen is showing.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.room.createScollPane(mainGame.listTable);
                }
            });
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetPhoneCSKH(Message message) {
    }

    @Override
    public void onGetAlertLink(Message message) {
        try {
            // Type 0 carries a mail count and type 1 carries a title and a link; other type bytes
            // are read and ignored.
            byte type = message.reader().readByte();
            if (type == 0) {
                int nMail = message.reader().readInt();
                AlertMess al = new AlertMess();
                al.link = "";
                // A mail alert has an empty link, and its count also overwrites the unread
                // counter.
                al.mess = " You have " + nMail + " messages";
                BaseInfo.gI().msgAlert.add(al);
                BaseInfo.gI().soTinNhan = nMail;


            } else if (type == 1) {
                String title = message.reader().readUTF();
                String link = message.reader().readUTF();
                AlertMess al = new AlertMess();
                al.mess = title;
                al.link = link;
                BaseInfo.gI().msgAlert.add(al);

                // Newline clean-up and the banner text always use the first queued alert, not the
                // one just added. Example: if a mail-count alert is already queued, both banners
                // keep showing it.
                if (BaseInfo.gI().msgAlert.get(0).mess.contains("\n")) {
                    BaseInfo.gI().msgAlert.get(0).mess = BaseInfo.gI().msgAlert.get(0).mess.replace("\n", " ");
                }
                mainGame.mainScreen.menu.commonGroup.noti.setText(BaseInfo.gI().msgAlert.get(0).mess);
                mainGame.mainScreen.room.commonGroup.noti.setText(BaseInfo.gI().msgAlert.get(0).mess);
                // Both common groups get the same link, so a tap from the menu or the room screen
                // opens the same page.
                mainGame.mainScreen.room.commonGroup.link = BaseInfo.gI().msgAlert.get(0).link;
                mainGame.mainScreen.menu.commonGroup.link = BaseInfo.gI().msgAlert.get(0).link;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBoxGift(Message message) {
        try {
            short id = message.reader().readShort();
            short num = message.reader().readShort();
            String reason = message.reader().readUTF();
            // The gift is added to the warehouse before the dialog opens, so the shop tab opened
            // on confirm already lists it.
            mainGame.mainScreen.dialog_shop.addItemToWarehouse(id, num);
            mainGame.mainScreen.dialogConfirm.onShow("You are Given " + num + " gift, from " + reason, new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    mainGame.mainScreen.dialog_shop.onShow(2);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void infoWinPlayer(Message message) {
        try {

            // Each winner record is name, int money, type byte, card-type byte, a card count byte
            // checked by checkLength, then that many card bytes.
            int len = message.reader().readByte();
            Vector<InfoWinTo> info = new Vector<>();
            for (int i = 0; i < len; i++) {
                InfoWinTo in = new InfoWinTo();
                in.name = message.reader().readUTF();
                // The rank comes from the position in the full message, including entries dropped
                // below. Example: A with 50, B with 0 and C with 30 yield A at rank 1 and C at
                // rank 3.
                in.rank = i + 1;
                in.money = message.reader().readInt();
                in.type = message.reader().readByte();
                in.typeCard = message.reader().readByte();
                byte len2 = message.reader().readByte();
                checkLength(message, len2);
                in.arrCard = new byte[len2];
                for (int j = 0; j < len2; j++) {
                    in.arrCard[j] = message.reader().readByte();
                }
                // a winner whose last five cards match the previous winner's ranks shares that rank
                if (in.money > 0) {
                    info.add(in);
                    int l = info.size() - 1;
                    if (info.get(l).arrCard.length > 0) {
                        if (l > 0) {
                            int k = in.arrCard.length - 5;
                            boolean isSame = true;
                            for (int j = k; j < in.arrCard.length; j++) {
                                if (info.get(l).arrCard[j] % 13 != info.get(l - 1).arrCard[j] % 13) {
                                    isSame = false;
                                    break;
                                }
                            }
                            if (isSame) {
                                // A tie copies the previous kept winner's rank, which may itself
                                // have been copied, so a chain of equal hands all share the first
                                // rank.
                                info.get(l).rank = info.get(l - 1).rank;
                            }
                        }
                    }
                }
            }
            mainGame.mainScreen.curentCasino.onInfoWinPlayer(info);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void InfoCardPlayerInTbl(Message message) {
        mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
    }

    @Override
    public void InfoGift(Message message) {

        try {
            // Both gift lists are cleared before parsing. A read error leaves them partly filled
            // and the waiting dialog open.
            BaseInfo.gI().giftTheCao.clear();
            BaseInfo.gI().giftPhanQua.clear();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                GiftInfo gift = new GiftInfo();
                gift.id = message.reader().readInt();
                gift.type = message.reader().readInt();
                gift.name = message.reader().readUTF();
                gift.cost = message.reader().readInt();
                gift.telco = message.reader().readUTF();
                gift.price = message.reader().readInt();
                gift.des = message.reader().readUTF();
                gift.links = message.reader().readUTF();
                // Type 1 goes to the card-gift list and every other type goes to the prize list.
                if (gift.type == 1) {  // the cao
                    BaseInfo.gI().giftTheCao.add(gift);
                } else {
                    BaseInfo.gI().giftPhanQua.add(gift);
                }

            }
            // The balance follows the gift list, so it is read only after every gift record has
            // been parsed.
            BaseInfo.gI().soDu = message.reader().readInt();
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
        }

    }

    @Override
    public void onGetMoney() {
    }

    @Override
    public void onTimeAuToStart(Message message) {
        try {
            mainGame.mainScreen.curentCasino.onTimeAuToStart(message.reader().readByte());
        } catch (Exception e) {

        }

    }

    @Override
    public void startFlip(Message message) {

        try {
            // The local clock at receipt is passed along with the byte, so the casino stage
            // measures the flip timing from when the message arrived.
            mainGame.mainScreen.curentCasino.startFlip(message.reader().readByte(), System.currentTimeMillis());
        } catch (Exception e) {

        }

    }

    @Override
    public void onCardFlip(Message message) {

        try {
            mainGame.mainScreen.curentCasino.onCardFlip(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpdateVersionNew(final String link) {

        // Unlike the other two update handlers, this one leaves the connection open and the stage
        // unchanged; it only offers the link.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                Gdx.net.openURI(link);
            }
        });

    }

    @Override
    public void onIntroduceFriend(final String mess, final String link) {

        mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?",
                new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // Message and link are joined with a newline and sent with an empty
                        // destination string.
                        mainGame.ui.onSendSMS(mess + "\n" + link, "");
                    }
                });

        mainGame.mainScreen.dialogWaitting.onHide();


    }

    @Override
    public void onInfoMe(Message message) {
        mainGame.mainScreen.curentCasino.onInfome(message);
    }

    @Override
    public void onBeginRiseBacay(Message message) {
        mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
    }

    @Override
    public void onFlip3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onFlip3Cay(message);
    }

    @Override
    public void onCuoc3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
    }

    @Override
    public void onRequirFinish(Message message) {
        try {
            // Type 0 carries an extra timer byte. Types 1 and 2 pass a timer of 0, and any other
            // type is read and ignored.
            byte type = message.reader().readByte();
            String name = message.reader().readUTF();
            if (type == 0) {
                byte timer = message.reader().readByte();
                mainGame.mainScreen.curentCasino.onRequirFinish(name, timer, type);
            } else if (type == 1) {
                mainGame.mainScreen.curentCasino.onRequirFinish(name, 0, type);
            } else if (type == 2) {
                mainGame.mainScreen.curentCasino.onRequirFinish(name, 0, type);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFinishTurn() {
        mainGame.mainScreen.curentCasino.onFinishTurn();
    }

    @Override
    public void onDropPhomFail() {
        mainGame.mainScreen.curentCasino.onDropPhomFail();
    }

    @Override
    public void onAddMoneyPot(Message message) {
        try {
            // Type 2 means someone won the pot and carries the winner's name. Every other type
            // carries the player's own chip count and is forwarded with the type.
            byte type = message.reader().readByte();
            int moneyInPot = message.reader().readInt();
            if (type == 2) {
                String name = message.reader().readUTF();
                mainGame.mainScreen.curentCasino.onWinMoneyInpot(moneyInPot, name);
            } else {
                int myChip = message.reader().readInt();
                mainGame.mainScreen.curentCasino.onAddMoneyInPot(type, moneyInPot, myChip);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onNickCuocBaCay(byte type, int moneyCuoc, String nameMaster, String namePlayer) {
        if (type == 0) {
            // The bet entry is added on the render thread, while onShow runs right away on the
            // calling thread, so the dialog can appear just before the entry is added.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.dialog_nhancuoc.addPlayerCuoc(namePlayer, moneyCuoc);
                }
            });
            mainGame.mainScreen.dialog_nhancuoc.onShow();
        } else if (type == 1) {
            mainGame.mainScreen.toast.showToast(ConstantString.nhanCuoc);
        } else if (type == 2) {
            mainGame.mainScreen.toast.showToast(ConstantString.tuChoiCuoc);
        }
    }

    @Override
    public void onGetInfomation(Message message) {
        try {
            // One record per game: a game id byte and int counts of waiting and playing users,
            // each passed straight to the main screen.
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                byte gameID = message.reader().readByte();
                int wait = message.reader().readInt();
                int playing = message.reader().readInt();
                mainGame.mainScreen.onGetInfoMation(gameID, wait, playing);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBanChuong(Message message) {

        try {
            // The sound plays before the amount is read, so it plays even when the read fails.
            BaseInfo.gI().start34Audio();
            final int money = message.reader().readInt();
            mainGame.mainScreen.dialogConfirm.onShow(ConstantString.muaChuong + BaseInfo.formatMoneyDetail(money) + "?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {

                    // The confirm path sends 1; declining sends nothing from here.
                    SendData.onBanChuong((byte) 1);
                }
            });

        } catch (Exception e) {
        }

    }

    @Override
    public void onTopPlayer(Message message) {

        try {
            // Types 0 and 1 share one layout: avatar byte, name, then money for type 0 or win
            // count for any other type. Type 2 uses a mini-game layout instead.
            byte type = message.reader().readByte();
            byte size = message.reader().readByte();
            ArrayList<FriendInfo> listPlayer = new ArrayList<>();
            if (type != 2) {
                for (int i = 0; i < size; i++) {
                    FriendInfo info = new FriendInfo();
                    info.idAvatar = message.reader().readByte();
                    info.index = i + 1;
                    info.name = message.reader().readUTF();
                    if (type == 0) {
                        info.money = message.reader().readInt();
                        info.type = FriendInfo.Type.RICH;
                    } else {
                        info.win = message.reader().readInt();
                        info.type = FriendInfo.Type.CLASSED;
                    }
                    listPlayer.add(info);
                }
            } else if (type == 2) {
                // Mini-game rows are player, time, a long bet, an int card type and a long reward.
                // They replace the shared listMiniGameItem that onMiniPokerHistory also fills.
                BaseInfo.gI().listMiniGameItem.clear();
                for (int i = 0; i < size; i++) {
                    MiniGameItem item = new MiniGameItem();
                    item.player = message.reader().readUTF();
                    item.time = message.reader().readUTF();
                    item.bet = message.reader().readLong();
                    item.typeCards = message.reader().readInt();
                    item.moneyReward = message.reader().readLong();
                    BaseInfo.gI().listMiniGameItem.add(item);
                }
                mainGame.mainScreen.dialogWaitting.onHide();

                mainGame.mainScreen.miniPokerRank.createScrollPanel(BaseInfo.gI().listMiniGameItem);
                // The ranking panel is rebuilt every time but opened only if it is not already
                // showing.
                if (!mainGame.mainScreen.miniPokerRank.isShow) mainGame.mainScreen.miniPokerRank.onShow();
            }
            mainGame.mainScreen.dialogWaitting.onHide();
            // Type 1 fills the top-player list and type 0 fills the rich list. A type such as 3 is
            // read with win counts but is still placed in the rich list.
            if (type == 1) {
                mainGame.mainScreen.dialogTop.setListCaoThu(listPlayer);
            } else if (type != 2) {
                mainGame.mainScreen.dialogTop.setListDaiGia(listPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTopClass(Message message) {
        try {
            byte typeClass = message.reader().readByte();
            // gameId is read as an int here, while other messages carry game ids as bytes. Each
            // row's leading stt byte is read only for logging; the shown index is recomputed as i
            // + 1.
            int gameId = message.reader().readInt();
            byte listSize = message.reader().readByte();
            System.out.println("TOP CLASS: type: " + typeClass + " + gameId:  " + gameId + " listSize: " + listSize);
            ArrayList<FriendInfo> listPlayerClass = new ArrayList<>();
            for (int i = 0; i < listSize; i++) {
                FriendInfo info = new FriendInfo();
                byte stt = message.reader().readByte();
                info.name = message.reader().readUTF();
                info.win = message.reader().readInt();
                info.date = message.reader().readUTF();
                info.type = FriendInfo.Type.CLASSED;
                // The avatar id is an int in this message, whereas onTopPlayer and onFriendList
                // read it as a byte.
                info.idAvatar = message.reader().readInt();
                System.out.println("stt: " + stt + " name:  " + info.name + " win: " + info.win + " date: " + info.date + "  idAvatar: " + info.idAvatar);
                info.index = i + 1;
                listPlayerClass.add(info);

            }
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.dialogTop.setListCaoThu(listPlayerClass);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItem(Message message) {
        try {
            short size = message.reader().readShort();

            // Both shop lists are cleared before parsing, so items missing from this message
            // vanish from the shop.
            BaseInfo.gI().listVatPham.clear();
            BaseInfo.gI().listItem.clear();
            for (int i = 0; i < size; i++) {
                PlayerItemInfo info = new PlayerItemInfo();
                info.idItem = message.reader().readShort();
                info.name = message.reader().readUTF();
                info.price = message.reader().readInt();
                info.minMoney = message.reader().readInt();
                info.maxMoney = message.reader().readInt();
                info.type = message.reader().readByte();
                info.des = message.reader().readUTF();
                info.inShop = true;
                // Avatars, gifts and lucky-number items go to listItem and VATPHAM items go to
                // listVatPham; items of any other type are dropped.
                if (info.type == ItemType.AVATAR) {
                    BaseInfo.gI().listItem.add(info);
                } else if (info.type == ItemType.VATPHAM) {
                    BaseInfo.gI().listVatPham.add(info);
                } else if (info.type == ItemType.GIFT || info.type == ItemType.LUCKYNUM) {
                    BaseInfo.gI().listItem.add(info);
                    if (info.type == ItemType.LUCKYNUM) {
                        mainGame.mainScreen.dialogEventQuaySo.updateMoneyPerOneRotation(info.price);
                        System.out.println("price: " + info.price);
                    }
                    // setPrice runs for both gift and lucky-number items, so the last such item in
                    // the message sets the wheel dialog's price.
                    mainGame.mainScreen.dialogEventQuaySo.setPrice(info.price);
                }
            }
            mainGame.mainScreen.dialog_shop.setListShop(BaseInfo.gI().listItem);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBuyAvatar(Message message) {
        try {
            short idAvatar = message.reader().readShort();
            // The remaining spin count is stored before the id is checked, so a failed purchase
            // updates it too.
            mainGame.eventRotation.numRotationLeft = message.reader().readShort();
            System.out.println("NUMBER TURN LEFT: " + mainGame.eventRotation.numRotationLeft);
            // A non-negative id other than 31 is an avatar purchase, 31 is a spin purchase and a
            // negative id reports failure. The setButton values 2 and 0 go to the wheel dialog.
            if (idAvatar >= 0 && idAvatar != 31) {
                BaseInfo.gI().mainInfo.idAvatar = idAvatar;
                mainGame.mainScreen.toast.showToast("Buy avatar success!");
                mainGame.mainScreen.dialog_shop.addItemToWarehouse(idAvatar, 1);

            } else if (idAvatar >= 0 && idAvatar == 31) {
                mainGame.mainScreen.dialogEventQuaySo.setButton(2);
                mainGame.mainScreen.toast.showToast("Buy a rotation success!");
            } else if (idAvatar < 0) {
                mainGame.mainScreen.toast.showToast("Buy a rotation fail!");
                mainGame.mainScreen.dialogEventQuaySo.setButton(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onUseAvatar(Message message) {
        try {
            short idAvatar = message.reader().readShort();
            int money = message.reader().readInt();
            // The item type is looked up locally through Group_Shop. Avatars are equipped, gifts
            // show the money received and remove one from the warehouse, and other types do
            // nothing.
            if (Group_Shop.getInfoItem(idAvatar).type == ItemType.AVATAR) {
                BaseInfo.gI().mainInfo.idAvatar = idAvatar;
                mainGame.mainScreen.dialog_shop.usedAvatar(idAvatar);
            } else if (Group_Shop.getInfoItem(idAvatar).type == ItemType.GIFT) {
                mainGame.mainScreen.dialogConfirm.onShow("congratulation to you, you are given " + BaseInfo.formatMoneyDetail(money));
                mainGame.mainScreen.dialog_shop.subItem(idAvatar, 1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onChangeName(Message message) {
        try {
            byte success = message.reader().readByte();
            // 1 carries the new nick and uses up the one rename allowed by canChangeName. -2 means
            // the name is taken, and any other code shows a generic message.
            if (success == 1) {
                BaseInfo.gI().mainInfo.nick = message.reader().readUTF();
                BaseInfo.gI().mainInfo.canChangeName = false;
            } else if (success == -2) {
                mainGame.mainScreen.toast.showToast(ConstantString.NameUsed);
            } else {
                mainGame.mainScreen.toast.showToast("Name is not invalid");
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onUseItem(Message message) {
        try {
            String from = message.reader().readUTF();
            String to = message.reader().readUTF();
            // Sender, target and item id are forwarded to the casino stage, which animates the
            // item between the two players.
            byte id = message.reader().readByte();
            mainGame.mainScreen.curentCasino.nemVatPham(from, to, id);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNewEvent(Message message) {
        try {
            byte size = message.reader().readByte();
            // The event list is replaced on every message, and the event dialog opens only when at
            // least one event arrived.
            BaseInfo.gI().listEvent.clear();
            for (int i = 0; i < size; i++) {
                PusoyDosEvent event = new PusoyDosEvent();
                event.title = message.reader().readUTF();
                event.content = message.reader().readUTF();
                event.link = message.reader().readUTF();
                event.dateOpen = message.reader().readUTF();
                event.dateEnd = message.reader().readUTF();
                BaseInfo.gI().listEvent.add(event);
            }

            if (!BaseInfo.gI().listEvent.isEmpty()) mainGame.mainScreen.dialogEvent.onShow();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFriendList(Message message) {
        try {
            BaseInfo.gI().listFriend.clear();
            // The count is an int. Each friend is name, avatar byte, money and online flag.
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                FriendInfo info = new FriendInfo();
                info.name = message.reader().readUTF();
                info.idAvatar = message.reader().readByte();
                info.money = message.reader().readInt();
                info.isOnline = message.reader().readBoolean();
                info.type = FriendInfo.Type.FRIEND;
                BaseInfo.gI().listFriend.add(info);
            }

            // The friend dialog and the waiting dialog are updated only when every read succeeds.
            mainGame.mainScreen.dialog_friends.setListFriend(BaseInfo.gI().listFriend);
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
        }

    }

    @Override
    public void onAddFriend(Message message) {
        try {
            byte type = message.reader().readByte();
            final String name = message.reader().readUTF();
            // Type 0 is an incoming request, shown only when the matching setting is on. Any other
            // type makes the client request a fresh friend list.
            if (type == 0) {   //nhan loi moi ket ban
                if (BaseInfo.gI().isNhanLoiMoiKetBan) {
                    mainGame.mainScreen.dialogConfirm.onShow(name + " want to add you as friend, are you agree?", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            // Accepting replies with 1 and declining replies with 2, each with the
                            // requester's name.
                            SendData.onSendAddFriend((byte) 1, name);
                        }
                    }, new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            SendData.onSendAddFriend((byte) 2, name);
                        }
                    });
                }

            } else {  // dong y ket ban
                SendData.onGetFriendList();
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onListSkull(Message message) {
        try {

            // The product list is rebuilt from a byte count of records, each an id string, int
            // value, int bonus and a unit string.
            BaseInfo.gI().listProduct.clear();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {

                Product product = new Product();
                product.id = message.reader().readUTF();
                product.value = message.reader().readInt();
                product.bonus = message.reader().readInt();
                product.unit = message.reader().readUTF();
                BaseInfo.gI().listProduct.add(product);

                System.out.println("Product ID: " + product.id);
                System.out.println("Product Value: " + product.value);
                System.out.println("Product Bonus: " + product.bonus);
                System.out.println("Product unit: " + product.unit);
            }
            // The promo text and flag follow the product list. The flag controls the promo icon on
            // both common groups and is passed to the top-up dialog together with the products.
            String infoKM = message.reader().readUTF();
            BaseInfo.gI().isKM = message.reader().readBoolean();
            mainGame.mainScreen.menu.commonGroup.promo.setVisible(BaseInfo.gI().isKM);
            mainGame.mainScreen.room.commonGroup.promo.setVisible(BaseInfo.gI().isKM);
            mainGame.mainScreen.dialogNapTien.init(BaseInfo.gI().listProduct, BaseInfo.gI().isKM, infoKM);
        } catch (Exception e) {

        }
    }

    @Override
    public void onEvent(Message message) {
        try {
            final PusoyDosEvent event = new PusoyDosEvent();
            // Field order here is title, link, content, while onNewEvent reads title, content,
            // link.
            event.title = message.reader().readUTF();
            event.link = message.reader().readUTF();
            event.content = message.reader().readUTF();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // A new DialogEvent2 is built on the render thread for each message, with a
                    // white-font window style from ResourceManager.
                    new DialogEvent2(new Window.WindowStyle
                            (ResourceManager.shared().font, Color.WHITE, null), mainGame).onShow(event);

                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public void onRotationEvent(Message message) {
        try {
            // Five fields are stored on the shared eventRotation object before branching, so later
            // spins and purchases see the latest result.
            mainGame.eventRotation.success = message.reader().readShort();
            mainGame.eventRotation.number = message.reader().readShort();
            mainGame.eventRotation.name = message.reader().readUTF();
            mainGame.eventRotation.transid = message.reader().readUTF();
            mainGame.eventRotation.currTurn = message.reader().readInt();
            System.out.println("Success: " + mainGame.eventRotation.success + " NUMBER ROTATION: " + mainGame.eventRotation.number + " Ten GIAI  " + mainGame.eventRotation.name + "  Transid: " + mainGame.eventRotation.transid + " CurrTurn:" + mainGame.eventRotation.currTurn);


            // On success the button state depends on numRotationLeft, which comes from onProfile
            // or onBuyAvatar: 1 while spins remain, 3 when none are left. The wheel then rotates.
            if (mainGame.eventRotation.success == 1) {
                if (mainGame.eventRotation.numRotationLeft > 0) {
                    mainGame.mainScreen.dialogEventQuaySo.setButton(1);
                } else {
                    mainGame.mainScreen.dialogEventQuaySo.setButton(3);
                }
                mainGame.mainScreen.dialogEventQuaySo.rotate(mainGame.eventRotation.success, mainGame.eventRotation.number, mainGame.eventRotation.name);
            } else if (mainGame.eventRotation.success == 0) {
                // On failure a number of 0 shows the name field as a plain message, and any other
                // number still rotates the wheel. success values other than 0 and 1 do nothing.
                if (mainGame.eventRotation.number == 0) {
                    mainGame.mainScreen.dialogConfirm.onShow(mainGame.eventRotation.name);
                } else if (mainGame.eventRotation.number != 0) {
                    mainGame.mainScreen.dialogEventQuaySo.rotate(mainGame.eventRotation.success, mainGame.eventRotation.number, mainGame.eventRotation.name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPassFail(Message message) {
        try {
            // The card text and the cannot-pass byte go to the casino stage unchanged.
            String cardText = message.reader().readUTF();
            byte cantPass = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onPassFail(cardText, cantPass);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSpinDaily(Message message) {
        try {
            // The nick is read only to keep the stream aligned and for the log line; only the
            // money reaches the dialog.
            String nick = message.reader().readUTF();
            int dailyMoney = message.reader().readInt();

            mainGame.mainScreen.dialogDailySpin.onShow(dailyMoney);
            System.out.println("DAILY SPIN: nick: " + nick + "  dailyMoney: " + dailyMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLuckyNumReQuest(Message message) {
        try {
            // Current turn, maximum turns and message are stored on eventRotation and then shown
            // in the wheel dialog.
            mainGame.eventRotation.currTurn = message.reader().readInt();
            mainGame.eventRotation.maxTurn = message.reader().readInt();
            mainGame.eventRotation.mes = message.reader().readUTF();
            mainGame.mainScreen.dialogEventQuaySo.onShow(mainGame.eventRotation.currTurn, mainGame.eventRotation.maxTurn, mainGame.eventRotation.mes);
            System.out.println("WHEEL SPIN: currTurn: " + mainGame.eventRotation.currTurn + "  maxTurn: " + mainGame.eventRotation.maxTurn + " mes: " + mainGame.eventRotation.mes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTaiXiu(Message message) {
        // Only the menu stage reacts; a casino stage gets nothing.
        if (mainGame.mainScreen.currenStage instanceof MenuStage) {
            mainGame.mainScreen.menu.taixiu.setStartState();
        } else if (mainGame.mainScreen.currenStage instanceof CasinoStage) {
        }
    }

    @Override
    public void onTaiXiuBet(Message message) {
        // A new TaiXiuInfo replaces the shared one on each bet update, so fields not in this
        // message are lost, including time and history.
        BaseInfo.gI().txInfo = new TaiXiuInfo();
        try {
            BaseInfo.gI().txInfo.state = message.reader().readShort();

            // This message sends the Xiu pair before the Tai pair, the opposite of
            // onGetTaiXiuInfo.
            BaseInfo.gI().txInfo.numberOfXiu = message.reader().readInt();
            BaseInfo.gI().txInfo.moneyOfXiu = message.reader().readLong();

            BaseInfo.gI().txInfo.numberOfTai = message.reader().readInt();
            BaseInfo.gI().txInfo.moneyOfTai = message.reader().readLong();
            System.out.println("BaseInfo.gI().txInfo.moneyOfTai = " + BaseInfo.gI().txInfo.moneyOfTai);
            System.out.println("BaseInfo.gI().txInfo.numberOfTai = " + BaseInfo.gI().txInfo.numberOfTai);
            System.out.println("BaseInfo.gI().txInfo.numberOfXiu  = " + BaseInfo.gI().txInfo.numberOfXiu);
            System.out.println("BaseInfo.gI().txInfo.moneyOfXiu = " + BaseInfo.gI().txInfo.moneyOfXiu);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The panel is updated even after a read error, with whatever fields were filled.
        mainGame.mainScreen.menu.taixiu.updateInfo(BaseInfo.gI().txInfo);
    }

    @Override
    public void onGetTaiXiuInfo(Message message) {
        BaseInfo.gI().txInfo = new TaiXiuInfo();
        try {
            BaseInfo.gI().txInfo.state = message.reader().readShort();
            BaseInfo.gI().txInfo.numberOfTai = message.reader().readInt();
            BaseInfo.gI().txInfo.moneyOfTai = message.reader().readLong();
            BaseInfo.gI().txInfo.numberOfXiu = message.reader().readInt();
            BaseInfo.gI().txInfo.moneyOfXiu = message.reader().readLong();

            BaseInfo.gI().txInfo.currentTime = message.reader().readLong();
            BaseInfo.gI().txInfo.history = message.reader().readUTF();
            BaseInfo.gI().betTaiXiuMoney = message.reader().readInt();
            System.out.println("betMoney = " + BaseInfo.gI().betTaiXiuMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentTime is divided by 1000 before it reaches the panel: 45000 becomes 45.
        mainGame.mainScreen.menu.taixiu.time = BaseInfo.gI().txInfo.currentTime / 1000;
        mainGame.mainScreen.menu.taixiu.gameState = BaseInfo.gI().txInfo.state;
        mainGame.mainScreen.menu.taixiu.drawGroupLog(BaseInfo.gI().txInfo.history);
        mainGame.mainScreen.menu.taixiu.setBetMoneyButton(BaseInfo.gI().betTaiXiuMoney);
    }

    @Override
    public void onTaiXiuFinish(Message message) {
        // The dice default to 0, so a failed read still shows a result of zeros.
        int dice1 = 0;
        int dice2 = 0;
        int dice3 = 0;
        try {
            dice1 = message.reader().readInt();
            dice2 = message.reader().readInt();
            dice3 = message.reader().readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is shown only while the menu stage is current.
        if (mainGame.mainScreen.currenStage instanceof MenuStage) {
            mainGame.mainScreen.menu.taixiu.setFinishState();
            mainGame.mainScreen.menu.taixiu.setResult(dice1, dice2, dice3);
        }
    }

    @Override
    public void onGetTaiXiuHistory(Message message) {
        BaseInfo.gI().listTaiXiuItem.clear();
        try {
            byte size = message.reader().readByte();
            for (byte i = 0; i < size; i++) {
                TaiXiuItem item = new TaiXiuItem();
                item.time = message.reader().readUTF();

                // A bet side of 1 maps to "Odd" and every other value maps to "Even".
                item.betOn = message.reader().readInt() == 1 ? "Odd" : "Even";

                item.result = message.reader().readUTF();

                item.betMoney = message.reader().readInt();
                item.repay = message.reader().readInt();
                item.getMoney = message.reader().readInt();
                BaseInfo.gI().listTaiXiuItem.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.dialogWaitting.onHide();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onGetChatMessage(Message message) {
        // The chat list and its table are cleared before reading, so a failed read leaves only the
        // lines added so far.
        mainGame.mainScreen.menu.taixiu.groupChatGlobal.listChat.clear();
        mainGame.mainScreen.menu.taixiu.groupChatGlobal.tableScroll.clear();
        try {
            int size = message.reader().readInt();
            System.out.println("size = " + size);
            for (int i = 0; i < size; i++) {
                String mess = message.reader().readUTF();
                System.out.println("mess = " + mess);
                // History lines are added with the same false flag as live messages in
                // onSendChatMessage.
                mainGame.mainScreen.menu.taixiu.groupChatGlobal.addChat(mess, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendChatMessage(Message message) {
        try {
            String mess = message.reader().readUTF();
            mainGame.mainScreen.menu.taixiu.groupChatGlobal.addChat(mess, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOutChat(Message message) {
        try {
            // The int payload is read and discarded.
            message.reader().readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMiniPokerListBet(Message message) {
        try {
            // The bet string is stored before initBetString runs, and onShow comes before
            // setGuide.
            BaseInfo.gI().miniPokerItem.betXu  = message.reader().readUTF();
            String howToPlay =  message.reader().readUTF();
            mainGame.mainScreen.miniPoker.initBetString();
            mainGame.mainScreen.miniPoker.onShow();
            mainGame.mainScreen.miniPoker.setGuide(howToPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMiniPokerDial(Message message) {
        // A new MiniPokerItem replaces the shared one on each message.
        BaseInfo.gI().pokerItem = new MiniPokerItem();
        try {
            BaseInfo.gI().pokerItem.isDone = message.reader().readInt();
            System.out.println("BaseInfo.gI().pokerItem.isDone = " + BaseInfo.gI().pokerItem.isDone);
            // An isDone of -1 carries only the three fund values. Any other value adds a message
            // and a card list before the funds and then triggers the card display.
            if (BaseInfo.gI().pokerItem.isDone == -1) {
                BaseInfo.gI().pokerItem.bonusFund_1tram = message.reader().readLong();
                BaseInfo.gI().pokerItem.bonusFund_1van = message.reader().readLong();
                BaseInfo.gI().pokerItem.bonusFund_1trieu = message.reader().readLong();
                System.out.println("1BaseInfo.gI().pokerItem.bonusFund_1tram = " + BaseInfo.gI().pokerItem.bonusFund_1tram);
                System.out.println("1BaseInfo.gI().pokerItem.bonusFund_1van = " + BaseInfo.gI().pokerItem.bonusFund_1van);
                System.out.println("1BaseInfo.gI().pokerItem.bonusFund_1trieu  = " + BaseInfo.gI().pokerItem.bonusFund_1trieu);
                mainGame.mainScreen.miniPoker.updateBonusRefund(BaseInfo.gI().pokerItem.bonusFund_1tram, BaseInfo.gI().pokerItem.bonusFund_1van, BaseInfo.gI().pokerItem.bonusFund_1trieu);
            }
            else {
                BaseInfo.gI().pokerItem.mess = message.reader().readUTF();
                // The card count is an int checked against the remaining bytes. The cards are
                // widened with their sign kept after the three funds are read.
                BaseInfo.gI().pokerItem.cardLength  = checkLength(message, message.reader().readInt());
                byte[] cards = new byte[BaseInfo.gI().pokerItem.cardLength];
                message.reader().read(cards, 0, BaseInfo.gI().pokerItem.cardLength);
                BaseInfo.gI().pokerItem.bonusFund_1tram = message.reader().readLong();
                BaseInfo.gI().pokerItem.bonusFund_1van = message.reader().readLong();
                BaseInfo.gI().pokerItem.bonusFund_1trieu = message.reader().readLong();
                System.out.println("BaseInfo.gI().pokerItem.bonusFund_1tram = " + BaseInfo.gI().pokerItem.bonusFund_1tram);
                System.out.println("BaseInfo.gI().pokerItem.bonusFund_1van = " + BaseInfo.gI().pokerItem.bonusFund_1van);
                System.out.println("BaseInfo.gI().pokerItem.bonusFund_1trieu  = "  + BaseInfo.gI().pokerItem.bonusFund_1trieu);
                BaseInfo.gI().pokerItem.cards = new int[BaseInfo.gI().pokerItem.cardLength];
                for (int i = 0; i < BaseInfo.gI().pokerItem.cards.length; i ++) {
                    BaseInfo.gI().pokerItem.cards[i] = cards[i];
                }
                mainGame.mainScreen.miniPoker.updateBonusRefund(BaseInfo.gI().pokerItem.bonusFund_1tram, BaseInfo.gI().pokerItem.bonusFund_1van, BaseInfo.gI().pokerItem.bonusFund_1trieu);
                mainGame.mainScreen.miniPoker.setRandomCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMiniPokerHistory(Message message) {
        // The shared list that onTopPlayer's type 2 also fills is cleared first. Records here have
        // no player name: time, long bet, int card type and long reward.
        BaseInfo.gI().listMiniGameItem.clear();
        try {
            byte size = message.reader().readByte();
            for (byte i = 0 ; i < size; i ++) {
                MiniGameItem item = new MiniGameItem();
                item.time = message.reader().readUTF();
                item.bet = message.reader().readLong();
                item.typeCards = message.reader().readInt();
                item.moneyReward = message.reader().readLong();
                BaseInfo.gI().listMiniGameItem.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.dialogWaitting.onHide();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The panel is rebuilt on the render thread and opened only if it is not already
                // showing.
                mainGame.mainScreen.miniPokerHistory.createScrollPanel(BaseInfo.gI().listMiniGameItem);
                if (!mainGame.mainScreen.miniPokerHistory.isShow) mainGame.mainScreen.miniPokerHistory.onShow();
            }
        });
    }
}
