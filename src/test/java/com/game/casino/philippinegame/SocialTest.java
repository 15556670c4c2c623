/*
 * Exercises friends, top lists, mail and table invitations between the signed-in client and other
 * players, each a ProtocolClient signed in over the raw protocol. Those clients send commands and
 * await replies by command number, while the client side is checked through confirm dialogs, list
 * rows and BaseInfo fields. befriend and sitDown bring another player into a known state first, a
 * friend of the signed-in player or seated at a table, which the follow and invitation tests need.
 * Clients are opened in try-with-resources so their sockets close when a test ends.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.objects.TopPlayer;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton;

import java.io.DataInputStream;
import java.io.IOException;
import java.time.ZonedDateTime;

import org.junit.Test;

/** Friends, top lists, the mailbox and invitations. */
public class SocialTest extends MenuHarness {
    /** nick asks the signed-in player to be friends, who accepts in the confirm dialog. */
    private static void befriend(ProtocolClient p, String nick) throws IOException {
        // The other player sends command 13 with byte 0 and this player's name; the same shape
        // reaches the other player when this player sends a request from a profile.
        p.send(13, o -> {
            o.writeByte(0);
            o.writeUTF(NAME);
        });
        answer(nick + " want to add you as friend", true);
        // After OK the requester gets a 13 whose first byte is 1; after an unfriend below it is 3.
        assertEquals(1, p.await(13).readByte());
        waitUntil(nick + " in the friend list", () -> screen().isFriend(nick));
    }

    /** Opens the friends list and waits for the server's list. */
    private static void openFriends() {
        click(button(screen().menu.getRoot(), "Friends"));
        open(screen().dialog_friends);
        // Waiting for the request dialog to go means the rows reflect the server's reply.
        idle();
    }

    private static TopPlayer row(Group root, String name) {
        // A row is any TopPlayer holding a label for name; null when none does.
        return find(root, TopPlayer.class, t -> label(t, name) != null);
    }

    /** Sits p at a Lucky 9 table (play now in the first room). */
    private static void sitDown(ProtocolClient p) throws IOException {
        // Each reply is awaited before the next send so the steps run in order and no reply is
        // left for a later await; the last step is answered by command 3 with first byte 1.
        p.send(8, o -> o.writeByte(4));
        p.await(8);
        p.send(2, o -> o.writeByte(0));
        p.await(2);
        p.send(-112, o -> { });
        assertEquals(1, p.await(3).readByte());
    }

    @Test
    public void listsFriendsWithMoneyAndOnlineDot() throws Exception {
        enterMenu();
        openFriends();
        // A new account has no friends, so no row exists.
        onRender(() -> assertNull(find(screen().dialog_friends, TopPlayer.class, t -> true)));
        // Closes the friends list so the friend-request confirm is the dialog answered next.
        closeDialogs();
        try (ProtocolClient bob = ProtocolClient.login("Bob")) {
            befriend(bob, "Bob");
            openFriends();
            onRender(() -> {
                TopPlayer bobRow = row(screen().dialog_friends, "Bob");
                // The row shows the other player's 50000 and a Follow button; listFriend's first
                // entry is online because that client is still connected.
                assertNotNull(label(bobRow, BaseInfo.formatMoneyDetail(50000)));
                assertNotNull(label(bobRow, "Follow"));
                assertTrue(BaseInfo.gI().listFriend.get(0).isOnline);
            });
        }
    }

    @Test
    public void sendsAFriendRequestFromAProfile() throws Exception {
        try (ProtocolClient bob = ProtocolClient.login("Bob")) {
            enterMenu();
            // Opens the other player's profile by sending the request directly on the render
            // thread.
            onRender(() -> SendData.onViewInfoFriend("Bob"));
            click(button(open(screen().dialogThongTin), "Add friend"));
            waitToast(ConstantString.SendRequest);
            DataInputStream in = bob.await(13);
            assertEquals(0, in.readByte());
            assertEquals(NAME, in.readUTF());
        }
    }

    @Test
    public void acceptsOneRequestAndDeclinesAnother() throws Exception {
        try (ProtocolClient bob = ProtocolClient.login("Bob"); ProtocolClient carol = ProtocolClient.login("Carol")) {
            enterMenu();
            befriend(bob, "Bob");
            carol.send(13, o -> {
                o.writeByte(0);
                o.writeUTF(NAME);
            });
            // Declining leaves the requester out of the list, and that player then gets 0 from
            // command 42.
            answer("Carol want to add you as friend", false);
            openFriends();
            onRender(() -> {
                assertNotNull(row(screen().dialog_friends, "Bob"));
                assertNull(row(screen().dialog_friends, "Carol"));
            });
            carol.send(42, o -> { });
            assertEquals(0, carol.await(42).readInt());
        }
    }

