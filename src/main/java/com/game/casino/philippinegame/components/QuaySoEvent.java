/*
 * Mutable record of turn counts, message strings and three short counters.
 */
package com.game.casino.philippinegame.components;

public class QuaySoEvent {
    public int currTurn, maxTurn;
    public String des, mes, transid, name;
    public short number, success, numRotationLeft;
}
