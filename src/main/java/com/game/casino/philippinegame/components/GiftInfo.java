/*
 * Mutable gift record holding numeric price, id, cost and type plus four text fields.
 */
package com.game.casino.philippinegame.components;

public class GiftInfo {
    public int price;
    public int id;
    public int cost;
    public int type;
    public String name;
    public String des;
    public String links;
    public String telco;

}
