/*
 * Result row record of stt, name, money and an isMe flag, all filled by the constructor.
 */
package com.game.casino.philippinegame.components;

public class InfoWin {
    public boolean isMe;
    public int money;
    public String name, stt;

    public InfoWin(String stt, String name, int money, boolean isMe) {
        this.isMe = isMe;
        this.money = money;
        this.name = name;
        this.stt = stt;
    }

}
