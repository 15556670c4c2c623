/*
 * Drives the GUI client and protocol clients against one server through Lucky 9 and its screens:
 * room and table lists, creating, joining and leaving tables, a betting round, selling the bank,
 * chat, items, invitations and kicks. openGame clicks a menu icon and waits for the table list.
 * pcSits seats a protocol client and stores its table in pcTable, and guiSitsWith brings the GUI
 * to that table by play now. Each exchange sends a command, awaits the reply or broadcast with its
 * number, and reads the fields in order.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupConfirm;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Test;

/** Rooms, tables and a Lucky 9 round; the other player is a protocol client. */
public class TablesTest extends MenuHarness {
    static {
        // Lucky 9 phase settings passed as system properties; the static initializer sets them
        // once when the class is initialized, so every test here shares the same values.
        System.setProperty("game.lucky9.countdown", "4000");
        System.setProperty("game.lucky9.betting", "20000");
        System.setProperty("game.lucky9.hitting", "20000");
    }

    /**
     * Table id read from the play-now reply in pcSits; tests compare list rows, join notices and
     * leave notices with it. When a test seats two protocol clients, it holds the later one's
     * table.
     */
    private int pcTable;

    /** Clicks the menu's game icon (0 Tong-its, 1 Laban, 2 Pusoy Dos, 3 Lucky 9, 4 Pekwa) and waits for its tables. */
    private void openGame(int icon, int gameId) {
        // clickGame empties listTable first, so the wait below cannot pass on the previous game's
        // list; it also needs row 0 rendered, so callers can click it at once.
        clickGame(icon);
        waitUntil("the table list", () -> screen().currenStage == screen().room && game.gameID == gameId
                && !game.listTable.isEmpty() && row(0) != null);
        // Callers click room controls next, so the wait for every dialog to close comes before
        // returning.
        noDialog();
    }

    private static void clickGame(int icon) {
        game.listTable.clear();
        // The icons are in the order the openGame comment lists. The wait needs the icon shown and
        // no running action on the menu root or the chooser, so the click lands on an icon that
        // has stopped moving.
        MyButton[] icons = field(screen().menu.chooseGame, "myListButtonGame");
        waitUntil("the game icons", () -> shown(icons[icon]) && screen().menu.getRoot().getActions().size == 0
                && screen().menu.chooseGame.getActions().size == 0);
        click(icons[icon]);
    }

    private static void noDialog() {
        // Passes only once no BaseDialog of any kind is found under the dialog stage's root.
        waitUntil("no dialog", () -> find(screen().stageDialog.getRoot(), BaseDialog.class, d -> true) == null);
    }

    private static TextButton row(int index) {
        // Table rows are TextButtons named by their index in listTable, so index 0 is the first
        // row; null when no row has that name, as in an empty room.
        return find(screen().room.getRoot(), TextButton.class, b -> ("" + index).equals(b.getName()));
    }

    private static int rowOf(int tableId) {
        // Maps a table id to its index in listTable, or -1 when the id is not listed; the waits
        // call it again on each check until the list catches up.
        for (int i = 0; i < game.listTable.size(); i++) if (game.listTable.get(i).id == tableId) return i;
        return -1;
    }

    /** A protocol client signed in as name and seated by play now in Lucky 9's first room (the dealer if first). */
    private ProtocolClient pcSits(String name) throws IOException {
        ProtocolClient pc = ProtocolClient.login(name);
        // Selects game 4, the id openGame uses for Lucky 9, then room 0, then sends the play-now
        // request with an empty body; each request's reply is awaited before the next one is sent.
        pc.send(8, o -> o.writeByte(4));
        pc.await(8);
        pc.send(2, o -> o.writeByte(0));
        pc.await(2);
        pc.send(-112, o -> {
        });
        // In the seat reply, a first byte of 1 means seated (the refusals in the last test carry 0
        // and a message). The next byte is skipped, and the short is the table id.
        DataInputStream in = pc.await(3);
        assertEquals(1, in.readByte());
        in.readByte();
        pcTable = in.readShort();
        return pc;
    }

