/*
 * One mailbox message; DialogHomThu shows a list of these.
 */
package com.game.casino.philippinegame.components;

public class MessInfo {
    public int id;
    public String guitu, guiLuc, noiDung;
    /**
     * 0 unread, 1 read.
     */
    public int isread;
}
