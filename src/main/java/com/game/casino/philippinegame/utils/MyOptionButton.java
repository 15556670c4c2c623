package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Menu icon button with its caption under the icon. The group keeps the icon's size, so children
 * added by the caller (a badge) are placed against the icon.
 */
public abstract class MyOptionButton extends MyButton {
	private Label caption;

	public MyOptionButton(TextureRegion region, String text, BitmapFont font, Color fontColor) {
		super(region);
		// The click listener moves from the icon to the group, so a tap on the caption counts too.
		getImage().removeListener(clickedListener);
		addListener(clickedListener);
		caption = new Label(text, new LabelStyle(font, fontColor));
		caption.setPosition(getWidth() / 2 - caption.getWidth() / 2, -caption.getHeight());
		addActor(caption);
	}
}