    private static CasinoStage table() {
        return screen().curentCasino;
    }

    /** The GUI signs in, opens Lucky 9 and sits at the protocol client's table by play now. */
    private void guiSitsWith(String pcName) {
        enterMenu();
        openGame(3, 4);
        click(field(screen().room, "btn_choingay"));
        // getPlayer gives the local player seat 0, others a higher seat and -1 when absent, so the
        // wait ends only with both at the same table.
        waitUntil("the table with " + pcName, () -> screen().currenStage == table() && table().getPlayer(pcName) > 0
                && table().getPlayer(NAME) == 0);
    }

    private static void okConfirm() {
        GroupConfirm confirm = field(screen().dialogConfirm, "groupDialog");
        // Waits for OK to be shown before clicking, since the dialog opens only after the server
        // answers.
        waitUntil("the confirm dialog", () -> shown(confirm.btnOK));
        click(confirm.btnOK);
    }

    private static boolean confirmShows(String text) {
        return label(field(screen().dialogConfirm, "groupDialog"), text) != null;
    }

    @Test
    public void choosingAGameShowsItsRoomsAndTables() {
        enterMenu();
        openGame(3, 4);
        onRender(() -> {
            assertEquals(4, game.listRoom.size());
            assertTrue(shown(label(screen().room.getRoot(), "Newbie")));
            assertTrue(shown(label(screen().room.getRoot(), "Mango")));
            assertEquals(100, game.listTable.get(0).money);
            assertEquals(5, game.listTable.get(0).maxUser);
        });
        click(field(screen().room.commonGroup, "btnExit"));
        waitUntil("the menu", () -> screen().currenStage == screen().menu);
        openGame(2, 1);
        onRender(() -> assertEquals(4, game.listTable.get(0).maxUser));
    }

    @Test
    public void aRoomTabOutsideThePlayersMoneyOnlyToastsAndAnotherListsItsTables() {
        enterMenu();
        openGame(3, 4);
        // Tab 2 is a room the balance cannot enter: only a toast appears, no waiting dialog opens
        // and roomID stays 0. Tab 1 then loads room 1, whose first table's money is 1000.
        Image[] tabs = field(screen().room, "btn_room");
        click(tabs[2]);
        waitUntil("the toast", () -> screen().toast.getText().toString().startsWith("You need more than"));
        onRender(() -> assertFalse(shown(screen().dialogWaitting)));
        assertEquals(0, game.roomID);
        click(tabs[1]);
        waitUntil("room 1's tables", () -> game.roomID == 1 && !game.listTable.isEmpty() && game.listTable.get(0).money == 1000);
    }

    @Test
    public void aGameWithNoRoomsAndARoomWithNoTablesAnswerAtOnce() {
        // Before the GUI signs in, empties the server's room list for game 0 and the table list of
        // game 4's first room.
        onServer(() -> {
            Map<Integer, List<Object>> rooms = field(server.tables, "rooms");
            rooms.get(0).clear();
            ((List<?>) field(rooms.get(4).get(0), "tables")).clear();
            return null;
        });
        enterMenu();
        // clickGame is used rather than openGame, whose wait needs a non-empty table list; with no
        // rooms, Tong-its leaves the GUI on the menu once everything is idle.
        clickGame(0);
        idle();
        onRender(() -> assertEquals(screen().menu, screen().currenStage));
        clickGame(3);
        waitUntil("the empty room", () -> screen().currenStage == screen().room && game.gameID == 4);
        noDialog();
        // Refreshing the empty room keeps roomID 0 and still lists no row.
        click(field(screen().room, "btn_refresh"));
        idle();
        onRender(() -> {
            assertEquals(0, game.roomID);
            assertTrue(game.listTable.isEmpty());
            assertNull(row(0));
        });
    }

