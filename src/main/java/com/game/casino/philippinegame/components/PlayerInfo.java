/*
 * Mutable record of one player's pos and posServer, money, gender byte, name, avatar and state
 * flags.
 */
package com.game.casino.philippinegame.components;

public class PlayerInfo {
    public int pos;
    public int posServer;
    public int money;
    public byte gender;
    public String name;
    public int idAvatar;
    public boolean isReady, isMaster, isVisibleInvite;
    public int folowMoney;
}
