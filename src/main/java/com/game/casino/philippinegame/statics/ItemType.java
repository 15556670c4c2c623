package com.game.casino.philippinegame.statics;

/**
 * Class for define type of gift item.
 */
public class ItemType
{

    /**
     * Values are not contiguous: 3 is unused, and VATPHAM (4) is declared after LUCKYNUM (5).
     */
    public static final int AVATAR = 1;
    public static final int GIFT = 2;
    public static final int LUCKYNUM = 5;
    public static final int VATPHAM = 4;
}
