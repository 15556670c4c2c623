/*
 * Drives sign-in, the menu, profile, settings, logout and server notices through the real game,
 * clicking as a player would against each test's game server. ProtocolClient opens extra
 * connections that act as other players. Server state is read with onServer and client state with
 * onRender. Any check of something that follows a server answer waits with waitUntil or waitLabel
 * rather than asserting at once. Most tests enter the menu first, since each one starts on the
 * login stage.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen.StateGame;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

import gameserver.Account;

import org.junit.Test;

/** Sign in, menu, profile, settings, logout and the server's notices. */
public class LoginSessionTest extends MenuHarness {
    /**
     * The server's account for the test player is keyed by "fb:" plus NAME.
     */
    private Account me() {
        return onServer(() -> server.accounts.get("fb:" + NAME));
    }

    @Test
    public void signsInToTheMenuWithHeaderAndGameCounts() throws Exception {
        // Each of Bob's requests is awaited before the player enters the menu, so the game counts
        // shown in the menu already reflect his session.
        try (ProtocolClient bob = ProtocolClient.login("Bob")) {
            bob.send(8, o -> o.writeByte(4));
            bob.await(8);
            bob.send(2, o -> o.writeByte(0));
            bob.await(2);
            bob.send(-112, o -> { });
            bob.await(3);
            enterMenu();
            // The counts follow a server answer, so the test waits for this label before the
            // checks below read the others at once.
            waitLabel(screen().menu.getRoot(), "1 wait, 0 playing");
            onRender(() -> {
                assertEquals(NAME, BaseInfo.gI().mainInfo.nick);
                // The header must show 50000 formatted as money and the grade name that
                // Res.getGrade picks for that same amount.
                assertNotNull(label(screen().menu.getRoot(), BaseInfo.formatMoneyDetail(50000)));
                assertNotNull(label(screen().menu.getRoot(), Res.userGrade[Res.getGrade(50000)]));
                assertNotNull(label(screen().menu.getRoot(), "0 wait, 0 playing"));
            });
        }
    }

    @Test
    public void refusesASecondConnectionAndAnEmptyName() throws Exception {
        // This connection signs in with the player's own account id, so the later button login is
        // refused as signed in on another device.
        try (ProtocolClient other = new ProtocolClient()) {
            other.send(0, o -> {
                o.writeUTF("fb:" + NAME);
                o.writeUTF(NAME);
                o.writeShort(1);
                o.writeUTF(Res.version);
            });
            other.await(0);
            click(screen().login.btn_loginFB);
            waitLabel(screen().dialogConfirm, "signed in on another device");
            // Calls doLogin directly with an empty name, which no button can send, and expects the
            // name prompt.
            onRender(() -> screen().login.doLogin("fb:Nobody", ""));
            waitLabel(screen().dialogConfirm, "Sign in with a name");
            // A refused sign-in must not leave the waiting dialog on stage or move off the login
            // state.
            waitUntil("no waiting dialog", () -> screen().dialogWaitting.getStage() == null);
            assertEquals(StateGame.LOGIN, screen().stateGame);
        }
        // Closing the other client ends the try block, but sign-in only works once the server has
        // dropped that session, hence the wait before entering the menu.
        waitUntil("the other connection to close", () -> onServer(() -> server.online(NAME) == null));
        enterMenu();
    }

    @Test
    public void anInformationDialogDoesNotRunAnEarlierCancel() {
        boolean[] ran = {false};
        // The confirm dialog is reused: its first showing sets an OK and a cancel action, and the
        // second showing is information only.
        onRender(() -> screen().dialogConfirm.onShow("Add Bob?", () -> { }, () -> ran[0] = true));
        answer("Add Bob?", true);
        onRender(() -> screen().dialogConfirm.onShow("Done."));
        // Closing the information dialog must not run the cancel action left from the first
        // showing.
        answer("Done.", false);
        assertFalse(ran[0]);
    }

    @Test
    public void logsOutFromTheMenuAndLeavesTheRoom() throws Exception {
        enterMenu();
        // Exits twice: the room's exit returns to the menu, and the menu's exit asks to log out
        // before returning to login.
        onRender(() -> screen().setStage(StateGame.ROOM));
        waitUntil("the room", () -> screen().currenStage == screen().room);
        click(field(screen().room.commonGroup, "btnExit"));
        waitUntil("the menu", () -> screen().currenStage == screen().menu);
        click(field(screen().menu.commonGroup, "btnExit"));
        waitLabel(open(screen().dialogConfirm), ConstantString.logoutGame);
        click(confirm().btnOK);
        waitUntil("the login stage", () -> screen().currenStage == screen().login);
        // Logging out must also close the connection, which shows as an empty session list on the
        // server.
        waitUntil("the server to drop the session", () -> onServer(() -> server.sessions.isEmpty()));
    }

    @Test
    public void showsTheLostConnectionAndReturnsToLogin() throws Exception {
        enterMenu();
        onServer(() -> {
            // The server closes the session from its side, so the client sees the connection drop
            // without asking for it.
            server.sessions.get(0).close();
            return null;
        });
        waitLabel(open(screen().dialogConfirm), "Network disconnected!");
        click(confirm().btnOK);
        waitUntil("the login stage", () -> screen().currenStage == screen().login);
    }

