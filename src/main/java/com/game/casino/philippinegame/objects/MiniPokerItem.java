/*
 * Holds one mini poker result in public fields: bet strings, three bonus fund amounts, cards with
 * their length, isDone, and a message.
 */
package com.game.casino.philippinegame.objects;

public class MiniPokerItem {
    public String betChip;
    public String betXu;
    public long bonusFund_1tram;
    public long bonusFund_1trieu;
    public long bonusFund_1van;
    public int cardLength;
    public int[] cards;
    public int isDone;
    public String mess;
}
