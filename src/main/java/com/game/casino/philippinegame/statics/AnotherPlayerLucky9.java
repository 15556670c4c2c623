package com.game.casino.philippinegame.statics;

/**
 * A Lucky 9 hand announced on stay, kept until the result reveals it.
 */
public class AnotherPlayerLucky9 {
    private String name;
    private int[] card;

    public AnotherPlayerLucky9(String name, int[] card) {
        this.name = name;
        this.card = card;
    }

    public String getName() {
        return name;
    }

    public int[] getCard() {
        return card;
    }
}
