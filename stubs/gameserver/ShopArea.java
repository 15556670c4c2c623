// Part of the stand-in game server (see GameServer): the item catalogue, the shop, top-up products,
// events, the daily spin and the lucky-number wheel.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShopArea {
    /** One catalogue entry; the price of a gift item is the money it pays when used. */
    public static class Item {
        public final int id, price, type;
        public final String name, des;

        Item(int id, String name, int price, int type, String des) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.type = type;
            this.des = des;
        }
    }

    static final int TICKET = 31, MAX_TURNS = 10;
    static final int[] DAILY_AMOUNTS = {100, 200, 300, 500, 1000, 1500};
    /** The lucky-number wheel's prizes by number 1..12; an empty one wins nothing. */
    static final String[] PRIZES = {"Phone load 50", "", "Phone load 100", "", "Phone load 20", "",
            "Phone load 300", "", "Phone load 50", "", "Phone load 500", ""};
    /** Top-up products: id, value, bonus, unit. */
    static final Object[][] PRODUCTS = {{"chips.small", 10000, 0, "USD 0.99"}, {"chips.medium", 50000, 5000, "USD 4.99"},
            {"chips.large", 120000, 24000, "USD 9.99"}, {"chips.huge", 300000, 90000, "USD 19.99"}};

    public final List<Item> catalogue = new ArrayList<>();
    /** Current events: title, content, link, open date, end date. */
    public final List<String[]> events = new ArrayList<>();
    public Random random = new Random();
    private final GameServer server;
    private final Map<Account, LocalDate> lastDay = new HashMap<>();
    private final Map<Account, Integer> dailySpin = new HashMap<>();
    private final Map<Account, Integer> turns = new HashMap<>();
    /** Prizes won and not claimed yet: transaction id to account id and prize. */
    private final Map<String, String[]> claims = new HashMap<>();
    private int lastTransaction;

    ShopArea(GameServer server) {
        this.server = server;
        int[] avatarPrices = {0, 1000, 2000, 3000, 5000, 8000, 10000, 20000, 50000, 100000};
        for (int i = 0; i < avatarPrices.length; i++) catalogue.add(new Item(i, "Avatar " + (i + 1), avatarPrices[i], 1, "An avatar"));
        catalogue.add(new Item(22, "Small gift", 1000, 2, "Use it to get 1,000"));
        catalogue.add(new Item(23, "Gift box", 5000, 2, "Use it to get 5,000"));
        catalogue.add(new Item(24, "Big gift", 20000, 2, "Use it to get 20,000"));
        String[] throwables = {"Beer", "Slipper", "Bomb", "Rose", "Tomato", "Egg"};
        for (int i = 0; i < throwables.length; i++) catalogue.add(new Item(25 + i, throwables[i], 100 * (i + 1), 4, "Throw it at a player"));
        catalogue.add(new Item(TICKET, "Lucky number ticket", 5000, 5, "One turn of the lucky-number wheel"));
        LocalDate today = LocalDate.now();
        events.add(new String[]{"Lucky 9 week", "Win the most Lucky 9 rounds this week and top the monthly list.",
                LoginArea.link() + "/lucky9-week", today.toString(), today.plusDays(7).toString()});

        server.on(11, this::buy);
        server.on(63, this::use);
        server.on(-77, (s, in) -> {
            Out o = new Out(-77).b(PRODUCTS.length);
            int best = 0;
            for (Object[] p : PRODUCTS) {
                o.u((String) p[0]).i((Integer) p[1]).i((Integer) p[2]).u((String) p[3]);
                best = Math.max(best, (Integer) p[2] * 100 / (Integer) p[1]);
            }
            s.send(o.u("Top up now: up to +" + best + "% bonus!").z(best > 0));
        });
        server.on(-68, (s, in) -> {
            Integer amount = dailySpin.remove(s.account);
            if (amount != null && in.readInt() == 1) {
                s.account.money += amount;
                server.sendMoney(s);
            }
        });
        server.on(-72, (s, in) -> s.send(new Out(-72).i(turns.getOrDefault(s.account, 0)).i(MAX_TURNS)
                .u("You have " + s.account.items.getOrDefault(TICKET, 0) + " tickets.")));
        server.on(-67, (s, in) -> {
            String transaction = in.readUTF();
            String mobile = in.readUTF();
            String[] claim = claims.get(transaction);
            if (claim == null || !claim[0].equals(s.account.id)) {
                s.send(new Out(101).u("There is no prize to claim for this turn."));
                return;
            }
            claims.remove(transaction);
            s.send(new Out(101).u("Your prize " + claim[1] + " will be sent to " + mobile + " within 48 hours."));
        });
    }

    public Item item(int id) {
        for (Item it : catalogue) {
            if (it.id == id) return it;
        }
        return null;
    }

    void sendCatalogue(Session s) {
        Out o = new Out(10).s(catalogue.size());
        for (Item it : catalogue) o.s(it.id).u(it.name).i(it.price).i(0).i(0).b(it.type).u(it.des);
        s.send(o);
    }

    /** After a sign-in: the box gift and three lucky-number tickets on the first one, the events, the daily spin on the first one of a day. */
    void signedIn(Session s, boolean first) {
        Account a = s.account;
        if (first) {
            a.items.merge(22, 1, Integer::sum);
            a.items.merge(TICKET, 3, Integer::sum);
            s.send(new Out(-79).s(22).s(1).u("the welcome box"));
        }
        if (!events.isEmpty()) {
            Out o = new Out(-89).b(Math.min(10, events.size()));
            for (String[] e : events.subList(0, Math.min(10, events.size()))) {
                for (String f : e) o.u(f);
            }
            s.send(o);
            String[] newest = events.get(events.size() - 1);
            s.send(new Out(-13).u(newest[0]).u(newest[2]).u(newest[1]));
        }
        LocalDate today = LocalDate.now();
        if (!today.equals(lastDay.put(a, today))) {
            turns.remove(a);
            int amount = DAILY_AMOUNTS[random.nextInt(DAILY_AMOUNTS.length)];
            dailySpin.put(a, amount);
            s.send(new Out(-68).u(a.nick).i(amount));
        }
    }

    private int tickets(Account a) {
        return a.items.getOrDefault(TICKET, 0);
    }

    private void take(Account a, int id) {
        if (a.items.merge(id, -1, Integer::sum) == 0) a.items.remove(id);
    }

    private void buy(Session s, DataInputStream in) throws IOException {
        int id = in.readShort();
        Account a = s.account;
        Item it = item(id);
        if (it == null || it.type == 1 && a.items.containsKey(id) || it.type != 1 && it.type != 5 || it.price > a.money) {
            s.send(new Out(11).s(-1).s(tickets(a)));
            return;
        }
        a.money -= it.price;
        a.items.merge(id, 1, Integer::sum);
        if (it.type == 1) a.avatar = id;
        s.send(new Out(11).s(id).s(tickets(a)));
        server.sendMoney(s);
    }

    private void use(Session s, DataInputStream in) throws IOException {
        int id = in.readShort();
        Account a = s.account;
        Item it = item(id);
        if (id == TICKET) {
            spin(s);
        } else if (it == null || !a.items.containsKey(id)) {
            s.send(new Out(101).u("You do not own this item."));
        } else if (it.type == 1) {
            a.avatar = id;
            s.send(new Out(63).s(id).i(a.money));
        } else if (it.type == 2) {
            take(a, id);
            a.money += it.price;
            s.send(new Out(63).s(id).i(it.price));
            server.sendMoney(s);
        }
    }

    private void spin(Session s) {
        Account a = s.account;
        int turn = turns.getOrDefault(a, 0);
        String reason = tickets(a) == 0 ? "You have no ticket left."
                : turn >= MAX_TURNS ? "No turns left today: come back tomorrow." : null;
        if (reason != null) {
            s.send(new Out(-71).s(0).s(0).u(reason).u("").i(turn));
            return;
        }
        take(a, TICKET);
        turns.put(a, ++turn);
        int number = random.nextInt(PRIZES.length) + 1;
        String prize = PRIZES[number - 1];
        if (prize.isEmpty()) {
            s.send(new Out(-71).s(0).s(number).u("No prize this time.").u("").i(turn));
            return;
        }
        String transaction = "T" + (++lastTransaction);
        claims.put(transaction, new String[]{a.id, prize});
        s.send(new Out(-71).s(1).s(number).u(prize).u(transaction).i(turn));
    }
}
