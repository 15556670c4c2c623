package com.game.casino.philippinegame.statics;

/**
 * Class for define ID of gift item.
 */
public class ItemID
{
    /**
     * Gift ids run 25 to 30 and are declared in descending order. Each must stay distinct.
     */
    public static final int TRUNG = 30  ;
    public static final int CACHUA = 29;
    public static final int HOAHONG = 28;
    public static final int BOM = 27;
    public static final int DEP = 26;
    public static final int BIA = 25;

}
