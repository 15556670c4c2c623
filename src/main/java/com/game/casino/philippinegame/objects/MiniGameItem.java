/*
 * Holds one mini-game record in public fields, with no logic.
 */
package com.game.casino.philippinegame.objects;

public class MiniGameItem {
    public long bet;
    public long moneyReward;
    public String player;
    public String time;
    public int typeCards;

}
