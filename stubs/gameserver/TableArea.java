// Part of the stand-in game server (see GameServer): rooms and tables of every game, sitting down,
// the talk at a table and the Lucky 9 round, which the server drives whenever two or more players
// sit at a table and no round runs.
package gameserver;

import com.game.casino.philippinegame.statics.GameID;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableArea {
    static final int[] GAMES = {GameID.TONGITS, GameID.PUSOYDOS, GameID.TONGITSLABAN, GameID.LUCKY9, GameID.PEKWA};
    static final String[] ROOM_NAMES = {"Newbie", "Amateur", "Pro", "Mango"};
    /** Per room: min money, max money, then the stakes of its listed tables. */
    static final int[][] ROOMS = {{0, 100_000, 100, 100, 500}, {10_000, 1_000_000, 1_000, 1_000, 5_000},
            {100_000, 10_000_000, 10_000, 10_000, 50_000}, {1_000_000, 2_000_000_000, 100_000, 100_000, 500_000}};
    static final int IDLE = 0, COUNTDOWN = 1, BETTING = 2, HITTING = 3;

    static class Room {
        final int game, id, min, max;
        final String name;
        final List<Table> tables = new ArrayList<>();

        Room(int game, int id) {
            this.game = game;
            this.id = id;
            name = ROOM_NAMES[id];
            min = ROOMS[id][0];
            max = ROOMS[id][1];
        }
    }

    static class Player {
        final Session session;
        final Account account;
        final int seat;

        Player(Session session, int seat) {
            this.session = session;
            this.account = session.account;
            this.seat = seat;
        }
    }

    static class Table {
        final int id, seats, stake;
        final Room room;
        final List<Player> players = new ArrayList<>();
        Player master;
        /** The bank's price while the dealer sells it, else null. */
        Integer sale;
        int phase;
        /** Counts phases, so that a timer of an ended phase does nothing. */
        int step;
        long phaseEnd;
        Player dealer;
        final List<Player> participants = new ArrayList<>();
        final Map<Player, Integer> pending = new HashMap<>();
        final Map<Player, Integer> bets = new LinkedHashMap<>();
        final Set<Player> passed = new HashSet<>(), hit = new HashSet<>(), stayed = new HashSet<>();
        final Map<Player, List<Integer>> hands = new LinkedHashMap<>();
        final List<Integer> deck = new ArrayList<>();

        Table(int id, Room room, int seats, int stake) {
            this.id = id;
            this.room = room;
            this.seats = seats;
            this.stake = stake;
        }

        boolean playing() {
            return phase == BETTING || phase == HITTING;
        }
    }

    private final GameServer server;
    /** The round's phases in milliseconds (the countdown between rounds, betting, hitting). */
    private final int countdownMs = Integer.getInteger("game.lucky9.countdown", 8000);
    private final int bettingMs = Integer.getInteger("game.lucky9.betting", 15000);
    private final int hittingMs = Integer.getInteger("game.lucky9.hitting", 15000);
    private final Map<Integer, List<Room>> rooms = new HashMap<>();
    private final Map<Session, Integer> games = new HashMap<>();
    private final Map<Session, Room> current = new HashMap<>();
    private final Map<Session, Table> at = new HashMap<>();
    private int nextTable = 1;

    TableArea(GameServer server) {
        this.server = server;
        for (int game : GAMES) {
            List<Room> list = new ArrayList<>();
            for (int id = 0; id < ROOMS.length; id++) {
                Room r = new Room(game, id);
                for (int k = 2; k < ROOMS[id].length; k++) r.tables.add(new Table(nextTable++, r, seats(game), ROOMS[id][k]));
                list.add(r);
            }
            rooms.put(game, list);
        }
        server.on(8, (s, in) -> {
            int game = in.readByte();
            games.put(s, game);
            Out o = new Out(8).b(game).b(rooms.get(game).size());
            for (Room r : rooms.get(game)) o.u(r.name).b(r.id).i(r.min).i(r.max);
            s.send(o);
        });
        server.on(2, (s, in) -> {
            Room r = rooms.get(games.get(s)).get(in.readByte());
            int money = s.account.money;
            if (money < r.min || money > r.max) {
                s.send(new Out(2).s(-1).u("Your money must be between " + r.min + " and " + r.max + " to enter " + r.name + "."));
                return;
            }
            current.put(s, r);
            s.send(tableList(new Out(2), r));
        });
        server.on(44, (s, in) -> s.send(tableList(new Out(44), current.get(s))));
        server.on(3, (s, in) -> sit(s, table(in.readShort())));
        server.on(-78, (s, in) -> {
            Room r = rooms.get((int) in.readByte()).get(in.readByte());
            int seats = in.readByte();
            int stake = in.readInt();
            if (refuse(s, r.game, stake)) return;
            Table t = new Table(nextTable++, r, seats, stake);
            r.tables.add(t);
            r.tables.sort(Comparator.comparingInt(x -> x.stake));
            sit(s, t);
        });
        server.on(-112, (s, in) -> {
            Room r = current.get(s);
            Table best = null;
            for (Table t : r.tables) {
                if (t.players.size() < t.seats && t.stake <= s.account.money
                        && (best == null || t.players.size() > best.players.size())) best = t;
            }
            if (best == null && !refuse(s, r.game, ROOMS[r.id][2])) {
                best = new Table(nextTable++, r, seats(r.game), ROOMS[r.id][2]);
                r.tables.add(best);
                r.tables.sort(Comparator.comparingInt(x -> x.stake));
            }
            if (best != null) sit(s, best);
        });
        server.on(16, (s, in) -> leave(at.get(s), player(s), true));
        server.onClose.add(s -> {
            if (at.containsKey(s)) leave(at.get(s), player(s), false);
            games.remove(s);
            current.remove(s);
        });
        server.on(41, (s, in) -> {
            Table t = at.get(s);
            Player kicked = byNick(t, in.readUTF());
            if (t.master != player(s) || kicked == null || kicked.session == s) return;
            s.send(new Out(41).b(1));
            leave(t, kicked, true);
        });
        server.on(24, (s, in) -> {
            in.readShort();
            send(at.get(s), new Out(24).u(s.account.nick).u(in.readUTF()).z(false));
        });
        server.on(-80, (s, in) -> {
            String to = in.readUTF();
            int id = in.readByte();
            int price = server.shop.item(id).price;
            if (s.account.money < price) {
                s.send(new Out(101).u("You need " + price + " to throw this item."));
                return;
            }
            s.account.money -= price;
            send(at.get(s), new Out(-80).u(s.account.nick).u(to).b(id));
            server.sendMoney(s);
        });
        server.on(114, (s, in) -> {
            List<Session> free = new ArrayList<>();
            for (Session o : server.sessions) {
                if (o.account != null && o != s && !at.containsKey(o)) free.add(o);
            }
            Out o = new Out(114).s(free.size());
            for (Session f : free) o.u(f.account.nick).i(f.account.money).b(0);
            s.send(o);
        });
        server.on(34, (s, in) -> {
            String nick = in.readUTF();
            Session o = server.online(nick);
            Table t = at.get(s);
            if (o == null || at.containsKey(o)) {
                s.send(new Out(101).u(nick + " is not free to play now."));
                return;
            }
            o.send(new Out(34).b(1).u(s.account.nick).b(t.room.game).s(t.room.id).s(t.id).i(t.stake).i(t.stake).i(-1));
        });
        server.on(35, (s, in) -> {
            in.readByte();
            in.readShort();
            join(s, table(in.readShort()));
        });
        server.on(59, this::bet);
        server.on(5, (s, in) -> {
            Table t = at.get(s);
            Player p = player(s);
            if (t.phase != HITTING || !t.hands.containsKey(p) || t.hit.contains(p) || t.stayed.contains(p)) return;
            int card = t.deck.remove(0);
            t.hands.get(p).add(card);
            t.hit.add(p);
            for (Player q : t.players) q.session.send(new Out(5).b(q == p ? card : 52).u(p.account.nick));
        });
        server.on(-86, (s, in) -> {
            Table t = at.get(s);
            Player p = player(s);
            if (t.phase != HITTING || !t.hands.containsKey(p) || t.stayed.contains(p)) return;
            stay(t, p);
            if (t.stayed.size() == t.hands.size()) finish(t);
        });
        server.on(-82, (s, in) -> {
            Table t = at.get(s);
            Player p = player(s);
            int type = in.readByte();
            if (t.playing()) {
                s.send(new Out(101).u("The bank changes hands only between rounds."));
            } else if (type == 0 && p == t.master) {
                t.sale = in.readInt();
                for (Player q : t.players) if (q != p) q.session.send(new Out(-82).i(t.sale));
            } else if (type == 1 && t.sale != null && p != t.master) {
                if (p.account.money < t.sale) {
                    s.send(new Out(101).u("You need " + t.sale + " to buy the bank."));
                    return;
                }
                Player seller = t.master;
                p.account.money -= t.sale;
                seller.account.money += t.sale;
                t.sale = null;
                t.master = p;
                send(t, new Out(67).u(p.account.nick));
                server.sendMoney(s);
                server.sendMoney(seller.session);
            }
        });
    }

    /** Seated players of the game's tables: {waiting, playing in a round}. */
    public int[] counts(int gameId) {
        int[] n = new int[2];
        for (Room r : rooms.get(gameId)) {
            for (Table t : r.tables) {
                for (Player p : t.players) n[t.phase == HITTING ? (t.hands.containsKey(p) ? 1 : 0) : t.phase == BETTING && t.participants.contains(p) ? 1 : 0]++;
            }
        }
        return n;
    }

    /** 13 type 4: seats s at the table where the friend sits. */
    public void follow(Session s, Session friend) {
        if (at.containsKey(friend)) {
            join(s, at.get(friend));
        } else {
            s.send(new Out(101).u(friend.account.nick + " is not at a table."));
        }
    }

    /** 57 with the table's game, which the client did not choose itself, then the seat. */
    private void join(Session s, Table t) {
        s.send(new Out(57).b(t.room.game));
        games.put(s, t.room.game);
        sit(s, t);
    }

    private static int seats(int game) {
        return game == GameID.TONGITS || game == GameID.TONGITSLABAN ? 3 : game == GameID.LUCKY9 ? 5 : 4;
    }

    private static int seconds(long ms) {
        return (int) Math.max(1, (ms + 999) / 1000);
    }

    private Out tableList(Out o, Room r) {
        o.s(r.tables.size());
        for (Table t : r.tables) {
            o.s(t.id).b(t.playing() ? 0 : 1).b(t.players.size()).b(0).i(t.stake).i(t.stake).i(r.max).b(t.seats);
        }
        return o;
    }

    private Table table(int id) {
        for (List<Room> list : rooms.values()) {
            for (Room r : list) for (Table t : r.tables) if (t.id == id) return t;
        }
        return null;
    }

    private Player player(Session s) {
        for (Player p : at.get(s).players) if (p.session == s) return p;
        return null;
    }

    private static Player byNick(Table t, String nick) {
        for (Player p : t.players) if (p.account.nick.equals(nick)) return p;
        return null;
    }

    private static void send(Table t, Out o) {
        for (Player p : t.players) p.session.send(o);
    }

    /** Answers 3 with the reason and returns true when the player can't sit at such a table. */
    private boolean refuse(Session s, int game, int stake) {
        String reason = game != GameID.LUCKY9 ? "Only Lucky 9 tables are open on this server: please choose Lucky 9."
                : stake > s.account.money ? "You need at least " + stake + " to sit at this table." : null;
        if (reason != null) s.send(new Out(3).b(0).u(reason));
        return reason != null;
    }

    private void sit(Session s, Table t) {
        if (t.players.size() >= t.seats) {
            s.send(new Out(3).b(0).u("Table " + t.id + " is full."));
            return;
        }
        if (refuse(s, t.room.game, t.stake)) return;
        int seat = 0;
        while (seatTaken(t, seat)) seat++;
        Player p = new Player(s, seat);
        t.players.add(p);
        at.put(s, t);
        current.put(s, t.room);
        if (t.master == null) t.master = p;
        Out o = new Out(3).b(1).b(t.seats).s(t.id).i(t.stake)
                .u(t.master.account.nick).b(t.playing() ? 1 : 0).b(t.players.size());
        for (Player q : t.players) {
            Account a = q.account;
            o.u(a.nick).b(q.seat).i(a.money).b(a.gender).i(a.money).s(a.avatar).z(false);
        }
        s.send(o);
        if (t.playing()) s.send(state(t));
        Account a = s.account;
        Out joined = new Out(19).s(t.id).u(a.nick).b(seat).i(a.money).b(a.gender).i(a.money).s(a.avatar);
        for (Player q : t.players) if (q != p) q.session.send(joined);
        if (t.phase == IDLE && t.players.size() >= 2) countdown(t);
    }

    /** -100, the round's state for a player sitting down during it: each player's chip and his cards' backs. */
    private static Out state(Table t) {
        List<Player> list = new ArrayList<>(t.phase == BETTING ? t.participants : t.hands.keySet());
        list.retainAll(t.players);
        Out o = new Out(-100).u("").b(seconds(t.phaseEnd - System.currentTimeMillis())).b(list.size());
        for (Player p : list) {
            int chip = p == t.dealer ? t.bets.values().stream().mapToInt(Integer::intValue).sum() : t.bets.getOrDefault(p, -1);
            List<Integer> h = t.hands.getOrDefault(p, Collections.emptyList());
            o.u(p.account.nick).i(chip).b(h.size());
            for (int k = 0; k < h.size(); k++) o.b(52);
        }
        return o;
    }

    private static boolean seatTaken(Table t, int seat) {
        for (Player p : t.players) if (p.seat == seat) return true;
        return false;
    }

    /** Takes the player from the table; a player of the running round stays in it, silently, to be settled at its end. */
    private void leave(Table t, Player p, boolean tellHim) {
        t.players.remove(p);
        at.remove(p.session);
        Player old = t.master;
        if (old == p) {
            t.master = t.players.isEmpty() ? null : t.players.get(0);
            t.sale = null;
        }
        Out o = new Out(16).s(t.id).u(t.master == null ? "" : t.master.account.nick).u(p.account.nick);
        send(t, o);
        if (tellHim) p.session.send(o);
        if (old != t.master && t.master != null) send(t, new Out(67).u(t.master.account.nick));
        if (t.phase == COUNTDOWN && t.players.size() < 2) t.phase = IDLE;
        if (t.phase == BETTING && (p == t.dealer || betsDone(t))) deal(t);
        if (t.phase == HITTING && t.hands.containsKey(p)) {
            t.stayed.add(p);
            if (t.stayed.size() == t.hands.size()) finish(t);
        }
    }

    private void countdown(Table t) {
        t.phase = COUNTDOWN;
        int step = ++t.step;
        send(t, new Out(-96).b(seconds(countdownMs)));
        server.later(countdownMs, () -> {
            if (t.step == step) betting(t);
        });
    }

    /** -87: the seated players who can cover the stake (and the dealer) take part. */
    private void betting(Table t) {
        t.dealer = t.master;
        t.sale = null;
        t.participants.clear();
        t.pending.clear();
        t.bets.clear();
        t.passed.clear();
        t.hit.clear();
        t.stayed.clear();
        t.hands.clear();
        for (Player p : t.players) if (p == t.dealer || p.account.money >= t.stake) t.participants.add(p);
        if (t.participants.size() < 2) {
            t.phase = IDLE;
            return;
        }
        t.phase = BETTING;
        int step = ++t.step;
        t.phaseEnd = System.currentTimeMillis() + bettingMs;
        int secs = seconds(bettingMs);
        for (Player p : t.players) p.session.send(t.participants.contains(p) ? new Out(-87).b(secs) : new Out(-87).b(-1).b(secs));
        server.later(bettingMs, () -> {
            if (t.step == step) deal(t);
        });
    }

    /**
     * 59. A player's `i amount` goes to the dealer to accept or deny. -97, from the first chip
     * (worth 0 times the stake), is taken as a pass: the player bets nothing this round. The
     * dealer answers with -99 (accept) or -98 (deny) and the player's nick.
     */
    private void bet(Session s, DataInputStream in) throws IOException {
        Table t = at.get(s);
        Player p = player(s);
        int amount = in.readInt();
        if (amount == -99 || amount == -98) {
            Player q = byNick(t, in.readUTF());
            if (t.phase != BETTING || p != t.dealer || !t.pending.containsKey(q)) return;
            int money = t.pending.remove(q);
            q.session.send(new Out(59).b(amount == -99 ? 1 : 2).i(money).u(p.account.nick));
            if (amount == -98) {
                q.session.send(new Out(-85).b(0).u(p.account.nick + " denied your bet of " + money + "."));
                return;
            }
            t.bets.put(q, money);
            send(t, new Out(-85).b(1).u(q.account.nick).i(money));
            if (betsDone(t)) deal(t);
            return;
        }
        if (t.phase != BETTING || p == t.dealer || !t.participants.contains(p) || t.bets.containsKey(p)) return;
        if (amount == -97) {
            t.passed.add(p);
            if (betsDone(t)) deal(t);
        } else if (amount <= 0 || amount > p.account.money) {
            s.send(new Out(-85).b(0).u("You can't bet " + amount + "."));
        } else {
            t.pending.put(p, amount);
            t.dealer.session.send(new Out(59).b(0).i(amount).u(t.dealer.account.nick).u(p.account.nick));
        }
    }

    private static boolean betsDone(Table t) {
        for (Player p : t.participants) {
            if (p != t.dealer && t.players.contains(p) && !t.bets.containsKey(p) && !t.passed.contains(p)) return false;
        }
        return true;
    }

    /** 15: two cards to the dealer and each player whose bet was accepted; the names to the rest. */
    private void deal(Table t) {
        int step = ++t.step;
        if (t.bets.isEmpty()) {
            t.phase = IDLE;
            if (t.players.size() >= 2) countdown(t);
            return;
        }
        t.deck.clear();
        for (int c = 0; c < 52; c++) t.deck.add(c);
        Collections.shuffle(t.deck);
        List<Player> round = new ArrayList<>();
        round.add(t.dealer);
        round.addAll(t.bets.keySet());
        for (Player p : round) {
            t.hands.put(p, new ArrayList<>(List.of(t.deck.remove(0), t.deck.remove(0))));
            if (!t.players.contains(p)) t.stayed.add(p);
        }
        for (Player p : t.players) {
            List<Integer> h = t.hands.get(p);
            Out o = h == null ? new Out(15).b(2) : new Out(15).b(1).i(2).b(h.get(0)).b(h.get(1));
            o.b(round.size());
            for (Player q : round) o.u(q.account.nick);
            p.session.send(o);
        }
        t.phase = HITTING;
        t.phaseEnd = System.currentTimeMillis() + hittingMs;
        server.later(hittingMs, () -> {
            if (t.step != step) return;
            for (Player p : t.hands.keySet()) if (!t.stayed.contains(p)) stay(t, p);
            finish(t);
        });
    }

    private static void stay(Table t, Player p) {
        t.stayed.add(p);
        List<Integer> h = t.hands.get(p);
        Out o = new Out(-86).u(p.account.nick).b(h.size());
        for (int c : h) o.b(c);
        send(t, o);
    }

    /** Card values: Ace 1, 2..9 their value, 10/J/Q/K 0; the sum mod 10, and 99 for a first-two-card 9. */
    static int score(List<Integer> hand) {
        int sum = 0;
        for (int c : hand) if (c % 13 < 9) sum += c % 13 + 1;
        return hand.size() == 2 && sum % 10 == 9 ? 99 : sum % 10;
    }

    /** 33: each bet is won from or lost to the dealer on the higher score; then 109 and the next round. */
    private void finish(Table t) {
        t.step++;
        int dealerScore = score(t.hands.get(t.dealer));
        int dealerDelta = 0;
        Map<Player, Integer> delta = new LinkedHashMap<>();
        for (Map.Entry<Player, Integer> e : t.bets.entrySet()) {
            int score = score(t.hands.get(e.getKey()));
            int d = score > dealerScore ? e.getValue() : score < dealerScore ? -e.getValue() : 0;
            delta.put(e.getKey(), d);
            dealerDelta -= d;
        }
        Map<Player, Integer> all = new LinkedHashMap<>();
        all.put(t.dealer, dealerDelta);
        all.putAll(delta);
        long now = System.currentTimeMillis();
        Out o = new Out(33).b(all.size());
        for (Map.Entry<Player, Integer> e : all.entrySet()) {
            Account a = e.getKey().account;
            int d = e.getValue();
            a.money += d;
            if (d > 0) {
                a.wins++;
                a.lucky9Wins.add(now);
            } else if (d < 0) {
                a.losses++;
            }
            // rank as ABSUser.setRank shows it: 1 won, 2 lost, 6 (no badge) even
            o.u(a.nick).b(d > 0 ? 1 : d < 0 ? 2 : 6).i(d).i(score(t.hands.get(e.getKey())));
        }
        send(t, o);
        for (Player p : t.players) server.sendMoney(p.session);
        t.phase = IDLE;
        if (t.players.size() >= 2) countdown(t);
    }
}
