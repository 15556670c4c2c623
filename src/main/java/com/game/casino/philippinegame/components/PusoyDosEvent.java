/*
 * One event's texts and dates, which DialogEvent2 shows through GroupEvent2.
 */
package com.game.casino.philippinegame.components;

public class PusoyDosEvent {
    public String title, content, link, dateOpen, dateEnd;
}
