/*
 * Plain holder of a message text and its link.
 */
package com.game.casino.philippinegame.components;

public class AlertMess {
    public String mess, link;
}
