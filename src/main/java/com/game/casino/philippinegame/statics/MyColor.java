/*
 * Shared opaque blue colour, its RGB components scaled from 0-255 to 0-1.
 */
package com.game.casino.philippinegame.statics;

import com.badlogic.gdx.graphics.Color;

public class MyColor {
    public static final Color BLUE = new Color(0, 174f / 255f, 239f / 255f, 1);
}