    @Test
    public void refreshListsATableThatFilledMeanwhile() throws IOException {
        enterMenu();
        openGame(3, 4);
        // The protocol client sits only after the GUI has its list, so its table shows with one
        // user only after the refresh.
        try (ProtocolClient pc = pcSits("Dealer")) {
            click(field(screen().room, "btn_refresh"));
            waitUntil("the refreshed list", () -> rowOf(pcTable) >= 0 && game.listTable.get(rowOf(pcTable)).nUser == 1);
        }
    }

    @Test
    public void joiningAListedTableSeatsThePlayerAtSeatZeroWithTheOthers() throws IOException {
        enterMenu();
        openGame(0, 0);
        // Row 0 of Tong-its is refused, and the server's reason shows in the confirm dialog.
        // Cancel closes it, and the GUI goes back to the menu before the dealer sits.
        click(row(0));
        waitUntil("the server's reason", () -> confirmShows("Only Lucky 9 tables are open"));
        GroupConfirm confirm = field(screen().dialogConfirm, "groupDialog");
        click(confirm.btnCancel);
        noDialog();
        click(field(screen().room.commonGroup, "btnExit"));
        waitUntil("the menu", () -> screen().currenStage == screen().menu);
        try (ProtocolClient pc = pcSits("Dealer")) {
            openGame(3, 4);
            waitUntil("the dealer's table in the list", () -> rowOf(pcTable) >= 0);
            click(row(rowOf(pcTable)));
            waitUntil("the table", () -> screen().currenStage == table() && table().getPlayer("Dealer") > 0);
            onRender(() -> {
                assertEquals(0, table().getPlayer(NAME));
                assertTrue(table().players[table().getPlayer("Dealer")].isMaster());
                assertEquals(pcTable, BaseInfo.gI().idTable);
            });
            // The dealer receives command 19 with the table id and the GUI's nick.
            DataInputStream in = pc.await(19);
            assertEquals(pcTable, in.readShort());
            assertEquals(NAME, in.readUTF());
        }
    }

    @Test
    public void createTableUsesTheStakeAndSeatsShownInTheSliderDialog() {
        enterMenu();
        openGame(3, 4);
        List<MyButton> buttons = new ArrayList<>();
        for (Actor a : screen().room.createTable.getChildren()) if (a instanceof MyButton) buttons.add((MyButton) a);
        // create, then the arrows of the stake and of the seat count
        Object slider = field(screen().dialogRutTien, "groupDialog");
        MyButton ok = field(slider, "btn_ok");
        // Each arrow opens the slider dialog. OK is pressed without moving the slider, so the
        // values shown stay, and the new table gets money 100 and 5 seats.
        for (int i = 1; i <= 2; i++) {
            click(buttons.get(i));
            waitUntil("the slider dialog", () -> shown(ok));
            click(ok);
            waitUntil("the slider dialog to close", () -> !shown(ok));
        }
        click(buttons.get(0));
        waitUntil("the new table", () -> screen().currenStage == table() && table().getPlayer(NAME) == 0);
        onRender(() -> {
            assertEquals(100, BaseInfo.gI().moneyTable);
            assertEquals(5, BaseInfo.gI().numberPlayer);
        });
    }

    @Test
    public void playNowSeatsThePlayerAtATableWithAFreeSeat() throws IOException {
        // The client sits first and so deals; play now then puts the GUI at that table rather than
        // at a new one.
        try (ProtocolClient pc = pcSits("Dealer")) {
            guiSitsWith("Dealer");
            onRender(() -> assertEquals(pcTable, BaseInfo.gI().idTable));
        }
    }

    /** The score of a Lucky 9 hand: Ace 1, 2..9 their value, 10/J/Q/K 0, mod 10; 99 for a first-two-card 9. */
    static int score(int... cards) {
        // The rank is c % 13: ranks 0..8 count 1..9 and ranks 9..12 count 0. Example: cards 0 and
        // 7 give 1+8 = 9 from two cards, so 99; cards 0, 7 and 9 give 9 from three cards, so 9;
        // cards 12 and 3 give 4.
        int sum = 0;
        for (int c : cards) if (c % 13 < 9) sum += c % 13 + 1;
        return cards.length == 2 && sum % 10 == 9 ? 99 : sum % 10;
    }

