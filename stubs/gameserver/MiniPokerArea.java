// Part of the stand-in game server (see GameServer): Mini Poker, a one-player slot of five cards
// with a jackpot per bet level.
package gameserver;

import com.game.casino.philippinegame.statics.Res;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MiniPokerArea {
    static final long[] LEVELS = {100, 1000, 10000};
    /** The multiple of the bet each hand type of Res.TYPE_RESULT pays; a royal flush (1) takes the jackpot. */
    static final int[] PAYS = {0, 0, 100, 40, 20, 10, 6, 3, 2, 1, 0, 0};
    static final String RULES = "Choose a bet level and pull the lever: five cards are dealt from a shuffled deck.\n"
            + "Royal Flush wins the jackpot of the level. Straight Flush pays 100 times the bet, Four of a kind 40,"
            + " Full House 20, Flush 10, Straight 6, Three of a kind 3, Two pair 2, a pair of Jacks or better 1."
            + " A lower pair or a high card pays nothing.\nEach bet adds 2% to its level's jackpot.";

    static class Spin {
        final String nick, time;
        final long bet, won;
        final int type;

        Spin(String nick, long bet, int type, long won) {
            this.nick = nick;
            this.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            this.bet = bet;
            this.type = type;
            this.won = won;
        }
    }

    private final GameServer server;
    /** The jackpot of each level; it starts, and starts again after a royal flush, at 100 bets. */
    private final long[] funds = {LEVELS[0] * 100, LEVELS[1] * 100, LEVELS[2] * 100};
    /** Every spin, newest first. */
    private final List<Spin> spins = new ArrayList<>();

    MiniPokerArea(GameServer server) {
        this.server = server;
        server.on(115, (s, in) -> {
            StringBuilder levels = new StringBuilder();
            for (long l : LEVELS) levels.append(levels.length() == 0 ? "" : "@").append(l);
            s.send(new Out(115).u(levels.toString()).u(RULES));
        });
        server.on(116, (s, in) -> {
            in.readInt();
            long bet = in.readLong();
            int level = Arrays.binarySearch(LEVELS, bet);
            if (bet == 0) {
                s.send(funds(new Out(116).i(-1)));
                return;
            }
            if (level < 0 || bet > s.account.money) {
                s.send(new Out(101).u(level < 0 ? "Choose one of the bet levels." : "You have not enough money to play!"));
                return;
            }
            List<Integer> deck = new ArrayList<>();
            for (int c = 0; c < 52; c++) deck.add(c);
            Collections.shuffle(deck);
            int[] cards = new int[5];
            for (int i = 0; i < 5; i++) cards[i] = deck.get(i);
            int type = type(cards);
            funds[level] += bet / 50;
            long won = bet * PAYS[type];
            if (type == 1) {
                won = funds[level];
                funds[level] = LEVELS[level] * 100;
            }
            s.account.money += (int) (won - bet);
            spins.add(0, new Spin(s.account.nick, bet, type, won));
            Out o = new Out(116).i(0).u(Res.TYPE_RESULT.get(type) + (won > 0 ? ": you win " + won + "!" : "")).i(5);
            for (int c : cards) o.b(c);
            s.send(funds(o));
            server.sendMoney(s);
        });
        server.on(117, (s, in) -> {
            List<Spin> own = new ArrayList<>();
            for (Spin p : spins) if (p.nick.equals(s.account.nick) && own.size() < 20) own.add(p);
            Out o = new Out(117).b(own.size());
            for (Spin p : own) o.u(p.time).l(p.bet).i(p.type).l(p.won);
            s.send(o);
        });
    }

    /** 14 `b 2`: the biggest wins of all players. */
    void rank(Session s) {
        List<Spin> top = new ArrayList<>(spins);
        top.sort(Comparator.comparingLong((Spin p) -> p.won).reversed());
        top = top.subList(0, Math.min(20, top.size()));
        Out o = new Out(14).b(2).b(top.size());
        for (Spin p : top) o.u(p.nick).u(p.time).l(p.bet).i(p.type).l(p.won);
        s.send(o);
    }

    private Out funds(Out o) {
        return o.l(funds[0]).l(funds[1]).l(funds[2]);
    }

    /** The hand's type as Res.TYPE_RESULT numbers it, 1 Royal Flush ... 11 High Card (9 a pair of Jacks or better). */
    static int type(int[] cards) {
        int[] count = new int[13];
        boolean flush = true;
        for (int c : cards) {
            count[c % 13]++;
            flush &= c / 13 == cards[0] / 13;
        }
        int pairs = 0, three = 0, four = 0, low = 13, high = -1;
        boolean highPair = false;
        for (int r = 0; r < 13; r++) {
            if (count[r] == 2) {
                pairs++;
                highPair |= r == 0 || r >= 10;
            }
            if (count[r] == 3) three++;
            if (count[r] == 4) four++;
            if (count[r] > 0) {
                low = Math.min(low, r);
                high = r;
            }
        }
        boolean distinct = pairs + three + four == 0;
        boolean aceHigh = distinct && count[0] == 1 && count[9] == 1 && count[10] == 1 && count[11] == 1 && count[12] == 1;
        boolean straight = distinct && (high - low == 4 || aceHigh);
        if (flush && aceHigh) return 1;
        if (flush && straight) return 2;
        if (four > 0) return 3;
        if (three > 0 && pairs > 0) return 4;
        if (flush) return 5;
        if (straight) return 6;
        if (three > 0) return 7;
        if (pairs == 2) return 8;
        if (pairs == 1) return highPair ? 9 : 10;
        return 11;
    }
}
