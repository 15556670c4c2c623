/*
 * Plain holder of a room's name, id and money limits.
 */
package com.game.casino.philippinegame.objects;

public class RoomInfo {
    public String nameRoom;
    public int idRoom, minMoney, maxMoney;
}