    /** Whether the local player's hand shows n cards, all faces. */
    private static boolean faces(int n) {
        // Card id 52 stands in the hand for a card not yet shown, so this holds only once all n
        // cards are face up.
        int[] ids = table().players[0].cardHand3Cay.getArrCardAll();
        return ids.length == n && IntStream.of(ids).noneMatch(c -> c == 52);
    }

    private static MyButton l9(String name) {
        return field(table(), name);
    }

    /** The result dialog's row of nick: its name label and money label. */
    private static String resultRow(String nick) {
        // Returns null while the row's name label is missing; the money text is the other Label
        // under the same parent.
        Label name = label(screen().stageDialog.getRoot(), nick + ": ");
        if (name == null) return null;
        return name.getText() + " " + find(name.getParent(), Label.class, l -> l != name).getText();
    }

    private static int[] cards(DataInputStream in) throws IOException {
        // A count byte followed by that many card bytes.
        int[] c = new int[in.readByte()];
        for (int i = 0; i < c.length; i++) c[i] = in.readByte();
        return c;
    }

    private static String expectedRow(String nick, int score, int delta, boolean me) {
        // Example: expectedRow("Dealer", 7, -200, false) gives "Dealer: 7 score -" followed by
        // formatMoneyDetail(200). A score of 99 prints LUCKY instead, and (Me) marks the local
        // player.
        return nick + ": " + (score == 99 ? "LUCKY " : score + " score") + (me ? " (Me)" : "")
                + " " + (delta >= 0 ? "+" : "-") + BaseInfo.formatMoneyDetail(Math.abs(delta));
    }

    @Test
    public void aFullRoundBetsDealsHitsStaysAndSettlesTheBalances() throws IOException {
        try (ProtocolClient pc = pcSits("Dealer")) {
            guiSitsWith("Dealer");
            waitUntil("the chips", () -> shown(l9("btn_cuoc3")));
            // Chip 3 bets 200: the dealer gets command 59 with a 0 byte, 200, its own nick and the
            // GUI's nick.
            click(l9("btn_cuoc3"));
            DataInputStream in = pc.await(59);
            assertEquals(0, in.readByte());
            assertEquals(200, in.readInt());
            assertEquals("Dealer", in.readUTF());
            assertEquals(NAME, in.readUTF());
            // -99 accepts the bet, as the betWithDealer comment lists, which raises the nhanCuoc
            // toast on the GUI.
            pc.send(59, o -> {
                o.writeInt(-99);
                o.writeUTF(NAME);
            });
            waitToast(ConstantString.nhanCuoc);
            in = pc.await(15);
            // The deal as the dealer sees it: 1, an int that is skipped, then the dealer's two
            // card ids.
            assertEquals(1, in.readByte());
            in.readInt();
            int[] dealer = {in.readByte(), in.readByte()};
            waitUntil("the dealt faces", () -> shown(l9("btn_latbai")) && faces(2));
            // The hit button is not shown in every round, so a third card is drawn only when it
            // is; the dealer then gets command 5 with 52, a card it cannot see.
            if (onRender(() -> shown(l9("btn_bocbai")))) {
                click(l9("btn_bocbai"));
                waitUntil("the third card", () -> faces(3));
                in = pc.await(5);
                assertEquals(52, in.readByte());
            }
            // Read after any hit, so mine holds two or three cards.
            int[] mine = onRender(() -> table().players[0].cardHand3Cay.getArrCardAll());
            click(l9("btn_latbai"));
            in = pc.await(-86);
            assertEquals(NAME, in.readUTF());
            // The dealer sees the GUI's nick and as many cards as the GUI held.
            assertEquals(mine.length, cards(in).length);
            // An empty -86 from the dealer shows its hand too, after which the results appear.
            pc.send(-86, o -> {
            });
            // The bet of 200 moves by the sign of the score difference. For example, mine 99
            // against the dealer's 7 gives +200, and equal scores give 0.
            int delta = Integer.signum(score(mine) - score(dealer)) * 200;
            waitUntil("the result", () -> resultRow(NAME) != null && resultRow("Dealer") != null);
            onRender(() -> {
                assertTrue(resultRow(NAME), resultRow(NAME).endsWith(expectedRow(NAME, score(mine), delta, true)));
                assertTrue(resultRow("Dealer"), resultRow("Dealer").endsWith(expectedRow("Dealer", score(dealer), -delta, false)));
            });
            // The GUI ends at 50000 plus delta, and the dealer, read on the server, ends at 50000
            // minus delta.
            waitUntil("the new balances", () -> BaseInfo.gI().mainInfo.money == 50000 + delta);
            assertEquals(50000 - delta, onServer(() -> server.byNick("Dealer").money).intValue());
        }
    }

