package com.game.casino.philippinegame.objects;

/**
 * One player's share of a pot. isSkip holds the isLeave given at creation.
 */
public class MoneyChip {
    public String name;
    public int money;
    public boolean isSkip;

    public MoneyChip(String name, int money, boolean isLeave) {
        this.name = name;
        this.money = money;
        this.isSkip = isLeave;
    }
}
