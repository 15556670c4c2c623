// Part of the stand-in game server (see GameServer): friends, top lists and the mailbox.
package gameserver;

import com.game.casino.philippinegame.statics.GameID;

import java.io.DataInputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SocialArea {
    /** One letter of a mailbox. */
    static class Mail {
        int id;
        String from, time, content;
        boolean read;
    }

    private final GameServer server;
    private final Map<Account, Set<Account>> friends = new HashMap<>();
    /** Friend requests not answered yet: the asked account to the accounts that asked. */
    private final Map<Account, Set<Account>> requests = new HashMap<>();
    private final Map<Account, List<Mail>> mail = new HashMap<>();
    private int lastMailId;

    SocialArea(GameServer server) {
        this.server = server;
        server.on(42, (s, in) -> sendFriends(s));
        server.on(13, this::friend);
        server.on(14, this::topRich);
        server.on(-69, this::topWins);
        server.on(51, (s, in) -> {
            List<Mail> box = box(s.account);
            Out o = new Out(51).b(box.size());
            for (Mail m : box) o.i(m.id).u(m.from).u(m.time).u(m.content).b(m.read ? 1 : 0);
            s.send(o);
        });
        server.on(54, (s, in) -> {
            Mail m = find(s.account, in.readInt());
            if (m == null || m.read) return;
            m.read = true;
            s.send(new Out(54));
            sendUnread(s);
        });
        server.on(53, (s, in) -> {
            Mail m = find(s.account, in.readInt());
            if (m == null) return;
            box(s.account).remove(m);
            s.send(new Out(53));
            if (!m.read) sendUnread(s);
        });
    }

    /** After a sign-in: the welcome letter on the first one, the unread count, the requests that waited. */
    void signedIn(Session s, boolean first) {
        if (first) mail(s.account, "Server", "Welcome to the game, " + s.account.nick + "! Your starting balance is "
                + s.account.money + ". Have fun and good luck.");
        sendUnread(s);
        for (Account asker : requests.getOrDefault(s.account, new LinkedHashSet<>())) {
            s.send(new Out(13).b(0).u(asker.nick));
        }
    }

    /** Puts a letter in the account's mailbox and tells him the unread count if he is online. */
    public void mail(Account to, String from, String content) {
        Mail m = new Mail();
        m.id = ++lastMailId;
        m.from = from;
        m.time = LoginArea.now();
        m.content = content;
        box(to).add(m);
        Session s = server.online(to.nick);
        if (s != null) sendUnread(s);
    }

    private List<Mail> box(Account a) {
        return mail.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private Mail find(Account a, int id) {
        for (Mail m : box(a)) {
            if (m.id == id) return m;
        }
        return null;
    }

    private void sendUnread(Session s) {
        s.send(new Out(55).i((int) box(s.account).stream().filter(m -> !m.read).count()));
    }

    private Set<Account> friendsOf(Account a) {
        return friends.computeIfAbsent(a, k -> new LinkedHashSet<>());
    }

    private void sendFriends(Session s) {
        Set<Account> list = friendsOf(s.account);
        Out o = new Out(42).i(list.size());
        for (Account f : list) o.u(f.nick).b(f.avatar).i(f.money).z(server.online(f.nick) != null);
        s.send(o);
    }

    private void friend(Session s, DataInputStream in) throws IOException {
        int type = in.readByte();
        Account me = s.account;
        Account other = server.byNick(in.readUTF());
        if (other == null || other == me) return;
        Session os = server.online(other.nick);
        if (type == 0) {
            if (friendsOf(me).contains(other)) return;
            requests.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(me);
            if (os != null) os.send(new Out(13).b(0).u(me.nick));
        } else if (type == 1 || type == 2) {
            if (!requests.getOrDefault(me, new LinkedHashSet<>()).remove(other) || type == 2) return;
            friendsOf(me).add(other);
            friendsOf(other).add(me);
            s.send(new Out(13).b(1).u(other.nick));
            if (os != null) os.send(new Out(13).b(1).u(me.nick));
            mail(other, "Server", me.nick + " accepted your friend request.");
        } else if (type == 3) {
            friendsOf(me).remove(other);
            friendsOf(other).remove(me);
            s.send(new Out(13).b(3).u(other.nick));
            if (os != null) os.send(new Out(13).b(3).u(me.nick));
        } else if (type == 4 && os != null && friendsOf(me).contains(other)) {
            server.tables.follow(s, os);
        }
    }

    /** 14 `b 0`: the richest accounts; `b 2` is Mini Poker's ranking. */
    private void topRich(Session s, DataInputStream in) throws IOException {
        if (in.readByte() == 2) {
            server.miniPoker.rank(s);
            return;
        }
        List<Account> list = new ArrayList<>(server.accounts.values());
        list.sort(Comparator.comparingInt((Account a) -> a.money).reversed());
        list = list.subList(0, Math.min(10, list.size()));
        Out o = new Out(14).b(0).b(list.size());
        for (Account a : list) o.b(a.avatar).u(a.nick).i(a.money);
        s.send(o);
    }

    /** -69: the most round wins this month (type 1) or last month (type 0); only Lucky 9 rounds are played. */
    private void topWins(Session s, DataInputStream in) throws IOException {
        int type = in.readByte();
        int gameId = in.readInt();
        YearMonth month = YearMonth.now().minusMonths(type == 1 ? 0 : 1);
        List<Object[]> rows = new ArrayList<>();
        for (Account a : server.accounts.values()) {
            int wins = 0;
            LocalDate last = null;
            for (long t : a.lucky9Wins) {
                LocalDate d = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
                if (gameId != GameID.LUCKY9 || !YearMonth.from(d).equals(month)) continue;
                wins++;
                if (last == null || d.isAfter(last)) last = d;
            }
            if (wins > 0) rows.add(new Object[]{a, wins, last});
        }
        rows.sort((x, y) -> (Integer) y[1] - (Integer) x[1]);
        rows = rows.subList(0, Math.min(20, rows.size()));
        Out o = new Out(-69).b(type).i(gameId).b(rows.size());
        for (int i = 0; i < rows.size(); i++) {
            Account a = (Account) rows.get(i)[0];
            o.b(i + 1).u(a.nick).i((Integer) rows.get(i)[1]).u(rows.get(i)[2].toString()).i(a.avatar);
        }
        s.send(o);
    }
}
