/*
 * Mutable record of one listed player, tagged RICH, CLASSED or FRIEND; isOnline starts true.
 */
package com.game.casino.philippinegame.components;

public class FriendInfo {
    public String name, date;
    public int money;
    public int idAvatar;

    public int index, lost, win;
    public boolean isOnline = true;
    public enum Type{RICH, CLASSED, FRIEND}
    public Type type;
}