    @Test
    public void editsTheOwnProfile() throws Exception {
        enterMenu();
        click(screen().menu.commonGroup.avata);
        open(screen().dialogThongTin);
        for (String row : new String[]{"Name:", "Sex:", "Money:", "Win:", "Lost:", "Max Money:", "Last login:"}) {
            waitLabel(screen().dialogThongTin, row);
        }
        // On the server the gender is stored as a number, 1 before the change and 0 once FEMALE is
        // picked.
        assertEquals(1, (int) onServer(() -> me().gender));
        // The sex button is taken as the first MyButton under the parent of the "Sex:" label, so
        // it relies on both sharing that parent.
        click(onRender(() -> find(label(screen().dialogThongTin, "Sex:").getParent(), MyButton.class, b -> true)));
        click(button(open(screen().dialogGioiTinh), ConstantString.FEMALE));
        waitUntil("the gender dialog to close", () -> screen().dialogGioiTinh.getStage() == null);
        click(button(screen().dialogThongTin, "OK"));
        waitUntil("the stored gender", () -> onServer(() -> me().gender == 0));
        waitUntil("the profile push", () -> BaseInfo.gI().mainInfo.gender.equals(ConstantString.FEMALE));
    }

    @Test
    public void changesTheNickOnce() throws Exception {
        // Carol stays signed in so that her nick is taken when the player tries it.
        try (ProtocolClient carol = ProtocolClient.login("Carol")) {
            enterMenu();
            for (String nick : new String[]{"Abc", "Carol", "Dealer"}) {
                click(screen().menu.commonGroup.avata);
                click(waitButton(open(screen().dialogThongTin), "Change name"));
                open(screen().dialogChangePass);
                // The change-name dialog reads the shared txtNewPass field, so the new nick is
                // typed there.
                onRender(() -> ResourceManager.shared().txtNewPass.setText(nick));
                click(button(screen().dialogChangePass, "Change"));
                // "Abc" has 3 letters, which the length rule rejects, so the nick stays NAME. That
                // error leaves the profile open for closeDialogs, while the NameUsed error and the
                // accepted nick close it.
                if (nick.equals("Abc")) {
                    waitToast("Name must longer 3 letter and shorter 16 letter!");
                    assertEquals(NAME, me().nick);
                    closeDialogs();
                } else if (nick.equals("Carol")) {
                    waitToast(ConstantString.NameUsed);
                }
                waitUntil("the profile to close", () -> screen().dialogThongTin.getStage() == null);
            }
            // After "Dealer" is accepted, canChangeName turns false, so the nick can be changed
            // only once.
            waitUntil("the new nick", () -> BaseInfo.gI().mainInfo.nick.equals("Dealer") && !BaseInfo.gI().mainInfo.canChangeName);
            assertEquals("Dealer", me().nick);
        }
    }

    private static MyButton waitButton(com.badlogic.gdx.scenes.scene2d.Group root, String text) {
        // The label is awaited first, because button only looks up what is already shown.
        waitLabel(root, text);
        return onRender(() -> button(root, text));
    }

    @Test
    public void storesTheFourSettings() throws Exception {
        enterMenu();
        click(button(screen().menu.getRoot(), "Settings"));
        open(screen().dialogSetting);
        boolean[] before = onRender(() -> new boolean[]{BaseInfo.gI().isNhacNen, BaseInfo.gI().isAmThanh,
                BaseInfo.gI().isNhanLoiMoiChoi, BaseInfo.gI().isNhanLoiMoiKetBan});
        for (int i = 0; i < 4; i++) {
            final int k = i;
            CheckBox box = onRender(() -> {
                // find tests each CheckBox depth first, and the counter makes the predicate true
                // only for the k-th one.
                int[] n = {0};
                return find(screen().dialogSetting, CheckBox.class, c -> n[0]++ == k);
            });
            for (boolean flipped : new boolean[]{true, false}) {
                click(box);
                onRender(() -> {
                    boolean[] now = {BaseInfo.gI().isNhacNen, BaseInfo.gI().isAmThanh, BaseInfo.gI().isNhanLoiMoiChoi,
                            BaseInfo.gI().isNhanLoiMoiKetBan};
                    boolean[] stored = {game.myPref.getNhacnen(), game.myPref.getAmthanh(), game.myPref.getNhanloimoi(),
                            game.myPref.getNhanloimoiKetBan()};
                    // With before[k] true, the first click must give false and the second true
                    // again, both in BaseInfo and in the stored preferences.
                    assertEquals(before[k] != flipped, now[k]);
                    assertEquals(before[k] != flipped, stored[k]);
                });
            }
        }
        click(button(screen().dialogSetting, "CLOSE"));
        waitUntil("the settings to close", () -> screen().dialogSetting.getStage() == null);
    }

    @Test
    public void showsTheUpdateNoticesAndServerTexts() {
        // With this version, sign-in must stop at the Update notice on the login stage. The
        // property is cleared in finally so it does not carry into the menu entry below or other
        // tests.
        System.setProperty("game.version", "9.9.9");
        try {
            click(screen().login.btn_loginFB);
            waitLabel(screen().dialogConfirm, ConstantString.Update);
            assertEquals(StateGame.LOGIN, screen().stateGame);
        } finally {
            System.clearProperty("game.version");
        }
        closeDialogs();
        enterMenu();
        waitLabel(screen().menu.commonGroup.noti, "Welcome");
        // Besides the notice text, the menu header keeps the link the server sent.
        assertEquals("https://example.com/news", screen().menu.commonGroup.link);
        // Asking for an unknown player's info must bring the server's reply text up in the confirm
        // dialog.
        onRender(() -> SendData.onViewInfoFriend("Nobody"));
        waitLabel(screen().dialogConfirm, "No such player.");
    }
}