    /** The GUI sits with the protocol client Dealer and bets; the dealer answers (-99 accept, -98 deny). */
    private ProtocolClient betWithDealer(int answer) throws IOException {
        // The returned client stays open; each caller closes it in its own try-with-resources.
        ProtocolClient pc = pcSits("Dealer");
        guiSitsWith("Dealer");
        waitUntil("the chips", () -> shown(l9("btn_cuoc2")));
        click(l9("btn_cuoc2"));
        // The bet request is only awaited here, not checked; the dealer's answer names the GUI.
        pc.await(59);
        pc.send(59, o -> {
            o.writeInt(answer);
            o.writeUTF(NAME);
        });
        return pc;
    }

    @Test
    public void aDeniedBetCanBeMadeAgain() throws IOException {
        try (ProtocolClient pc = betWithDealer(-98)) {
            // The denial shows the tuChoiCuoc toast and the chips come back, so chip 4 sends a new
            // bet of 300 that the dealer then accepts.
            waitToast(ConstantString.tuChoiCuoc);
            waitUntil("the chips again", () -> shown(l9("btn_cuoc4")));
            click(l9("btn_cuoc4"));
            DataInputStream in = pc.await(59);
            assertEquals(0, in.readByte());
            assertEquals(300, in.readInt());
            pc.send(59, o -> {
                o.writeInt(-99);
                o.writeUTF(NAME);
            });
            waitUntil("the accepted chip", () -> table().players[0].getMoneyChip() == 300);
        }
    }

