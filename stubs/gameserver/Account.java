// Part of the stand-in game server (see GameServer): one player's account, kept in memory.
package gameserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Account {
    public final String id;
    public String nick;
    public int money;
    public int avatar;
    public int gender;
    public String name = "";
    public String birthday = "";
    public String address = "";
    public String status = "";
    public int wins;
    public int losses;
    public int maxMoney;
    public String lastLogin = "";
    public boolean canChangeName = true;
    /** Times (millis) of the Lucky 9 rounds this account won. */
    public final java.util.List<Long> lucky9Wins = new java.util.ArrayList<>();
    /** Owned items: item id to count. */
    public final Map<Integer, Integer> items = new LinkedHashMap<>();

    public Account(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }
}
