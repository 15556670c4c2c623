/*
 * Holds a TaiXiu state in public fields: time, history, money and counts for Tai and Xiu, and
 * state.
 */
package com.game.casino.philippinegame.objects;

public class TaiXiuInfo {
    public long currentTime;
    public String history;
    public long moneyOfTai;
    public long moneyOfXiu;
    public int numberOfTai;
    public int numberOfXiu;
    public short state;

}