    @Test
    public void theDealerSellsTheBankAfterARoundAndAnotherPlayerBuysIt() throws IOException {
        enterMenu();
        openGame(3, 4);
        // The GUI sits before Buyer, so it holds the bank that the test later sells.
        click(field(screen().room, "btn_choingay"));
        waitUntil("the table", () -> screen().currenStage == table() && table().getPlayer(NAME) == 0);
        try (ProtocolClient pc = pcSits("Buyer")) {
            // Once -87 reaches Buyer, it bets 100 with command 59.
            pc.await(-87);
            pc.send(59, o -> o.writeInt(100));
            Group bets = field(screen().dialog_nhancuoc, "groupDialog");
            waitUntil("the bet to accept", () -> label(bets, "Buyer") != null);
            // On the render thread, resets the accept dialog and adds the same bet back; the wait
            // then checks that resetData followed by addPlayerCuoc lists Buyer again.
            onRender(() -> {
                screen().dialog_nhancuoc.resetData();
                screen().dialog_nhancuoc.addPlayerCuoc("Buyer", 100);
            });
            waitUntil("the bet listed again after a reset", () -> label(bets, "Buyer") != null);
            click(button(bets, "OK"));
            // Buyer is told with 1 that its bet was accepted, then gets its two dealt cards.
            assertEquals(1, pc.await(59).readByte());
            DataInputStream in = pc.await(15);
            assertEquals(1, in.readByte());
            in.readInt();
            int[] buyer = {in.readByte(), in.readByte()};
            waitUntil("stay", () -> shown(l9("btn_latbai")));
            click(l9("btn_latbai"));
            in = pc.await(-86);
            assertEquals(NAME, in.readUTF());
            // From Buyer's side: its score against the GUI's cards, times the bet of 100.
            int delta = Integer.signum(score(buyer) - score(cards(in))) * 100;
            pc.send(-86, o -> {
            });
            MyButton resultOk = field(field(screen().dialogKetQua, "groupDialog"), "btnOK");
            waitUntil("the result", () -> shown(resultOk));
            click(resultOk);
            Group bank = field(table(), "banChuong");
            // The sale panel slides in; the wait needs its actions done, its y below 540 and no
            // dialog left open.
            waitUntil("the bank's sale panel", () -> bank.getActions().size == 0 && bank.getY() < 540 && find(screen().stageDialog.getRoot(), BaseDialog.class, d -> true) == null);
            click(field(bank, "btn_cuoc3"));
            // Chip 3 on the panel offers the bank for 200, the price Buyer receives with -82; its
            // reply byte of 1 buys it.
            assertEquals(200, pc.await(-82).readInt());
            pc.send(-82, o -> o.writeByte(1));
            waitUntil("the new dealer", () -> table().players[table().getPlayer("Buyer")].isMaster() && !table().players[0].isMaster());
            // Example: if Buyer won, delta is 100, so the GUI ends at 50000-100+200 = 50100 and
            // Buyer at 50000+100-200 = 49900.
            waitUntil("the price paid", () -> BaseInfo.gI().mainInfo.money == 50000 - delta + 200);
            assertEquals(50000 + delta - 200, onServer(() -> server.byNick("Buyer").money).intValue());
        }
    }

    @Test
    public void tableChatReachesTheOthers() throws IOException {
        try (ProtocolClient pc = pcSits("Dealer")) {
            guiSitsWith("Dealer");
            onRender(() -> ((TextField) field(table(), "txtChat")).setText("Hello Dealer"));
            click(field(table(), "btn_sendChat"));
            // The dealer receives the GUI's nick and text on command 24, and its reply shows as a
            // label in its own seat.
            DataInputStream in = pc.await(24);
            assertEquals(NAME, in.readUTF());
            assertEquals("Hello Dealer", in.readUTF());
            pc.send(24, o -> {
                o.writeShort(1);
                o.writeUTF("Hi Tester");
            });
            waitUntil("the dealer's words", () -> label(table().players[table().getPlayer("Dealer")], "Hi Tester") != null);
        }
    }

    @Test
    public void throwingAnItemChargesItsPrice() throws IOException {
        try (ProtocolClient pc = pcSits("Dealer")) {
            guiSitsWith("Dealer");
            // The seat index is read on the render thread, and the ABSUser is kept for the clicks
            // that follow.
            ABSUser dealer = table().players[onRender(() -> table().getPlayer("Dealer"))];
            click(dealer.khung_avatar);
            Actor beer = field(dealer.chooseEffect, "eff_beer");
            // Waits for the item chooser to stop animating before clicking the beer item.
            waitUntil("the items", () -> shown(beer) && dealer.chooseEffect.getActions().size == 0);
            click(beer);
            // -80 carries the sender, the target and item id 25; the GUI's balance then drops by
            // that item's price in the server's shop.
            DataInputStream in = pc.await(-80);
            assertEquals(NAME, in.readUTF());
            assertEquals("Dealer", in.readUTF());
            assertEquals(25, in.readByte());
            int price = onServer(() -> server.shop.item(25).price);
            waitUntil("the price paid", () -> BaseInfo.gI().mainInfo.money == 50000 - price);
        }
    }

