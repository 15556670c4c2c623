package com.game.casino.philippinegame.components;

/**
 * One row of a winners list: rank is the row's place, arrCard the hand shown with it.
 */
public class InfoWinTo {
    public String name;
    public int rank;
    public int money;
    public byte type;
    public byte typeCard;
    public byte[] arrCard;
}
