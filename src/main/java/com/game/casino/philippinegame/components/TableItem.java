/*
 * Plain holder of one game table's counts, limits and money.
 */
package com.game.casino.philippinegame.components;

public class TableItem {
    public int id, status, nUser, lock, money, needMoney, maxMoney, maxUser;
}