    @Test
    public void anInvitedPlayerAcceptsAndSitsDown() throws IOException {
        // Guest signs in but never sits, so the invite dialog lists it among the free players.
        try (ProtocolClient pc = ProtocolClient.login("Guest")) {
            enterMenu();
            openGame(3, 4);
            click(field(screen().room, "btn_choingay"));
            waitUntil("the table", () -> screen().currenStage == table() && table().getPlayer(NAME) == 0);
            // Seat 1 is the first seat after the GUI's own seat 0.
            click(table().players[1].btn_invite);
            Group invite = field(screen().dialogMoiBan, "groupDialog");
            waitUntil("the free players", () -> label(invite, "Guest") != null);
            click(button(invite, "Invite"));
            // The invitation holds 1, the inviter's nick, game, room and table, two ints that are
            // skipped, and -1.
            DataInputStream in = pc.await(34);
            assertEquals(1, in.readByte());
            assertEquals(NAME, in.readUTF());
            int game = in.readByte();
            int room = in.readShort();
            int table = in.readShort();
            in.readInt();
            in.readInt();
            assertEquals(-1, in.readInt());
            // Accepting echoes game, room, table and -1 with command 35; Guest then gets 57 with
            // game 4 and a seat reply of 1.
            pc.send(35, o -> {
                o.writeByte(game);
                o.writeShort(room);
                o.writeShort(table);
                o.writeInt(-1);
            });
            assertEquals(4, pc.await(57).readByte());
            assertEquals(1, pc.await(3).readByte());
            waitUntil("the guest at the table", () -> table().getPlayer("Guest") > 0);
        }
    }

    @Test
    public void theDealerKicksAPlayer() throws IOException {
        enterMenu();
        openGame(3, 4);
        click(field(screen().room, "btn_choingay"));
        waitUntil("the table", () -> screen().currenStage == table() && table().getPlayer(NAME) == 0);
        try (ProtocolClient pc = pcSits("Kicked"); ProtocolClient passer = pcSits("Passer")) {
            // the dealer's kick buttons show once masterID is known, which only another's leaving tells
            passer.send(16, o -> o.writeShort(0));
            waitUntil("the others", () -> table().getPlayer("Kicked") > 0 && NAME.equals(table().masterID));
            // This first 16 is Passer's leave; awaiting it here leaves the kick as the next 16
            // that Kicked reads.
            pc.await(16);
            ABSUser kicked = table().players[onRender(() -> table().getPlayer("Kicked"))];
            click(field(kicked, "bkg_info"));
            // The wait also needs the kick button's x scale back at 1, so it is clicked at full
            // size.
            waitUntil("the kick button", () -> shown(kicked.btn_duoi) && kicked.btn_duoi.getScaleX() == 1);
            click(kicked.btn_duoi);
            // Like a leave, the kick is a 16 with the table id, the dealer's nick and the nick
            // that goes.
            DataInputStream in = pc.await(16);
            assertEquals(pcTable, in.readShort());
            assertEquals(NAME, in.readUTF());
            assertEquals("Kicked", in.readUTF());
            waitUntil("the emptied seat", () -> table().getPlayer("Kicked") == -1);
        }
    }

    @Test
    public void leavingTheTableReturnsToTheRoom() throws IOException {
        try (ProtocolClient pc = pcSits("Dealer")) {
            guiSitsWith("Dealer");
            noDialog();
            // Exit asks for confirmation; after OK the dealer gets a 16 laid out like the kick:
            // the table id, its own nick, then the GUI's nick.
            click(field(table(), "btn_exit"));
            okConfirm();
            waitUntil("the room", () -> screen().currenStage == screen().room);
            DataInputStream in = pc.await(16);
            assertEquals(pcTable, in.readShort());
            assertEquals("Dealer", in.readUTF());
            assertEquals(NAME, in.readUTF());
        }
    }

    /** The dealer accepts the GUI's bet and the hands are dealt. */
    private ProtocolClient dealtWithDealer() throws IOException {
        ProtocolClient pc = betWithDealer(-99);
        // The stay button showing is the sign that the hands are dealt.
        waitUntil("stay", () -> shown(l9("btn_latbai")));
        return pc;
    }

