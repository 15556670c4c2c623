// Part of the stand-in game server (see GameServer): sign-in, the session's own account, profiles
// and the server's notices.
package gameserver;

import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.Res;

import java.io.DataInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public class LoginArea {
    /** Balance of a new account. */
    static final int START_MONEY = 50000;
    private final GameServer server;

    LoginArea(GameServer server) {
        this.server = server;
        server.on(0, this::login);
        server.on(45, this::updateProfile);
        server.on(-81, this::changeNick);
        server.on(23, (s, in) -> {
            int[] games = {GameID.TONGITS, GameID.PUSOYDOS, GameID.TONGITSLABAN, GameID.LUCKY9, GameID.PEKWA};
            Out o = new Out(23).b(games.length);
            for (int g : games) {
                int[] counts = server.tables.counts(g);
                o.b(g).i(counts[0]).i(counts[1]);
            }
            s.send(o);
        });
        server.on(104, (s, in) -> {
            Account a = server.byNick(in.readUTF());
            if (a == null) {
                s.send(new Out(101).u("No such player."));
                return;
            }
            s.send(new Out(104).u(a.nick).i(a.money).u(a.name).b(a.gender).u(a.birthday).u(a.address).u(a.status)
                    .i(a.wins).i(a.losses).i(Math.max(a.maxMoney, a.money)).i(0).u(a.lastLogin).b(a.avatar));
        });
    }

    /** The link of the news page, sent as the forum link, the notices' link and the update link. */
    static String link() {
        return System.getProperty("game.link", "https://example.com/news");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private void login(Session s, DataInputStream in) throws IOException {
        String id = in.readUTF();
        String name = in.readUTF();
        in.readShort();
        String version = in.readUTF();
        String current = System.getProperty("game.version", Res.version);
        if (!version.equals(current)) {
            s.send(new Out(27).u(current).u(link()).u("Version " + current + " is out: please update the game."));
            return;
        }
        Account a = server.accounts.get(id);
        String refused = null;
        if (name.isEmpty()) {
            refused = "Sign in with a name, please.";
        } else if (a != null) {
            for (Session o : server.sessions) {
                if (o.account == a) refused = "This account is signed in on another device.";
            }
        }
        if (refused != null) {
            s.send(new Out(0).b(0).u(refused));
            return;
        }
        boolean first = a == null;
        if (first) {
            String nick = name;
            for (int n = 2; server.byNick(nick) != null; n++) nick = name + n;
            a = new Account(id, nick);
            a.name = name;
            a.money = START_MONEY;
            a.gender = 1;
            a.items.put(0, 1);
            server.accounts.put(id, a);
        }
        s.account = a;
        a.lastLogin = now();
        s.send(new Out(0).b(1).u(link()).u(a.nick).b(0).b(0).b(1));
        server.shop.sendCatalogue(s);
        sendProfile(s);
        server.social.signedIn(s, first);
        server.shop.signedIn(s, first);
        s.send(new Out(-103).b(1).u("Welcome, " + a.nick + "! " + server.sessions.stream().filter(o -> o.account != null).count() + " players online.").u(link()));
    }

    /** Pushes 12, the session's own profile and items. */
    public void sendProfile(Session s) {
        Account a = s.account;
        Out o = new Out(12).u(a.nick).i(a.money).s(a.avatar).u(a.name).b(a.gender).u(a.birthday).u(a.address).u(a.status)
                .i(a.wins).i(a.losses).i(Math.max(a.maxMoney, a.money)).i(0).u(a.lastLogin).z(a.canChangeName).s(a.items.size());
        for (Map.Entry<Integer, Integer> e : a.items.entrySet()) o.s(e.getKey()).i(e.getValue());
        s.send(o.i(0).i(0).u(link() + "/privacy"));
    }

    private void updateProfile(Session s, DataInputStream in) throws IOException {
        String[] f = new String[in.readInt()];
        for (int i = 0; i < f.length; i++) f[i] = in.readUTF();
        Account a = s.account;
        a.name = f[0];
        a.gender = f[1].equals("1") ? 1 : 0;
        a.birthday = f[2];
        a.address = f[3];
        a.status = f[4];
        s.send(new Out(45));
        sendProfile(s);
    }

    private void changeNick(Session s, DataInputStream in) throws IOException {
        String nick = in.readUTF();
        Account a = s.account;
        Account other = server.byNick(nick);
        if (other != null && other != a) {
            s.send(new Out(-81).b(-2));
        } else if (!a.canChangeName || nick.length() < 4 || nick.length() > 15) {
            s.send(new Out(-81).b(0));
        } else {
            a.nick = nick;
            a.canChangeName = false;
            s.send(new Out(-81).b(1).u(nick));
        }
    }
}
