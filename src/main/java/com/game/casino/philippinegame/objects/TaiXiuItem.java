/*
 * Records one TaiXiu bet entry in public fields: player, time, bet, side, result, winnings, repay
 * and rank.
 */
package com.game.casino.philippinegame.objects;

public class TaiXiuItem {
    public int betMoney;
    public String betOn;
    public int getMoney;
    public String player;
    public int rank;
    public int repay;
    public String result;
    public String time;
    public int winMoney;
}