    @Test
    public void aRoundEndsWellAfterAPlayerWhoShowedHisHandLeft() throws IOException {
        try (ProtocolClient pc = dealtWithDealer()) {
            // The dealer shows its hand and then leaves with a 16 before the GUI stays; the result
            // must still list both rows.
            pc.send(-86, o -> {
            });
            pc.send(16, o -> o.writeShort(0));
            waitUntil("the dealer's seat to empty", () -> table().getPlayer("Dealer") == -1);
            click(l9("btn_latbai"));
            waitUntil("the result", () -> resultRow(NAME) != null && resultRow("Dealer") != null);
        }
    }

    @Test
    public void aRoundEndsWellAfterAPlayerOfTheLastRoundLeft() throws IOException {
        try (ProtocolClient pc = dealtWithDealer()) {
            // Here the round finishes first and the dealer leaves afterwards, so the GUI, the only
            // one left, takes the bank.
            click(l9("btn_latbai"));
            pc.send(-86, o -> {
            });
            waitUntil("the first result", () -> resultRow("Dealer") != null);
            pc.send(16, o -> o.writeShort(0));
            waitUntil("the dealer's seat to empty", () -> table().getPlayer("Dealer") == -1 && table().players[0].isMaster());
        }
        // Closes the previous round's dialogs before Second sits, so the bet and result checks see
        // only the new round.
        onRender(screen()::hideAllDialog);
        // Second follows the same steps as Buyer: -87, a bet of 100, accept, stay and show.
        try (ProtocolClient pc = pcSits("Second")) {
            pc.await(-87);
            pc.send(59, o -> o.writeInt(100));
            Group bets = field(screen().dialog_nhancuoc, "groupDialog");
            waitUntil("the bet to accept", () -> label(bets, "Second") != null);
            click(button(bets, "OK"));
            waitUntil("stay", () -> shown(l9("btn_latbai")));
            click(l9("btn_latbai"));
            pc.send(-86, o -> {
            });
            waitUntil("the second result", () -> resultRow("Second") != null);
        }
    }

    @Test
    public void aFullTableAndAStakeAboveThePlayersMoneyAreRefused() throws IOException {
        try (ProtocolClient a = ProtocolClient.login("Ann"); ProtocolClient b = ProtocolClient.login("Bob");
             ProtocolClient c = ProtocolClient.login("Cid")) {
            // All three clients select game 4 with command 8; none is seated by play now.
            for (ProtocolClient pc : new ProtocolClient[]{a, b, c}) {
                pc.send(8, o -> o.writeByte(4));
                pc.await(8);
            }
            // a creates a table with -78 from the bytes 4, 0 and 2 and the int 100. The reply's 1
            // and 2 are checked, and its short is the new table's id.
            a.send(-78, o -> {
                o.writeByte(4);
                o.writeByte(0);
                o.writeByte(2);
                o.writeInt(100);
            });
            DataInputStream in = a.await(3);
            assertEquals(1, in.readByte());
            assertEquals(2, in.readByte());
            int id = in.readShort();
            // b and c join by id with command 3; b's reply starts with 1. The loop leaves in
            // holding c's reply, read below as 0 with the full message, so a table made with 2 is
            // full after a and b.
            for (ProtocolClient pc : new ProtocolClient[]{b, c}) {
                pc.send(3, o -> {
                    o.writeShort(id);
                    o.writeUTF("");
                    o.writeInt(-1);
                });
                in = pc.await(3);
                if (pc == b) assertEquals(1, in.readByte());
            }
            assertEquals(0, in.readByte());
            assertEquals("Table " + id + " is full.", in.readUTF());
            // c's own table asks for 50001, more than the balance the other tests start from, and
            // the refusal quotes that amount.
            c.send(-78, o -> {
                o.writeByte(4);
                o.writeByte(0);
                o.writeByte(5);
                o.writeInt(50001);
            });
            in = c.await(3);
            assertEquals(0, in.readByte());
            assertEquals("You need at least 50001 to sit at this table.", in.readUTF());
        }
    }
}
