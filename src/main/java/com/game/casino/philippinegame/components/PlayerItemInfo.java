/*
 * Item owned or sold in the shop; Gift shows and counts one.
 */
package com.game.casino.philippinegame.components;

public class PlayerItemInfo {
    public int idItem, price, minMoney, maxMoney, type, num;
    public String name, des;
    public boolean inShop, inUse;
}
