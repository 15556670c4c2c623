package com.game.casino.philippinegame.components;

public class Product {
    /**
     * Store product id, handed to UI.purchaseItem.
     */
    public String id;
    public int value, bonus;
    public String unit;
}