    @Test
    public void unfriendsOneAndFollowsAnother() throws Exception {
        try (ProtocolClient bob = ProtocolClient.login("Bob"); ProtocolClient carol = ProtocolClient.login("Carol")) {
            enterMenu();
            befriend(bob, "Bob");
            befriend(carol, "Carol");
            // Seating the other player gives Follow a table to lead to.
            sitDown(bob);
            openFriends();
            // Unfriend is the clickable image in the row, the Image that has listeners.
            click(onRender(() -> find(row(screen().dialog_friends, "Carol"), Image.class, i -> i.getListeners().size > 0)));
            answer("Do you want to unfriend with Carol", true);
            assertEquals(3, carol.await(13).readByte());
            waitUntil("Carol to leave the friend list", () -> !screen().isFriend("Carol"));
            closeDialogs();
            openFriends();
            // Follow takes the client to the table stage, and the seated player gets command 19
            // with a short and then this player's name.
            click(onRender(() -> find(row(screen().dialog_friends, "Bob"), MyButton.class, b -> b.getText().equals("Follow"))));
            waitUntil("the table", () -> screen().currenStage == screen().curentCasino);
            DataInputStream joined = bob.await(19);
            joined.readShort();
            assertEquals(NAME, joined.readUTF());
        }
    }

    @Test
    public void showsTheRichAndTheMonthlyTops() throws Exception {
        try (ProtocolClient bob = ProtocolClient.login("Bob")) {
            long now = System.currentTimeMillis();
            // minusMonths(1) always falls in the previous calendar month, so two wins count now
            // and one last month.
            long lastMonth = ZonedDateTime.now().minusMonths(1).toInstant().toEpochMilli();
            onServer(() -> {
                server.byNick("Bob").money = 90000;
                server.byNick("Bob").lucky9Wins.add(now);
                server.byNick("Bob").lucky9Wins.add(now);
                // The last add's result is returned only because onServer takes a Supplier.
                return server.byNick("Bob").lucky9Wins.add(lastMonth);
            });
            enterMenu();
            click(button(screen().menu.getRoot(), "Rank"));
            Group top = field(open(screen().dialogTop), "groupDialog");
            waitUntil("the rich list", () -> row(top, "Bob") != null && row(top, NAME) != null);
            onRender(() -> {
                // Ordered by money: 90000 is first and the default 50000 second.
                assertNotNull(label(row(top, "Bob"), "1. "));
                assertNotNull(label(row(top, "Bob"), BaseInfo.formatMoneyDetail(90000)));
                assertNotNull(label(row(top, NAME), "2. "));
            });
            // idle between clicks waits for each reply, so one tab's list cannot land after the
            // next tab is chosen.
            idle();
            click(field(top, "btnCaoThu"));
            idle();
            // Before a game is chosen the monthly list has no row for the other player.
            onRender(() -> assertNull(row(top, "Bob")));
            Group games = field(top, "mChooseGame");
            // The fourth game button, index 3, brings the Lucky 9 list here.
            MyRadioButton lucky9 = onRender(() -> all(games, MyRadioButton.class).get(3));
            click(lucky9);
            waitUntil("the monthly Lucky 9 list", () -> row(top, "Bob") != null && label(row(top, "Bob"), "Win: 2") != null);
            idle();
            click(field(top, "btnCaoThuLastMonth"));
            idle();
            click(lucky9);
            // Switching to last month and choosing the game again shows the one older win.
            waitUntil("last month's Lucky 9 list", () -> row(top, "Bob") != null && label(row(top, "Bob"), "Win: 1") != null);
        }
    }

    @Test
    public void readsAndDeletesMail() throws Exception {
        enterMenu();
        // The first sign-in brings one unread letter.
        waitUntil("one unread letter", () -> BaseInfo.gI().soTinNhan == 1);
        click(button(screen().menu.getRoot(), "Messages"));
        open(screen().dialogHomThu);
        // The first child of the letter's row opens it, and reading it drops the unread count to
        // 0.
        click(onRender(() -> label(screen().dialogHomThu, "From:  Server").getParent().getChildren().first()));
        waitLabel(open(screen().dialogConfirm), "Welcome to the game, " + NAME);
        waitUntil("no unread letter", () -> BaseInfo.gI().soTinNhan == 0);
        closeDialogs();
        click(button(screen().menu.getRoot(), "Messages"));
        open(screen().dialogHomThu);
        // The row's button deletes the letter once the confirm is answered.
        click(onRender(() -> find(label(screen().dialogHomThu, "From:  Server").getParent(), MyButton.class, b -> true)));
        answer(ConstantString.DelThisMess, true);
        closeDialogs();
        click(button(screen().menu.getRoot(), "Messages"));
        // With no letters the Messages button shows a confirm instead of the box.
        waitLabel(open(screen().dialogConfirm), "No message to view");
        closeDialogs();
        onServer(() -> {
            // After the server mails a new letter, the box lists its sender and the empty-box text
            // is absent.
            server.social.mail(server.byNick(NAME), "Bob", "Hello");
            return null;
        });
        click(button(screen().menu.getRoot(), "Messages"));
        waitLabel(open(screen().dialogHomThu), "From:  Bob");
        onRender(() -> assertNull(label(screen().dialogHomThu, "Bạn không còn thư nào.")));
    }

    @Test
    public void acceptsAnInvitationToATable() throws Exception {
        try (ProtocolClient bob = ProtocolClient.login("Bob")) {
            enterMenu();
            sitDown(bob);
            // The seated player invites this one with command 34 and the name; accepting moves the
            // client to the table, and the inviter gets 19 with the name as with Follow.
            bob.send(34, o -> o.writeUTF(NAME));
            answer("Bob invites you to game", true);
            waitUntil("the table", () -> screen().currenStage == screen().curentCasino);
            DataInputStream joined = bob.await(19);
            joined.readShort();
            assertEquals(NAME, joined.readUTF());
        }
    }
}
