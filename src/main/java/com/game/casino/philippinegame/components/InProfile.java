/*
 * Profile row record whose name, value, type and isDaMoi flag are all set by its single
 * constructor.
 */
package com.game.casino.philippinegame.components;

public class InProfile {
    public String name, value;
    public int type;
    public boolean isDaMoi = false;

    public InProfile(String name, String value, int type, boolean isDaMoi) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.isDaMoi = isDaMoi;
    }

}
