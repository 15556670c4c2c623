/*
 * Drives the Mini Poker panel from the menu and checks it against the server's accounts and a
 * second protocol client. openPoker resets the shared panel and its rank, history and guide
 * panels, then opens it through the mini-game zone. spin chooses a bet level, pulls the lever and
 * waits until the five cards are face up and a toast is shown. The private card1 to card5 fields
 * are read by reflection, with id 52 taken as the face-down card, and UI state is read on the
 * render thread through onRender.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.group.MiniGameZone;
import com.game.casino.philippinegame.group.MiniPoker;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyRadioButton1;

import gameserver.Account;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;

/** Mini Poker from the menu. */
public class MiniPokerTest extends MenuHarness {
    private static MiniPoker poker() {
        return screen().miniPoker;
    }

    /**
     * True when each of the five cards matches faceDown: with true every id must be 52, with false
     * none may be. One mismatch returns false, so a half-dealt hand passes neither check.
     */
    private static boolean cardsAre(boolean faceDown) {
        for (int i = 1; i <= 5; i++) {
            if ((((Card) field(poker(), "card" + i)).getId() == 52) != faceDown) return false;
        }
        return true;
    }

    /**
     * Joins the five ids, each followed by a space, such as "52 52 52 52 52 ", so two snapshots
     * compare as one string.
     */
    private static String cardIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 1; i <= 5; i++) ids.append(((Card) field(poker(), "card" + i)).getId()).append(' ');
        return ids.toString();
    }

    /** The bar under the cards: rank, history and guide. */
    private static MyButton info(int k) {
        // Child k of the private bar; the tests use 1 for the ranking, 2 for the history and 3 for
        // the guide.
        Group bar = field(poker(), "grInfo");
        return (MyButton) bar.getChildren().get(k);
    }

    private static MyButton close() {
        MyButton close = null;
        // Keeps the last MyButton among the panel's direct children, which the tests click to
        // close it; null if there is none.
        for (Actor a : poker().getChildren()) if (a instanceof MyButton) close = (MyButton) a;
        return close;
    }

    private void openPoker() {
        enterMenu();
        MiniGameZone zone = field(screen().menu, "miniGameZone");
        // the game is shared by the tests: close what an earlier one left open
        onRender(() -> {
            zone.onHide();
            screen().miniPokerRank.onHide();
            screen().miniPokerHistory.onHide();
            screen().miniPokerGuide.onHide();
        });
        // The panel is closed through its own button when an earlier test left it showing, before
        // the zone's button is used to open it.
        if (onRender(() -> poker().isShow)) click(close());
        click(field(screen().menu, "btnMiniGame"));
        // Waits for the zone's actions to end so that the click lands on a settled button.
        waitUntil("the mini games", () -> shown(zone.btnPoker) && zone.getActions().size == 0);
        click(zone.btnPoker);
        waitUntil("Mini Poker", () -> poker().isShow && shown(poker()) && zone.getActions().size == 0);
    }

    /** Chooses the level's button and pulls the lever; returns the toast of the spin. */
    private String spin(String level) {
        click(field(poker(), level));
        Actor lever = field(poker(), "imgLever");
        waitUntil("the lever", () -> shown(lever));
        click(lever);
        // Waits for both the face-up hand and the toast, so the returned text is the toast of this
        // spin.
        waitUntil("the dealt cards", () -> cardsAre(false) && screen().toast.getStage() != null);
        return onRender(() -> screen().toast.getText().toString());
    }

    @Test
    public void opensWithTheBetLevelsTheJackpotAndFaceDownCards() {
        openPoker();
        onRender(() -> {
            assertEquals("100", ((MyRadioButton1) field(poker(), "btn100")).getText());
            assertEquals("1000", ((MyRadioButton1) field(poker(), "btn1K")).getText());
            assertEquals("10000", ((MyRadioButton1) field(poker(), "btn10K")).getText());
            assertTrue(cardsAre(true));
        });
        // The jackpot label fills in after the panel opens, so it is awaited rather than asserted;
        // for the first level it reads 10000.
        waitUntil("the jackpot of the first level", () -> ((Label) field(poker(), "lblBonusRefund")).getText().toString()
                .equals(BaseInfo.formatMoneyDetailLong(10000)));
    }

    @Test
    public void aSpinDealsCardsAndPaysWhatTheServerComputed() throws IOException {
        Account a = new Account("fb:" + NAME, NAME);
        // The account is put on the server before sign-in, so the client starts with 5000.
        a.money = 5000;
        onServer(() -> server.accounts.put(a.id, a));
        openPoker();
        // The 10000 level exceeds the 5000 balance, so pulling the lever only brings the
        // not-enough-money toast.
        click(field(poker(), "btn10K"));
        click(field(poker(), "imgLever"));
        waitToast("You have not enough money to play!");
        // Waiting for that toast to leave keeps spin from returning it as the result of the next
        // pull.
        waitUntil("the toast to go", () -> screen().toast.getStage() == null);
        String toast = spin("btn1K");
        assertTrue(toast, Res.TYPE_RESULT.containsValue(toast.split(":")[0]));
        // A winning toast carries the amount after ": you win "; every non-digit is stripped, so a
        // toast ending ": you win 2,000" with no other digit parses as 2000, and any other toast
        // counts as 0.
        long won = toast.contains(": you win ") ? Long.parseLong(toast.replaceAll("\\D", "")) : 0;
        // Example: a 1000 bet and a 2000 win take the client from 5000 to 6000, and the server's
        // copy must equal 4000 + 2000.
        waitUntil("the new balance", () -> BaseInfo.gI().mainInfo.money == 5000 - 1000 + won);
        assertEquals(4000 + won, onServer(() -> a.money).longValue());
        try (ProtocolClient pc = ProtocolClient.login("Watcher")) {
            // A second client sends command 14 with byte 2; the reply repeats 2 and then counts 1,
            // the one spin made above.
            pc.send(14, o -> o.writeByte(2));
            DataInputStream in = pc.await(14);
            assertEquals(2, in.readByte());
            assertEquals("only the spin that was sent", 1, in.readByte());
            // Command 116 with an int and a long of zero; the reply starts with -1, one long is
            // skipped, and the next long is the jackpot the panel's label must show once
            // formatted.
            pc.send(116, o -> {
                o.writeInt(0);
                o.writeLong(0);
            });
            in = pc.await(116);
            assertEquals(-1, in.readInt());
            in.readLong();
            String jackpot = BaseInfo.formatMoneyDetailLong(in.readLong());
            waitUntil("the jackpot of the chosen level", () -> ((Label) field(poker(), "lblBonusRefund")).getText().toString().equals(jackpot));
        }
    }

    @Test
    public void aSpinChangesTheCardsOnlyBetweenFrames() {
        openPoker();
        click(field(poker(), "btn100"));
        click(field(poker(), "imgLever"));
        // One render-thread task spans 1.5 s while the spin's reply arrives; the ids must match
        // before and after, so the new hand is applied only between frames.
        onRender(() -> {
            // the answer and the shuffle come while this frame lasts: the cards must hold still in it
            String before = cardIds();
            Thread.sleep(1500);
            assertEquals(before, cardIds());
            return null;
        });
        waitUntil("the dealt cards", () -> cardsAre(false) && screen().toast.getStage() != null);
    }

    @Test
    public void historyListsTheOwnSpins() {
        openPoker();
        // Keeps the result type, the toast text before the first colon, which the history must
        // list together with the 100 bet.
        String type = spin("btn100").split(":")[0];
        click(info(2));
        waitUntil("the history", () -> screen().miniPokerHistory.isShow && label(screen().miniPokerHistory, type) != null
                && label(screen().miniPokerHistory, "100") != null);
    }

    @Test
    public void rankingListsTheBiggestWinsOfAllPlayers() throws IOException {
        try (ProtocolClient pc = ProtocolClient.login("Lucky")) {
            // Another player sends command 116 with 1000 and gets 0 back before this player opens
            // the panel; the ranking must then list that player's name.
            pc.send(116, o -> {
                o.writeInt(0);
                o.writeLong(1000);
            });
            assertEquals(0, pc.await(116).readInt());
            openPoker();
            click(info(1));
            waitUntil("the ranking", () -> screen().miniPokerRank.isShow && label(screen().miniPokerRank, "Lucky") != null);
        }
    }

    @Test
    public void theGuideShowsTheServersRules() {
        openPoker();
        click(info(3));
        waitUntil("the guide", () -> shown(screen().miniPokerGuide));
        // The rules text comes from the server and is reached through the guide's how-to-play
        // button.
        click(field(screen().miniPokerGuide, "btnHowToPlay"));
        waitUntil("the rules", () -> label(screen().miniPokerGuide, "Royal Flush wins the jackpot") != null);
    }

    @Test
    public void closingHidesThePanel() {
        openPoker();
        click(close());
        waitUntil("the panel to close", () -> !poker().isShow && !shown(poker()));
        // Closing also turns all five cards face down again.
        onRender(() -> assertTrue(cardsAre(true)));
    }
}
